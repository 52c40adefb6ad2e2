/*
 * Lets the user replace a launcher item's icon. The item arrives through the static appItem set by
 * launch. Its current icon is copied into iconBitmap, and the result is that icon masked by one of
 * three shapes. Tapping the preview opens a dialog that either picks a gallery image, which is
 * stretched to icon size, or restores the current icon. Tapping a shape re-masks the source. Apply
 * stores shapedBitmap as the item's custom icon, refreshes the item and saves it. onCreate must
 * run loadInitialIcon, then initViews, then the first mask, because applyShapeMask reads the
 * selectedShape that initViews sets.
 */
package com.dranelio.applelauncher.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.daasuu.ei.R;
import com.dranelio.applelauncher.model.AppInfo;
import com.dranelio.applelauncher.model.IconLoader;
import com.dranelio.applelauncher.utils.Analytics;
import com.dranelio.applelauncher.utils.ScreenMetrics;
import com.dranelio.applelauncher.view.AppItem;
import com.syrorel.ilauncher.ResourceUtils;

import java.io.IOException;
import java.io.InputStream;

public class EditIconActivity extends BaseActivity implements
        OnClickListener {

    private static final String TAG = EditIconActivity.class.getSimpleName();
    /**
     * Indexed 0 to 2, matching both ShapeItem.index and the id passed to selectShape. initViews
     * fills it.
     */
    private ShapeItem[] shapeItems = new ShapeItem[3];
    /**
     * applyShapeMask dereferences this, so it must be set (initViews sets it to the first shape)
     * before any mask is drawn.
     */
    private ShapeItem selectedShape;
    ImageView iconView;
    /**
     * iconBitmap is the unmasked source. shapedBitmap is the masked result, and it is reused as
     * the drawing target on later masks.
     */
    Bitmap iconBitmap, shapedBitmap;
    Dialog dialog;
    OnClickListener shapeClickListener = new OnClickListener() {
        public void onClick(View v) {
            ShapeItem item = (ShapeItem) v.getTag();
            selectShape(item.index);
            // Re-masks the source with the newly selected shape; the returned bitmap is what Apply
            // saves and what the preview shows.
            shapedBitmap = applyShapeMask(iconBitmap, shapedBitmap);
            iconView.setImageBitmap(shapedBitmap);
            iconView.invalidate();
        }
    };
    /**
     * Request code 1 is not checked in onActivityResult, so any successful result is treated as a
     * picked image.
     */
    OnClickListener galleryClickListener = new OnClickListener() {
        public void onClick(View v) {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        }
    };
    /**
     * Discards any gallery image picked earlier and re-masks the item's current icon, custom or
     * loaded, with the selected shape.
     */
    OnClickListener defaultIconClickListener = new OnClickListener() {
        public void onClick(View v) {
            dialog.dismiss();
            iconBitmap = loadCurrentIcon();
            shapedBitmap = applyShapeMask(iconBitmap, shapedBitmap);
            iconView.setImageBitmap(shapedBitmap);
            iconView.invalidate();
        }
    };
    /**
     * Static so that launch can hand the item over before the activity exists. A later launch
     * replaces it for every instance.
     */
    static AppItem appItem;

    /*
     * Scales the picked image to the icon size
     */
    private Bitmap fitBitmapToScreen(Bitmap from, Bitmap to) {
        // With no source image, nothing is drawn and the caller gets null.
        if (from == null) {
            return null;
        }

        int w = ScreenMetrics.getIconWidth();
        int h = ScreenMetrics.getIconHeight();
        // A new icon-sized bitmap is always allocated, so the passed-in target is never drawn
        // into. The whole source rectangle is stretched to w by h without keeping its aspect
        // ratio. For example, a 400x200 image drawn into a 96x96 icon ends up square.
        to = Bitmap
                .createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(to);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        Paint paint = new Paint();
        paint.setAlpha(255);
        paint.setAntiAlias(true);

        Rect rectSrc = new Rect(0, 0, from.getWidth(), from.getHeight());
        Rect rectDst = new Rect(0, 0, w, h);
        canvas.drawBitmap(from, rectSrc, rectDst, paint);

        return to;
    }

    /**
     * Logs a general event plus one per known shape id. It then swaps the selected-indicator image
     * from the old shape to the new one. An id outside 0 to 2 throws at the array lookup.
     */
    final void selectShape(int id) {
        Analytics.logEvent("UMEVENT_CHANGE_APP_ICON_SHAPE");
        if (id == 0) {
            Analytics.logEvent("UMEVENT_CHANGE_APP_ICON_SHAPE1");
        } else if (id == 1) {
            Analytics.logEvent("UMEVENT_CHANGE_APP_ICON_SHAPE2");
        } else if (id == 2) {
            Analytics.logEvent("UMEVENT_CHANGE_APP_ICON_SHAPE3");
        }
        if (selectedShape != null) {
            // Tapping the already selected shape skips the reset, and its indicator is simply set
            // to selected again.
            if (selectedShape.index != id) {
                selectedShape.indicatorView
                        .setImageResource(R.drawable.abc_scrubber_track_mtrl_alpha);
            }
        }
        selectedShape = shapeItems[id];
        selectedShape.indicatorView.setImageResource(R.drawable.abc_popup_background_mtrl_mult);
    }

    public static void launch(Context context, AppItem appItem) {
        EditIconActivity.appItem = appItem;
        context.startActivity(new Intent(context, EditIconActivity.class));
    }

    private Bitmap loadCurrentIcon() {
        // A custom icon saved earlier wins over the loader's icon. The result can still be null.
        Bitmap icon = appItem.getItemInfo().customIcon;

        if (icon == null) {
            icon = IconLoader.getInstance().getIcon(appItem.getItemInfo());
        }

        return icon;
    }

    /**
     * Draws the source scaled to icon size, then draws the shape bitmap over it. The target is
     * reused when non-null, otherwise allocated at icon size, and is returned either way. The
     * shape resource must be a bitmap drawable, or the cast below throws.
     */
    final Bitmap applyShapeMask(Bitmap from, Bitmap to) {
        if (from == null) {
            return null;
        }

        Drawable shape = ResourceUtils.getDrawable(
                getResources(), selectedShape.shapeResId, null);
        Bitmap shapeBmp = ((BitmapDrawable) shape).getBitmap();

        int w = ScreenMetrics.getIconWidth();
        int h = ScreenMetrics.getIconHeight();
        Rect rectDst = new Rect(0, 0, w, h);

        if (to == null) {
            to = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(to);
        // Clearing matters when the target is reused: without it, transparent parts of the new
        // source would let the previous mask's pixels show through.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        Paint paint = new Paint();
        paint.setAlpha(255);
        paint.setAntiAlias(true);

        Rect rectSrc = new Rect(0, 0, from.getWidth(), from.getHeight());
        canvas.drawBitmap(from, rectSrc, rectDst, paint);

        if (shapeBmp != null) {
            // DST_IN keeps the already drawn icon only where the shape is opaque, scaling the
            // icon's alpha by the shape's. A shape pixel with alpha 0 leaves the icon pixel fully
            // transparent, and one with alpha 255 keeps it unchanged.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            rectSrc = new Rect(0, 0, shapeBmp.getWidth(), shapeBmp.getHeight());
            canvas.drawBitmap(shapeBmp, rectSrc, rectDst, paint);
        }

        return to;
    }

    private void loadInitialIcon() {
        Bitmap icon = loadCurrentIcon();
        if (icon == null) {
            // finish() does not stop onCreate. initViews and the first mask still run, and
            // applyShapeMask returns null for the missing source.
            finish();
        } else {
            iconBitmap = Bitmap.createBitmap(icon);
        }
    }

    /**
     * Wires the close and apply buttons, the preview (clickable only when an icon exists), the
     * title and the three shape buttons. The first shape becomes the default without calling
     * selectShape, so no shape event is logged for it.
     */
    private void initViews() {
        findViewById(R.style.Theme_AppCompat_DayNight_Dialog_Alert).setOnClickListener(this);
        findViewById(R.style.Base_TextAppearance_AppCompat_Subhead_Inverse).setOnClickListener(this);
        iconView = (ImageView) findViewById(R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        Bitmap icon = loadCurrentIcon();
        if (icon != null) {
            // The preview first shows the unmasked icon. The masked version appears only after a
            // shape is tapped or a new image is chosen.
            iconView.setImageBitmap(icon);
            iconView.setOnClickListener(this);
        }

        TextView tv_title = (TextView) findViewById(R.style.Theme_AppCompat_DayNight_Dialog_MinWidth);
        tv_title.setText(appItem.getItemInfo().title);

        shapeItems[0] = new ShapeItem(this,
                findViewById(R.style.Theme_AppCompat_DayNight_DialogWhenLarge),
                (ImageView) findViewById(R.style.Theme_AppCompat_DayNight_NoActionBar),

                com.dranelio.applelauncher.iphonetheme.i10launcher.R.drawable.shape_1, 0);

        // The tag lets the shared shapeClickListener recover which ShapeItem was tapped.
        shapeItems[0].button.setTag(shapeItems[0]);
        shapeItems[0].button.setOnClickListener(shapeClickListener);
        selectedShape = shapeItems[0];

        shapeItems[1] = new ShapeItem(this,
                findViewById(R.style.Base_TextAppearance_AppCompat_Inverse),
                (ImageView) findViewById(R.style.Base_TextAppearance_AppCompat_Large_Inverse),

                com.dranelio.applelauncher.iphonetheme.i10launcher.R.drawable.shape_2, 1);

        shapeItems[1].button.setTag(shapeItems[1]);
        shapeItems[1].button.setOnClickListener(shapeClickListener);

        shapeItems[2] = new ShapeItem(this,
                findViewById(R.style.Base_TextAppearance_AppCompat_Medium_Inverse),
                (ImageView) findViewById(R.style.Base_TextAppearance_AppCompat_Small_Inverse),

                com.dranelio.applelauncher.iphonetheme.i10launcher.R.drawable.shape_3, 2);
        shapeItems[2].button.setTag(shapeItems[2]);
        shapeItems[2].button.setOnClickListener(shapeClickListener);
    }

    private void showPickDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater
                .inflate(R.layout.abc_action_bar_view_list_nav_layout, null);

        View v = dialogView.findViewById(R.style.Theme_AppCompat_DayNight);
        v.setOnClickListener(galleryClickListener);

        v = dialogView.findViewById(R.style.Theme_AppCompat_DayNight_DarkActionBar);
        v.setOnClickListener(defaultIconClickListener);

        builder.setView(dialogView);

        builder.setTitle(com.dranelio.applelauncher.iphonetheme.i10launcher.R.string.edit_icon_choose_pic);
        String s = getString(R.bool.abc_action_bar_expanded_action_views_exclusive);
        builder.setNegativeButton(s, null);
        // Kept in a field so the gallery and default-icon listeners can dismiss it. The negative
        // button only closes it.
        dialog = builder.create();

        dialog.show();
    }

    private void showLoadError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);

        builder.setMessage(com.dranelio.applelauncher.iphonetheme.i10launcher.R.string.edit_icon_cannot_load_image);
        builder.setNegativeButton(R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent, null);
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks leave the icon as it was.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Log.e(TAG, "onActivityResult  uri=" + uri.toString());

            ContentResolver cr = getContentResolver();

            // try-with-resources closes the stream whether decoding succeeds or throws.
            try (InputStream in = cr.openInputStream(uri)) {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot read as an image, and that case
                // gets the error dialog.
                if (bmp == null) {
                    showLoadError();
                    return;
                }

                iconBitmap = fitBitmapToScreen(bmp, iconBitmap);

                // The return value is not kept. The mask is drawn into the existing shapedBitmap
                // object, which the preview then shows.
                applyShapeMask(iconBitmap, shapedBitmap);
                iconView.setImageBitmap(shapedBitmap);
                iconView.invalidate();
            } catch (IOException e) {
                // A missing or unreadable file is only logged; the user gets no message.
                Log.e(TAG, "onActivityResult  e=" + e.getMessage());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.style.Theme_AppCompat_DayNight_Dialog_Alert) {
            finish();
        } else if (id == R.style.Base_Widget_AppCompat_DrawerArrowToggle) {
            showPickDialog();
        } else if (id == R.style.Base_TextAppearance_AppCompat_Subhead_Inverse) {
            // Apply saves shapedBitmap even if no shape was tapped, so an untouched edit stores
            // the icon masked with the first shape, as drawn in onCreate.
            appItem.getItemInfo().customIcon = shapedBitmap;
            appItem.setIcon(shapedBitmap);
            appItem.refresh();
            AppInfo.save(this, appItem.getItemInfo());
            Analytics.logEvent("3D_TOUCH_CHANG_APP_ICON_APPLY");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.abc_action_menu_item_layout);
        loadInitialIcon();
        initViews();
        // Prepares the masked bitmap that Apply will save, using the default first shape.
        shapedBitmap = applyShapeMask(iconBitmap, shapedBitmap);
    }
}
