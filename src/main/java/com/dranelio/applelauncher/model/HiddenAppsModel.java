/*
 * Lists launchable apps from the package manager and keeps the hidden ones as component keys in a
 * single string-set setting. It holds no state of its own: each call reads the package manager or
 * SettingsStore again through the application context, so LaucherApplication must have been
 * created first.
 */
package com.dranelio.applelauncher.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dranelio.applelauncher.app.LaucherApplication;
import com.dranelio.applelauncher.utils.SettingKeys;

import java.util.ArrayList;
import java.util.Set;

/**
 * The launchable apps and which of them the user has hidden from the home screen; the hidden
 * ones are kept with SettingsStore.
 */
public class HiddenAppsModel {

    /**
     * Created eagerly, so getInstance returns the same object every time.
     */
    private static final HiddenAppsModel instance = new HiddenAppsModel();

    public static HiddenAppsModel getInstance() {
        return instance;
    }

    /**
     * Every launchable activity, with its title and icon as the home screen shows them.
     */
    public ArrayList getAllApps() {
        Context context = LaucherApplication.getContext();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList apps = new ArrayList();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            // AppInfo.load also reads the saved title and any custom icon, so each call does that
            // work for every app.
            apps.add(AppInfo.load(context, info.activityInfo));
        }
        return apps;
    }

    public ArrayList getHiddenApps() {
        ArrayList hiddenApps = new ArrayList();
        for (Object app : getAllApps()) {
            // Builds the full list and then filters it, reading the hidden set again for each app.
            if (isHidden((AppInfo) app)) {
                hiddenApps.add(app);
            }
        }
        return hiddenApps;
    }

    public boolean isHidden(AppInfo app) {
        // Matches by package and class, so hiding one activity of a package leaves its other
        // activities visible.
        return SettingsStore.getStringSet(LaucherApplication.getContext(), SettingKeys.HIDDEN_APPS)
                .contains(app.getComponentKey());
    }

    public void setHidden(AppInfo app, boolean hidden) {
        Context context = LaucherApplication.getContext();
        // The set is changed and written back whole; adding a key already present or removing an
        // absent one leaves it as it was.
        Set<String> hiddenApps = SettingsStore.getStringSet(context, SettingKeys.HIDDEN_APPS);
        if (hidden) {
            hiddenApps.add(app.getComponentKey());
        } else {
            hiddenApps.remove(app.getComponentKey());
        }
        SettingsStore.putStringSet(context, SettingKeys.HIDDEN_APPS, hiddenApps);
    }
}
