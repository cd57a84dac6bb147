/*
 * Stores policy_accepted as true, then continues to the main screen. apply changes memory at once
 * and writes to disk later, and the test shows that a reopened policy screen then goes straight to
 * MainActivity.
 */
package listeners;

import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PolicyActivity;

import prefs.PolicyPreferences;

public class PolicyOkListener implements View.OnClickListener {
    private final PolicyActivity activity;
    private final PolicyPreferences policyPreferences;

    public PolicyOkListener(PolicyActivity activity, PolicyPreferences policyPreferences) {
        this.activity = activity;
        this.policyPreferences = policyPreferences;
    }

    @Override
    public void onClick(View v) {
        policyPreferences.sharedPreferences.edit().putBoolean("policy_accepted", true).apply();
        PolicyActivity.continueToMain(activity);
    }
}
