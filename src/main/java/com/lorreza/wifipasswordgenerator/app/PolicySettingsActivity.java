/*
 * Shows the policy page again from inside the app, with a toolbar and up navigation. Unlike the
 * launch gate, it reads no acceptance flag and offers only an OK button, which is wired to
 * PolicySettingsOkListener with this activity. All of onCreate, including super.onCreate, runs
 * inside one catch-all, so a failure partway leaves the screen partly set up.
 */
package com.lorreza.wifipasswordgenerator.app;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listeners.PolicySettingsOkListener;

import utils.PlatformUtils;

public class PolicySettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_settings_policy);

            // Status and navigation bar colors are only available on Android 5.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Status and navigation bars get the same steel_status_bar colour.
                getWindow().setStatusBarColor(PlatformUtils.getColor(this, R.color.steel_status_bar));
                getWindow().setNavigationBarColor(PlatformUtils.getColor(this, R.color.steel_status_bar));
            }

            Toolbar toolbar = findViewById(R.id.toolbar);

            if (toolbar != null) {
                toolbar.setTitle(getString(R.string.policy));
                toolbar.setTitleTextColor(PlatformUtils.getColor(this, R.color.white));
                toolbar.setBackgroundColor(PlatformUtils.getColor(this, R.color.steel));
                setSupportActionBar(toolbar);

                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }

                toolbar.setNavigationIcon(R.drawable.ic_back);
            }

            // The app name and package name are filled in at runtime rather than coming from the
            // layout.
            TextView tvSettingsAppTitle = findViewById(R.id.tvAppTitle);
            tvSettingsAppTitle.setText(this.getString(R.string.app_name));

            TextView tvSettingsAppPackage = findViewById(R.id.tvAppPackage);
            tvSettingsAppPackage.setText(this.getPackageName());

            Button btnSettingsOk = findViewById(R.id.btnOk);
            btnSettingsOk.setOnClickListener(new PolicySettingsOkListener(this));
        }catch (Throwable e) {
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
