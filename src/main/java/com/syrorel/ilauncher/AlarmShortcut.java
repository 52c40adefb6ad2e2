/*
 * Shortcut that runs the base action, opens the platform's set-alarm screen and logs an analytics
 * event. The factory uses it for the add-alarm entry and for each listed alarm.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;

import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.view.AppItem;

public class AlarmShortcut extends ShortcutItem {
       public AlarmShortcut(Context context, AppItem appItem, int resId, String title, String phoneNum){
           super(context, appItem, resId, title, phoneNum);
               
       }
    
    	private void openAlarmApp(){
			// No hour or minutes extras are added, so every entry opens the same set-alarm screen
			// whatever its title.
			Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
			context.startActivity(intent);
		}
		
		@Override
		public void performAction() {
			super.performAction();
			openAlarmApp();

			Analytics.logEvent("3D_TOUCH_SET_ALARM");
		}
		
}
