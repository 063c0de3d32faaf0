/*
 * Tests the favourites screen against rows written straight into the local store. It checks that
 * favourite movies and series are listed, that the filter dialog narrows them, and that the list
 * reloads when the activity is paused and resumed. filter is public and static so other screen
 * tests can reuse the same dialog steps.
 */
package com.britetro.maxshowtv.ui.favourite;

import static com.britetro.maxshowtv.Screens.await;
import static com.britetro.maxshowtv.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.ItemSettings;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.db.migration.LocalStore;
import manager.DataManager;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {
    /**
     * Ids starting with "m" become movies and any other id becomes a series. The kind not in use
     * is saved as null, which the store accepts without writing anything. The favourite setting is
     * stored in the matching group with value "1".
     */
    private static void favourite(LocalStore db, String id, String title) {
        Movie m = new Movie();
        Series s = new Series();
        m.id = s.id = id;
        m.title = s.title = title;
        boolean movie = id.startsWith("m");
        db.saveLiveStreams(movie ? List.of(m) : null);
        db.saveChannels(movie ? null : List.of(s));
        db.saveItemSettings(new ItemSettings(id, movie ? "item_group_movie_stream" : "item_group_series_stream", "item_type_favourite", "1"));
    }

    /**
     * Opens the dialog from btn_filter, sets both check boxes and applies them, then asserts that
     * applying closed the dialog. It does not wait on the grid, so callers expect the filtered
     * result to be showing at once.
     */
    public static void filter(Activity screen, boolean movies, boolean series) {
        screen.findViewById(R.id.btn_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_movies)).setChecked(movies);
        ((CheckBox) dialog.findViewById(R.id.cb_series)).setChecked(series);
        dialog.findViewById(R.id.btn_apply).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listsFavouritesReloadsOnResumeAndFiltersByType() {
        LocalStore db = ((DataManager) QuickPlayerApp.component.repositoryProvider.get()).database;
        favourite(db, "m1", "Alpha Movie");
        favourite(db, "s1", "Beta Show");
        ActivityController<FavouriteActivity> controller = Robolectric.buildActivity(FavouriteActivity.class).setup();
        View grid = controller.get().findViewById(R.id.rv_items);
        await(() -> texts(grid).equals("Alpha Movie\nBeta Show\n"));

        filter(controller.get(), true, false);
        assertEquals("Alpha Movie\n", texts(grid));
        filter(controller.get(), false, true);
        assertEquals("Beta Show\n", texts(grid));

        // Gamma Show is added while the screen is open with only series shown. It is expected to
        // appear only after pause and resume, listed before Beta Show, and with the series-only
        // filter still in effect.
        favourite(db, "s2", "Gamma Show");
        controller.pause().resume();
        await(() -> texts(grid).equals("Gamma Show\nBeta Show\n"));
    }
}
