/*
 * Info screen with rows for more apps, rating, sharing and the policy page. Each row is wired to
 * its own listener, and each listener receives this activity. It also shows the installed version
 * as "v" plus the package's versionName. The toolbar setup is split into setupToolbar, which
 * onCreate calls after the bar colours are set.
 */
package com.lorreza.wifipasswordgenerator.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listeners.MoreAppsListener;
import listeners.PolicyClickListener;
import listeners.RateAppListener;
import listeners.ShareAppListener;

import utils.PlatformUtils;

public class PreferencesActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_preferences);

            // The bar colour setters exist only from API 21 (Lollipop); older devices keep the
            // theme's colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(PlatformUtils.getColor(getApplicationContext(),R.color.steel_status_bar));
                getWindow().setNavigationBarColor(PlatformUtils.getColor(getApplicationContext(),R.color.steel_status_bar));
            }

            // Runs after setContentView, because the toolbar is looked up in the inflated layout.
            setupToolbar();

            LinearLayout btnMoreApps = findViewById(R.id.llMoreApps);
            btnMoreApps.setOnClickListener(new MoreAppsListener(this));

            LinearLayout btnRateApp = findViewById(R.id.llRateApp);
            btnRateApp.setOnClickListener(new RateAppListener(this));

            LinearLayout btnShare = findViewById(R.id.llShareApp);
            btnShare.setOnClickListener(new ShareAppListener(this));

            LinearLayout btnPolicy = findViewById(R.id.llPolicy);
            btnPolicy.setOnClickListener(new PolicyClickListener(this));

            PackageInfo pInfo;
            TextView tvVersion = findViewById(R.id.tvAppVersion);
            // Stays empty if the package lookup throws NameNotFoundException, so the version view
            // is cleared rather than left showing layout text.
            String version = "";
            try {
                // A flags value of 0 asks for basic package info only, which is enough to read
                // versionName.
                pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                version  = "v" +  pInfo.versionName;

            } catch (PackageManager.NameNotFoundException ignored) {
            }

            tvVersion.setText(version);
        } catch (Throwable e) {
        }
    }

    /**
     * Styles the toolbar and installs it as the action bar with the up button enabled. A layout
     * without a toolbar is skipped silently.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.action_info));
            toolbar.setTitleTextColor(PlatformUtils.getColor(getApplicationContext(),R.color.white));
            toolbar.setBackgroundColor(PlatformUtils.getColor(getApplicationContext(),R.color.steel));
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            toolbar.setNavigationIcon(R.drawable.ic_back);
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
            // Up closes the screen; any other menu item goes to the superclass.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
