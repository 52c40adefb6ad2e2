/*
 * After the base action, passes the context and the pressed item to EditIconActivity.launch so its
 * icon can be changed, then logs an analytics event.
 */
package com.syrorel.ilauncher;

import android.content.Context;

import com.dranelio.applelauncher.activity.EditIconActivity;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.view.AppItem;

public class ChangeIconShortcut extends ShortcutItem {

	public ChangeIconShortcut(Context context, AppItem appItem, int resId, String title,
			String phoneNum) {
		super(context, appItem, resId, title, phoneNum);
	}

	@Override
	public void performAction() {
		super.performAction();

		EditIconActivity.launch(context, appItem);

		Analytics.logEvent("3D_TOUCH_CHANG_APP_ICON");
	}
	
}
