/*
 * Finishes the held password screen when run, so posting it with a delay closes that screen later.
 */
package listeners;

import com.lorreza.wifipasswordgenerator.app.PasswordActivity;

public class DelayedFinishRunnable implements Runnable {
    private final PasswordActivity activity;

    public DelayedFinishRunnable(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
