package com.dranelio.applelauncher.model;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dranelio.applelauncher.utils.SettingKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One item of the home screen: an app's activity, or the settings or smart boost item.
 */
public class AppInfo {

    public static final int TYPE_APP = 0;
    public static final int TYPE_SMART_BOOST = 1;
    public static final int TYPE_SETTINGS = 2;
    public static final int TYPE_SMS = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_DISABLED = 5;

    public String packageName;
    public String className;
    public String title;
    public Bitmap iconBitmap;
    /** Shown instead of iconBitmap when the user has made one. */
    public Bitmap customIcon;
    public int itemType = TYPE_APP;

    /**
     * The app's component, which names its saved title, custom icon and hidden state.
     */
    public String getComponentKey() {
        return packageName + "/" + className;
    }

    private String getIconFileName() {
        return "icon_" + packageName + "_" + className + ".png";
    }

    /**
     * Builds the item of a launchable activity; a saved title wins over the label, and a saved
     * custom icon is loaded.
     */
    public static AppInfo load(Context context, ActivityInfo activity) {
        AppInfo info = new AppInfo();
        info.packageName = activity.packageName;
        info.className = activity.name;
        String label = activity.loadLabel(context.getPackageManager()).toString();
        info.title = SettingsStore.getString(context, SettingKeys.APP_TITLE_PREFIX + info.getComponentKey(), label);
        info.iconBitmap = IconLoader.getInstance().getIcon(info);
        File iconFile = context.getFileStreamPath(info.getIconFileName());
        if (iconFile.exists()) {
            info.customIcon = BitmapFactory.decodeFile(iconFile.getPath());
        }
        return info;
    }

    /**
     * Stores the app's title and its custom icon (as PNG), so that the home screen shows them
     * after a restart.
     */
    public static void save(Context context, AppInfo info) {
        SettingsStore.putString(context, SettingKeys.APP_TITLE_PREFIX + info.getComponentKey(), info.title);
        if (info.customIcon == null) {
            return;
        }
        try (FileOutputStream out = context.openFileOutput(info.getIconFileName(), Context.MODE_PRIVATE)) {
            info.customIcon.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("AppInfo", "cannot save icon of " + info.getComponentKey(), e);
        }
    }
}
