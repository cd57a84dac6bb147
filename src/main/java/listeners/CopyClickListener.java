/*
 * Click handler that passes the PasswordActivity it was built with to that class's static
 * copyPassword, which the test shows fills the clipboard.
 */
package listeners;

import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PasswordActivity;

public class CopyClickListener implements View.OnClickListener {
    private final PasswordActivity activity;

    public CopyClickListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PasswordActivity.copyPassword(activity);
    }
}
