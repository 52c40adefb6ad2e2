/*
 * Opens HiddenAppsActivity from the shortcut menu after the base action has run. The analytics
 * event is logged before the activity starts.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;

import com.dranelio.applelauncher.activity.HiddenAppsActivity;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.view.AppItem;

public class HiddenAppsShortcut extends ShortcutItem {

	public HiddenAppsShortcut(Context context, AppItem appItem, int resId, String title,
			String phoneNum) {
		super(context, appItem, resId, title, phoneNum);
	}

	@Override
	public void performAction() {
		super.performAction();

		// show hidden app list
		Analytics.logEvent("SETTING_HIDDEN_APPS");

		final Intent all = new Intent(context, HiddenAppsActivity.class);
	    // The receiving activity can read this boolean extra, set to true, to tell that it was
	    // opened from this menu.
	    all.putExtra("from3dtouch", true);
	    
	    context.startActivity(all);
	}
}
