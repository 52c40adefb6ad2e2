/*
 * Derives pixel sizes from the current display metrics and the stored icon-size setting, reading
 * both afresh on each call. Icon sizes go in 6 dp steps from 36 to 72 dp and are turned into
 * pixels by the display density. Tip widths are fixed fractions of the screen width.
 */
package com.dranelio.applelauncher.utils;

import android.util.DisplayMetrics;

import com.dranelio.applelauncher.app.LaucherApplication;
import com.dranelio.applelauncher.model.SettingsStore;

/**
 * Screen and icon sizes. The ICON_SIZE_* values index both sizeNames in the settings screen and
 * ICON_SIZES_DP here.
 */
public class ScreenMetrics {

    public static final int ICON_SIZE_XXS = 0;
    public static final int ICON_SIZE_XS = 1;
    public static final int ICON_SIZE_S = 2;
    public static final int ICON_SIZE_M = 3;
    public static final int ICON_SIZE_L = 4;
    public static final int ICON_SIZE_XL = 5;
    public static final int ICON_SIZE_XXL = 6;

    /**
     * The ICON_SIZE_* values index this array, so both must keep the same order and the same count
     * of seven.
     */
    private static final int[] ICON_SIZES_DP = {36, 42, 48, 54, 60, 66, 72};

    public static final int DEFAULT_PAGE_APP_ROW = 6;
    public static final int DEFAULT_PAGE_APP_COLUMN = 4;
    public static final int DEFAULT_DOCK_APP_COLUMN = 4;

    private static DisplayMetrics getMetrics() {
        return LaucherApplication.getContext().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    public static int getIconWidth() {
        int size = SettingsStore.getInt(LaucherApplication.getContext(), SettingKeys.ICON_SIZE, ICON_SIZE_M);
        // The stored index is used unchecked, so it must lie in 0..6. The cast truncates: XS (42
        // dp) at density 2.625 gives 110 from 110.25.
        return (int) (ICON_SIZES_DP[size] * getMetrics().density);
    }

    public static int getIconHeight() {
        // Icons are square.
        return getIconWidth();
    }

    public static int getFirstTipWidth() {
        // Uses integer math: a 1080-pixel-wide screen gives 720 here and 540 for the second tip.
        return getScreenWidth() * 2 / 3;
    }

    public static int getSecondTipWidth() {
        return getScreenWidth() / 2;
    }
}
