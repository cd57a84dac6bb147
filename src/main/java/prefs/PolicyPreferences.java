/*
 * Opens the app-private preferences file named policy, where PolicyOkListener stores
 * policy_accepted.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PolicyPreferences {
    public SharedPreferences sharedPreferences;

    public PolicyPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("policy", Context.MODE_PRIVATE);
    }
}
