/*
 * Opens the system Wi-Fi settings so the user can join a network with the password; a failure to
 * start them is ignored.
 */
package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lorreza.wifipasswordgenerator.app.PasswordActivity;

public class WifiClickListener implements View.OnClickListener {
    private final PasswordActivity activity;

    public WifiClickListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Throwable e) {
        }
    }
}
