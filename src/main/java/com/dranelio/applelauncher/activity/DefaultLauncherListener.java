package com.dranelio.applelauncher.activity;

import android.widget.CompoundButton;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.utils.ScreenMetrics;
import com.dranelio.applelauncher.view.GuideOverlay;

/**
 * Acts only on the user's own changes (refreshDefaultLauncher holds suppressCheckListener false
 * while it sets the box): opens the home chooser and, when the box is checked, shows the guide
 * that points at this launcher and then at the chooser's "Always" button.
 */
class DefaultLauncherListener implements CompoundButton.OnCheckedChangeListener {

    final PreferenceActivity activity;

    DefaultLauncherListener(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!activity.suppressCheckListener) {
            return;
        }
        activity.openHomeChooser();
        if (isChecked) {
            int width = ScreenMetrics.getScreenWidth();
            int height = ScreenMetrics.getScreenHeight();
            int rowHeight = height / 12;
            GuideOverlay.show(activity.getString(R.string.app_name),
                    width / 8, height / 2, ScreenMetrics.getFirstTipWidth(), rowHeight,
                    activity.getString(R.string.chooser_always),
                    width / 2, height - rowHeight, ScreenMetrics.getSecondTipWidth(), rowHeight);
        }
    }
}
