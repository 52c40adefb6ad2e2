package com.dranelio.applelauncher.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.dranelio.applelauncher.app.LaucherApplication;
import com.dranelio.applelauncher.utils.SettingKeys;

import java.util.ArrayList;

/**
 * Finds the installed icon themes and takes drawables from the selected one.
 */
public class ThemeResolver {

    static final String THEME_ACTION = "org.adw.launcher.THEMES";

    private static final ThemeResolver instance = new ThemeResolver();

    public static ThemeResolver getInstance() {
        return instance;
    }

    /**
     * The apps with an activity for THEME_ACTION, as ThemeItem.
     */
    public ArrayList getThemes() {
        PackageManager pm = LaucherApplication.getContext().getPackageManager();
        ArrayList themes = new ArrayList();
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(THEME_ACTION), 0)) {
            ThemeItem theme = new ThemeItem();
            theme.id = info.activityInfo.packageName;
            theme.name = info.activityInfo.applicationInfo.loadLabel(pm).toString();
            themes.add(theme);
        }
        return themes;
    }

    /**
     * The selected theme's drawable of the same resource name where its package has one, else
     * this app's own.
     */
    public Drawable getDrawable(int resId) {
        Context context = LaucherApplication.getContext();
        String themeId = SettingsStore.getString(context, SettingKeys.THEME_ID, null);
        if (themeId != null) {
            try {
                Resources themeResources = context.getPackageManager().getResourcesForApplication(themeId);
                String name = context.getResources().getResourceEntryName(resId);
                int themeResId = themeResources.getIdentifier(name, "drawable", themeId);
                if (themeResId != 0) {
                    return themeResources.getDrawable(themeResId, null);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The theme has been removed: this app's own drawable is shown.
            }
        }
        return context.getResources().getDrawable(resId, null);
    }
}
