/*
 * Launches the app behind a row of the hidden apps list; the row's AppInfo travels in the clicked
 * view's tag.
 */
package com.dranelio.applelauncher.activity;

import android.content.Intent;
import android.view.View;

import com.dranelio.applelauncher.model.AppInfo;

/**
 * Starts the hidden app of the tapped row.
 */
class HiddenAppItemClickListener implements View.OnClickListener {

    final HiddenAppsActivity activity;

    HiddenAppItemClickListener(HiddenAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppInfo app = (AppInfo) view.getTag();
        Intent intent = new Intent();
        // Names the exact activity by package and class, so the app starts even though the home
        // screen leaves it out.
        intent.setClassName(app.packageName, app.className);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
