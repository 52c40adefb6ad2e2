package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.utils.SettingKeys;

/**
 * Saves the picked smart boost level under SMART_BOOST_LEVEL, taking the row's entry from the
 * static smartBoostValues.
 */
class SmartBoostListener extends SettingSelectListener {

    SmartBoostListener(PreferenceActivity activity) {
        super(activity, SettingKeys.SMART_BOOST_LEVEL, PreferenceActivity.smartBoostValues);
    }
}
