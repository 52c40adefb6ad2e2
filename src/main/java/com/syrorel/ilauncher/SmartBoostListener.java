/*
 * Receives the index picked on the smart boost selection screen and maps it through
 * PreferenceActivity.smartBoostValues to a level. It logs an analytics event named for that level
 * and saves the level under SMART_BOOST_LEVEL, using the owning shortcut's context.
 */
package com.syrorel.ilauncher;

import com.dranelio.applelauncher.activity.OnItemSelectListener;
import com.dranelio.applelauncher.activity.PreferenceActivity;
import com.dranelio.applelauncher.model.SettingsStore;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.utils.SettingKeys;

class SmartBoostListener implements OnItemSelectListener {
	
	final SmartBoostShortcut owner;
	
    SmartBoostListener(final SmartBoostShortcut shortcut) {
        owner = shortcut;
    }

    @Override
    public void onSelected(int which) {
        // An index at or past the array length saves nothing and logs nothing.
        if(which < PreferenceActivity.smartBoostValues.length){
            int threshold = PreferenceActivity.smartBoostValues[which];
            // The switch tests the looked-up value, not the index. Values 0 through 5 each log
            // their own event. Any other value logs nothing but is still saved, e.g. a value of 7
            // is stored without a log.
            switch(threshold){
            case 0:
            	Analytics.logEvent("SETTING_SMART_BOOST_NEVER");
                break;
            case 1:
            	Analytics.logEvent("SETTING_SMART_BOOST_60");
                break;
            case 2:
            	Analytics.logEvent("SETTING_SMART_BOOST_70");
                break;
            case 3:
            	Analytics.logEvent("SETTING_SMART_BOOST_80");
                break;
            case 4:
            	Analytics.logEvent("SETTING_SMART_BOOST_90");
                break;
            case 5:
            	Analytics.logEvent("SETTING_SMART_BOOST_ALLWAYS");
                break;
            default:
                break;
            }
            // Saved after logging, whichever case matched.
            SettingsStore.putInt(owner.context,  SettingKeys.SMART_BOOST_LEVEL, threshold);
        }
    }
}
