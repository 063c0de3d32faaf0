/*
 * Fills the watch history with two movies and one series at rising timestamps. It then checks that
 * the continue-watching grid lists them newest first and narrows them by type through the filter
 * dialog from FavouriteActivityTest. Finally it deletes one entry with a long press and a
 * confirmation.
 */
package com.britetro.maxshowtv.ui.continue_watching;

import static com.britetro.maxshowtv.Screens.await;
import static com.britetro.maxshowtv.Screens.texts;
import static com.britetro.maxshowtv.ui.favourite.FavouriteActivityTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.WatchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.db.migration.LocalStore;
import manager.DataManager;

@RunWith(RobolectricTestRunner.class)
public class ContinueWatchingActivityTest {
    @Test
    public void listsHistoryNewestFirstFiltersAndDeletes() {
        LocalStore db = ((DataManager) QuickPlayerApp.component.repositoryProvider.get()).database;
        String[][] rows = {{"m1", "Old Movie", "movie"}, {"s1", "Some Show", "series"}, {"m2", "New Movie", "movie"}};
        for (int i = 0; i < rows.length; i++) {
            WatchHistory entry = new WatchHistory();
            entry.contentId = rows[i][0];
            entry.title = rows[i][1];
            // Content types are built as item_group_<kind>_stream. The type filter and the final
            // hasWatchHistory check rely on these same strings.
            entry.contentType = "item_group_" + rows[i][2] + "_stream";
            // The timestamps are 1000, 1001 and 1002 in row order, so newest first gives New
            // Movie, Some Show, Old Movie.
            entry.lastWatchedTimestamp = 1000 + i;
            db.saveWatchHistory(entry);
        }
        ContinueWatchingActivity activity = Robolectric.buildActivity(ContinueWatchingActivity.class).setup().get();
        ViewGroup grid = activity.findViewById(R.id.rv_items);
        await(() -> texts(grid).equals("New Movie\nSome Show\nOld Movie\n"));

        filter(activity, true, false);
        assertEquals("New Movie\nOld Movie\n", texts(grid));
        filter(activity, false, true);
        assertEquals("Some Show\n", texts(grid));
        // Both types are switched back on so that all three entries are in the grid before the
        // delete.
        filter(activity, true, true);

        // In newest-first order, child 1 is Some Show. After the yes button, it must be gone from
        // both the grid and the database.
        grid.getChildAt(1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        await(() -> texts(grid).equals("New Movie\nOld Movie\n"));
        assertFalse(db.hasWatchHistory("s1", "item_group_series_stream"));
    }
}
