package com.quasarix.otoreport.library;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The app's identity, sent with every request, and the server address. The address is the
 * "apiUrl" setting of the default preferences; without it, the server on this machine.
 */
public class setting {
    public static String appKey = "otoreport-android";
    public static String appName = "OtoReport";
    public static String appTag = "otoreport";
    public static String apiUrl = "http://localhost:8765/api";

    public setting(Context context) {
        apiUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("apiUrl", apiUrl);
    }
}
