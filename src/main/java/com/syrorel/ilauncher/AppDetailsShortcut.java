/*
 * After the base action runs, opens the system settings page for the pressed item's package and
 * then logs an analytics event.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.view.AppItem;

public class AppDetailsShortcut extends ShortcutItem {
    
    public AppDetailsShortcut(Context context, AppItem appItem, int resId, String title, String phoneNum) {
        super(context, appItem, resId, title, phoneNum);
    }
    
    /**
     * Used as the URI scheme, so the settings screen receives a URI such as
     * package:com.example.app.
     */
    private final String packageScheme = "package";
    private void openAppDetails(String packageName) {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // With a null fragment, Uri.fromParts gives scheme-colon-name with nothing after it. The
        // activity starts only when a URI was built.
        final Uri uri = Uri.fromParts(packageScheme, packageName, null);
        if (uri != null) {
            intent.setData(uri);
            context.startActivity(intent);
        }
        
    }
    
    @Override
    public void performAction() {
        super.performAction();
        // Requires appItem and its item info to be non-null.
        openAppDetails(appItem.getItemInfo().packageName);
        Analytics.logEvent("3D_TOUCH_APP_DETAIL");
    }
}
