package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.utils.SettingKeys;

/**
 * Saves the picked page row count as its entry of pageAppRowValues under PAGE_APP_ROW.
 */
class PageAppRowListener extends SettingSelectListener {

    PageAppRowListener(PreferenceActivity activity) {
        super(activity, SettingKeys.PAGE_APP_ROW, activity.pageAppRowValues);
    }
}
