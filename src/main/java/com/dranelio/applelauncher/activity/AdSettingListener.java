/*
 * Saves the picked row of the ad setting list as its value from adSettingValues under AD_SETTING.
 */
package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.utils.SettingKeys;

class AdSettingListener extends SettingSelectListener {

    AdSettingListener(PreferenceActivity activity) {
        super(activity, SettingKeys.AD_SETTING, activity.adSettingValues);
    }
}
