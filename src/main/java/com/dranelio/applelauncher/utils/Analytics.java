package com.dranelio.applelauncher.utils;

import android.util.Log;

/**
 * Writes each event to the log; the analytics service it would be sent to cannot be had.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    public static void logEvent(String event) {
        Log.i(TAG, event);
    }
}
