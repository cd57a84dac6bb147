package utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.lorvera.LorveRa;

import java.util.Locale;

public class PlatformUtils {
    // A result that a failed or empty ads load leaves for the next showInterstitial(callback).
    public static boolean callbackPending;
    public static boolean closeResult;
    public static LorveRa.CallbackResponse closeCallback;

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    // The mobile network's country, else the locale's.
    public static String getCountryCode(Activity activity) {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }
}
