package com.dranelio.applelauncher.model;

/**
 * An installed icon theme: id is its package name, name its label.
 */
public class ThemeItem {
    public String id;
    public String name;
}
