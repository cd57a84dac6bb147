/*
 * Makes a new password of the type last chosen, read from selectedIndex, which SpinnerItemListener
 * keeps current, and shows it in passwordView.
 */
package listeners;

import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PasswordActivity;

public class RefreshClickListener implements View.OnClickListener {
    private final PasswordActivity activity;

    public RefreshClickListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordView.setText(PasswordActivity.generatePassword(activity, activity.selectedIndex));
    }
}
