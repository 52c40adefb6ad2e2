/*
 * A frame layout that holds two inflated tips, both hidden when the view is built, and places each
 * tip by setting its frame margins against a target rectangle. showFirstTip positions and fills
 * the first tip and starts its fade-in. That fade's listener fades in the second tip, and the
 * second fade's listener starts the guide service, so the tips appear one after the other. The tip
 * text uses the app names that GuideOverlay stores before it positions the tips. The view returns
 * false for every touch event, so it consumes no input.
 */
package com.dranelio.applelauncher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daasuu.ei.R;
import com.dranelio.applelauncher.utils.ScreenMetrics;

public class GuideOverlayView extends FrameLayout
{
	/**
	 * Target rectangles from the last show calls, created on first use.
	 */
	RectF firstBounds;
	RectF secondBounds;

	LayoutInflater inflater = null;
	View firstTip = null;
	View secondTip = null;

	public GuideOverlayView(Context context)
	{
		super(context);

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		firstTip = inflater.inflate(R.layout.abc_screen_simple_overlay_action_mode,
				null, false);
		addView(firstTip);
		firstTip.setVisibility(View.INVISIBLE);

		secondTip = inflater.inflate(R.layout.abc_screen_toolbar, null,
				false);
		addView(secondTip);
		secondTip.setVisibility(View.INVISIBLE);
	}

	public void hideTips()
	{
		if(firstTip != null)
		{
			firstTip.setVisibility(View.INVISIBLE);
		}

		if(secondTip != null)
		{
			secondTip.setVisibility(View.INVISIBLE);
		}
	}

	public void showFirstTip(int left, int top, int width, int height)
	{
		if (firstBounds == null)
		{
			firstBounds = new RectF();
		}

		firstBounds.left = left;
		firstBounds.right = firstBounds.left + width;
		firstBounds.top = top;
		firstBounds.bottom = firstBounds.top + height;

		// Measuring without limits gives the tip's natural size. The height then lifts the tip so
		// it sits just above the target's top.
		firstTip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		int tipWidth = firstTip.getMeasuredWidth();
		int tipHeight = firstTip.getMeasuredHeight();
		LayoutParams params = (LayoutParams) firstTip.getLayoutParams();
		params.topMargin = top - tipHeight;
		// Example: left 100 and width 80 give 100 + 40 - 20 = 120, which is a quarter of the
		// target's width in from its left edge.
		params.leftMargin = left + width / 2 - width / 4;

		ImageView circle = (ImageView) firstTip.findViewById(R.style.Base_Widget_AppCompat_ActionButton_CloseMode);
		circle.setImageResource(com.dranelio.applelauncher.iphonetheme.i10launcher.R.drawable.step_1_bg);

		TextView text = (TextView) firstTip.findViewById(R.style.Base_Widget_AppCompat_ActionButton_Overflow);
		// The app name is put in double quotes before it goes into the format string.
		String str = "\"" + GuideOverlay.firstAppName + "\"";
		text.setText(String.format(getResources().getString(
				com.dranelio.applelauncher.iphonetheme.i10launcher.R.string.set_home_first), str));
		text.setWidth(ScreenMetrics.getFirstTipWidth() - 40);

		// Tips on the right half of the screen are pinned to the right edge
		int screenWidth = ScreenMetrics.getScreenWidth();
		// Example on a 1080-pixel-wide screen: a target at left 600 passes the 540 test, so the
		// margin becomes 1080 minus the tip's measured width and a second background image
		// replaces the first.
		if (left >= screenWidth / 2)
		{
			params.leftMargin = screenWidth - tipWidth;
			circle.setImageResource(com.dranelio.applelauncher.iphonetheme.i10launcher.R.drawable.step_1_bg_2);
		}
		fadeInFirstTip();
	}

	public void fadeInFirstTip()
	{
		AnimationSet animationSet = new AnimationSet(true);
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(1500);
		animationSet.addAnimation(animation);
		// Fill-after keeps the final alpha of 1, so the tip stays visible after the fade.
		animationSet.setFillAfter(true);
		animationSet.setAnimationListener(new FirstTipAnimationListener(this));
		firstTip.setVisibility(View.VISIBLE);
		firstTip.startAnimation(animationSet);
	}

	/**
	 * Positions and fills the second tip but leaves it invisible. It appears only when the first
	 * tip's fade ends.
	 */
	public void showSecondTip(int left, int top, int width, int height)
	{
		if (secondBounds == null)
		{
			secondBounds = new RectF();
		}

		secondBounds.left = left;
		secondBounds.right = secondBounds.left + width;
		secondBounds.top = top;
		secondBounds.bottom = secondBounds.top + height;

		secondTip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		int tipHeight = secondTip.getMeasuredHeight();
		LayoutParams params = (LayoutParams) secondTip.getLayoutParams();
		// Example: top 500 and a measured height of 120 give a margin of 400, which is 20 pixels
		// lower than sitting flush above the target. The left margin is the target's horizontal
		// centre.
		params.topMargin = top - tipHeight + 20;
		params.leftMargin = left + width / 2;

		TextView text = (TextView) secondTip.findViewById(R.style.Base_Widget_AppCompat_ActionButton_Overflow);
		String str = "\"" + GuideOverlay.secondAppName + "\"";
		text.setText(String.format(getResources().getString(
				com.dranelio.applelauncher.iphonetheme.i10launcher.R.string.set_home_then), str));
		text.setWidth(ScreenMetrics.getSecondTipWidth() - 20);
	}

	public void fadeInSecondTip()
	{
		AnimationSet animationSet = new AnimationSet(true);
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(1500);
		animationSet.addAnimation(animation);
		animationSet.setFillAfter(true);

		animationSet.setAnimationListener(new SecondTipAnimationListener(this));
		secondTip.setVisibility(View.VISIBLE);
		secondTip.startAnimation(animationSet);
	}


	@Override
	protected void onDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent)
	{
		return false;
	}
}
