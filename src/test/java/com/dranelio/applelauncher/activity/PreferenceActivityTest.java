/*
 * Checks the settings screen PreferenceActivity and its single-choice dialog through Robolectric.
 * Values are stored in SettingsStore before start so the screen shows them, and choose drives each
 * row: tap it, build SingleSelectActivity from the started intent, check the marked option, pick
 * one, then pause and resume settings. Update checks run against a local HttpServer from
 * UpdateServer, polling the main looper until a dialog or toast appears. Other tests cover rows
 * that start screens, the market link, the restart broadcast, notification access and the dialog's
 * own extras.
 */
package com.dranelio.applelauncher.activity;

import static com.dranelio.applelauncher.TestApps.add;
import static com.dranelio.applelauncher.TestApps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.SettingsStore;
import com.dranelio.applelauncher.utils.SettingKeys;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<PreferenceActivity> controller;
    private PreferenceActivity settings;

    /**
     * Keeps the controller so choose can pause and resume the same activity.
     */
    private void start() {
        controller = Robolectric.buildActivity(PreferenceActivity.class).setup();
        settings = controller.get();
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /** Taps the row, checks which option the dialog marks, picks another and returns to settings. */
    private void choose(int rowId, int markedPosition, int position) {
        settings.findViewById(rowId).performClick();
        SingleSelectActivity dialog = Robolectric.buildActivity(SingleSelectActivity.class, nextStarted()).setup().get();
        ListView list = dialog.findViewById(R.id.single_select_list);
        assertEquals(markedPosition, list.getCheckedItemPosition());
        shadowOf(list).performItemClick(position);
        assertTrue(dialog.isFinishing());
        // The shown value is read after this resume, so the table test sees the row text once
        // settings is active again.
        controller.pause().resume();
    }

    @Test
    public void opensWithTheStoredValuesShown() {
        // Stored level 3 must read At 80% and icon size 5 must read XL, while the unset effects
        // row falls back to Classic.
        SettingsStore.putInt(app, SettingKeys.PAGE_APP_ROW, 5);
        SettingsStore.putInt(app, SettingKeys.SMART_BOOST_LEVEL, 3);
        SettingsStore.putInt(app, SettingKeys.TEXT_COLOR, PreferenceActivity.textColorBlack);
        SettingsStore.putInt(app, SettingKeys.ICON_SIZE, 5);
        start();
        assertEquals("5", text(R.id.setting_page_app_row_name));
        assertEquals("At 80%", text(R.id.setting_smart_boost_value));
        assertEquals("Black", text(R.id.setting_text_color_val));
        assertEquals("XL", text(R.id.setting_icon_size_name));
        assertEquals("Classic", text(R.id.setting_effects_val));
        assertEquals("1.0", text(R.id.setting_version));
        // With no theme app installed the theme row must stay gone.
        assertEquals(View.GONE, settings.findViewById(R.id.setting_theme_row).getVisibility());
    }

    @Test
    public void eachDialogMarksTheCurrentValueAndTheChoiceIsStoredAndShown() {
        start();
        // Each row is tapped in order on the same screen; marked is the position checked before
        // the change, picked the tapped position, stored the int saved under key, and shown the
        // row's label afterwards. Most rows store the picked position, but the page row stores 4
        // at position 0 and the column rows store 5 at position 1, so those lists begin at 4.
        Object[][] rows = {
            // row, marked, picked, key, stored, value view, shown
            {R.id.setting_page_app_row, 2, 0, SettingKeys.PAGE_APP_ROW, 4, R.id.setting_page_app_row_name, "4"},
            {R.id.setting_page_app_column, 0, 1, SettingKeys.PAGE_APP_COLUMN, 5, R.id.setting_page_app_column_name, "5"},
            {R.id.setting_dock_app_column, 0, 1, SettingKeys.DOCK_APP_COLUMN, 5, R.id.setting_dock_app_column_name, "5"},
            {R.id.setting_icon_size, 3, 0, SettingKeys.ICON_SIZE, 0, R.id.setting_icon_size_name, "XXS"},
            {R.id.setting_text_size, 3, 6, SettingKeys.TEXT_SIZE, 6, R.id.setting_text_size_name, "XXL"},
            {R.id.setting_text_color, 0, 1, SettingKeys.TEXT_COLOR, 1, R.id.setting_text_color_val, "Black"},
            {R.id.setting_smart_boost, 0, 5, SettingKeys.SMART_BOOST_LEVEL, 5, R.id.setting_smart_boost_value, "Always"},
            {R.id.setting_3d_touch_hint, 0, 1, SettingKeys.TOUCH_3D, 1, R.id.setting_3d_touch_hint_value, "Off"},
            {R.id.setting_ad, 0, 1, SettingKeys.AD_SETTING, 1, R.id.setting_ad_value, "Fewer ads"},
            {R.id.setting_effects, 0, 2, SettingKeys.EFFECTS, 2, R.id.setting_effects_val, "Fade"},
        };
        for (Object[] row : rows) {
            choose((Integer) row[0], (Integer) row[1], (Integer) row[2]);
            // The key serves as the assertion message so a failure names the setting, and the -1
            // default fails the check if nothing was stored.
            assertEquals((String) row[3], row[4], SettingsStore.getInt(app, (String) row[3], -1));
            assertEquals(row[6], text((Integer) row[5]));
        }
    }

    @Test
    public void themeRowShowsWithAThemeInstalledAndStoresTheChoice() {
        // An activity answering org.adw.launcher.THEMES makes the theme row visible, and its
        // application label becomes the name shown after it is chosen.
        ActivityInfo theme = shadowOf(app.getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.example.icons", "com.example.icons.Main"));
        theme.applicationInfo.nonLocalizedLabel = "Glass icons";
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                    new ComponentName("com.example.icons", "com.example.icons.Main"),
                    new IntentFilter("org.adw.launcher.THEMES"));
        } catch (Exception e) {
            // addIntentFilterForActivity declares a checked exception, rethrown here as an
            // assertion failure.
            throw new AssertionError(e);
        }
        start();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_theme_row).getVisibility());
        assertEquals(SettingKeys.DEFAULT_THEME_NAME, text(R.id.setting_theme_name));
        // Option 0 is the default theme and option 1 the installed one; choosing 1 stores the
        // theme's package, and going back to 0 clears the stored id so null is read.
        choose(R.id.setting_theme_row, 0, 1);
        assertEquals("com.example.icons", SettingsStore.getString(app, SettingKeys.THEME_ID, null));
        assertEquals("Glass icons", text(R.id.setting_theme_name));
        choose(R.id.setting_theme_row, 1, 0);
        assertNull(SettingsStore.getString(app, SettingKeys.THEME_ID, null));
    }

    /** Taps check update and waits for the answer on the main thread. */
    private void checkUpdate() throws InterruptedException {
        // Clearing the recorded toast and dialog first keeps one from an earlier check from ending
        // the wait at once.
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        settings.findViewById(R.id.setting_check_update).performClick();
        // Waits at most 250 rounds of 20 ms, about five seconds, idling the looper each round so
        // an answer posted from the check can show; it stops as soon as a dialog or toast appears.
        for (int i = 0; i < 250 && ShadowAlertDialog.getLatestAlertDialog() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void checkUpdateReportsANewerVersionNoneOrAFailure() throws Exception {
        // The first server's answer must bring up the newer-version dialog, whose positive button
        // opens the store details page for this package; the second server's answer gives the
        // up-to-date toast.
        HttpServer newer = UpdateServer.start(0, 2);
        SettingsStore.putString(app, SettingKeys.UPDATE_URL, "http://localhost:" + newer.getAddress().getPort() + "/");
        start();
        checkUpdate();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A newer version is available.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextStarted().getDataString().endsWith("details?id=" + app.getPackageName()));
        newer.stop(0);

        HttpServer same = UpdateServer.start(0, 1);
        SettingsStore.putString(app, SettingKeys.UPDATE_URL, "http://localhost:" + same.getAddress().getPort() + "/");
        checkUpdate();
        assertEquals("You have the newest version.", ShadowToast.getTextOfLatestToast());
        same.stop(0);

        // That server has stopped and the stored URL still points at it, so this check must fail
        // with the error toast.
        checkUpdate();
        assertEquals("Could not check for updates.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenTheirScreensRateAndRestart() {
        start();
        // Each row must start its own screen, checked by class name against the class at the same
        // index.
        int[][] screens = {{R.id.setting_hidden_apps}, {R.id.setting_wallapper}, {R.id.setting_notification}};
        Class<?>[] expected = {HiddenAppsActivity.class, WallpaperSettingActivity.class, NotificationSettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            settings.findViewById(screens[i][0]).performClick();
            assertEquals(expected[i].getName(), nextStarted().getComponent().getClassName());
        }

        // Without the market app installed, rating opens an https link; once an app with the
        // SettingKeys.MARKET_PACKAGE package is registered, it opens a market URI aimed at that
        // package.
        settings.findViewById(R.id.setting_rate_app).performClick();
        assertEquals("https", nextStarted().getData().getScheme());
        add(SettingKeys.MARKET_PACKAGE, "com.android.vending.Store", "Store");
        settings.findViewById(R.id.setting_rate_app).performClick();
        Intent market = nextStarted();
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertEquals(SettingKeys.MARKET_PACKAGE, market.getPackage());

        // Restart must send Launcher.ACTION_RESTART as the first recorded broadcast and finish
        // settings.
        settings.findViewById(R.id.setting_restart_launcher).performClick();
        assertEquals(Launcher.ACTION_RESTART, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void notificationScreenOpensNotificationAccess() {
        NotificationSettingActivity screen = Robolectric.setupActivity(NotificationSettingActivity.class);
        screen.findViewById(R.id.notification_access).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted().getAction());
        screen.findViewById(R.id.toolbar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void singleSelectShowsMessageAndDescriptionsAndStartsInANewTaskOutsideAnActivity() {
        // Started from the application instead of an activity, the intent must carry
        // FLAG_ACTIVITY_NEW_TASK. Each item joins its label and description with a newline, a null
        // description leaves the label alone, and index 1 must be marked as passed in.
        SingleSelectActivity.showWithDescriptions(app, "Pick", "Why", new String[] {"A", "B"},
                new String[] {"first", null}, 1, which -> { });
        Intent intent = nextStarted();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        SingleSelectActivity dialog = Robolectric.buildActivity(SingleSelectActivity.class, intent).setup().get();
        assertEquals("Pick", dialog.getTitle().toString());
        assertEquals("Why", ((TextView) dialog.findViewById(R.id.single_select_message)).getText().toString());
        ListView list = dialog.findViewById(R.id.single_select_list);
        assertEquals("A\nfirst", list.getAdapter().getItem(0));
        assertEquals("B", list.getAdapter().getItem(1));
        assertEquals(1, list.getCheckedItemPosition());
    }
}
