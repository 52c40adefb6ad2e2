package com.dranelio.applelauncher.activity;

import android.view.View;

import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.model.HiddenAppsModel;

/**
 * Unhides the app of the row whose button was tapped and refreshes the list.
 */
class HiddenAppActionClickListener implements View.OnClickListener {

    final HiddenAppsActivity activity;

    HiddenAppActionClickListener(HiddenAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HiddenAppsModel.getInstance().setHidden((AppInfo) view.getTag(), false);
        activity.refreshList();
    }
}
