/*
 * Exercises the live TV screen under Robolectric. Each test starts the local panel server and
 * saves an active code through the app's DataManager. It then builds LiveActivity and takes the
 * LiveFragment in the fragment container once its channel adapter has rows. Helpers turn the
 * category and channel list views into text, dispatch key-down events, drain the main looper and
 * drive category long-press menus. With these the tests cover fetching versus stored data,
 * category locks, key navigation, numeric channel entry, search, reordering and EPG loading.
 * PanelServer's request log shows whether an opening reached the network.
 */
package com.britetro.maxshowtv.ui.live;

import static com.britetro.maxshowtv.Screens.await;
import static com.britetro.maxshowtv.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.britetro.maxshowtv.QuickPlayerApp;
import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.utils.NativeConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import manager.DataManager;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {
    private LiveActivity activity;
    private LiveFragment live;

    @Before
    public void signIn() throws Exception {
        PanelServer.start();
        ((DataManager) QuickPlayerApp.component.repositoryProvider.get()).preferences.saveActiveCode("482913");
    }

    private void open() {
        activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        live = (LiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Opening counts as done only once channels are listed. Each call builds a fresh activity,
        // which lets a test compare a first open with a later one.
        await(() -> live.channelAdapter.getCount() > 0);
    }

    private String channels() {
        return texts(live.channelListView);
    }

    private String categories() {
        // Runs of whitespace, including the newlines between rows, collapse to single spaces, so
        // the category list reads as one line such as "Favourites History News Sports Kids ".
        return texts(live.categoryListView).replaceAll("\\s+", " ");
    }

    /**
     * Sends only key-down events, then idles the main looper once, so work posted by all the keys
     * has run before anything is asserted.
     */
    private void press(int... keys) {
        for (int key : keys) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls the long-click listener directly with a null view and picks the option by index. It
     * returns whichever dialog is newest after the pick, which lets callers reach a follow-up
     * confirm dialog.
     */
    private AlertDialog longPress(int row, int option) {
        live.categoryListView.getOnItemLongClickListener().onItemLongClick(live.categoryListView, null, row, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void choose(int row) {
        live.categoryListView.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstOpenFetchesAndLaterOpenReadsTheDatabase() {
        open();
        // The first open hit both endpoints. After the log is cleared, a second open shows the
        // same lists with no request at all.
        assertTrue(PanelServer.requests.containsAll(List.of("channels", "packages")));
        assertEquals("Favourites History News Sports Kids ", categories());
        assertEquals("1\nWorld News\n2\nCity News\n3\nBusiness Today\n", channels());
        PanelServer.requests.clear();
        open();
        assertEquals("Favourites History News Sports Kids ", categories());
        assertTrue(channels().contains("Business Today"));
        assertTrue(PanelServer.requests.isEmpty());
    }

    @Test
    public void lockedCategoryAsksForThePassword() {
        open();
        // Option 0 then yes is applied to rows 0 and 3. After reopening, only the Sports row
        // carries the lock mark. Choosing row 0 lists no channels and leaves no dialog showing,
        // while choosing Sports asks for the password, and 0000 lists its two channels.
        longPress(0, 0).findViewById(R.id.yes_button).performClick();
        longPress(3, 0).findViewById(R.id.yes_button).performClick();
        open();
        assertEquals("Favourites History News \uD83D\uDD12 Sports Kids ", categories());
        choose(0);
        await(() -> live.channelAdapter.getCount() == 0);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        choose(3);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ((EditText) ask.findViewById(R.id.password)).setText("0000");
        ask.findViewById(R.id.enter_password).performClick();
        await(() -> channels().equals("1\nSport One\n2\nSport Two\n"));
    }

    @Test
    public void keysStepChannelsAndBackClosesTheInnermostLayer() {
        open();
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        // The URLs show UP stepping forward and wrapping (103 to 101, then 101 to 102). DOWN steps
        // back, here from the opening channel to 103.
        assertEquals("http://127.0.0.1/live/103.ts", live.playerView.streamUrl);
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("http://127.0.0.1/live/101.ts", live.playerView.streamUrl);
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("http://127.0.0.1/live/102.ts", live.playerView.streamUrl);
        live.view.findViewById(R.id.btn_search).performClick();
        // BACK first closes the search. ENTER and RIGHT then leave the info panel and the
        // controller visible, and each later BACK closes one layer (controller, then info panel)
        // without finishing the activity.
        press(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(live.isSearching());
        assertEquals(View.VISIBLE, live.infoPanel.getVisibility());
        assertTrue(live.isControllerVisible);
        press(KeyEvent.KEYCODE_BACK);
        assertFalse(live.isControllerVisible);
        assertEquals(View.VISIBLE, live.infoPanel.getVisibility());
        press(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, live.infoPanel.getVisibility());
        assertFalse(activity.isFinishing());
        live.infoBar.setVisibility(View.VISIBLE);
        // LEFT while the info bar shows hides the bar and brings up the controller.
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(live.isControllerVisible);
        assertEquals(View.GONE, live.infoBar.getVisibility());
    }

    @Test
    public void aNumberPastTheChannelCountIsDroppedAndTheNextDigitPlays() {
        open();
        // Only three channels exist, so 9 is reported as missing and dropped. The next digit, 2,
        // stands alone and plays 102 once three idle seconds pass, which also hides the number
        // view.
        press(KeyEvent.KEYCODE_9);
        assertEquals("No exist data", live.channelNumberView.getText().toString());
        press(KeyEvent.KEYCODE_2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("http://127.0.0.1/live/102.ts", live.playerView.streamUrl);
        assertEquals(View.GONE, live.channelNumberView.getVisibility());
    }

    @Test
    public void searchShowsMatchingChannelsAndEmptyQueryReloadsTheCategory() {
        open();
        live.view.findViewById(R.id.btn_search).performClick();
        EditText query = live.searchView.findViewById(R.id.search_src_text);
        query.setText("sport");
        // A search runs on the editor's search action, not on typing. Submitting an empty query
        // lists the current category again.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> channels().equals("1\nSport One\n2\nSport Two\n"));
        query.setText("");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> channels().contains("World News"));
    }

    @Test
    public void moveModeMovesSavesAndCancels() {
        open();
        // Option 1 on Kids (row 4) enters move mode. Three UP presses carry it to row 2, and ENTER
        // saves and leaves move mode. Then Kids is picked again, moved down and BACK is pressed:
        // the saved order returns, the activity stays open and a reopen still shows it.
        longPress(4, 1);
        press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("Favourites History Kids News Sports ", categories());
        press(KeyEvent.KEYCODE_ENTER);
        assertFalse(live.isMoveMode);
        longPress(2, 1);
        press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_BACK);
        await(() -> categories().equals("Favourites History Kids News Sports "));
        assertFalse(activity.isFinishing());
        open();
        assertEquals("Favourites History Kids News Sports ", categories());
    }
    @Test
    public void epgIsDownloadedStoredAndServedFromTheDatabase() throws Exception {
        // Builds a programme that runs from one hour ago to one hour ahead, in the XMLTV time
        // format. It is inserted before the guide's closing tv tag, so the now-playing view shows
        // its title.
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss Z");
        long now = System.currentTimeMillis();
        String onAir = "<programme start=\"" + time.format(now - 3600000) + "\" stop=\"" + time.format(now + 3600000)
                + "\" channel=\"world.news\"><title>On Air</title></programme></tv>";
        byte[] guide = PanelServer.epg;
        PanelServer.epg = new String(guide, UTF_8).replace("</tv>", onAir).getBytes(UTF_8);
        open();
        await(() -> live.nowPlayingView.getText().toString().equals("On Air"));
        assertEquals("World News", new EpgChannelItem(new EpgChannelInfo("world.news", "World News", null)).displayText.toString());

        // A second server on a free port serves the original guide bytes at a plain file URL.
        // Meanwhile the panel's own guide is set to null.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", e -> {
            e.sendResponseHeaders(200, guide.length);
            e.getResponseBody().write(guide);
            e.close();
        });
        plain.start();
        String panelUrl = NativeConfig.getInstance().getEpgUrl();
        PanelServer.epg = null;
        try {
            // With the panel guide gone, the panel URL still reports success with three stored
            // world.news programmes. The plain file then replaces them with its two, and a later
            // panel load reports failure.
            assertEquals(true, loadEpg(panelUrl));
            assertEquals(3, live.viewModel.getProgramsForChannel("world.news").size());
            assertEquals(true, loadEpg("http://127.0.0.1:" + plain.getAddress().getPort() + "/epg.xml"));
            assertEquals(2, live.viewModel.getProgramsForChannel("world.news").size());
            assertEquals(1, live.viewModel.getProgramsForChannel("city.news").size());
            assertEquals(false, loadEpg(panelUrl));
        } finally {
            // Restores the panel URL and stops the extra server even when an assertion fails.
            NativeConfig.getInstance().values.setProperty("epg_url", panelUrl);
            plain.stop(0);
        }
    }

    /**
     * Points the config at url, observes loading and clears any value delivered on registering. It
     * drops the cached EPG so the task has to load again, then runs LiveDataLoadTask with argument
     * 2 on this thread. Finally it idles the looper and returns the last loading value, which the
     * test compares with true or false.
     */
    private Object loadEpg(String url) {
        NativeConfig.getInstance().values.setProperty("epg_url", url);
        List<Object> seen = new ArrayList<>();
        live.viewModel.loading.observe(live.getViewLifecycleOwner(), seen::add);
        seen.clear();
        live.viewModel.epgByChannel = null;
        new LiveDataLoadTask(live.viewModel, 2).run();
        shadowOf(Looper.getMainLooper()).idle();
        return seen.get(seen.size() - 1);
    }
}
