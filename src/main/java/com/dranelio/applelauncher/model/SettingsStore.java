/*
 * Static getters and setters over one private preferences file named "settings", so every caller
 * reads and writes the same stored values. Writes use apply, which changes the in-memory values at
 * once and saves them to disk in the background.
 */
package com.dranelio.applelauncher.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The launcher's settings, kept in SharedPreferences under the keys of SettingKeys.
 */
public class SettingsStore {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static Set<String> getStringSet(Context context, String key) {
        // The stored set is copied into a new HashSet because SharedPreferences forbids changing
        // the set it returns; a missing key gives an empty set.
        return new HashSet<String>(getPreferences(context).getStringSet(key, new HashSet<String>()));
    }

    public static void putStringSet(Context context, String key, Set<String> values) {
        getPreferences(context).edit().putStringSet(key, values).apply();
    }
}
