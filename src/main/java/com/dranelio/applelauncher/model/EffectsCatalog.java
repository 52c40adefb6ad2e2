package com.dranelio.applelauncher.model;

/**
 * The page-turn effects offered in settings; the stored setting is the index of one.
 */
public class EffectsCatalog {

    private static final String[] names = {"Classic", "Cube", "Fade", "Zoom"};
    private static final String[] descriptions = {
        "Pages slide side by side",
        "Pages turn like the faces of a cube",
        "The old page fades into the new one",
        "The new page grows from the middle"
    };

    public static String[] getNames() {
        return names;
    }

    public static String[] getDescriptions() {
        return descriptions;
    }

    public static String getName(int index) {
        return names[index];
    }
}
