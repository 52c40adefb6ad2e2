/*
 * Shows a single-choice screen for the smart boost level. It builds six labels, reads the stored
 * level to pick the preselected row and hands a SmartBoostListener to SingleSelectActivity.show.
 * Selection and saving happen later in that listener, not here. The listener and the label list
 * both follow the order of PreferenceActivity.smartBoostValues.
 */
package com.syrorel.ilauncher;

import android.content.Context;

import com.dranelio.applelauncher.activity.OnItemSelectListener;
import com.dranelio.applelauncher.activity.PreferenceActivity;
import com.dranelio.applelauncher.activity.SingleSelectActivity;
import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.SettingsStore;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.utils.SettingKeys;
import com.dranelio.applelauncher.view.AppItem;

public class SmartBoostShortcut extends ShortcutItem{

	public SmartBoostShortcut(Context context, AppItem appItem, int resId, String title,
			String phoneNum) {
		super(context, appItem, resId, title, phoneNum);
	}
	
	private void showSmartBoostDialog(){
        // Sized by smartBoostValues but filled at fixed indexes 0 to 5, so both must stay in step.
        // A shorter array throws, and a longer one leaves null labels.
        String[] smartBoostItems = new String[PreferenceActivity.smartBoostValues.length];
        smartBoostItems[0] =
            context.getString(R.string.smart_boost_never);
        smartBoostItems[1] =
            context.getString(R.string.smart_boost_60);
        smartBoostItems[2] =
            context.getString(R.string.smart_boost_70);
        smartBoostItems[3] =
            context.getString(R.string.smart_boost_80);
        smartBoostItems[4] =
            context.getString(R.string.smart_boost_90);
        smartBoostItems[5] =
            context.getString(R.string.smart_boost_allways);
		
		// An unset level reads as 0.
		int threshold = SettingsStore.getInt(context, SettingKeys.SMART_BOOST_LEVEL, 0);
		// preselect the stored value, or the first entry if it is not in the list
		int index = 0;
		// Finds the row whose value equals the stored level, e.g. a level equal to the third value
		// gives index 2. No match keeps row 0.
		for(int k = 0; k < PreferenceActivity.smartBoostValues.length; k++){
			if(threshold == PreferenceActivity.smartBoostValues[k]){
				index = k;
				break;
			}
		}
        
        // Logged each time the screen is requested, whether or not a choice follows.
        Analytics.logEvent("SETTING_SMART_BOOST");
        
        SingleSelectActivity.show(context,
        		context.getString(R.string.setting_smart_boost),
        		context.getString(R.string.smart_boost_description),
	                smartBoostItems, index, listener);
    }
	
	/**
	 * Field initializers run after the superclass constructor has set context. The listener keeps
	 * this shortcut so it can read that context when a row is picked.
	 */
	OnItemSelectListener listener = new SmartBoostListener(this);
    
    @Override 
    public void performAction() {
    	super.performAction();
		showSmartBoostDialog();
	}
		
}
