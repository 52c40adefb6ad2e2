/*
 * Loads a drawable by resource id from the given resources, styled by the given theme.
 */
package com.syrorel.ilauncher;

import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.graphics.drawable.Drawable;

public class ResourceUtils {

    public static Drawable getDrawable(Resources resources, int resId, Theme theme) {
        return resources.getDrawable(resId, theme);
    }
}
