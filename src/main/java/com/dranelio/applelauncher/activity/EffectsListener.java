/*
 * Records which page-turn effect the user picks in a SingleSelectActivity list.
 */
package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.model.SettingsStore;
import com.dranelio.applelauncher.utils.SettingKeys;

/**
 * Stores the chosen effect's position in EffectsCatalog.
 */
class EffectsListener implements OnItemSelectListener {

    final PreferenceActivity activity;

    EffectsListener(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int which) {
        // No value array is used here, unlike SettingSelectListener: row 2 is saved as 2, so the
        // rows shown must follow EffectsCatalog's order.
        SettingsStore.putInt(activity, SettingKeys.EFFECTS, which);
    }
}
