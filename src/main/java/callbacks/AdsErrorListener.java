package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import utils.PlatformUtils;

/**
 * A failed load leaves a pending false result for the next showInterstitial(callback).
 */
public class AdsErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        PlatformUtils.callbackPending = true;
        PlatformUtils.closeResult = false;
    }
}
