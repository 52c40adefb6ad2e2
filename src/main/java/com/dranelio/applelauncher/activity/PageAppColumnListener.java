package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.utils.SettingKeys;

/**
 * Saves the picked page column count under PAGE_APP_COLUMN, taking the row's entry from
 * columnValues, the array the dock column list also uses.
 */
class PageAppColumnListener extends SettingSelectListener {

    PageAppColumnListener(PreferenceActivity activity) {
        super(activity, SettingKeys.PAGE_APP_COLUMN, activity.columnValues);
    }
}
