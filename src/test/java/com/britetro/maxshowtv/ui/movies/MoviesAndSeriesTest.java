/*
 * Runs the movies and series screens side by side under Robolectric; each scenario helper takes a
 * screen class plus that screen's expected names and is called once per screen. Before each test
 * the local panel server starts and an active code is saved through DataManager. open builds an
 * activity and waits until its item grid has rows. Helpers read the category ListView's adapter
 * items and the RecyclerView's MovieAdapter items as comma-joined names, tap or long-press
 * category rows and submit searches. DataManager's database is written directly to seed favourites
 * and watch history, and read to check stored category orders.
 */
package com.britetro.maxshowtv.ui.movies;

import static com.britetro.maxshowtv.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.ItemSettings;
import com.britetro.maxshowtv.data.model.Movie;
import com.britetro.maxshowtv.data.model.MovieCategory;
import com.britetro.maxshowtv.data.model.Series;
import com.britetro.maxshowtv.data.model.SeriesCategory;
import com.britetro.maxshowtv.data.model.WatchHistory;
import com.britetro.maxshowtv.ui.home.ActionClickListener;
import com.britetro.maxshowtv.ui.movie_info.MovieInfoActivity;
import com.britetro.maxshowtv.ui.series.SeriesActivity;
import com.britetro.maxshowtv.ui.series_info.SeriesInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapters.CategoryAdapter;
import adapters.MovieAdapter;
import manager.DataManager;
import panel.PanelServer;

/** The movies and series screens share their layout, so each test drives both through their views. */
@RunWith(RobolectricTestRunner.class)
public class MoviesAndSeriesTest {
    private DataManager data;

    @Before
    public void signIn() throws Exception {
        PanelServer.start();
        data = (DataManager) QuickPlayerApp.component.repositoryProvider.get();
        data.preferences.saveActiveCode("482913");
    }

