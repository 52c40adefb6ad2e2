/*
 * After the base action and an analytics log, sends a broadcast with Launcher.ACTION_RESTART and
 * leaves the restart to whatever receiver handles that action.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;

import com.dranelio.applelauncher.activity.Launcher;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.view.AppItem;

public class RestartLauncherShortcut extends ShortcutItem {

	public RestartLauncherShortcut(Context context, AppItem appItem, int resId, String title,
			String phoneNum) {
		super(context, appItem, resId, title, phoneNum);
	}

	@Override
	public void performAction() {
		super.performAction();

		Analytics.logEvent("SETTING_RESTART_LAUNCHER");

		final Intent intent = new Intent(Launcher.ACTION_RESTART);
		// Sent as a broadcast, so no activity is started from here.
		context.sendBroadcast(intent);
	}
}
