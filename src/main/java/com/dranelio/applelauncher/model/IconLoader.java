/*
 * Draws an app's activity icon into a square bitmap sized by the icon-size setting, and tells
 * whether a package is installed. Both methods use the package manager of the application context.
 * getIcon reads ScreenMetrics on each call, so a changed icon size applies to icons drawn after
 * the change.
 */
package com.dranelio.applelauncher.model;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.dranelio.applelauncher.app.LaucherApplication;
import com.dranelio.applelauncher.utils.ScreenMetrics;

/**
 * Loads app icons as icon-sized bitmaps from the package manager.
 */
public class IconLoader {

    private static final IconLoader instance = new IconLoader();

    public static IconLoader getInstance() {
        return instance;
    }

    public Bitmap getIcon(AppInfo info) {
        PackageManager pm = LaucherApplication.getContext().getPackageManager();
        Drawable icon;
        try {
            icon = pm.getActivityIcon(new ComponentName(info.packageName, info.className));
        } catch (PackageManager.NameNotFoundException e) {
            // If the component no longer resolves, the platform's default activity icon is drawn
            // instead of failing.
            icon = pm.getDefaultActivityIcon();
        }
        int w = ScreenMetrics.getIconWidth();
        int h = ScreenMetrics.getIconHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bounds are set before drawing so the drawable is scaled to fill the whole bitmap;
        // medium size at density 2.0 gives 54 × 2 = 108 by 108 pixels.
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    public boolean isAppInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            LaucherApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