    /**
     * Returns only after the item grid holds at least one title, so callers see loaded content.
     */
    private static Activity open(Class<? extends Activity> screen) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        await(() -> !shown(a).isEmpty());
        return a;
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.rv_packages);
    }

    private static List<Object> rows(Activity a) {
        return ((CategoryAdapter) list(a).getAdapter()).items;
    }

    private static String categories(Activity a) {
        return names(rows(a));
    }

    private static String shown(Activity a) {
        return names(((MovieAdapter) ((RecyclerView) a.findViewById(R.id.rv_movies)).getAdapter()).items);
    }

    /**
     * Chooses a category name or a title by runtime type. Anything that is not one of the two
     * category types or a Movie is cast to Series, so any other type throws ClassCastException.
     */
    private static String names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object o : items) {
            names.add(o instanceof MovieCategory ? ((MovieCategory) o).getCatName() : o instanceof SeriesCategory
                    ? ((SeriesCategory) o).getCatName() : o instanceof Movie ? ((Movie) o).getTitle() : ((Series) o).getTitle());
        }
        return String.join(",", names);
    }

    private static void tap(Activity a, int row) {
        list(a).performItemClick(null, row, row);
    }

    /**
     * Calls the long-click listener directly with a null view and picks the option by index. It
     * returns the newest dialog after the pick, such as the confirm dialog whose yes button
     * locking clicks.
     */
    private static AlertDialog longPress(Activity a, int row, int option) {
        list(a).getOnItemLongClickListener().onItemLongClick(list(a), null, row, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Object fragment(Activity a) {
        return ((base.BaseActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void search(Activity a, String query) {
        EditText field = a.findViewById(R.id.search_src_text);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void openingSelectsTheThirdCategoryAndRowsListTheirItems() {
        // Arguments per screen are: the three panel categories; the items of row 2 (the first
        // panel category, selected on open) and of row 3; the id to favourite; the ids watched
        // earlier and later; and the expected Favourites and Recently watched lists.
        opening(MoviesActivity.class, "movie", "Action,Comedy,Drama", "Fast Lane,Iron Harbor", "Laugh Track,Birthday Chaos", "m4", "m1", "m3", "Birthday Chaos", "Laugh Track,Fast Lane");
        opening(SeriesActivity.class, "series", "Crime,Science,Family", "Night Desk,Cold Files", "Star Maps", "s3", "s1", "s3", "Star Maps", "Star Maps,Night Desk");
    }

    private void opening(Class<? extends Activity> screen, String type, String cats, String third, String fourth,
                         String favourite, String watchedFirst, String watchedLast, String favourites, String recents) {
        Activity a = open(screen);
        assertTrue(PanelServer.requests.contains(type + "_categories"));
        assertEquals("Favourites,Recently watched," + cats, categories(a));
        assertEquals(third, shown(a));
        // Rows 0 and 1 are Favourites and Recently watched, so the selected row 2 is the first
        // panel category and its name is the header.
        assertEquals(cats.split(",")[0], ((TextView) a.findViewById(R.id.tv_category_name)).getText().toString());
        tap(a, 3);
        await(() -> shown(a).equals(fourth));

        // A second open with a cleared log must list the same categories and items without sending
        // any request.
        PanelServer.requests.clear();
        Activity again = open(screen);
        assertEquals("Favourites,Recently watched," + cats, categories(again));
        assertEquals(third, shown(again));
        assertTrue(PanelServer.requests.isEmpty());

        // Favourite and history rows go straight into the database under the type's stream group.
        // Timestamp 2 versus 1 puts watchedLast first in Recently watched; for movies, m3 (Laugh
        // Track) comes before m1 (Fast Lane).
        String group = "item_group_" + type + "_stream";
        data.database.saveItemSettings(new ItemSettings(favourite, group, "item_type_favourite", "item_action_true"));
        for (String id : new String[] {watchedFirst, watchedLast}) {
            WatchHistory h = new WatchHistory();
            h.contentId = id;
            h.contentType = group;
            h.lastWatchedTimestamp = id.equals(watchedLast) ? 2 : 1;
            data.database.saveWatchHistory(h);
        }
        tap(again, 0);
        await(() -> shown(again).equals(favourites));
        tap(again, 1);
        await(() -> shown(again).equals(recents));
    }

    @Test
    public void searchListsThePanelsMatches() {
        Activity movies = open(MoviesActivity.class);
        search(movies, "la");
        // The lower-case query "la" finds titles written with a capital L, so matching is not
        // case-sensitive.
        await(() -> shown(movies).equals("Fast Lane,Laugh Track"));
        Activity series = open(SeriesActivity.class);
        search(series, "ma");
        await(() -> shown(series).equals("Star Maps"));
    }

    @Test
    public void sortReordersTheShownListAndKeepsTheLoadedOrder() {
        sorting(MoviesActivity.class, "a", "Fast Lane,Iron Harbor,Laugh Track,Birthday Chaos,Quiet Roads",
                "Iron Harbor,Birthday Chaos,Fast Lane,Laugh Track,Quiet Roads",
                "Birthday Chaos,Iron Harbor,Quiet Roads,Fast Lane,Laugh Track",
                "Birthday Chaos,Fast Lane,Iron Harbor,Laugh Track,Quiet Roads",
                "Quiet Roads,Laugh Track,Iron Harbor,Fast Lane,Birthday Chaos");
        sorting(SeriesActivity.class, "s", "Night Desk,Cold Files,Star Maps,Home Base",
                "Cold Files,Home Base,Night Desk,Star Maps",
                "Cold Files,Night Desk,Home Base,Star Maps",
                "Cold Files,Home Base,Night Desk,Star Maps",
                "Star Maps,Night Desk,Home Base,Cold Files");
    }

    // orders: the loaded order, then by year, rating, A-Z and Z-A
    private static void sorting(Class<? extends Activity> screen, String query, String... orders) {
        Activity a = open(screen);
        search(a, query);
        await(() -> shown(a).equals(orders[0]));
        // Sort options 1 to 4 and then 0 are each checked against orders[pick]. Ending on 0 shows
        // that the loaded order comes back after the other sorts.
        for (int pick : new int[] {1, 2, 3, 4, 0}) {
            a.findViewById(R.id.btn_sort).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(pick);
            assertEquals(orders[pick], shown(a));
        }
    }

    @Test
    public void lockedCategoryAsksForItsPassword() {
        locking(MoviesActivity.class, "item_group_movie_category", 2, "Fast Lane,Iron Harbor", "Laugh Track,Birthday Chaos");
        locking(SeriesActivity.class, "item_group_series_category", 3, "Night Desk,Cold Files", "Star Maps");
    }

    private void locking(Class<? extends Activity> screen, String group, int kind, String opened, String locked) {
        Activity a = open(screen);
        // Option 0 then yes locks row 3, so tapping that row opens the password dialog.
        longPress(a, 3, 0).findViewById(R.id.yes_button).performClick();
        tap(a, 3);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        EditText password = ask.findViewById(R.id.password);
        // 1234 is refused: the dialog stays up, a wrong_password toast shows and row 2's items
        // remain. 0000 closes the dialog and loads the locked category.
        password.setText("1234");
        ask.findViewById(R.id.enter_password).performClick();
        assertTrue(ask.isShowing());
        assertEquals(a.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertEquals(opened, shown(a));
        password.setText("0000");
        ask.findViewById(R.id.enter_password).performClick();
        assertFalse(ask.isShowing());
        await(() -> shown(a).equals(locked));

        // Runs an ActionClickListener on row 0 with a fresh dialog, then asserts that no lock
        // setting with id -1 exists for the group.
        new ActionClickListener(fragment(a), new AlertDialog.Builder(a).create(), rows(a).get(0), kind).onClick(null);
        assertFalse(data.database.hasItemSettings("-1", group, "item_type_lock"));
    }

    @Test
    public void movingACategoryStoresTheOrderOrCancels() {
        moving(MoviesActivity.class, "item_group_movie_category", "Action,Comedy,Drama", "Comedy,Action,Drama", "20=4,21=3,22=5");
        moving(SeriesActivity.class, "item_group_series_category", "Crime,Science,Family", "Science,Crime,Family", "30=4,31=3,32=5");
    }

    private void moving(Class<? extends Activity> screen, String group, String stored, String moved, String orders) {
        Activity a = open(screen);
        // Option 1 on row 2 enters move mode and DOWN moves that category one row. BACK cancels,
        // shows a toast and brings back the stored order.
        longPress(a, 2, 1);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Move cancelled", ShadowToast.getTextOfLatestToast());
        await(() -> categories(a).endsWith(stored));

        longPress(a, 2, 1);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        List<String> saved = new ArrayList<>();
        // Keeps only this group's custom-order settings as id=value pairs. They are sorted so the
        // joined string does not depend on storage order.
        for (Object o : (List<?>) MoviesViewModel.get(data.database.getAllItemSettings())) {
            ItemSettings s = (ItemSettings) o;
            if (group.equals(s.itemGroup) && "item_type_custom_order".equals(s.itemType)) saved.add(s.itemId + "=" + s.itemValue);
        }
        saved.sort(null);
        assertEquals(orders, String.join(",", saved));
        // Advances the clock 800 ms so delayed work after saving runs. The test then waits for the
        // moved order and for restoreCategoryId to clear before checking that the selection
        // followed the category to row 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Object f = fragment(a);
        await(() -> categories(a).endsWith(moved) && field(f, "restoreCategoryId") == null);
        assertEquals(3, field(f, "selectedPosition"));
    }

    /**
     * getField finds public fields only; a missing or unreadable field becomes an AssertionError,
     * so the test fails instead of seeing null.
     */
    private static Object field(Object owner, String name) {
        try {
            return owner.getClass().getField(name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void tappingAnItemOpensItsInfoAndSeasonsCanBePicked() {
        // Clicking the second card opens the info screen for m2 or s2 with that id as the "id"
        // extra.
        Intent movie = tapItem(open(MoviesActivity.class));
        assertEquals(MovieInfoActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("m2", movie.getStringExtra("id"));
        Intent series = tapItem(open(SeriesActivity.class));
        assertEquals(SeriesInfoActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("s2", series.getStringExtra("id"));

        // Opens series s1's info directly. It waits for Season 1 to show, picks season option 1
        // and expects Season 2 with three episodes.
        Activity info = Robolectric.buildActivity(SeriesInfoActivity.class, new Intent().putExtra("id", "s1")).setup().get();
        TextView season = info.findViewById(R.id.btn_season);
        await(() -> season.getText().toString().equals("Season 1"));
        season.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Season 2", season.getText().toString());
        assertEquals(3, ((ListView) info.findViewById(R.id.lv_episodes)).getAdapter().getCount());
    }

    /**
     * Clicks the grid's second child view and returns the intent that the click started.
     */
    private static Intent tapItem(Activity a) {
        ((RecyclerView) a.findViewById(R.id.rv_movies)).getChildAt(1).performClick();
        return shadowOf(a).getNextStartedActivity();
    }
}
