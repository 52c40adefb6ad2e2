package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.model.SettingsStore;

/**
 * Stores the value at the chosen position of the settings screen's value array under the key
 * that its load method reads, so that onResume shows it on return.
 */
class SettingSelectListener implements OnItemSelectListener {

    final PreferenceActivity activity;
    private final String key;
    private final int[] values;

    SettingSelectListener(PreferenceActivity activity, String key, int[] values) {
        this.activity = activity;
        this.key = key;
        this.values = values;
    }

    @Override
    public void onSelected(int which) {
        SettingsStore.putInt(activity, key, values[which]);
    }
}
