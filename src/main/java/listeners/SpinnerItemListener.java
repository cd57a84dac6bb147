/*
 * Keeps PasswordActivity.selectedIndex in step with the spinner and shows a fresh password of the
 * chosen type at once.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lorreza.wifipasswordgenerator.app.PasswordActivity;

public class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    private final PasswordActivity activity;

    public SpinnerItemListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The index is stored first, so the refresh button later regenerates the same type.
        activity.selectedIndex = position;
        activity.passwordView.setText(PasswordActivity.generatePassword(activity, position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
