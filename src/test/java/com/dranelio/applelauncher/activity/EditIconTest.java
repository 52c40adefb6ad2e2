/*
 * Drives the home screen's per-app actions through Robolectric to check renaming and custom icons
 * for one registered Notes app. Each test starts from the Launcher built in startHome, opens an
 * action through the TestApps helpers, and then either edits the rename dialog in place or builds
 * EditIconActivity from the next started intent. Results are checked on the running launcher and
 * again on a Launcher built afterwards, so a name or icon must be stored and not only shown.
 * Native graphics mode lets the tests create, encode and read real bitmap pixels.
 */
package com.dranelio.applelauncher.activity;

import static com.dranelio.applelauncher.TestApps.add;
import static com.dranelio.applelauncher.TestApps.item;
import static com.dranelio.applelauncher.TestApps.nextStarted;
import static com.dranelio.applelauncher.TestApps.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daasuu.ei.R;
import com.dranelio.applelauncher.view.AppItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditIconTest {

    private Launcher launcher;

    /**
     * Registers the app before the launcher is built and set up, so the Notes item exists for
     * every test.
     */
    @Before
    public void startHome() {
        add("com.example.notes", "com.example.notes.Main", "Notes");
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /**
     * Reads the title from the item's child at index 1, the TextView the tests treat as the label.
     */
    private static String shownTitle(AppItem item) {
        return ((TextView) item.getChildAt(1)).getText().toString();
    }

    /**
     * Opens the Rename action on the named item, checks the name field, enters the new name and
     * confirms with the positive button. Idling the main looper afterwards runs work posted by the
     * confirmation before the caller reads the item.
     */
    private void rename(String title, String newName) {
        tapAction(item(launcher, title), "Rename");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse);
        // Luminance runs from 0 for black to 1 for white, so a value below 0.2 requires dark text
        // in the field.
        assertTrue(Color.luminance(name.getCurrentTextColor()) < 0.2f);
        name.setText(newName);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void renameShowsAndKeepsTheNewNameButIgnoresAnEmptyOne() {
        // An empty name must leave the title as Notes, and the item is found again under that
        // title.
        rename("Notes", "");
        assertEquals("Notes", shownTitle(item(launcher, "Notes")));
        rename("Notes", "Journal");
        assertEquals("Journal", shownTitle(item(launcher, "Journal")));
        // A newly built Launcher must still show Journal, so the new name has to be kept beyond
        // the first activity.
        Launcher restarted = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals("Journal", shownTitle(item(restarted, "Journal")));
    }

    /** Taps the icon, picks the gallery row and hands back an image with these bytes. */
    private static void pickImage(EditIconActivity editor, byte[] bytes) {
        // Tapping the preview opens a dialog, and the click on its row starts the pick intent that
        // nextStarted then returns.
        editor.findViewById(R.style.Base_Widget_AppCompat_DrawerArrowToggle).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.style.Theme_AppCompat_DayNight).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/picked.png");
        // The URI is registered with these bytes before the result arrives, so the editor reads
        // exactly them when it opens the URI.
        shadowOf(editor.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(bytes));
        // Delivering RESULT_OK with the URI as data stands for the picker returning an image to
        // the editor.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * Encodes a 40 by 40 bitmap filled with opaque red as PNG; PNG is lossless and ignores the
     * quality value, so decoding gives back exact red pixels.
     */
    private static byte[] redPng() {
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    @Test
    public void changeIconMasksThePickedImageWithTheChosenShapeAndKeepsIt() {
        // The editor is built from the intent the Change icon action started, and must show the
        // app's title and a preview drawable before anything is picked.
        tapAction(item(launcher, "Notes"), "Change icon");
        EditIconActivity editor = Robolectric.buildActivity(EditIconActivity.class, nextStarted()).setup().get();
        assertEquals("Notes", ((TextView) editor.findViewById(R.style.Theme_AppCompat_DayNight_Dialog_MinWidth)).getText().toString());
        assertNotNull(((ImageView) editor.findViewById(R.style.Base_Widget_AppCompat_DrawerArrowToggle)).getDrawable());
        editor.findViewById(R.style.Base_TextAppearance_AppCompat_Medium_Inverse).performClick();
        editor.findViewById(R.style.Theme_AppCompat_DayNight_DialogWhenLarge).performClick();

        pickImage(editor, redPng());
        // The last click must finish the editor, and the loop below checks what it stored.
        editor.findViewById(R.style.Base_TextAppearance_AppCompat_Subhead_Inverse).performClick();
        assertTrue(editor.isFinishing());

        // Checks the original launcher and a freshly built one, so the icon must update the live
        // item and also be stored.
        for (Launcher home : new Launcher[] {launcher, Robolectric.buildActivity(Launcher.class).setup().get()}) {
            Bitmap icon = item(home, "Notes").getItemInfo().customIcon;
            // The corner pixel must be fully transparent and the centre pixel exactly opaque red,
            // so the shape mask has to clear the corner of the square image and leave its inside
            // untouched.
            assertEquals(0, Color.alpha(icon.getPixel(0, 0)));
            assertEquals(Color.RED, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        }
    }

    @Test
    public void thePreviewShowsTheChosenShapeAndTheDefaultIconReplacesAPickedImage() {
        EditIconActivity.launch(launcher, item(launcher, "Notes"));
        EditIconActivity editor = Robolectric.buildActivity(EditIconActivity.class, nextStarted()).setup().get();
        ImageView preview = editor.findViewById(R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        editor.findViewById(R.style.Theme_AppCompat_DayNight_DialogWhenLarge).performClick();
        // Copying fixes the pixels shown right after the shape choice, separate from whatever the
        // preview displays after the pick.
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        pickImage(editor, redPng());
        preview.performClick();
        // After an image is picked, the preview's dialog offers a row that goes back to the
        // default icon; the saved icon must then equal the earlier preview pixel for pixel.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.style.Theme_AppCompat_DayNight_DarkActionBar).performClick();
        editor.findViewById(R.style.Base_TextAppearance_AppCompat_Subhead_Inverse).performClick();
        assertTrue(shown.sameAs(item(launcher, "Notes").getItemInfo().customIcon));
    }

    @Test
    public void aPickedImageThatCannotBeDecodedShowsTheLoadError() {
        EditIconActivity.launch(launcher, item(launcher, "Notes"));
        EditIconActivity editor = Robolectric.buildActivity(EditIconActivity.class, nextStarted()).setup().get();
        // Three bytes are not a decodable image, so the editor must show its load error as the
        // message of the latest alert dialog.
        pickImage(editor, new byte[] {1, 2, 3});
        assertEquals("This image cannot be loaded.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
