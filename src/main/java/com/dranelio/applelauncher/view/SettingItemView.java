/*
 * The grid item for the settings entry. A click opens PreferenceActivity, applies the item's
 * transition animations when both are set, and reports the click to the click handler and to
 * analytics.
 */
package com.dranelio.applelauncher.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daasuu.ei.R;
import com.dranelio.applelauncher.activity.PreferenceActivity;
import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.model.ThemeResolver;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.utils.ScreenMetrics;

public class SettingItemView extends AppItem
{
	public SettingItemView(Context context, AppInfo i)
	{
		super(context, i);

		this.initLayout(context);
	}

	/**
	 * Caches the screen size and the themed drawable, and also copies the drawable into
	 * ThemeHolder's static field.
	 */
	private void initLayout(Context context)
	{
		screenWidth = ScreenMetrics.getScreenWidth();
		screenHeight = ScreenMetrics.getScreenHeight();
		themeDrawable = ThemeResolver.getInstance().getDrawable(R.drawable.abc_menu_hardkey_panel_mtrl_mult);
		ThemeHolder.themeDrawable = themeDrawable;
	}

	@Override
	public void onItemClick(int fromX, int fromY)
	{
		// Clicks are dropped while the handler reports that it is busy.
		if (clickHandler.isBusy())
		{
			return;
		}

		Intent intent=new Intent();
		intent.setClass(context, PreferenceActivity.class);
		context.startActivity(intent);

		// overridePendingTransition needs an Activity, so the cast throws if context is not one.
		if (enterAnim != 0 && exitAnim != 0)
		{
			((Activity) context).overridePendingTransition(enterAnim, exitAnim);
		}

		clickHandler.onItemClicked(this);
		Analytics.logEvent("SETTING_CLICK");
	}
}
