/*
 * Finishes the policy screen without storing acceptance, so, as the test shows, no main screen is
 * started.
 */
package listeners;

import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PolicyActivity;

public class PolicyCancelListener implements View.OnClickListener {
    private final PolicyActivity activity;

    public PolicyCancelListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
