/*
 * Maps each MenuItem.MenuType ordinal to a fixed case number from 1 to 7, which onItemSelected
 * switches on.
 */
package com.britetro.maxshowtv.ui.home;

import com.britetro.maxshowtv.data.model.MenuItem;

public abstract class MenuTypeSwitchMap {
    public static final int[] CASES;

    static {
        // Sized to the enum's constant count, so any ordinal is a valid index. A slot that is
        // never assigned stays 0, which onItemSelected treats as its default and ignores. A
        // constant that cannot be resolved throws NoSuchFieldError, which is caught so it only
        // leaves its slot at 0.
        CASES = new int[MenuItem.MenuType.values().length];
        try {
            CASES[MenuItem.MenuType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[MenuItem.MenuType.MOVIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[MenuItem.MenuType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[MenuItem.MenuType.FAVOURITES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[MenuItem.MenuType.CONTINUE_WATCHING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[MenuItem.MenuType.REFRESH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASES[MenuItem.MenuType.SETTINGS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
