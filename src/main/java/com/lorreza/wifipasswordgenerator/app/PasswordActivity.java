/*
 * Screen that shows a generated Wi-Fi key and lets the user pick a key type, regenerate, copy, or
 * use the Wi-Fi button. The first time it opens in a process, it shows an interstitial and
 * schedules DelayedFinishRunnable to run two minutes later. The spinner holds eight key types, and
 * its positions match the switch in generatePassword. The public fields and the static
 * copyPassword and generatePassword helpers take the activity as input, so the listener objects
 * built here, which each get this activity, can reach the selection and the password text. A
 * parcelable "wifi_object" extra, if present, fills in and reveals the network info panel.
 */
package com.lorreza.wifipasswordgenerator.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorvera.LorveRa;

import ads.AdHolder;

import generator.KeyGenerator;

import listeners.CopyClickListener;
import listeners.DelayedFinishRunnable;
import listeners.RefreshClickListener;
import listeners.SpinnerItemListener;
import listeners.WifiClickListener;

import objects.WifiObject;

import prefs.InterstitialState;

import utils.PlatformUtils;

public class PasswordActivity extends AppCompatActivity {
    /**
     * Position in the spinner's eight-item list, read by the switch in generatePassword when
     * passed in; it is reset to 0 in onCreate even though the spinner itself starts at position 2.
     */
    public int selectedIndex;
    /**
     * Source of the text that copyPassword puts on the clipboard.
     */
    public TextView passwordView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        // InterstitialState.shown is static, so the ad and the delayed runnable run once per
        // process; recreating this activity, for example on rotation, does not repeat them.
        if(!InterstitialState.shown) {
            InterstitialState.shown = true;

            // Any Throwable from the ad code is swallowed so that a failing ad never stops the
            // rest of the screen from being built.
            try{
                // A loaded AdHolder ad takes priority. Otherwise LorveRa's interstitial is
                // used, and it does nothing while its Activity is null.
                if(AdHolder.ad != null && AdHolder.ad.isAdLoaded()){
                    AdHolder.ad.showAd();
                } else {
                    LorveRa.showInterstitial();
                }
            }catch (Throwable e) {
            }

            // The no-argument Handler uses the current thread's Looper, which is the main thread
            // in onCreate; the delay is 2*60*1000 = 120,000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new DelayedFinishRunnable(this),2*60*1000);
        }

        // Status and navigation bar colors are only available on Android 5.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(PlatformUtils.getColor(this, R.color.steel_status_bar));
            getWindow().setNavigationBarColor(PlatformUtils.getColor(this, R.color.steel_status_bar));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.wifi_pass));
            toolbar.setTitleTextColor(PlatformUtils.getColor(getApplicationContext(), R.color.white));
            toolbar.setBackgroundColor(PlatformUtils.getColor(getApplicationContext(), R.color.steel));
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            // Set after enabling home-as-up so this drawable replaces the default up arrow; taps
            // still arrive as android.R.id.home in onOptionsItemSelected.
            toolbar.setNavigationIcon(R.drawable.ic_back);
        }

        selectedIndex = 0;

        passwordView = findViewById(R.id.tvPassword);

        // The order matters: index 0 here must be case 0 in generatePassword, and so on through
        // index 7.
        String[] items = new String[]{"WEP 64 BIT", "WEP 128 BIT", "WEP 152 BIT", "WEP 256 BIT", "WPA 64 BIT", "WPA2 160 BIT", "WPA2 256 BIT", "WPA2 504 BIT"};
        Spinner spinnerWifis = findViewById(R.id.spinnerWifis);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
        spinnerWifis.setAdapter(adapter);
        // Preselects position 2, "WEP 152 BIT", which generatePassword maps to a 16-character key.
        spinnerWifis.setSelection(2);
        spinnerWifis.setOnItemSelectedListener(new SpinnerItemListener(this));

        ImageView ivRefresh = findViewById(R.id.ivRefresh);
        ivRefresh.setOnClickListener(new RefreshClickListener(this));

        ImageView ivCopy = findViewById(R.id.ivCopy);
        ivCopy.setOnClickListener(new CopyClickListener(this));

        ImageView btnWifi = findViewById(R.id.btnWifi);
        btnWifi.setOnClickListener(new WifiClickListener(this));

        LinearLayout wifiInfos = findViewById(R.id.llWifiInfo);

        // Extras are optional; without a non-null "wifi_object", the info panel is never made
        // visible here and the rest of the screen still works.
        if(getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            WifiObject wifiObject = extras.getParcelable("wifi_object");

            if (wifiObject != null) {
                TextView tvSid = findViewById(R.id.tvSid);
                tvSid.setText(wifiObject.getSid());

                TextView tvSecurity = findViewById(R.id.tvSecurity);
                tvSecurity.setText(wifiObject.getSecurityType());

                wifiInfos.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed(){
        // Back simply closes this screen.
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

    /**
     * Copies the current passwordView text as plain-text clip data labelled "password". If the
     * clipboard service is null, the copy is skipped but the toast still shows. Any Throwable ends
     * the method silently.
     */
    public static void copyPassword(PasswordActivity activity){
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("password", activity.passwordView.getText().toString());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }

            Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();

        } catch (Throwable e) {
        }
    }

    /**
     * Maps the spinner index to a key length, then chooses the generator mode from that length.
     * For example, index 1 gives 13, a WEP length, so mode 0; index 6 gives 32, so mode 1. The
     * activity argument is not used. If anything throws, the initial empty key is returned.
     */
    public static String generatePassword(PasswordActivity activity, int selectedIndex) {
        String key = "";

        try {
            // An index outside 0..7 keeps this default of 10, which is not a WEP length and so
            // gets mode 1.
            int length=10;

            switch (selectedIndex) {
                case 0: // WEP 64 BIT
                    length=5;
                    break;
                case 1: // WEP 128 BIT
                    length=13;
                    break;
                case 2: // WEP 152 BIT
                    length=16;
                    break;
                case 3: // WEP 256 BIT
                    length=29;
                    break;
                case 4: // WPA 64 BIT
                    length=8;
                    break;
                case 5: // WPA2 160 BIT
                    length=20;
                    break;
                case 6: // WPA2 256 BIT
                    length=32;
                    break;
                case 7: // WPA2 504 BIT
                    length=63;
                    break;
            }

            // generating the wifi password; WEP lengths get mode 0, all others mode 1
            key = KeyGenerator.generateKey(length, length != 5 && length != 13 && length != 16 && length != 29 ? 1 : 0);
        }catch (Throwable e) {
        }

        return key;
    }
}
