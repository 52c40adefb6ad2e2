package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.utils.SettingKeys;

/**
 * Saves the picked text size row under TEXT_SIZE, mapping rows through iconSizeValues, the array
 * the icon size list uses.
 */
class TextSizeListener extends SettingSelectListener {

    TextSizeListener(PreferenceActivity activity) {
        super(activity, SettingKeys.TEXT_SIZE, activity.iconSizeValues);
    }
}
