/*
 * Checks the default-home guide and the memory boost flow through Robolectric. The first test
 * fakes a system chooser and another preferred home app, ticks the default launcher box in
 * settings and follows the guide overlay through a timed hand-off to GuidingService until that
 * preference is cleared. The other tests build the in-app guide activity and the boost dialog and
 * read their single text view.
 */
package com.dranelio.applelauncher.activity;

import static com.dranelio.applelauncher.TestApps.add;
import static com.dranelio.applelauncher.TestApps.item;
import static com.dranelio.applelauncher.TestApps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daasuu.ei.R;
import com.dranelio.applelauncher.service.GuidingService;
import com.dranelio.applelauncher.view.GuideOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideAndBoostTest {

    /**
     * Application whose package manager and shadow hold what the tests register and record what
     * they start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the tip text of one overlay child from the TextView found under that id.
     */
    private static String tipText(View tip) {
        return ((TextView) tip.findViewById(R.style.Base_Widget_AppCompat_ActionButton_Overflow)).getText().toString();
    }

    @Test
    public void checkingTheDefaultHomeBoxShowsTheGuideUntilThisAppIsTheDefault() throws Exception {
        // The chooser component gets a MAIN and DEFAULT filter so the intent started by the
        // checkbox can resolve to it; the test later expects exactly this component.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ResolverActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, main);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // Another home app is registered and made the preferred home activity, so this app is not
        // the default and the box starts unchecked.
        ComponentName otherHome = add("com.example.home", "com.example.home.Home", "Other home", home);
        app.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY,
                new ComponentName[] {otherHome}, otherHome);

        PreferenceActivity settings = Robolectric.setupActivity(PreferenceActivity.class);
        CheckBox box = settings.findViewById(com.dranelio.applelauncher.iphonetheme.i10launcher.R.id.default_launcher_checkbox);
        assertFalse(box.isChecked());
        assertFalse(GuideOverlay.isVisible());
        box.performClick();

        // Ticking must start the chooser and show the overlay with its two tips in order.
        assertEquals(chooser, nextStarted().getComponent());
        assertTrue(GuideOverlay.isVisible());
        // The overlay is read from GuideOverlay's static field named overlay by reflection, so
        // renaming that field breaks this test.
        ViewGroup overlay = ReflectionHelpers.getStaticField(GuideOverlay.class, "overlay");
        assertEquals("First choose \"Home\"", tipText(overlay.getChildAt(0)));
        assertEquals("Then tap \"Always\"", tipText(overlay.getChildAt(1)));

        // After four seconds of main-looper time the guide must have started GuidingService;
        // Robolectric does not run started services itself, so the test creates it and delivers
        // one start command.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GuidingService.class.getName(), service.getComponent().getClassName());
        ServiceController<GuidingService> guiding = Robolectric.buildService(GuidingService.class, service).create().startCommand(0, 1);
        // Two more seconds pass while the other app is still preferred, and the overlay must stay
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(GuideOverlay.isVisible());

        // Once the other home app is no longer preferred, within two seconds the overlay must hide
        // and the service must stop itself.
        app.getPackageManager().clearPackagePreferredActivities("com.example.home");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(GuideOverlay.isVisible());
        assertTrue(shadowOf(guiding.get()).isStoppedBySelf());
    }

    @Test
    public void inAppGuideNamesThisAppAndTheAlwaysButtonAndClosesOnATap() {
        // The guide's content holds one TextView with both tips on two lines, and tapping it must
        // finish the activity.
        ResolverActivity guide = Robolectric.setupActivity(ResolverActivity.class);
        TextView text = (TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("First choose \"Home\"\nThen tap \"Always\"", text.getText().toString());
        text.performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void smartBoostItemOpensTheBoostDialogThatEndsOtherAppsAndShowsMemoryInUse() {
        add("com.example.game", "com.example.game.Main", "Game");
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With 4000 total and 1000 available, 3000 is in use, which is 75% of the total, the
        // figure the dialog text must show.
        memory.totalMem = 4000;
        memory.availMem = 1000;
        shadowOf(activityManager).setMemoryInfo(memory);

        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        item(launcher, "Smart boost").performClick();
        BoostDialogActivity boost = Robolectric.buildActivity(BoostDialogActivity.class, nextStarted()).setup().get();
        // getBackgroundPackage returns the package last passed to killBackgroundProcesses, so
        // Game's background processes must have been ended when the dialog opened.
        assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
        TextView percent = (TextView) ((ViewGroup) boost.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Memory in use: 75%", percent.getText().toString());
        percent.performClick();
        assertTrue(boost.isFinishing());
    }
}
