package com.dranelio.applelauncher.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * One of the edit-icon screen's shapes: its button, its selection indicator and its mask.
 */
public class ShapeItem {

    public View button;
    public ImageView indicatorView;
    public int shapeResId;
    public int index;

    public ShapeItem(EditIconActivity activity, View button, ImageView indicatorView, int shapeResId, int index) {
        this.button = button;
        this.indicatorView = indicatorView;
        this.shapeResId = shapeResId;
        this.index = index;
    }
}
