package com.quasarix.otoreport.library;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The app's identity, sent with every request, and the server and banner picture addresses. Each
 * address is the setting of its name in the default preferences; without it, the server on this
 * machine.
 */
public class setting {
    public static String appKey = "otoreport-android";
    public static String appName = "OtoReport";
    public static String appTag = "otoreport";
    public static String apiUrl = "http://localhost:8765/api";
    public static String sliderUrl = "http://localhost:8765/images/slider/";

    public setting(Context context) {
        apiUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("apiUrl", apiUrl);
        sliderUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("sliderUrl", sliderUrl);
    }
}
