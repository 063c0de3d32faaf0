package utils;

import android.app.Activity;

public class DisplayUtils {
    // Poster cards are 130 dp wide (item_poster).
    private static final int CARD_WIDTH_DP = 130;

    /**
     * Poster columns that fit the screen width; with a category list beside the grid, the grid
     * gets two thirds of it.
     */
    public static int getColumnCount(Activity activity, boolean besideCategoryList) {
        int widthDp = activity.getResources().getConfiguration().screenWidthDp;
        if (besideCategoryList) {
            widthDp = widthDp * 2 / 3;
        }
        return Math.max(1, widthDp / CARD_WIDTH_DP);
    }
}
