package com.britetro.maxshowtv.ui.home;

import com.britetro.maxshowtv.data.model.MenuItem;

/**
 * Maps each MenuType ordinal to a fixed case number from 1 to 7 for use in switch statements. Any
 * constant not listed here keeps the default 0.
 */
public abstract class MenuTypeSwitchMap {
    public static final int[] $SwitchMap$com$britetro$maxshowtv$data$model$MenuItem$MenuType;

    static {
        int[] iArr = new int[MenuItem.MenuType.values().length];
        $SwitchMap$com$britetro$maxshowtv$data$model$MenuItem$MenuType = iArr;
        // Each entry is guarded separately. If one constant is missing at runtime, only that slot
        // stays 0 and class initialisation still succeeds.
        try {
            iArr[MenuItem.MenuType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$britetro$maxshowtv$data$model$MenuItem$MenuType[MenuItem.MenuType.MOVIES.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$britetro$maxshowtv$data$model$MenuItem$MenuType[MenuItem.MenuType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$britetro$maxshowtv$data$model$MenuItem$MenuType[MenuItem.MenuType.FAVOURITES.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$britetro$maxshowtv$data$model$MenuItem$MenuType[MenuItem.MenuType.CONTINUE_WATCHING.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$britetro$maxshowtv$data$model$MenuItem$MenuType[MenuItem.MenuType.REFRESH.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            $SwitchMap$com$britetro$maxshowtv$data$model$MenuItem$MenuType[MenuItem.MenuType.SETTINGS.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
