/*
 * Robolectric tests that drive the screens through their real layouts and listeners. open builds
 * an activity through its full start-up and runs pending main-thread work, started takes the next
 * intent an activity launched, and next opens that intent's target. Each test clicks views and
 * checks texts, intents, the clipboard or toasts for one flow, from the policy gate to ad loading.
 * The ads test also runs the ads server from stubs as a separate Java process and polls static
 * state with await.
 */
package com.lorreza.wifipasswordgenerator.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvera.LorveRa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdHolder;
import prefs.InterstitialState;
import utils.PlatformUtils;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Activity open(Class<?> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        // Runs main-thread work posted during setup, so the screen is settled before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent started(Activity from) {
        // Each call removes the intent it returns, so consecutive calls give successive launches,
        // and null once none are left.
        return shadowOf(from).getNextStartedActivity();
    }

    private static Activity next(Activity from) throws Exception {
        Intent intent = started(from);
        return open(Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void policyGate() throws Exception {
        Activity policy = open(PolicyActivity.class, null);
        assertEquals("Wi-Fi Password Generator", text(policy, R.id.tvAppTitle));
        assertEquals(context.getPackageName(), text(policy, R.id.tvAppPackage));
        click(policy, R.id.btnCancel);
        assertTrue(policy.isFinishing());
        assertNull(started(policy));

        policy = open(PolicyActivity.class, null);
        click(policy, R.id.btnOk);
        assertTrue(next(policy) instanceof MainActivity);
        // Acceptance is now stored, so a new policy screen goes straight to MainActivity without a
        // click.
        policy = open(PolicyActivity.class, null);
        assertTrue(next(policy) instanceof MainActivity);
    }

    @Test
    public void infoScreenAndPolicyFromSettings() throws Exception {
        Activity info = open(PreferencesActivity.class, null);
        assertEquals("v1.0", text(info, R.id.tvAppVersion));
        click(info, R.id.llMoreApps);
        // Each call to started takes the intent of the click just made.
        assertEquals("market://search?q=pub:Lorreza", started(info).getDataString());
        click(info, R.id.llRateApp);
        assertEquals("market://details?id=" + context.getPackageName(), started(info).getDataString());
        click(info, R.id.llShareApp);
        // Share launches a chooser, so the send intent is read from inside it.
        assertEquals(Intent.ACTION_SEND, ((Intent) started(info).getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        click(info, R.id.llPolicy);
        Activity policy = next(info);
        assertEquals(context.getPackageName(), text(policy, R.id.tvAppPackage));
        click(policy, R.id.btnOk);
        assertTrue(policy.isFinishing());
        click(info, R.id.llPolicy);
        policy = next(info);
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void mainScreenListsScannedNetworks() throws Exception {
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "01", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance("Cafe", "02", "[ESS]", -60, 2437)));
        // The permission is granted before open, so onCreate lists the networks directly instead
        // of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = open(MainActivity.class, null);
        ListView list = main.findViewById(R.id.lvWifis);
        assertEquals(2, list.getCount());
        // Row 1 is "Cafe", whose "[ESS]" capabilities carry no WPA or WEP and so read as OPEN.
        list.performItemClick(null, 1, 1);
        Activity password = next(main);
        assertEquals("Cafe", text(password, R.id.tvSid));
        assertEquals("OPEN", text(password, R.id.tvSecurity));
        click(main, R.id.btnGenerate);
        // next already took the list click's intent, so this intent is the generate button's,
        // which carries no extras.
        assertNull(started(main).getExtras());

        shadowOf(main).clickMenuItem(R.id.action_info);
        assertTrue(next(main) instanceof PreferencesActivity);
    }

    @Test
    public void makeKey() {
        InterstitialState.shown = false;
        Activity activity = open(PasswordActivity.class, null);
        assertEquals(16, text(activity, R.id.tvPassword).length());
        ((Spinner) activity.findViewById(R.id.spinnerWifis)).setSelection(7);
        shadowOf(Looper.getMainLooper()).idle();
        String key = text(activity, R.id.tvPassword);
        assertEquals(63, key.length());
        click(activity, R.id.ivRefresh);
        // The old key is evaluated before the assignment, so this compares the old key against the
        // new one and leaves key holding the new one.
        assertNotEquals(key, key = text(activity, R.id.tvPassword));

        click(activity, R.id.ivCopy);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(key, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Password copied", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.btnWifi);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started(activity).getAction());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachKeyTypeHasItsLengthAndCharacters() {
        PasswordActivity activity = (PasswordActivity) open(PasswordActivity.class, null);
        // Expected lengths for spinner indices 0 to 7. Indices 0 to 3 use letters and digits only,
        // and 4 to 7 may use any printable ASCII character except space.
        int[] lengths = {5, 13, 16, 29, 8, 20, 32, 63};
        String symbols = "";
        for (int i = 0; i < 8; i++) {
            String key = PasswordActivity.generatePassword(activity, i);
            assertEquals(lengths[i], key.length());
            assertTrue(key, key.matches(i < 4 ? "[A-Za-z0-9]+" : "[!-~]+"));
            // Only the keys at indices 4 to 7 are stripped down to their symbols and collected.
            symbols += i < 4 ? "" : key.replaceAll("[A-Za-z0-9]", "");
        }
        // 123 WPA characters from 94 hold no symbol once in 10^22 runs.
        assertFalse(symbols.isEmpty());
    }

    @Test
    public void adsLoadForTheCountryAndShowOnTheFirstPasswordScreen() throws Exception {
        // Without the server the load fails, and showInterstitial(callback) hands false at once.
        List<Boolean> results = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = open(MainActivity.class, null);
        // The failed load sets callbackPending through AdsErrorListener, and await waits for that.
        await(() -> PlatformUtils.callbackPending);
        LorveRa.showInterstitial(results::add);
        assertEquals(Arrays.asList(false), results);

        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AdsServer.java").start();
        try {
            server.getInputStream().read(); // it prints a line once it listens
            // getCountryCode reads this network country, so the response listener picks an ad for
            // it or an ad for no country.
            shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("de");
            main = open(MainActivity.class, null);
            // Waits until the reply to the new main screen's load has set AdHolder.ad.
            await(() -> AdHolder.ad != null);

            // Cleared so that the password screen opened next brings up the interstitial, which
            // the newest main screen launches.
            InterstitialState.shown = false;
            open(PasswordActivity.class, null);
            Activity interstitial = next(main);
            assertEquals("Schnelles WLAN fuer Zuhause", text(interstitial, R.id.tvAd));
            click(interstitial, R.id.btnClose);
            // The close button adds true after the earlier false; the same results list receives
            // the outcome of both loads.
            assertEquals(Arrays.asList(false, true), results);
        } finally {
            server.destroy();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 300 times at 100 ms, about 30 s in all, idling the main looper each round
        // so callbacks posted there run.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked again here so that a timeout fails the test instead of
        // returning quietly.
        assertTrue(condition.getAsBoolean());
    }
}
