/*
 * Checks for a newer release by fetching a plain-text version code from the address in the
 * UPDATE_URL setting and comparing it with the installed versionCode. checkForUpdate reads the
 * address on the caller's thread. It then does the network read and the comparison on a new
 * background thread and posts a single callback result to the main looper.
 */
package com.dranelio.applelauncher.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dranelio.applelauncher.model.SettingsStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the newest version code from the update address (the UPDATE_URL setting) and compares it
 * with the installed one.
 */
public class UpdateChecker {

    private static final String TAG = "UpdateChecker";
    private static final int TIMEOUT_MS = 5000;

    private static final UpdateChecker instance = new UpdateChecker();

    public static UpdateChecker getInstance() {
        return instance;
    }

    /**
     * Reads off the main thread and answers the callback on the main thread.
     */
    public void checkForUpdate(final Context context, final UpdateCallback callback) {
        final String address = SettingsStore.getString(context, SettingKeys.UPDATE_URL, SettingKeys.DEFAULT_UPDATE_URL);
        // The handler is bound to the main looper, not the caller's, so callbacks arrive on the
        // main thread even when checkForUpdate is called from another thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                final int newest;
                final int installed;
                try {
                    newest = readNewestVersion(address);
                    installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    Log.w(TAG, "update check failed: " + e);
                    handler.post(new Runnable() {
                        public void run() {
                            callback.onCheckFailed();
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    public void run() {
                        // Only a strictly higher code counts: with installed 12, newest 12 gives
                        // onNoUpdate and newest 13 gives onUpdateAvailable(13).
                        if (newest > installed) {
                            callback.onUpdateAvailable(newest);
                        } else {
                            callback.onNoUpdate();
                        }
                    }
                });
            }
        }).start();
    }

    private static int readNewestVersion(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Connecting and each read are bounded separately by 5 seconds.
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            // Only the first line of the response is read, and it is trimmed before parsing, so "
            // 42" followed by a newline yields 42.
            return Integer.parseInt(in.readLine().trim());
        } finally {
            // Runs after the reader is closed, whether parsing succeeded or threw.
            connection.disconnect();
        }
    }
}
