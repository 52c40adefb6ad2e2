/*
 * Handles taps on search results. The tapped view's tag holds the AppInfo: the settings entry
 * opens PreferenceActivity, and any other entry logs a search event and launches the app's
 * component as a new task.
 */
package com.dranelio.applelauncher.view;

import android.content.Intent;
import android.view.View;

import com.dranelio.applelauncher.activity.PreferenceActivity;
import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.utils.Analytics;

class LaunchClickListener implements View.OnClickListener {
    final SearchPage page;

    LaunchClickListener(SearchPage searchPage) {
        this.page = searchPage;
    }

    @Override
    public void onClick(View view) {
        AppInfo item = (AppInfo) view.getTag();
        // Untagged views and disabled entries do nothing.
        if (item == null || item.itemType == AppInfo.TYPE_DISABLED) {
            return;
        }

        if (item.itemType == AppInfo.TYPE_SETTINGS) {
            Intent i = new Intent(page.getContext(), PreferenceActivity.class);
            page.getContext().startActivity(i);
        } else {
            Analytics.logEvent("APP_SEARCH");
            Intent intent = new Intent();
            // An explicit component is built from the package and class names stored in the item.
            intent.setClassName(item.packageName, item.className);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent != null) {
                page.getContext().startActivity(intent);
            }
        }
    }
}
