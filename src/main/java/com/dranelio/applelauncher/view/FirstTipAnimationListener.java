/*
 * Chains the guide's two tip animations: when the first tip finishes fading in, this listener asks
 * its overlay view to fade in the second tip.
 */
package com.dranelio.applelauncher.view;

import android.view.animation.Animation;

class FirstTipAnimationListener implements Animation.AnimationListener
{
	final GuideOverlayView overlay;

	FirstTipAnimationListener(GuideOverlayView guideOverlayView)
	{
		super();
		this.overlay = guideOverlayView;
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		overlay.fadeInSecondTip();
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
