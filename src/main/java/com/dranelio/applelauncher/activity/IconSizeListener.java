/*
 * Saves the picked icon size row as its value from iconSizeValues under ICON_SIZE.
 */
package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.utils.SettingKeys;

class IconSizeListener extends SettingSelectListener {

    IconSizeListener(PreferenceActivity activity) {
        super(activity, SettingKeys.ICON_SIZE, activity.iconSizeValues);
    }
}
