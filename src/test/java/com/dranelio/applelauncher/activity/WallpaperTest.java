/*
 * Robolectric test of the wallpaper settings flow. The system row must start the platform
 * wallpaper picker, and the featured row starts FeaturedWallpaperActivity, which is built from
 * that captured intent. Tapping a grid tile shows a confirmation dialog, and the wallpaper changes
 * only after the positive button; the back button then finishes the settings screen.
 */
package com.dranelio.applelauncher.activity;

import static com.dranelio.applelauncher.TestApps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void aFeaturedWallpaperIsSetOnceConfirmedAndTheSystemRowOpensThePicker() {
        WallpaperSettingActivity screen = Robolectric.setupActivity(WallpaperSettingActivity.class);
        screen.findViewById(R.id.wallpaper_system).performClick();
        // nextStarted yields the intent the screen just started, so each click must be followed by
        // its own check, in order.
        assertEquals(Intent.ACTION_SET_WALLPAPER, nextStarted().getAction());

        screen.findViewById(R.id.wallpaper_featured).performClick();
        // Building from the captured intent passes along anything the settings screen put in it.
        FeaturedWallpaperActivity featured = Robolectric.buildActivity(FeaturedWallpaperActivity.class, nextStarted()).setup().get();
        GridLayout grid = featured.findViewById(com.daasuu.ei.R.style.Base_TextAppearance_AppCompat_Title_Inverse);
        assertEquals(3, grid.getChildCount());

        WallpaperManager wallpapers = WallpaperManager.getInstance(featured);
        ((ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
        // Draining the main looper lets a dialog posted by the click show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Set this picture as your wallpaper?", shadowOf(confirm).getMessage().toString());
        // Id 0 shows nothing is set before confirming.
        assertEquals(0, wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        // Grid child 1, the second tile, must map to wallpaper_2; the shadow keeps that id in a
        // private static field, read here by reflection.
        assertEquals(R.drawable.wallpaper_2,
                (int) ReflectionHelpers.getStaticField(ShadowWallpaperManager.class, "homeScreenResId"));

        screen.findViewById(R.id.toolbar_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
