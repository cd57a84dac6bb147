/*
 * Builds the start screen: it colors the window bars and toolbar, starts LorveRa, and lists nearby
 * Wi-Fi networks once location access is granted, either already at creation or after the
 * permission prompt is answered. Tapping a network, or the generate button for no network, opens
 * PasswordActivity, and the info menu item opens PreferencesActivity. All of onCreate sits in one
 * try block whose failures are swallowed, so an exception in any step skips the steps after it
 * without closing the app.
 */
package com.lorreza.wifipasswordgenerator.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.lorvera.LorveRa;

import java.util.ArrayList;
import java.util.List;

import objects.WifiObject;

import utils.PlatformUtils;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            // Status and navigation bar colors are only available on Android 5.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(PlatformUtils.getColor(this, R.color.steel_status_bar));
                getWindow().setNavigationBarColor(PlatformUtils.getColor(this, R.color.steel_status_bar));
            }

            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitleTextColor(PlatformUtils.getColor(this, R.color.white));
            toolbar.setBackgroundColor(PlatformUtils.getColor(this, R.color.steel));
            setSupportActionBar(toolbar);

            // The password screen's interstitial starts from this Activity.
            LorveRa.init(this, getString(R.string.ads_email), LorveRa.APPLICATION);

            // A null network starts the password screen with no extras at all.
            findViewById(R.id.btnGenerate).setOnClickListener(v -> openPassword(null));

            ListView lvWifis = findViewById(R.id.lvWifis);
            // The adapter holds WifiObject items, so the clicked row gives back the object itself.
            lvWifis.setOnItemClickListener((parent, view, position, id) -> openPassword((WifiObject) parent.getItemAtPosition(position)));

            // Scan results need the location permission.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                listWifis();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as for a cancelled prompt, lists nothing. Only the first result is
        // read and the request code is not checked, which fits the single one-permission request
        // made in onCreate.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listWifis();
        }
    }

    private void listWifis() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<WifiObject> wifis = new ArrayList<>();
        for (ScanResult scanResult : wifiManager.getScanResults()) {
            String capabilities = scanResult.capabilities;
            // WPA2 is tested before WPA because every WPA2 string also contains WPA. For example,
            // "[WPA2-PSK-CCMP][ESS]" gives WPA2, "[WPA-PSK-TKIP]" gives WPA and "[ESS]" gives
            // OPEN.
            String security = capabilities.contains("WPA2") ? "WPA2" : capabilities.contains("WPA") ? "WPA" : capabilities.contains("WEP") ? "WEP" : "OPEN";
            wifis.add(new WifiObject(scanResult.SSID, security));
        }

        ListView lvWifis = findViewById(R.id.lvWifis);
        // ArrayAdapter shows each item's toString, such as "Home (WPA2)".
        lvWifis.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, wifis));
    }

    private void openPassword(WifiObject wifiObject) {
        Intent intent = new Intent(this, PasswordActivity.class);
        if (wifiObject != null) {
            // WifiObject is Parcelable, so the chosen network travels to the new screen inside the
            // intent.
            intent.putExtra("wifi_object", wifiObject);
        }
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            startActivity(new Intent(this, PreferencesActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
