/*
 * Opens PolicySettingsActivity from the info screen. There, the OK button, through
 * PolicySettingsOkListener, only finishes that screen and stores nothing.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PolicySettingsActivity;
import com.lorreza.wifipasswordgenerator.app.PreferencesActivity;

public class PolicyClickListener implements View.OnClickListener {
    private final PreferencesActivity activity;

    public PolicyClickListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PolicySettingsActivity.class));
    }
}
