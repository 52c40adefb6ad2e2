/*
 * After the base action, opens WallpaperSettingActivity with a from3dtouch flag. It logs one
 * analytics event before the launch and another after it.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;

import com.dranelio.applelauncher.activity.WallpaperSettingActivity;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.view.AppItem;

public class WallpaperShortcut extends ShortcutItem {

	public WallpaperShortcut(Context context, AppItem appItem, int resId, String title,
			String phoneNum) {
		super(context, appItem, resId, title, phoneNum);
	}

	@Override
	public void performAction() {
		super.performAction();

	    Analytics.logEvent("WALLPAPER_CLICK");
	    
	    final Intent intent = new Intent(context,
                WallpaperSettingActivity.class);
	    
	    // A boolean extra set to true that the activity can read to tell it was opened from the
	    // shortcut menu.
	    intent.putExtra("from3dtouch", true);
	    
	    context.startActivity(intent);
	    
	    Analytics.logEvent("3D_TOUCH_HOME_WALLPAPER");
	}
}
