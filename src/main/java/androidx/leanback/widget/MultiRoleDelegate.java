/*
 * Serves as one shared implementation behind many callback interfaces, where each instance plays
 * the single role chosen by kind and every method casts target to the type that role needs.
 * Calling a method whose role does not match the instance fails with a ClassCastException from
 * that cast. Some constructors take target directly, and the int-only constructor builds a fresh
 * container for it: a latch, a sorted set, a deque, an access-ordered map or a list. Larger groups
 * cover measurement event logging and URI storage, IPv6 ranges kept in a TreeSet and split into
 * non-overlapping leaves, a small buffer pool and encoder lookup. The remaining roles forward work
 * to a menu controller, a data store, fragments, a CoordinatorLayout or a database helper.
 */
package androidx.leanback.widget;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.britetro.maxshowtv.ui.live.LiveViewModel;

import java.util.Objects;

import java.io.IOException;
import java.math.BigInteger;
import java.net.Inet6Address;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.TreeSet;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import measurement.ConsentCodes;
import measurement.ConsentStatus;
import measurement.EventClient;
import measurement.LogDispatcher;
import measurement.LogEventTask;
import measurement.MeasurementHub;
import measurement.MeasurementPrefs;
import measurement.TimestampPref;
import measurement.WorkScheduler;

import compatwidget.QueryTextListener;

import viewcompat.Insets;
import viewcompat.InsetsImpl;

/**
 * Shared implementation of several callbacks; the role of each instance is selected by {@code kind}
 * and {@code target} holds the object that role works on.
 */
