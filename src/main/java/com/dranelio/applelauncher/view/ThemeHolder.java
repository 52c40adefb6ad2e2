package com.dranelio.applelauncher.view;

import android.graphics.drawable.Drawable;

/**
 * Holds the settings item's icon from the current icon theme.
 */
public class ThemeHolder {
    public static Drawable themeDrawable;
}
