package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.model.SettingsStore;
import com.dranelio.applelauncher.model.ThemeItem;
import com.dranelio.applelauncher.utils.SettingKeys;

/**
 * Position 0 is the default theme and clears THEME_ID; position i stores the id of theme i - 1.
 */
class ThemeListener implements OnItemSelectListener {

    final PreferenceActivity activity;

    ThemeListener(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int which) {
        String themeId = which == 0 ? null : ((ThemeItem) activity.themes.get(which - 1)).id;
        SettingsStore.putString(activity, SettingKeys.THEME_ID, themeId);
    }
}
