/*
 * Finishes the policy screen opened from settings, which returns to the info screen; unlike
 * PolicyOkListener, it stores nothing.
 */
package listeners;

import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PolicySettingsActivity;

public class PolicySettingsOkListener implements View.OnClickListener {
    private final PolicySettingsActivity activity;

    public PolicySettingsOkListener(PolicySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
