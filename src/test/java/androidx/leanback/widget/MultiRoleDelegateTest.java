/*
 * Tests MultiRoleDelegate, whose behaviour is chosen by an int code, a target or both. The roles
 * covered include routes, analytics and log dispatch, saved params, consent codes, menus, fragment
 * results, dialog content and window insets. They also include resource wrapping, file channels,
 * data stores, emoji loading, latches, encoder lookup, buffer pools, splitting and injection. Each
 * test builds one delegate per role, drives it through the calls it answers and checks the effect
 * on its target or fields. Asynchronous effects are waited for with await.
 */
package androidx.leanback.widget;

import static com.britetro.maxshowtv.Screens.await;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.*;
import android.os.*;
import android.view.*;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleRegistry;

import com.britetro.maxshowtv.QuickPlayerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.Inet6Address;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import measurement.*;
import menus.*;
import viewcompat.Insets;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleDelegateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // ::ffff:10.b.0.0 (IPv4-mapped), so IPv4 prefix p is 96 + p.
    private static Inet6Address ten(int b) throws Exception {
        // Inet6Address.getByAddress keeps the mapped form as an Inet6Address, where
        // InetAddress.getByAddress would return an Inet4Address; a negative scope id leaves the
        // scope unset.
        byte[] bytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1, 10, (byte) b, 0, 0};
        return Inet6Address.getByAddress(null, bytes, -1);
    }

    @Test
    public void routeSetLeavesTheIncludedPiecesAroundAnExcludedHole() throws Exception {
        var routes = new MultiRoleDelegate(26);
        routes.addAddressRange(ten(0), 104, true);
        routes.addAddressRange(ten(1), 112, false);
        String pieces = "";
        for (Object leaf : routes.computeTreeLeaves()) {
            network.IpRange range = (network.IpRange) leaf;
            pieces += " 10." + (range.getFirstAddress().intValue() >> 16 & 255) + "/" + (range.prefix - 96);
        }
        // Cutting the /16 hole out of the /8 leaves one piece for each prefix length from /16 up
        // to /9, each twice the size of the one before it.
        assertEquals(" 10.0/16 10.2/15 10.4/14 10.8/13 10.16/12 10.32/11 10.64/10 10.128/9", pieces);
        // Asked with the false flag, the set yields a single leaf, matching the one range added
        // with false.
        assertEquals(1, routes.collectLeaves(false).size());
    }

    @Test
    public void analyticsEventsAndLogLinesReachTheirRecorderSchedulerOrChannel() {
        var hub = new MeasurementHub();
        var recorder = new EventRecorder(hub);
        // Role 10 with an empty first argument records an event named _err, found at index 1 of
        // the stored entry; the same call with app throws.
        new MultiRoleDelegate(10, recorder).logEvent("", "x", null);
        assertEquals("_err", recorder.events.get(0)[1]);
        assertThrows(IllegalStateException.class, () -> new MultiRoleDelegate(10, recorder).logEvent("app", "x", null));
        var client = new EventClient(hub);
        // Of the two open events, only one reaches the client, and the other logs the missing app
        // id as an error; delivery is asynchronous, hence the await below.
        new MultiRoleDelegate(0, client).logEvent("", "open", null);
        new MultiRoleDelegate(0, client).logEvent("app", "open", null);
        var log = new MultiRoleDelegate(0, new LogDispatcher(hub));
        // The first call lands in the service error channel and the second in verbose, each
        // written as the message, a colon, then the arguments joined by a comma and a space.
        log.dispatchLog(2, "e", List.of(1), true, true);
        log.dispatchLog(3, "v", List.of(1, 2, 3), false, true);
        assertEquals(List.of("AppId not known when logging event: open"), hub.logger.error.lines);
        assertEquals(List.of("e: 1"), hub.logger.serviceError.lines);
        assertEquals(List.of("v: 1, 2, 3"), hub.logger.verbose.lines);
        await(() -> client.events.size() == 1);
    }

    @Test
    public void paramsUriIsSavedWithItsTimeAndGoesStaleAfterMaxAge() throws Exception {
        var hub = new MeasurementHub();
        var store = new MultiRoleDelegate(0, hub);
        assertFalse(store.hasLastTimestamp());
        var params = new Bundle();
        params.putString("a", "1");
        // The save runs as a FutureTask on the hub's scheduler, and get blocks until it finishes,
        // so the stored URI is in place for the asserts.
        FutureTask<Void> save = new FutureTask<>(() -> store.saveParamsUri("app", params), null);
        hub.scheduler.post(save);
        save.get();
        assertEquals("app?a=1", hub.prefs.lastUri.value);
        assertFalse(store.shouldRefresh());
        // A maximum age of -1 makes any saved time stale, so the refresh check turns true without
        // waiting.
        hub.config.values.put(Flags.maxUriAge.name, -1L);
        assertTrue(store.shouldRefresh());
    }

    @Test
    public void consentCodeDecodesOnlySingleCharacters() {
        // Only a one-character code maps to a status; the two-character 10 falls back to
        // UNINITIALIZED.
        assertEquals(ConsentStatus.GRANTED, MultiRoleDelegate.fromCode("1").target);
        assertEquals(ConsentStatus.UNINITIALIZED, MultiRoleDelegate.fromCode("10").target);
    }

    @Test
    public void menuCallbacksCloseTheRootMenuAndReachThePresenterCallback() {
        var controller = new compatwidget.ActionMenuController();
        controller.menu = new MenuModel();
        controller.callback = new PresenterCallback() {
            public void onMenuClosed(MenuModel menu, boolean all) { controller.openSubMenuId = -1; }
            public boolean onSubMenuSelected(MenuModel menu) { return true; }
        };
        var sub = new SubMenuModel();
        sub.parentMenu = controller.menu;
        sub.item = new SubMenuModel.Item();
        var presenter = new MultiRoleDelegate(0, controller);
        // The root menu itself is refused, and only a submenu counts as selected.
        assertFalse(presenter.onSubMenuSelected(controller.menu));
        assertTrue(presenter.onSubMenuSelected(sub));
        // Closing the submenu with true closes the root menu and reaches the presenter callback,
        // and the callback's -1 write shows that it ran.
        presenter.onMenuClosed(sub, true);
        assertFalse(controller.menu.open);
        assertEquals(-1, controller.openSubMenuId);
    }

    @Test
    public void resultGoesToTheFragmentThatLaunchedLast() {
        var controller = new fragments.FragmentController(null);
        int[] got = new int[1];
        controller.store.active.add(new fragment.BaseFragment() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) { got[0] = requestCode + resultCode; }
        });
        var launch = new fragments.LaunchedFragment();
        // The launch record is tied to the active fragment by its who, so the result is routed
        // there: request code 7 plus result code 100 gives 107.
        launch.who = controller.store.active.get(0).who;
        launch.requestCode = 7;
        controller.launchedFragments.add(launch);
        var result = new results.ResultData();
        result.resultCode = 100;
        new MultiRoleDelegate(0, controller).onResult(result);
        assertEquals(107, got[0]);
    }

    @Test
    public void dialogFragmentViewBecomesTheDialogContentOnce() {
        var fragment = new fragments.BaseDialogFragment();
        fragment.dialog = new Dialog(context);
        fragment.view = new View(context);
        var observer = new MultiRoleDelegate(0, fragment);
        // The first lifecycle change puts the fragment view under the dialog's content frame; a
        // second change throws, so this happens only once.
        observer.onChanged(new LifecycleRegistry());
        assertSame(fragment.view, ((ViewGroup) fragment.dialog.findViewById(android.R.id.content)).getChildAt(0));
        assertThrows(IllegalStateException.class, () -> observer.onChanged(new LifecycleRegistry()));
    }

    @Test
    public void windowInsetsAreKeptAndDecideStatusBarDrawing() {
        var layout = new CoordinatorLayout(context, null);
        var child = new View(context);
        child.setFitsSystemWindows(true);
        layout.addView(child);
        var listener = new MultiRoleDelegate(0, layout);
        var insets = new Insets(24, false);
        // Incoming insets are returned unchanged. An equal Insets passed afterwards leaves the
        // first object stored, and a non-zero first value turns drawing on.
        assertSame(insets, listener.onApplyWindowInsets(layout, insets));
        listener.onApplyWindowInsets(layout, new Insets(24, false));
        assertSame(insets, layout.mLastInsets);
        assertFalse(layout.willNotDraw());
        // A zero first value drops the status bar background and lets the layout skip drawing.
        listener.onApplyWindowInsets(layout, new Insets(0, false));
        assertFalse(layout.mDrawStatusBarBackground);
        assertTrue(layout.willNotDraw());
    }

    @Test
    public void resourceWrapKeepsNullAndWrapsOthers() {
        var converter = new MultiRoleDelegate(0, context.getResources());
        assertNull(converter.wrapResource(null, null));
        var inner = new engine.CachedResource() {};
        var wrapped = (drawable.LazyDrawableResource) converter.wrapResource(inner, null);
        assertSame(inner, wrapped.inner);
        assertSame(context.getResources(), wrapped.resources);
    }

    @Test
    public void fileChannelReadsAFileAndRefusesANonFile() throws Exception {
        var file = new File(context.getFilesDir(), "upload.bin");
        Files.write(file.toPath(), new byte[3]);
        // Robolectric on Java 17 cannot close a real descriptor, so none is closed here.
        var opened = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        assertEquals(3, new MultiRoleDelegate(0, opened).getChannel().size());
        // This descriptor reports a stat size of -1, which getChannel rejects with
        // IllegalArgumentException.
        var pipe = new ParcelFileDescriptor(opened) {
            public long getStatSize() { return -1; }
            public void close() { }
        };
        assertThrows(IllegalArgumentException.class, () -> new MultiRoleDelegate(0, pipe).getChannel());
    }

    @Test
    public void dataStoreCallsPassThroughToTheWrappedStore() {
        var flow = new flows.DataFlow() {};
        var update = new functions.Transform() {};
        var done = new coroutine.SuspendBlock(null, null);
        var handle = new MultiRoleDelegate(0, new datastore.DataStoreHandle() {
            public flows.DataFlow getSource() { return flow; }
            public Object collectValue(functions.Transform t, coroutine.SuspendBlock c) { return c == done ? t : null; }
        });
        assertSame(flow, handle.getSource());
        assertSame(update, ((coroutine.SuspendBlock) handle.collectValue(update, done)).transform);
    }

    @Test
    public void emojiLoaderRunsOnItsOwnThreadAndReportsToTheCallback() {
        String[] thread = new String[1];
        // onFailed is the only callback overridden, so the load is expected to fail here, and only
        // the thread it reports from is checked.
        new MultiRoleDelegate(context).initialize(new emoji.MetadataRepoLoaderCallback() {
            public void onFailed(Throwable reason) { thread[0] = Thread.currentThread().getName(); }
        });
        await(() -> "EmojiCompatInitializer".equals(thread[0]));
    }

    @Test
    public void anyLatchCallbackOpensTheLatch() {
        // Role 20 holds a CountDownLatch in target. Each of release, onSuccess and onFailure must
        // bring it to zero, so there is one instance per path.
        MultiRoleDelegate released = new MultiRoleDelegate(20), succeeded = new MultiRoleDelegate(20), failed = new MultiRoleDelegate(20);
        released.release();
        succeeded.onSuccess(null);
        failed.onFailure(null);
        for (MultiRoleDelegate latch : List.of(released, succeeded, failed)) {
            assertEquals(0, ((CountDownLatch) latch.target).getCount());
        }
    }

    @Test
    public void encoderLookupTakesTheFirstAssignableType() {
        var registry = new MultiRoleDelegate(0);
        load.Encoder text = new load.Encoder() {}, any = new load.Encoder() {};
        ((List) registry.target).add(new registry.EncoderEntry(CharSequence.class, text));
        ((List) registry.target).add(new registry.EncoderEntry(Object.class, any));
        // Entries are scanned in insertion order and the first whose type accepts the class wins:
        // String is a CharSequence, while Integer is not and falls through to Object. If the
        // Object entry came first, it would match both.
        assertSame(text, registry.findProvider(String.class));
        assertSame(any, registry.findProvider(Integer.class));
    }

    @Test
    public void bufferPoolReusesBuffersAndKeepsAtMostTen() {
        // Role 27 keeps recycled buffers in an ArrayDeque held as target.
        var pool = new MultiRoleDelegate(27);
        pools.PooledBuffer first = pool.obtainBuffer();
        pool.recycleBuffer(first);
        // After one recycle, the next obtain gives the same buffer back, which empties the pool
        // before the twelve recycles below.
        assertSame(first, pool.obtainBuffer());
        for (int i = 0; i < 12; i++) {
            pool.recycleBuffer(new pools.PooledBuffer());
        }
        // Twelve recycles into an empty pool leave ten held, so the pool keeps at most ten.
        assertEquals(10, ((ArrayDeque) pool.target).size());
    }

    @Test
    public void splitIteratorYieldsThePiecesBetweenSeparators() {
        List<Object> pieces = new ArrayList<>();
        new MultiRoleDelegate(0).findMatches(new splitting.TextSplitter(','), "a,,b").forEachRemaining(pieces::add);
        // Adjacent separators yield an empty piece between them.
        assertEquals(List.of("a", "", "b"), pieces);
    }

    @Test
    public void memberInjectionHandsTheAppRepositoryToTheScreen() {
        var ref = new binding.ComponentRef();
        ref.component = QuickPlayerApp.component;
        var screen = new screens.InjectedScreen();
        new MultiRoleDelegate(0, ref).injectDependencies(screen);
        // assertSame holds only if the repository provider returns the same instance on each get.
        assertSame(QuickPlayerApp.component.repositoryProvider.get(), screen.repository);
    }
}
