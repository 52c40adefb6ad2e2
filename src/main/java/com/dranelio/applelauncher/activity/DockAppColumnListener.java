/*
 * Saves the dock column count the user picked: that row's entry of columnValues, stored under
 * DOCK_APP_COLUMN.
 */
package com.dranelio.applelauncher.activity;

import com.dranelio.applelauncher.utils.SettingKeys;

class DockAppColumnListener extends SettingSelectListener {

    DockAppColumnListener(PreferenceActivity activity) {
        super(activity, SettingKeys.DOCK_APP_COLUMN, activity.columnValues);
    }
}
