/*
 * Tests the home screen against data served by the panel server. It covers the rows under their
 * titles, leaving out empty replies, which info screen an item opens, the sidebar menu and
 * refresh, and the back-press and expiry toasts. Each test signs in with a saved active code and a
 * series watch history entry. It then builds HomeActivity in steps so that a loading observer is
 * attached before the screen starts. Rows are compared as the newline-joined text that
 * Screens.texts gives.
 */
package com.britetro.maxshowtv.ui.home;

import static com.britetro.maxshowtv.Screens.await;
import static com.britetro.maxshowtv.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.data.model.WatchHistory;
import com.britetro.maxshowtv.ui.movie_info.MovieInfoActivity;
import com.britetro.maxshowtv.ui.series_info.SeriesInfoActivity;
import com.britetro.maxshowtv.ui.settings.SettingsActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.vpnsettings.VpnSettingsFragment;
import manager.DataManager;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The expected text of the movie row: its title, then each item title in order.
     */
    private static final String MOVIES = "Latest Movies\nBirthday Chaos\nIron Harbor\nFast Lane\nLaugh Track\nQuiet Roads\n";
    private static final String WATCHED = "Continue Watching\nCold Files\n";
    /**
     * All four rows in screen order. Cold Files appears in Latest Series, in Trending and, from
     * the saved watch history, in Continue Watching.
     */
    private static final String ALL = MOVIES + "Latest Series\nHome Base\nNight Desk\nCold Files\nStar Maps\n"
            + "Trending\nBirthday Chaos\nCold Files\n" + WATCHED;
    private final DataManager data = (DataManager) QuickPlayerApp.component.repositoryProvider.get();
    private HomeActivity activity;
    private HomeFragmentBase home;
    /**
     * Counts how many times loading has finished since the last time it started. A true isLoading
     * resets it to 0.
     */
    private int loadsEnded;

    @BeforeClass
    public static void startPanel() throws Exception {
        PanelServer.start();
    }

    @Before
    public void signIn() throws Exception {
        // The server is started again before each test. The tests here that change
        // PanelServer.data still expect the full rows in the tests that follow.
        PanelServer.start();
        data.preferences.saveActiveCode("482913");
        WatchHistory watched = new WatchHistory();
        watched.contentId = "s2";
        watched.title = "Cold Files";
        // This group puts Cold Files in the Continue Watching row, and tapping it is expected to
        // open SeriesInfoActivity with id s2.
        watched.contentType = "item_group_series";
        data.database.saveWatchHistory(watched);
    }

    private void open() {
        // Only create runs at first, so the fragment exists and the observer is attached before
        // start and resume begin loading.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).create();
        activity = screen.get();
        home = (HomeFragmentBase) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Each false value adds one to loadsEnded and each true value resets it, so the count
        // measures finished loads in a row.
        activity.viewModel.isLoading.observe(home.getViewLifecycleOwner(), v -> loadsEnded = (Boolean) v ? 0 : loadsEnded + 1);
        screen.start().postCreate(null).resume().visible();
    }

    /**
     * Waits for the expected rows. If the wait times out, assertEquals reports the actual text
     * instead of a bare timeout message.
     */
    private void assertRows(String expected) {
        try {
            await(() -> expected.equals(texts(home.getContentList())));
        } catch (AssertionError timedOut) {
            assertEquals(expected, texts(home.getContentList()));
        }
    }

    /**
     * Takes an item from the second child of the given row, which is the view holding that row's
     * items.
     */
    private View item(int row, int index) {
        return ((ViewGroup) ((ViewGroup) home.getContentList().getChildAt(row)).getChildAt(1)).getChildAt(index);
    }

    /**
     * Clicks the view, then checks the class of the next started activity and its "id" extra.
     */
    private void assertOpens(View view, Class<?> screen, String id) {
        view.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void openingHomeShowsEachRowUnderItsTitle() {
        // Waiting for the fetched update config before opening lets the test assert afterwards
        // that no alert dialog was shown.
        await(() -> QuickPlayerApp.firebaseConfigManager.getAppUpdateConfig() != null);
        open();
        assertTrue(home instanceof MobileHomeFragment);
        assertRows(ALL);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyOrNonArrayReplyLeavesItsRowOutAndEndsLoading() throws Exception {
        // Movies and series reply with empty arrays and trends is removed entirely. The test waits
        // until loading has ended three times in a row and then expects only Continue Watching.
        PanelServer.data.put("movies", new JSONArray()).put("series", new JSONArray()).remove("trends");
        open();
        await(() -> loadsEnded == 3);
        assertRows(WATCHED);
    }

    @Test
    @Config(qualifiers = "television")
    public void tappingAnItemOpensItsInfoScreen() {
        // The television qualifier is expected to give TvHomeFragment instead of
        // MobileHomeFragment.
        open();
        assertTrue(home instanceof TvHomeFragment);
        assertRows(ALL);
        // Row 0 holds movies, row 1 series and row 3 Continue Watching. Each item must start its
        // info screen with the item's id.
        assertOpens(item(0, 1), MovieInfoActivity.class, "m2");
        assertOpens(item(1, 0), SeriesInfoActivity.class, "s4");
        assertOpens(item(3, 0), SeriesInfoActivity.class, "s2");
    }

    @Test
    public void menuOpensEachScreenAndRefreshReloads() throws Exception {
        open();
        ViewGroup menu = (ViewGroup) home.getSidebarList();
        assertEquals("Live TV\nMovies\nSeries\nFavourites\nContinue Watching\nRefresh\nSettings\n", texts(menu));
        String[] screens = {"live.LiveActivity", "movies.MoviesActivity", "series.SeriesActivity",
                "favourite.FavouriteActivity", "continue_watching.ContinueWatchingActivity"};
        // The first five menu entries each start their activity, checked by class name in menu
        // order.
        for (int i = 0; i < screens.length; i++) {
            menu.getChildAt(i).performClick();
            assertEquals("com.britetro.maxshowtv.ui." + screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Entry 6 starts settings, and a SettingsActivity is built from that intent to check that
        // it hosts VpnSettingsFragment.
        menu.getChildAt(6).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof VpnSettingsFragment);

        assertRows(ALL);
        // Series becomes empty and the second trending item is dropped. The rows expected after
        // refresh lose Latest Series and Trending's Cold Files.
        PanelServer.data.put("series", new JSONArray()).getJSONArray("trends").remove(1);
        // movie_categories for "all" is marked updated before the refresh. needsUpdate is expected
        // to be true afterwards, so the refresh marks it as needing an update again.
        data.markUpdated("all", "movie_categories");
        menu.getChildAt(5).performClick();
        assertRows(MOVIES + "Trending\nBirthday Chaos\n" + WATCHED);
        assertTrue(data.preferences.needsUpdate("all", "movie_categories"));
    }

    @Test
    public void backTwiceLeavesAndExpiryIsShown() {
        // The expiry toast is account_expire_message formatted with this saved date.
        data.preferences.setAccountExpireDate("2027-12-31");
        open();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.account_expire_message, "2027-12-31")));
        // The first back press shows the press-again toast and keeps the activity open, and the
        // second one finishes it.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
