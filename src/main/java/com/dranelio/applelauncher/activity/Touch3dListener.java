package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.utils.SettingKeys;

/**
 * Saves the picked 3D touch row as its entry of touch3dValues under TOUCH_3D.
 */
class Touch3dListener extends SettingSelectListener {

    Touch3dListener(PreferenceActivity activity) {
        super(activity, SettingKeys.TOUCH_3D, activity.touch3dValues);
    }
}
