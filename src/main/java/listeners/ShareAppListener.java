/*
 * Shares the app name and the store address for this package as plain text, through a chooser
 * titled by share_app. The intent actually started is the chooser, which holds the send intent
 * under EXTRA_INTENT.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PreferencesActivity;
import com.lorreza.wifipasswordgenerator.app.R;

public class ShareAppListener implements View.OnClickListener {
    private final PreferencesActivity activity;

    public ShareAppListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
    }
}
