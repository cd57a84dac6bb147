package callbacks;

import android.app.Activity;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdHolder;

/**
 * Loads the first ad of the server's list that is for the user's country or for no country.
 */
public class AdsResponseListener implements Response.Listener<String> {
    private final String country;

    public AdsResponseListener(Activity activity, String country, String email) {
        this.country = country;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray ads = new JSONArray(response);
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                String adCountry = ad.optString("country");
                if (adCountry.isEmpty() || adCountry.equalsIgnoreCase(country)) {
                    AdHolder.ad = new AdHolder(ad.optString("text"), ad.optString("link"));
                    return;
                }
            }
        } catch (Throwable e) {
        }
        // No ad for this user: the same pending result as a failed load.
        new AdsErrorListener().onErrorResponse(null);
    }
}
