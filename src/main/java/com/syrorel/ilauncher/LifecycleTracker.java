/*
 * Writes a debug log line with the activity's simple class name when it resumes or pauses.
 * Activities call these methods from their own lifecycle callbacks.
 */
package com.syrorel.ilauncher;

import android.app.Activity;
import android.util.Log;

/**
 * Logs when each screen is resumed and paused.
 */
public class LifecycleTracker {

    private static final String TAG = "LifecycleTracker";

    public static void onResume(Activity activity) {
        Log.d(TAG, "resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "pause " + activity.getClass().getSimpleName());
    }
}
