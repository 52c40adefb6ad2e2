/*
 * Ends the guide's tip sequence: when the second tip has faded in, it starts the guiding service
 * through GuideOverlay. It ignores repeat and start events.
 */
package com.dranelio.applelauncher.view;

import android.view.animation.Animation;

class SecondTipAnimationListener implements Animation.AnimationListener
{
	final GuideOverlayView overlay;

	SecondTipAnimationListener(GuideOverlayView guideOverlayView)
	{
		super();
		this.overlay = guideOverlayView;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		GuideOverlay.startGuideService();
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}
}
