/*
 * Checks hiding apps from the home screen and bringing them back, through HiddenAppsActivity and
 * SelectHiddenAppActivity driven by Robolectric. The test registers three apps, hides two through
 * the picker, then unhides one and launches the other from the hidden list. The home screen is
 * checked only after the hidden-apps screen is destroyed, and each step idles the main looper so
 * posted updates land before the assertions.
 */
package com.dranelio.applelauncher.activity;

import static com.dranelio.applelauncher.TestApps.add;
import static com.dranelio.applelauncher.TestApps.nextStarted;
import static com.dranelio.applelauncher.TestApps.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daasuu.ei.R;
import com.dranelio.applelauncher.model.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsTest {

    /**
     * Clicks every row whose item equals the title, so a title that appears twice is clicked twice
     * and a missing title clicks nothing.
     */
    private static void pick(ListView picker, String title) {
        for (int i = 0; i < picker.getCount(); i++) {
            if (title.equals(picker.getItemAtPosition(i))) {
                shadowOf(picker).performItemClick(i);
            }
        }
    }

    /**
     * Builds and sets up the screen, then idles the main looper so work posted during setup has
     * run before the caller inspects the list.
     */
    private static ActivityController<HiddenAppsActivity> openHiddenApps() {
        ActivityController<HiddenAppsActivity> controller = Robolectric.buildActivity(HiddenAppsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void hiddenAppsLeaveTheHomeScreenAndComeBackWhenUnhidden() {
        add("com.example.mail", "com.example.mail.Inbox", "Mail");
        add("com.example.notes", "com.example.notes.Main", "Notes");
        add("com.example.maps", "com.example.maps.Main", "Maps");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

        ActivityController<HiddenAppsActivity> controller = openHiddenApps();
        HiddenAppsActivity hidden = controller.get();
        ListView list = hidden.findViewById(R.style.Platform_Widget_AppCompat_Spinner);
        // With nothing hidden yet, the view under the first id must be visible and the list must
        // be gone.
        assertEquals(View.VISIBLE, hidden.findViewById(R.style.Platform_V11_AppCompat_Light).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        hidden.findViewById(R.style.Platform_V11_AppCompat).performClick();
        SelectHiddenAppActivity select = Robolectric.buildActivity(SelectHiddenAppActivity.class, nextStarted()).setup().get();
        ListView picker = (ListView) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0);
        pick(picker, "Mail");
        pick(picker, "Notes");
        // The pause and resume stand for returning from the picker; afterwards the list must show
        // both picked apps.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());

        // The launcher must drop the hidden apps once the screen is destroyed and posted work has
        // run, while Maps stays.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(titles(launcher).contains("Mail"));
        assertFalse(titles(launcher).contains("Notes"));
        assertTrue(titles(launcher).contains("Maps"));

        controller = openHiddenApps();
        list = controller.get().findViewById(R.style.Platform_Widget_AppCompat_Spinner);
        // The adapter builds the row directly without a layout pass; its tag must be the AppInfo
        // for Mail, the first hidden entry.
        View mailRow = list.getAdapter().getView(0, null, list);
        assertEquals("Mail", ((AppInfo) mailRow.getTag()).title);
        // The row's button unhides Mail, which leaves one entry in the list.
        mailRow.findViewById(com.dranelio.applelauncher.iphonetheme.i10launcher.R.id.app_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());

        // Tapping the Notes row must start that app, and the check below shows it stays hidden.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("com.example.notes.Main", nextStarted().getComponent().getClassName());

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(titles(launcher).contains("Mail"));
        assertFalse(titles(launcher).contains("Notes"));
    }
}