public class MultiRoleDelegate implements
        n0_2,
        QueryTextListener,
        viewcompat.InsetsListener,
        transcode.ResourceConverter,
        datastore.DataStoreHandle,
        emoji.MetadataLoader,
        androidx.lifecycle.Observer,
        results.ResultCallback,
        menus.PresenterCallback,
        compatwidget.StartPolicy,
        tasks.SuccessListener,
        tasks.FailureListener,
        tasks.CancelListener,
        org.chromium.net.c_2,
        sqlite.ConnectionDriver,
        splitting.SplitStrategy,
        inject.MemberInjector
{

    /**
     * Fixed at construction; it picks the constructor's branch and the branch taken in logEvent
     * (10 versus any other value).
     */
    public final int kind;

    /**
     * Not final, so it can be replaced after construction; each method casts it to the type its
     * role expects.
     */
    public Object target;

    public MultiRoleDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 13 leaves target null, and any kind not listed gets an ArrayList, which is the list
     * that findProvider reads.
     */
    public MultiRoleDelegate(int kind) {
        this.kind = kind;
        switch(kind) {
            case 13:
                // NOP.
                break;
            case 20:
                // A count of one means a single call to release, onSuccess or onFailure is enough
                // to open the latch.
                this.target = new CountDownLatch(1);
                break;
            case 23:
                // Both node providers receive this delegate; which one is built depends only on
                // the running API level.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new accessibility.NodeProviderApi26(this);
                }
                else {
                    this.target = new accessibility.NodeProviderBase(this);
                }
                break;
            case 26:
                this.target = new TreeSet<>();
                break;
            case 27:
                this.target = new ArrayDeque<>();
                break;
            case 28:
                // Passing true for access order makes iteration go from least to most recently
                // accessed entry, not insertion order.
                this.target = new LinkedHashMap<>(0, 0.75f, true);
                break;
            default:
                this.target = new ArrayList<>();
                break;
        }
    }

    /**
     * Kind 22 is used by openDatabase; a null helper throws at once and the error names the
     * parameter.
     */
    public MultiRoleDelegate(sqlitehelper.OpenHelper instance) {
        this.kind = 22;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "openHelper");
        this.target = instance;
    }

    public MultiRoleDelegate(EditText text) {
        this.kind = 7;
        this.target = new textinput.EditTextController(text);
    }

    public MultiRoleDelegate(Context context) {
        this.kind = 6;
        // The application context is stored, not the context passed in.
        this.target = context.getApplicationContext();
    }

    /**
     * Only a code of exactly one character is looked up; null, empty or longer strings give
     * UNINITIALIZED, so "ab" yields UNINITIALIZED. The result always has kind 8.
     */
    public static MultiRoleDelegate fromCode(String code) {
        ConsentStatus status = !TextUtils.isEmpty(code) && code.length() <= 1
                ? ConsentCodes.fromChar(code.charAt(0))
                : ConsentStatus.UNINITIALIZED;
        return new MultiRoleDelegate(8, status);
    }

    /**
     * For kind 10 an empty appId records the params as an "_err" event from origin "auto", and a
     * non-empty appId throws. For other kinds an empty appId only logs an error (when a hub
     * exists), and a non-empty one posts a LogEventTask to the client's scheduler.
     */
    public void logEvent(String appId, String name, Bundle params) {
        switch (this.kind) {
            case 10:
                {
                    measurement.EventRecorder target = (measurement.EventRecorder) this.target;
                    if (!TextUtils.isEmpty(appId)) {
                        target.getClass();
                        throw new IllegalStateException("Unexpected call on client side");
                    }
                    ((MeasurementHub) target.service).clock.getClass();
                    target.recordEvent("auto", "_err", params, true, true, System.currentTimeMillis());
                    return;
                }
            default:
                {
                    EventClient target = (EventClient) this.target;
                    if (TextUtils.isEmpty(appId)) {
                        MeasurementHub hub = target.hub;
                        if (hub != null) {
                            measurement.Logger logger = hub.logger;
                            MeasurementHub.requireStarted(logger);
                            logger.error.logArg(name, "AppId not known when logging event");
                        }
                    } else {
                        target.scheduler().post(new LogEventTask(this, appId, name, params));
                    }
                    return;
                }
        }
    }

    /**
     * Must run on the scheduler's own thread, which checkOnThread enforces, and does nothing while
     * the hub reports blocked. Each bundle key becomes a query parameter under the path origin, or
     * "auto" when origin is empty: origin "" with {a="1"} gives "auto?a=1". An empty bundle leaves
     * the uri null, so nothing is saved.
     */
    public void saveParamsUri(String origin, Bundle bundle) {
        MeasurementHub target = (MeasurementHub) this.target;
        WorkScheduler scheduler = target.scheduler;
        MeasurementPrefs prefs = target.prefs;
        MeasurementHub.requireStarted(scheduler);
        scheduler.checkOnThread();
        if (!target.isBlocked()) {
            String uri;
            if (bundle.isEmpty()) {
                uri = null;
            } else {
                String path = origin.isEmpty() ? "auto" : origin;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                MeasurementHub.requireReady(prefs);
                // The URI and its save time are written together so that shouldRefresh can later
                // measure the URI's age.
                prefs.lastUri.save(uri);
                TimestampPref lastUriTime = prefs.lastUriTime;
                target.clock.getClass();
                lastUriTime.set(System.currentTimeMillis());
            }
        }
    }

    /**
     * lastScanTimestamp holds the current time and scanRefreshTimeout the stored save time. The
     * result is true only when a time was stored and its age exceeds the maxUriAge flag: stored
     * 1000, now 5000 and a limit of 3000 gives 4000 > 3000, so true.
     */
    public boolean shouldRefresh() {
        if (hasLastTimestamp()) {
            MeasurementHub target = (MeasurementHub) this.target;
            target.clock.getClass();
            long lastScanTimestamp = System.currentTimeMillis();
            MeasurementPrefs prefs = target.prefs;
            MeasurementHub.requireReady(prefs);
            long scanRefreshTimeout = prefs.lastUriTime.get();
            if (lastScanTimestamp - scanRefreshTimeout > target.config.getLong(null, measurement.Flags.maxUriAge)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A stored time of zero or less is treated as no URI ever having been saved.
     */
    public boolean hasLastTimestamp() {
        MeasurementPrefs prefs = ((MeasurementHub) this.target).prefs;
        MeasurementHub.requireReady(prefs);
        return prefs.lastUriTime.get() > 0L;
    }

    @Override
    public flows.DataFlow getSource() {
        datastore.DataStoreHandle target = (datastore.DataStoreHandle) this.target;
        return target.getSource();
    }

    /**
     * Closing a submenu also closes its whole root menu, passing false, before the event is
     * forwarded to the controller's callback if one is set.
     */
    @Override
    public void onMenuClosed(menus.MenuModel menu, boolean allMenusAreClosing) {
        if(menu instanceof menus.SubMenuModel) {
            ((menus.SubMenuModel)menu).parentMenu.getRootMenu().close(false);
        }
        menus.PresenterCallback mPresenterCallback = ((compatwidget.ActionMenuController)target).callback;
        if (mPresenterCallback != null) {
            mPresenterCallback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public engine.CachedResource wrapResource(engine.CachedResource resource, load.LoadOptions options) {
        Resources resources = (Resources) target;
        return resource == null ? null : new drawable.LazyDrawableResource(resources, resource);
    }

    @Override
    public void onResult(Object result) {
        results.ResultData activityResult = (results.ResultData)result;
        fragments.FragmentController target = (fragments.FragmentController) this.target;
        fragments.LaunchedFragment pendingFragmentResult = (fragments.LaunchedFragment)target.launchedFragments.pollLast();
        if (pendingFragmentResult == null) {
            return;
        }
        String who = pendingFragmentResult.who;
        int requestCode = pendingFragmentResult.requestCode;
        fragment.BaseFragment fragment = target.store.findActiveFragment(who);
        if (fragment == null) {
            return;
        }
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
    }

    @Override
    public void injectDependencies(Object instance) {
        // The repository is fetched from the component's provider on each injection and assigned
        // straight to the screen.
        screens.InjectedScreen screen = (screens.InjectedScreen)instance;
        binding.ComponentRef target=(binding.ComponentRef)this.target;
        appdata.AppRepository repository = (appdata.AppRepository) ((components.AppComponent)target.component).repositoryProvider.get();
        screen.repository = repository;
    }

    /**
     * Insets equal to the last ones seen return at once, with no redraw change and no relayout.
     */
    @Override
    public Insets onApplyWindowInsets(View v, Insets insets) {
        InsetsImpl insetCompat = insets.impl;
        CoordinatorLayout target = (CoordinatorLayout)this.target;
        if (Objects.equals(target.mLastInsets, insets)) {
            return insets;
        }
        target.mLastInsets = insets;
        // The status bar background is drawn only when there is a positive top inset.
        boolean isInsetSet = insets.getTopInset() > 0;
        target.mDrawStatusBarBackground = isInsetSet;
        // The layout skips drawing only when there is neither a status bar background nor a view
        // background to paint.
        target.setWillNotDraw(!isInsetSet && target.getBackground() == null);
        if (!insetCompat.isConsumed()) {
            int childCount = target.getChildCount();
            int i = 0;

            while(i < childCount) {
                View childView = target.getChildAt(i);
                WeakHashMap tags = viewcompat.ViewHelper.tags;
                if(childView.getFitsSystemWindows() && ((coordinator.ChildParams)childView.getLayoutParams()).behavior != null && insetCompat.isConsumed()) {
                    break;
                }
                else {
                    ++i;
                    continue;
                }
            }
        }
        // Relayout is requested on every change of insets, whether or not they were consumed.
        target.requestLayout();
        return insets;
    }

    /**
     * The controller's root menu is never handled here and returns false. For a submenu, its item
     * id is stored as openSubMenuId before forwarding, and the result is false when no callback is
     * set.
     */
    @Override
    public boolean onSubMenuSelected(menus.MenuModel subMenu) {
        compatwidget.ActionMenuController target = (compatwidget.ActionMenuController) this.target;
        if(subMenu == target.menu)
            return false;
        target.openSubMenuId = ((menus.SubMenuModel) subMenu).item.id;
        menus.PresenterCallback mPresenterCallback = target.callback;
        return mPresenterCallback != null? mPresenterCallback.onSubMenuSelected(subMenu): false;
    }

    @Override
    public FileChannel getChannel() throws IOException {
        ParcelFileDescriptor fd = (ParcelFileDescriptor)this.target;
        // A stat size of -1 marks a descriptor that is not a regular file; it is closed before
        // throwing so it is not left open.
        if (fd.getStatSize() == -1L) {
            fd.close();
            throw new IllegalArgumentException("Not a file: " + fd);
        }
        // The AutoCloseInputStream takes over the descriptor, so closing the stream closes the
        // descriptor as well.
        return new ParcelFileDescriptor.AutoCloseInputStream(fd).getChannel();
    }

    @Override
    public Object collectValue(functions.Transform value, coroutine.SuspendBlock completion) {
        // The transform is wrapped in a new SuspendBlock with a null second argument before being
        // handed to the target store.
        coroutine.SuspendBlock block = new coroutine.SuspendBlock(value, null);
        datastore.DataStoreHandle target = (datastore.DataStoreHandle)this.target;
        return target.collectValue(block, completion);
    }

    /**
     * Non-empty text queries findSeries on the background scheduler and delivers results to the
     * view model's consumer on the UI scheduler. Empty text reloads the streams of the currently
     * selected category. In both cases the keyboard is then hidden, and true is always returned.
     */
    @Override
    public boolean submitSearch(String text) {

        com.britetro.maxshowtv.ui.live.LiveFragment target = (com.britetro.maxshowtv.ui.live.LiveFragment) this.target;
        if (!text.isEmpty()) {
            LiveViewModel liveViewModel = target.viewModel;
            disposables.DisposableGroup disposableBag = liveViewModel.compositeDisposable;
            reactive.Maybe streams = liveViewModel.dataManager.database.findSeries(text);
            schedulers.BackgroundScheduler ioScheduler = schedulers.BackgroundScheduler.INSTANCE;
            liveViewModel.schedulerProvider.getClass();
            reactive.Maybe scheduledStreams = streams.subscribeOn(ioScheduler);
            reactive.TaskScheduler mainScheduler = rx.SchedulerProvider.ui();
            com.britetro.maxshowtv.ui.live.LiveResultConsumer consumer = new com.britetro.maxshowtv.ui.live.LiveResultConsumer(liveViewModel, 3);
            callbacks.ErrorCallback errorHandler = new callbacks.ErrorCallback(3);
            observers.CallbackObserver observer = new observers.CallbackObserver(consumer, 1, errorHandler);

            // A NullPointerException from subscribe is rethrown unchanged; any other Throwable is
            // wrapped with the message "subscribeActual failed".
            try {
                scheduledStreams.subscribe(new operators.ScheduledObserver(observer, mainScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw errors.ErrorFactory.wrapFailure(e, "subscribeActual failed", e);
            }

            // The observer joins the view model's disposable group, so disposing that group also
            // ends this query.
            disposableBag.add(observer);
        } else {
            target.viewModel.loadStreamsByCategory(target.categoryAdapter.getItem(target.selectedCategory).getId());
        }

        String[] names = com.britetro.maxshowtv.ui.live.LiveFragment.names;
        InputMethodManager inputMethodManager = (InputMethodManager)target.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the service exists and a view has focus, because the
        // window token comes from the focused view.
        if (inputMethodManager != null && target.requireActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(target.requireActivity().getCurrentFocus().getWindowToken(), 0);
        }

        return true;
    }

    @Override
    public Iterator findMatches(splitting.TextSplitter matchResult, CharSequence input) {
        return new splitting.SplitIterator(this, matchResult, input, 1);
    }

    /**
     * A helper with no database name only accepts ":memory:". A named helper accepts an exact
     * match or a name with the same last path segment: "/data/db/app.db" with "app.db" compares
     * "app.db" to "app.db" and opens, while "other.db" throws.
     */
    @Override
    public sqlite.SqlConnection openDatabase(String filename) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filename, "fileName");
        sqlitehelper.OpenHelper target = (sqlitehelper.OpenHelper)this.target;
        String databaseName = target.getDatabaseName();
        if (databaseName == null) {
            if(!filename.equals(":memory:")) {
                String message = "This driver is configured to open an in-memory database but a file-based named '" + filename + "' was requested.";
                throw new IllegalArgumentException(message.toString());
            }
            else {
                return new connection.HelperConnection(target.getWritableDatabase());
            }
        }
        else {
            if (!databaseName.equals(filename)) {
                // With no '/' in the name, substringAfterLast returns the whole name, so bare file
                // names compare directly.
                String databaseFile = kotlin.text.StringsKt.substringAfterLast(databaseName, '/', databaseName);
                String requestedFile = kotlin.text.StringsKt.substringAfterLast(filename, '/', filename);
                if (!databaseFile.equals(requestedFile)) {
                    StringBuilder message = (new StringBuilder()).append("This driver is configured to open a database named '").append(target.getDatabaseName()).append("' but '").append(filename).append("' was requested.");
                    throw new IllegalArgumentException(message.toString());
                }
            }
            return new connection.HelperConnection(target.getWritableDatabase());
        }
    }

    /**
     * The switch on level - 1 sends level 1 to debug, 2 to the error family, 4 to info and 5 to
     * the warning family; 3 and every other level go to verbose. Within the error and warning
     * families, service picks the service channel, otherwise a false report picks the internal
     * one, and a true report picks the plain one.
     */
    public void dispatchLog(int level, String message, List args, boolean service, boolean report) {
        base.HubComponent target = (LogDispatcher) this.target;
        measurement.LogChannel channel;
        switch(level - 1) {
            case 0:
                {
                    measurement.Logger logger = ((MeasurementHub) target.service).logger;
                    MeasurementHub.requireStarted(logger);
                    channel = logger.debug;
                    break;
                }
            case 1:
                {
                    measurement.Logger logger = ((MeasurementHub) target.service).logger;
                    MeasurementHub.requireStarted(logger);
                    if (service) {
                        channel = logger.serviceError; break;
                    } else if (!report) {
                        channel = logger.internalError; break;
                    } else {
                        channel = logger.error; break;
                    }
                }
            case 3:
                {
                    measurement.Logger logger = ((MeasurementHub) target.service).logger;
                    MeasurementHub.requireStarted(logger);
                    channel = logger.info;
                    break;
                }
            case 4:
                {
                    measurement.Logger logger = ((MeasurementHub) target.service).logger;
                    MeasurementHub.requireStarted(logger);
                    if (service) {
                        channel = logger.serviceWarning; break;
                    } else if (!report) {
                        channel = logger.internalWarning; break;
                    } else {
                        channel = logger.warning; break;
                    }
                }
            default:
                {
                    measurement.Logger logger = ((MeasurementHub) target.service).logger;
                    MeasurementHub.requireStarted(logger);
                    channel = logger.verbose;
                }
        }

        // One to three args pick the matching overload; zero args, or more than three, log only
        // the message and drop the args.
        switch(args.size()) {
            case 1:
                channel.logArg(args.get(0), message);
                break;
            case 2:
                channel.logTwoArgs(message, args.get(0), args.get(1));
                break;
            case 3:
                channel.logThreeArgs(message, args.get(0), args.get(1), args.get(2));
                break;
            default:
                channel.log(message);
        }

    }

    /**
     * Requires a CountDownLatch target, which kind 20 creates.
     */
    @Override
    public void release() {
        ( (CountDownLatch)this.target).countDown();
    }

    @Override
    public void initialize(final emoji.MetadataRepoLoaderCallback callback) {
        emoji.NamedThreadFactory threadFactory = new emoji.NamedThreadFactory("EmojiCompatInitializer");
        // At most one worker thread; with zero core threads and core timeout allowed, the thread
        // ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The task receives this delegate, the callback and the executor that runs it.
        executor.execute(new androidx.media3.common.util.i_2(this, callback, executor, 8));
    }

    @Override
    public boolean shouldStart() {
        return true;
    }

    /**
     * Failure and success both count the latch down, so a waiter is released whichever way the
     * task ends.
     */
    @Override
    public void onFailure(Exception exception) {
        CountDownLatch latch = (CountDownLatch)this.target;
        latch.countDown();
    }

    @Override
    public void onSuccess(Object object) {
        CountDownLatch latch = (CountDownLatch)this.target;
        latch.countDown();
    }

    /**
     * The fragment's view becomes the dialog's content only when the owner is non-null and
     * showsDialog is set. A view that already has a parent throws, and a missing dialog makes this
     * a no-op.
     */
    @Override
    public void onChanged(Object obj) {
        androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner)obj;
        fragments.BaseDialogFragment target = (fragments.BaseDialogFragment) this.target;
        if(owner == null || !target.showsDialog) {
            return;
        }
        View view = target.requireView();
        if (view.getParent() != null) {
            throw new IllegalStateException("DialogFragment can not be attached to a container view");
        } else if (target.dialog == null) {
            return;
        } else {
            if (fragments.FragmentController.isLoggingEnabled(3)) {
                Objects.toString(target.dialog);
            }

            target.dialog.setContentView(view);
        }
    }

    /**
     * The 16 address bytes are read big-endian into one BigInteger, shifting by 120, 112, and so
     * on down to 0. For ::1 only the last byte is set, and the result is 1.
     */
    public void addAddressRange(Inet6Address address, int prefix, boolean allowed) {
        TreeSet target = (TreeSet) this.target;
        network.IpRange range = new network.IpRange();
        range.prefix = prefix;
        range.included = allowed;
        range.address = BigInteger.ZERO;

        byte[] addressBytes = address.getAddress();
        int shiftingValue = 128;

        for(byte addressByte : addressBytes) {
            shiftingValue -= 8;
            // Masking with 255 keeps each byte unsigned, so a byte of 0xFF adds 255 rather than
            // -1.
            BigInteger shiftedValue = BigInteger.valueOf((long)(addressByte & 255)).shiftLeft(shiftingValue);
            range.address = range.address.add(shiftedValue);
        }

        // Order comes from IpRange's compareTo, and a range that compares equal to one already in
        // the set is not added.
        target.add(range);
    }

    public accessibility.NodeInfo lookupPlugin(int index) {
        return null;
    }

    public accessibility.NodeInfo lookupPluginAt(int index) {
        return null;
    }

    /**
     * Entries are checked in list order, and the first whose type equals or is a supertype of the
     * requested class wins; null means nothing matched.
     */
    public synchronized load.Encoder findProvider(Class type) {

        int size = ((ArrayList) this.target).size();

        for(int i = 0; i < size; ++i) {
            registry.EncoderEntry entry = (registry.EncoderEntry)((ArrayList) this.target).get(i);
            if(entry.type.isAssignableFrom(type)) {
                return entry.encoder;
            }
        }

        return null;
    }

    /**
     * Keeps the entries whose included flag equals the argument, in the set's sort order.
     */
    public Vector collectLeaves(boolean range) {
        Vector result = new Vector();
        for(Object object : ((TreeSet) this.target)) {
            network.IpRange entry = (network.IpRange)object;
            if (entry.included == range) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Splits overlapping ranges until none overlap and returns the included ones.
     */
    public Vector computeTreeLeaves() {
        // The queue copies the set, so splitting never changes the stored ranges, and it always
        // hands out the smallest remaining range first.
        PriorityQueue queue = new PriorityQueue((TreeSet) this.target);

        TreeSet leaves = new TreeSet();

        network.IpRange small1 = (network.IpRange)queue.poll();
        if (small1 != null) {

            while(small1 != null) {
                boolean isUpperBound1 = small1.included;

                network.IpRange small2 = (network.IpRange)queue.poll();

                boolean isUpperBound2;
                int mask2;
                if (small2 != null) {
                    isUpperBound2 = small2.included;
                    mask2 = small2.prefix;

                    // A result other than -1 means the first range ends at or after the second
                    // begins, so the two overlap.
                    int compare = small1.getLastAddress().compareTo(small2.getFirstAddress());
                    if(compare != -1) {
                        // This branch runs when the starts differ or small1 is wider (smaller
                        // prefix). With equal flags small2 is dropped inside small1; otherwise
                        // small1 is halved, small2 and any extra half are requeued, and work
                        // continues on the first half.
                        if (!small1.getFirstAddress().equals(small2.getFirstAddress()) || small1.prefix < mask2) {
                            if (isUpperBound1 == isUpperBound2) continue;

                            network.IpRange[] large1 = small1.split();
                            if (large1[1].prefix == mask2) {
                                queue.add(small2);
                            } else {
                                queue.add(large1[1]);
                                queue.add(small2);
                            }

                            small1 = large1[0];
                            continue;
                        }
                        // This point is reached when both start together and small1 is no wider.
                        // Differing flags split small2, queueing halves not already present, and
                        // keep small1. Equal flags fall through and replace small1 with small2
                        // without keeping small1.
                        if (isUpperBound1 != isUpperBound2) {
                            network.IpRange[] large2 = small2.split();
                            if (!queue.contains(large2[1])) {
                                queue.add(large2[1]);
                            }

                            if (large2[0].getLastAddress().equals(small1.getLastAddress()) || queue.contains(large2[0])) {
                                continue;
                            }
                            queue.add(large2[0]);
                            continue;
                        }
                    }
                    else {
                        // No overlap with the next range, so small1 is final.
                        leaves.add(small1);
                    }
                }
                else {
                    // The queue is empty, so the last range is final.
                    leaves.add(small1);
                }

                small1 = small2;
            }

        }

        // Only leaves marked included are returned, in the TreeSet's order.
        Vector results = new Vector();
        for (Object object : leaves) {
            network.IpRange entry = (network.IpRange)object;
            if(entry.included) {
                results.add(entry);
            }
        }
        return results;
    }

    public pools.PooledBuffer obtainBuffer() {
        pools.PooledBuffer result;

        // The deque is the lock shared with recycleBuffer, so both can be called from different
        // threads.
        synchronized (((ArrayDeque) this.target)) {
            result = (pools.PooledBuffer)((ArrayDeque) this.target).poll();
        }
        // When the pool is empty a new buffer is created.
        return result != null? result: new pools.PooledBuffer();
    }

    public void recycleBuffer(pools.PooledBuffer buffer) {

        synchronized (((ArrayDeque) this.target)) {
            // At most ten buffers are pooled; extra buffers are not kept.
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(buffer);
            }
        }

    }

    /**
     * Always false, whatever the versions or extras.
     */
    public boolean shouldHandleCustomCommand(int controllerVersion, int platformVersion, Bundle extras) {
        return false;
    }

}
