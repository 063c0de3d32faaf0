/*
 * Fixed sidebar entry holding the label and icon resource that MenuAdapter draws, plus a MenuType
 * tag that MenuAdapter itself does not read.
 */
package com.britetro.maxshowtv.data.model;

/**
 * One entry of the home sidebar.
 */
public class MenuItem {
    public enum MenuType { LIVE, MOVIES, SERIES, FAVOURITES, CONTINUE_WATCHING, REFRESH, SETTINGS }

    public final String title;
    public final int iconResId;
    public final MenuType type;

    public MenuItem(String title, int iconResId, MenuType type) {
        this.title = title;
        this.iconResId = iconResId;
        this.type = type;
    }
}
