package com.dranelio.applelauncher.activity;

/**
 * Told which row of a SingleSelectActivity the user picked.
 */
public interface OnItemSelectListener {
    void onSelected(int which);
}
