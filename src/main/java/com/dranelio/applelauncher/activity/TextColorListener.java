package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.utils.SettingKeys;

/**
 * Saves the picked text color row as its entry of textColorValues under TEXT_COLOR.
 */
class TextColorListener extends SettingSelectListener {

    TextColorListener(PreferenceActivity activity) {
        super(activity, SettingKeys.TEXT_COLOR, activity.textColorValues);
    }
}
