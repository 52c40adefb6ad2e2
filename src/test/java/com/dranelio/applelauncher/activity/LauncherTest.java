/*
 * Exercises the home screen built by Launcher through Robolectric: item layout, taps, the
 * long-press action menus that app shortcuts fill from content providers, the Settings and Smart
 * boost items, and search. Mail and Notes are registered before each test, and each test calls
 * start itself so it can add apps, provider rows or settings first. FakeProvider serves the rows
 * the phone, messaging, contacts, calendar and clock menus read, while the TestApps helpers find
 * items, read menu titles and return the next started intent.
 */
package com.dranelio.applelauncher.activity;

import static com.dranelio.applelauncher.TestApps.add;
import static com.dranelio.applelauncher.TestApps.item;
import static com.dranelio.applelauncher.TestApps.items;
import static com.dranelio.applelauncher.TestApps.menuTitles;
import static com.dranelio.applelauncher.TestApps.nextStarted;
import static com.dranelio.applelauncher.TestApps.tapAction;
import static com.dranelio.applelauncher.TestApps.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranelio.applelauncher.FakeProvider;
import com.dranelio.applelauncher.iphonetheme.i10launcher.R;
import com.dranelio.applelauncher.model.SettingsStore;
import com.dranelio.applelauncher.utils.SettingKeys;
import com.dranelio.applelauncher.view.AppItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Exact menu, in order, of an app that offers no app-specific shortcuts.
     */
    private static final List<String> APP_ACTIONS = asList("App details", "Rename", "Change icon");

    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void registerApps() {
        add("com.example.mail", "com.example.mail.Inbox", "Mail");
        add("com.example.notes", "com.example.notes.Main", "Notes");
    }

    private void start() {
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
    }

    /**
     * Builds a filter for the action, adding a scheme and an authority only when given; null
     * leaves that part out, and the null port passed to addDataAuthority matches any port.
     */
    private static IntentFilter filter(String action, String scheme, String authority) {
        IntentFilter filter = new IntentFilter(action);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        if (authority != null) {
            filter.addDataAuthority(authority, null);
        }
        return filter;
    }

    @Test
    public void startsWithAnItemForEachAppThenSettingsAndSmartBoost() {
        start();
        List<String> titles = titles(launcher);
        System.out.println("Home screen: " + titles);
        assertTrue(titles.containsAll(asList("Mail", "Notes")));
        // The app items may appear in any order, but the last two items must be Settings then
        // Smart boost.
        assertEquals(asList("Settings", "Smart boost"), titles.subList(titles.size() - 2, titles.size()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void itemsKeepAGapAndALongTitleEndsInAnEllipsis() {
        add("com.example.long", "com.example.long.Main", "Extraordinarily Long Name");
        start();
        List<AppItem> items = items(launcher);
        // For each pair of neighbours on the same row, found by equal top, the left item's right
        // edge must lie strictly left of the next item's left edge, so touching items fail.
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i).getTop() == items.get(i - 1).getTop()) {
                assertTrue(items.get(i - 1).getRight() < items.get(i).getLeft());
            }
        }
        TextView title = (TextView) item(launcher, "Extraordinarily Long Name").getChildAt(1);
        assertTrue(title.getLayout().getEllipsisCount(0) > 0);
    }

    @Test
    public void tapStartsTheAppAndIgnoresTapsWhileBusy() {
        start();
        AppItem mail = item(launcher, "Mail");
        mail.performClick();
        assertEquals("com.example.mail.Inbox", nextStarted().getComponent().getClassName());
        // A second tap right after the first must start nothing; after one second of main-looper
        // time a tap works again, so the busy window must end within one second.
        mail.performClick();
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mail.performClick();
        assertEquals("com.example.mail.Inbox", nextStarted().getComponent().getClassName());
    }

    @Test
    public void appActionOpensAppDetails() {
        start();
        AppItem notes = item(launcher, "Notes");
        assertEquals(APP_ACTIONS, menuTitles(notes));
        tapAction(notes, "App details");
        Intent intent = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:com.example.notes", intent.getDataString());
    }

    @Test
    public void noMenuWhile3dTouchIsOff() {
        // With 3D touch stored as off, the long press must report it was not handled and no dialog
        // may appear.
        SettingsStore.putInt(RuntimeEnvironment.getApplication(),
                SettingKeys.TOUCH_3D, PreferenceActivity.touch3dOff);
        start();
        assertFalse(item(launcher, "Notes").performLongClick());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void phoneAppCallsARecentNumber() {
        // The app is registered with a DIAL filter; the call log row's number must head its menu
        // and start ACTION_CALL with a tel URI.
        add("com.example.phone", "com.example.phone.Dialer", "Phone", filter(Intent.ACTION_DIAL, null, null));
        FakeProvider.at("call_log").serve("/calls", new String[] {"number"}, new Object[] {"555-0101"});
        start();
        AppItem phone = item(launcher, "Phone");
        assertEquals("555-0101", menuTitles(phone).get(0));
        tapAction(phone, "555-0101");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:555-0101", intent.getDataString());
    }

    @Test
    public void messagingAppWritesANewMessageOrRepliesToARecentOne() {
        add("com.example.sms", "com.example.sms.Threads", "Messages", filter(Intent.ACTION_SENDTO, "smsto", null));
        // New message starts an empty smsto: address, while the inbox row's body is the menu title
        // and its address the reply target.
        FakeProvider.at("sms").serve("/inbox", new String[] {"body", "address"}, new Object[] {"Hi there", "555-0102"});
        start();
        AppItem messages = item(launcher, "Messages");
        assertEquals(asList("New message", "Hi there"), menuTitles(messages).subList(0, 2));
        tapAction(messages, "New message");
        assertEquals("smsto:", nextStarted().getDataString());
        tapAction(messages, "Hi there");
        Intent reply = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, reply.getAction());
        assertEquals("smsto:555-0102", reply.getDataString());
    }

    @Test
    public void contactsAppCallsAStarredContactAndOpensWithoutAProvider() {
        add("com.android.contacts", "com.android.contacts.activities.PeopleActivity", "Contacts");
        start();
        // No contact rows exist at start, so the menu holds only the plain actions.
        assertEquals(APP_ACTIONS, menuTitles(item(launcher, "Contacts")));

        // Rows are served only after start, yet tapping Ann below must work, so the contact
        // entries must be read when the menu is opened.
        FakeProvider.at("com.android.contacts")
                .serve("/contacts", new String[] {"_id", "display_name"}, new Object[] {7L, "Ann"})
                .serve("/data/phones", new String[] {"data1"}, new Object[] {"555-0103"});
        tapAction(item(launcher, "Contacts"), "Ann");
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:555-0103", intent.getDataString());
    }

    @Test
    public void calendarAppAddsAnEventAndListsUpcomingOnes() {
        add("com.example.calendar", "com.example.calendar.Month", "Calendar",
                filter(Intent.ACTION_INSERT, "content", "com.android.calendar"));
        FakeProvider.at("com.android.calendar").serve("/events", new String[] {"title"}, new Object[] {"Dentist"});
        start();
        AppItem calendar = item(launcher, "Calendar");
        assertEquals(asList("Add event", "Dentist"), menuTitles(calendar).subList(0, 2));
        // Tapping an upcoming event must start nothing, while Add event starts ACTION_INSERT.
        tapAction(calendar, "Dentist");
        assertNull(nextStarted());
        tapAction(calendar, "Add event");
        assertEquals(Intent.ACTION_INSERT, nextStarted().getAction());
    }

    @Test
    public void clockAppSetsAnAlarmAndListsTheAlarms() {
        add("com.example.clock", "com.example.clock.Alarms", "Clock", filter(AlarmClock.ACTION_SET_ALARM, null, null));
        // The alarm rows 7,5 and 18,30 must be listed as 7:05 and 18:30, with the hour unpadded
        // and the minutes always two digits.
        FakeProvider.at("com.android.alarmclock").serve("/alarm", new String[] {"hour", "minutes"}, new Object[] {7, 5}, new Object[] {18, 30});
        start();
        AppItem clock = item(launcher, "Clock");
        assertEquals(asList("Set alarm", "7:05", "18:30"), menuTitles(clock).subList(0, 3));
        tapAction(clock, "Set alarm");
        assertEquals(AlarmClock.ACTION_SET_ALARM, nextStarted().getAction());
    }

    @Test
    public void settingsItemOpensSettingsAndItsActionsRun() {
        start();
        AppItem settings = item(launcher, "Settings");
        settings.performClick();
        assertEquals(PreferenceActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(asList("Wallpaper", "Hidden apps", "Restart launcher"), menuTitles(settings));

        tapAction(settings, "Wallpaper");
        assertEquals(WallpaperSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        tapAction(settings, "Hidden apps");
        Intent hidden = nextStarted();
        assertEquals(HiddenAppsActivity.class.getName(), hidden.getComponent().getClassName());
        // The Hidden apps action must pass the from3dtouch extra as true.
        assertTrue(hidden.getBooleanExtra("from3dtouch", false));

        tapAction(settings, "Restart launcher");
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper idles, controller.get() must return a different Launcher, so the
        // restart action recreated the activity.
        assertNotSame(launcher, controller.get());
    }

    @Test
    public void smartBoostActionStoresTheChosenLevel() {
        start();
        tapAction(item(launcher, "Smart boost"), "Smart boost");
        Intent intent = nextStarted();
        SingleSelectActivity select = Robolectric.buildActivity(SingleSelectActivity.class, intent).setup().get();
        // Picking row 2 must store level 2 and close the dialog.
        shadowOf((android.widget.ListView) select.findViewById(R.id.single_select_list)).performItemClick(2);
        assertEquals(2, SettingsStore.getInt(launcher, SettingKeys.SMART_BOOST_LEVEL, 0));
        assertTrue(select.isFinishing());
    }

    @Test
    public void searchListsMatchesThatLaunchOrUninstall() {
        start();
        ((EditText) launcher.findViewById(R.id.search_field)).setText("MA");
        ViewGroup results = launcher.findViewById(R.id.search_results);
        // "MA" must give exactly one result, Mail; tapping the row starts Mail, and its button
        // starts ACTION_DELETE for the Mail package.
        assertEquals(1, results.getChildCount());
        results.getChildAt(0).performClick();
        assertEquals("com.example.mail.Inbox", nextStarted().getComponent().getClassName());
        results.getChildAt(0).findViewById(R.id.app_button).performClick();
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.mail", uninstall.getDataString());

        ((EditText) launcher.findViewById(R.id.search_field)).setText("sett");
        // The Settings result hides its button, so the built-in item offers no uninstall, and
        // tapping the row opens settings.
        assertEquals(View.GONE, results.getChildAt(0).findViewById(R.id.app_button).getVisibility());
        results.getChildAt(0).performClick();
        assertEquals(PreferenceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
