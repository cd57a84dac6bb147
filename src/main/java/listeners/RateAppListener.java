/*
 * Opens the market details page for this app's own package name; when nothing handles the market
 * scheme or the start fails, the click does nothing.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PreferencesActivity;

public class RateAppListener implements View.OnClickListener {
    private final PreferencesActivity activity;

    public RateAppListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Throwable e) {
        }
    }
}
