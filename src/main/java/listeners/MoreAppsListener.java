/*
 * Opens a market search for the publisher named by the developer_name string. If no installed app
 * handles the market scheme, or the start fails in any other way, the click is ignored.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PreferencesActivity;
import com.lorreza.wifipasswordgenerator.app.R;

public class MoreAppsListener implements View.OnClickListener {
    private final PreferencesActivity activity;

    public MoreAppsListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + activity.getString(R.string.developer_name))));
        } catch (Throwable e) {
        }
    }
}
