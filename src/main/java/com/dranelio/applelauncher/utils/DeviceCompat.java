/*
 * Checks whether the platform resolver activity can be resolved through the application context's
 * package manager. The intent names that activity by its explicit component in the "android"
 * package.
 */
package com.dranelio.applelauncher.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dranelio.applelauncher.app.LaucherApplication;

public class DeviceCompat {

    /**
     * Whether the platform's chooser activity resolves on this device.
     */
    public static boolean hasSystemChooser() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
        PackageManager pm = LaucherApplication.getContext().getPackageManager();
        // A null result means that component is absent on this device.
        return pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }
}
