/*
 * Shows and hides a full-screen system-alert window that carries two guide tips, each naming an
 * app. All state is static, so each process has at most one overlay. show() fetches the
 * application context and window manager when they are missing, stores the two app names that
 * GuideOverlayView reads for its tip text, positions both tips and adds the window. hide() removes
 * the window. The visible flag guards both paths, so a second show() does nothing until hide() has
 * run.
 */
package com.dranelio.applelauncher.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.dranelio.applelauncher.app.LaucherApplication;
import com.dranelio.applelauncher.service.GuidingService;

public class GuideOverlay
{
	/**
	 * Set only after addView succeeds and cleared only in hide().
	 */
	static boolean visible = false;
	static String firstAppName;
	static String secondAppName;
	static Context context = null;
	static WindowManager windowManager = null;
	private static GuideOverlayView overlay = null;

	/**
	 * Returns 0 when the platform has no status_bar_height dimension. It needs context to be set
	 * first, which initContext() does.
	 */
	public static int getStatusBarHeight()
	{
		int result = 0;
		int resourceId = context.getResources()
				.getIdentifier("status_bar_height", "dimen", "android");

		if (resourceId > 0)
		{
			result = context.getResources()
					.getDimensionPixelSize(resourceId);
		}

		return result;
	}

	private static void positionOverlays(int firstTipX, int firstTipY,
										 int firstTipWidth, int firstTipHeight, int secondTipX,
										 int secondTipY, int secondTipWidth, int secondTipHeight)
	{
		if (overlay == null)
		{
			// Created on the first show() and reused after that.
			overlay = new GuideOverlayView(context);
		}

		// The tips are placed by margins inside the window, so the status bar height is subtracted
		// from each y. For example, y 400 with a 72-pixel bar gives a top of 328.
		int statusBarHeight = GuideOverlay.getStatusBarHeight();
		overlay.showFirstTip(firstTipX, firstTipY - statusBarHeight,
				firstTipWidth, firstTipHeight);
		overlay.showSecondTip(secondTipX, secondTipY - statusBarHeight,
				secondTipWidth, secondTipHeight);
	}

	public static void show(String firstAppName, int firstTipX, int firstTipY,
							int firstTipWidth, int firstTipHeight, String secondAppName,
							int secondTipX, int secondTipY, int secondTipWidth,
							int secondTipHeight)
	{
		if (!visible)
		{
			initContext();

			GuideOverlay.firstAppName = firstAppName;
			GuideOverlay.secondAppName = secondAppName;

			positionOverlays(firstTipX, firstTipY, firstTipWidth,
					firstTipHeight, secondTipX, secondTipY, secondTipWidth,
					secondTipHeight);

			addOverlay();
		}
	}

	public static void hide()
	{
		if (visible && overlay != null)
		{
			overlay.hideTips();
			// hideTips() runs first, so the tips start invisible if a later show() adds the same
			// view again.
			windowManager.removeView(overlay);
			visible = false;
		}
	}

	public static boolean isVisible()
	{
		return visible;
	}

	/**
	 * SecondTipAnimationListener calls this once the second tip has faded in. It starts
	 * GuidingService with the application context.
	 */
	public static void startGuideService()
	{
		Context ctx = LaucherApplication.getContext();
		Intent service = new Intent();
		service.setClass(ctx, GuidingService.class);
		ctx.startService(service);
	}

	private static void initContext()
	{
		if (context == null)
		{
			context = LaucherApplication.getContext();
		}

		if (windowManager == null)
		{
			windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		}
	}

	private static void addOverlay()
	{
		// The window fills the screen, is translucent, and is neither focusable nor touchable, so
		// touches reach whatever lies beneath it.
		WindowManager.LayoutParams topLayoutParams = new WindowManager.LayoutParams();
		topLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		topLayoutParams.flags = 0;

		topLayoutParams.flags = topLayoutParams.flags
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		topLayoutParams.flags = topLayoutParams.flags
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		topLayoutParams.flags = topLayoutParams.flags
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

		topLayoutParams.format = PixelFormat.TRANSLUCENT;
		topLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		topLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

		if (overlay != null)
		{
			windowManager.addView(overlay, topLayoutParams);
			overlay.setFocusableInTouchMode(false);
			visible = true;
		}
	}
}
