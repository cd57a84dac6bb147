/*
 * Static ad client that keeps one Activity and uses it for loading and for launching the
 * interstitial. init stores the activity, clears the pending close-callback flag, then calls load.
 * load picks a country code, posts userId and type to the ad server through AdsRequest, and hands
 * the results to AdsResponseListener or AdsErrorListener. init must run first, because load and
 * showInterstitial depend on mActivity; failures are swallowed rather than thrown.
 */
package com.lorvera;

import activities.InterstitialActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import callbacks.AdsErrorListener;
import callbacks.AdsResponseListener;

import com.android.volley.Request;

import network.AdsRequest;
import network.SslHelper;

import utils.PlatformUtils;

import java.util.HashMap;
import java.util.Map;

public class LorveRa
{
    /**
     * Type values a caller can pass to the three-argument init; the two-argument init sends "2"
     * instead.
     */
    public static final String APPLICATION = "0";
    public static final String GAME = "1";
    /**
     * Set only by init; while it is null, showInterstitial does nothing and load fails inside its
     * own catch.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity mActivity;

    public static void init(Activity activity, String email) {
        try{
            mActivity = activity;
            // Clears any close result left from earlier, so showInterstitial(callback) starts by
            // showing the ad instead of reporting a result at once.
            PlatformUtils.callbackPending = false;

            load(email, "2");
        } catch (Throwable e) {
        }
    }

    public static void init(Activity activity, String email, String type) {
        try {
            mActivity = activity;

            // A null type falls back to "2", matching the two-argument overload.
            if(type == null)
                type = "2";

            PlatformUtils.callbackPending = false;

            load(email, type);
        } catch (Throwable e) {
        }
    }

    public static void load(final String email, String type) {
        try {
            // Preferences are stored in a private file named after the host app's package.
            SharedPreferences sharedPreferences = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
            String country;

            // The flag defaults to true. While it is set, the country is looked up fresh and
            // cached under "gap_country"; otherwise the cached value is used, or "" if none was
            // ever stored.
            if (sharedPreferences.getBoolean("gap_collect_data", true)) {
                country = PlatformUtils.getCountryCode(mActivity);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("gap_country", country);
                editor.apply();
            } else {
                country = sharedPreferences.getString("gap_country", "");
            }

            // The country is not part of the POST body; it is passed to the response listener
            // instead.
            Map<String, String> params = new HashMap<>();
            params.put("userId", email);
            params.put("type", type);

            String url = "https://ads-server.example:1337/getAds";

            SslHelper.sslConnection();

            // The response listener gets the activity, country and email; errors go to
            // AdsErrorListener.
            new AdsRequest(mActivity, Request.Method.POST, url, params, new AdsResponseListener(mActivity, country, email), new AdsErrorListener());
        } catch (Throwable e) {
        }
    }

    public static void showInterstitial() {
        try{
            if(mActivity != null) {
                Intent intent = new Intent(mActivity, InterstitialActivity.class);
                mActivity.startActivity(intent);
            }
        }catch (Throwable e) {
        }

    }

    /**
     * A non-null callback replaces the stored one, while a null callback keeps the previous one.
     * With no pending result, the interstitial is shown. Otherwise the flag is cleared before
     * onClose runs, so a call made from inside onClose shows the ad instead of delivering the
     * result twice. For example, with callbackPending true and closeResult false, the callback
     * receives onClose(false) and no ad opens.
     */
    public static void showInterstitial(CallbackResponse closeCallback) {
        try {
            if (closeCallback != null)
                PlatformUtils.closeCallback = closeCallback;

            if(!PlatformUtils.callbackPending) {
                showInterstitial();
            } else {
                if(PlatformUtils.closeCallback != null) {
                    PlatformUtils.callbackPending = false;
                    PlatformUtils.closeCallback.onClose(PlatformUtils.closeResult);
                }else{
                    PlatformUtils.callbackPending = false;
                }
            }
        }catch (Throwable e) {
        }
    }

    /**
     * Receives the stored close result through onClose when showInterstitial is called while a
     * result is pending.
     */
    public interface CallbackResponse {
        void onClose(boolean status);
    }
}
