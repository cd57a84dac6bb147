/*
 * Launch gate for the policy. It reads "policy_accepted" from PolicyPreferences' shared
 * preferences. If the flag is true, it goes straight on to MainActivity and finishes. Otherwise it
 * shows the policy layout with the app name and package, and wires OK to PolicyOkListener, which
 * gets the same preferences object, and Cancel to PolicyCancelListener. continueToMain gives code
 * outside the class a static way to run openMainActivity.
 */
package com.lorreza.wifipasswordgenerator.app;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import listeners.PolicyCancelListener;
import listeners.PolicyOkListener;

import prefs.PolicyPreferences;

import utils.PlatformUtils;

public class PolicyActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            PolicyPreferences policyPreferences = new PolicyPreferences(this);
            // Defaults to false, so a first run with no stored value shows the policy screen.
            boolean accepted = policyPreferences.sharedPreferences.getBoolean("policy_accepted", false);

            if(accepted) {
                // Policy accepted then show MainActivity
                openMainActivity();
            } else {
                // if policy not accepted
                setContentView(R.layout.activity_policy);

                // Status and navigation bar colors are only available on Android 5.0+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(PlatformUtils.getColor(this, R.color.steel_status_bar));
                    getWindow().setNavigationBarColor(PlatformUtils.getColor(this, R.color.steel_status_bar));
                }

                TextView tvSettingsAppTitle = findViewById(R.id.tvAppTitle);
                tvSettingsAppTitle.setText(this.getString(R.string.app_name));

                TextView tvSettingsAppPackage = findViewById(R.id.tvAppPackage);
                tvSettingsAppPackage.setText(this.getPackageName());

                Button btnSettingsOk = findViewById(R.id.btnOk);
                btnSettingsOk.setOnClickListener(new PolicyOkListener(this,policyPreferences));

                Button btnSettingsCancel = findViewById(R.id.btnCancel);
                btnSettingsCancel.setOnClickListener(new PolicyCancelListener(this));
            }
        }catch (Throwable e) {
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    /**
     * Static entry point that just forwards to the instance's openMainActivity.
     */
    public static void continueToMain(PolicyActivity policyActivity){
        policyActivity.openMainActivity();
    }

    public final void openMainActivity(){
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // If no activity resolves the intent, nothing is started and this screen is not
            // finished, so the user stays here.
            if (intent.resolveActivity(this.getPackageManager()) != null) {
                startActivity(intent);
                // Finishing after the start removes this gate from the back stack, so Back from
                // MainActivity does not return here.
                finish();
            }
        }catch (Throwable e) {
        }
    }
}
