/*
 * Hosts the live TV screen. It builds the LiveViewModel through the injected factory, then starts
 * loading streams either from the network or from the database, installs the shared cookie
 * handler, and on first creation attaches a TV or phone LiveFragment to fragment_container. Touch
 * and key input are routed to that fragment. In move mode the D-pad reorders categories; otherwise
 * up and down zap channels, left and right open the player controller, back closes open layers in
 * a fixed order, and digit keys build a channel number. The activity reads and writes the
 * fragment's fields directly, so both classes share that state.
 */
package com.britetro.maxshowtv.ui.live;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.List;

import base.BaseActivity;
import base.BaseViewModel;
import factory.ViewModelProviderFactory;
import manager.DataManager;
import fragments.FragmentController;
import rx.SchedulerProvider;

public class LiveActivity extends BaseActivity implements LiveNavigator {

    // Process-wide cookie store, installed as the default CookieHandler
    public static final CookieManager cookieManager = new CookieManager();
    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Passed to ViewModelProvider in createViewModel, so it has to be assigned before that call.
     */
    public ViewModelProviderFactory viewModelFactory;


    public LiveViewModel viewModel;
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_live;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The instance is stored in viewModel as well as returned. onCreate uses that field right
        // after super.onCreate, so it has to be filled by then.
        viewModel = (LiveViewModel) ViewModelProvider.of(this, viewModelFactory).get(LiveViewModel.class);
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigator is set before any load starts because LiveResultConsumer case 7 later
        // reaches this activity through model.navigator.
        viewModel.setNavigator(this);
        viewModel.setIsLoading(true);
        viewModel.setIsLoading(true);

        // Fetch live streams from the server when they need an update, otherwise ask the database
        DataManager dataManager = viewModel.dataManager;
        // When the "all"/"live_streams" pair is stale, mode 0 fetches channels on a worker thread.
        // The reply goes through onLiveDataReceived, which saves the streams and continues with
        // loadCategories.
        if (dataManager.preferences.needsUpdate("all", "live_streams")) {
            viewModel.setIsLoading(true);
            new Thread(new LiveDataLoadTask(viewModel, 0)).start();
        } else {
            reactive.Single flowable = dataManager.database.observeSeries()
                    .subscribeOn(schedulers.BackgroundScheduler.INSTANCE)
                    .observeOn(SchedulerProvider.ui());
            // Consumer 9 receives the Boolean result: true starts a channel download, false moves
            // on to loadCategories. Consumer 10 falls into the default branch and only clears
            // loading.
            observers.ConsumerSingleObserver observer = new observers.ConsumerSingleObserver(new LiveResultConsumer(viewModel, 9), new LiveResultConsumer(viewModel, 10));
            flowable.subscribe(observer);
            // Keeping the observer in compositeDisposable ties the subscription's lifetime to the
            // view model.
            viewModel.compositeDisposable.add(observer);
        }

        // The identity check means the default handler is only replaced when a different one is
        // installed, so a recreated activity does not set it again.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // With saved state the fragment manager restores the existing fragment. A new one is added
        // only on first creation, which avoids two stacked fragments.
        if (savedInstanceState == null) {
            FragmentController fragmentManager = getSupportFragmentManager();
            fragments.FragmentTransaction fragmentTransaction;
            LiveFragment fragment;

            if(isTv()){
                fragment = new TvLiveFragment();
            }else {
                fragment = new PhoneLiveFragment();
            }

            fragmentTransaction = new fragments.FragmentTransaction(fragmentManager);
            fragmentTransaction.add(R.id.fragment_container, fragment);

            fragmentTransaction.commitInternal(false);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The fragment's gesture detector sees the touch first. The activity's own handling runs
        // only when the detector returns false, because of the || short-circuit.
        LiveFragment liveFragment = (LiveFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (liveFragment != null && liveFragment.gestureDetector != null) {
            return liveFragment.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN events with a LiveFragment present are handled below. Key-up events,
        // and everything no branch consumes, go to super.dispatchKeyEvent.
        LiveFragment liveFragment = (LiveFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (null != liveFragment) {
            Handler mHandler = liveFragment.handler;
            if (KeyEvent.ACTION_DOWN == event.getAction()) {

                // In move mode up, down, enter/center and back are all consumed here, so they
                // never reach the channel zapping below; other keys fall through.
                if (liveFragment.isMoveMode) {
                    // Up only acts when movePosition is above 2, so an item can rise no higher
                    // than index 2. For example, from 5 it swaps with 4 and movePosition becomes
                    // 4; from 2 nothing moves, but the key is still consumed.
                    if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                        // Move the selected category up
                        if (liveFragment.movePosition > 2) {
                            // An empty list is turned into null so the size guard below skips any
                            // swap.
                            List categories = liveFragment.categoryAdapter.items.isEmpty() ? null : liveFragment.categoryAdapter.items;
                            if (categories != null && liveFragment.movePosition < categories.size()) {
                                Collections.swap(categories, liveFragment.movePosition, liveFragment.movePosition - 1);
                                liveFragment.movePosition--;
                                // Collections.swap has already changed the list in place.
                                // Reassigning it and calling notifyDataSetChanged redraws the
                                // rows, and setSelection keeps the highlight on the moved item.
                                liveFragment.categoryAdapter.items = categories;
                                liveFragment.categoryAdapter.notifyDataSetChanged();
                                liveFragment.categoryListView.setSelection(liveFragment.movePosition);
                            }
                        }
                        return true;
                    } else if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                        // Move the selected category down
                        List categories = liveFragment.categoryAdapter.items.isEmpty() ? null : liveFragment.categoryAdapter.items;
                        // Down stops at the last index. With 8 categories and movePosition 7, the
                        // check 7 < 7 fails and nothing moves, yet the key is still consumed.
                        if (categories != null && liveFragment.movePosition >= 0 && liveFragment.movePosition < categories.size() - 1) {
                            Collections.swap(categories, liveFragment.movePosition, liveFragment.movePosition + 1);
                            liveFragment.movePosition++;
                            liveFragment.categoryAdapter.items = categories;
                            liveFragment.categoryAdapter.notifyDataSetChanged();
                            liveFragment.categoryListView.setSelection(liveFragment.movePosition);
                        }
                        return true;
                    } else if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()) {
                        // Save new order, exit move mode
                        liveFragment.exitMoveMode(true);
                        return true;
                    } else if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                        // Back in move mode calls exitMoveMode with false, the counterpart of the
                        // confirm path above, and consumes the key.
                        liveFragment.exitMoveMode(false);
                        return true;
                    }
                }

                // Previous channel
                if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode() &&
                        !liveFragment.isSearching() && !liveFragment.isMoveMode &&
                        (liveFragment.overlayView == null || liveFragment.overlayView.getVisibility() != View.VISIBLE)) {
                    // Down steps to the previous index and wraps from 0 to the end. With 40
                    // channels at position 0, position becomes 40 and channelPosition 39; at 12 it
                    // becomes 11. Zapping is blocked while searching, in move mode, or while the
                    // overlay is visible.
                    liveFragment.playerView.hideController();
                    int position = liveFragment.channelPosition == 0 ? liveFragment.channelAdapter.getCount() : liveFragment.channelPosition;
                    liveFragment.channelPosition = position - 1;
                    liveFragment.playChannel(liveFragment.channelPosition);
                    // LiveFragmentAction 3 runs 150 ms later on the fragment's handler, after
                    // playChannel has been called.
                    mHandler.postDelayed(new LiveFragmentAction(liveFragment, 3), 150);
                    return true;
                }

                // Next channel
                if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode() &&
                        !liveFragment.isSearching() && !liveFragment.isMoveMode &&
                        (liveFragment.overlayView == null || liveFragment.overlayView.getVisibility() != View.VISIBLE)) {
                    liveFragment.playerView.hideController();
                    // Up steps forward and wraps from the last index to 0. With 40 channels, 39
                    // becomes 0 and 12 becomes 13.
                    liveFragment.channelPosition = ((liveFragment.channelPosition == liveFragment.channelAdapter.getCount() - 1) ? 0 : liveFragment.channelPosition + 1);
                    liveFragment.playChannel(liveFragment.channelPosition);
                    mHandler.postDelayed(new LiveFragmentAction(liveFragment, 4), 150);
                    return true;
                }

                // Back closes the controller first, then the info panel, then the search. If none
                // of them is open, the key goes on to super, which leads to onBackPressed.
                if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                    if (liveFragment.isControllerVisible) {
                        liveFragment.playerView.hideController();
                        liveFragment.playerFrame.requestFocus();
                        return true;
                    } else if (liveFragment.infoPanel.getVisibility() == View.VISIBLE) {
                        liveFragment.hideInfoPanel();
                        return true;
                    } else if (liveFragment.isSearching()) {
                        liveFragment.searchLayout.setVisibility(View.GONE);
                        // Leaving search resets searchIndex to -1 and reselects the category at
                        // categoryPosition, so the list shown before the search returns.
                        liveFragment.searchIndex = -1;
                        liveFragment.selectCategory(liveFragment.categoryAdapter.getItem(liveFragment.categoryPosition).getId());
                        return true;
                    }
                } else if (
                        (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()) &&
                        !liveFragment.isSearching() && !liveFragment.isMoveMode && !liveFragment.isControllerVisible
                ) {
                    // Enter or center is only taken here when no search, move mode or controller
                    // is active. With the controller shown, the key reaches super so the focused
                    // control handles it.
                    liveFragment.onSelectPressed();
                    return true;
                } else if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) {
                    // From the channel list, left only moves focus to the category list and does
                    // not consume the key, so it still reaches super below.
                    if (liveFragment.channelListView.isFocused()) {
                        liveFragment.categoryListView.requestFocus();
                    } else if (!liveFragment.isControllerVisible && !liveFragment.isSearching() && liveFragment.playerView.getVisibility() == View.VISIBLE &&
                            (liveFragment.overlayView == null || liveFragment.overlayView.getVisibility() != View.VISIBLE)) {
                        liveFragment.infoBar.setVisibility(View.GONE);
                        liveFragment.playerView.showController();
                        liveFragment.playerView.requestFocus();
                        return true;
                    }
                }

                // Right opens the controller under the same conditions as the left-key branch, and
                // hides the info bar first so the two do not overlap.
                if (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()
                        && !liveFragment.isControllerVisible
                        && !liveFragment.isSearching() &&
                        liveFragment.playerView.getVisibility() == View.VISIBLE &&
                        (liveFragment.overlayView == null || liveFragment.overlayView.getVisibility() != View.VISIBLE)) {
                    liveFragment.infoBar.setVisibility(View.GONE);
                    liveFragment.playerView.showController();
                    liveFragment.playerView.requestFocus();
                    return true;
                }

                // Direct channel number entry with the digit keys
                int[] codeArray = {
                        KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1,
                        KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
                        KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5,
                        KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
                        KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9
                };

                // codeArray is ordered 0 to 9, so the matching index i is the typed digit that
                // gets appended to channelNumber.
                for (int i = 0; i < 10; i++) {
                    if (event.getKeyCode() == codeArray[i] && !liveFragment.isSearching()) {
                        if (liveFragment.channelNumberView.getVisibility() == View.GONE) {
                            liveFragment.channelNumberView.setVisibility(View.VISIBLE);
                        }
                        liveFragment.channelNumber += String.valueOf(i);
                        liveFragment.channelNumberView.setText(liveFragment.channelNumber);
                        // Leading zeros vanish in parsing: typing 0 then 7 gives "07" and
                        // currentNumber 7, so channel index 6 is the target.
                        int currentNumber = Integer.parseInt(liveFragment.channelNumber);

                        // Equivalent to currentNumber > getCount(). With 120 channels, typing 125
                        // shows the message, nothing is played, and the next digit starts a new
                        // number.
                        if (currentNumber - 1 > liveFragment.channelAdapter.getCount() - 1) {
                            liveFragment.channelNumberView.setText("No exist data");
                            liveFragment.channelNumber = "";
                            liveFragment.numberInputRunnable = null;
                            return true;
                        }

                        // A valid number resets numberInputCounter to 0 and runs a fresh action 1
                        // at once. What it does with channelNumber is defined in
                        // LiveFragmentAction.
                        liveFragment.numberInputCounter = 0;
                        liveFragment.numberInputRunnable = new LiveFragmentAction(liveFragment, 1);
                        liveFragment.numberInputRunnable.run();

                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onBackPressed() {
        // Back is checked in a fixed order: overlay, controller, info panel, search. Each open
        // layer is closed one press at a time, and only when none is open does the activity's
        // default back handling run.
        LiveFragment liveFragment = (LiveFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (liveFragment != null) {
            if (liveFragment.overlayView != null && liveFragment.overlayView.getVisibility() == View.VISIBLE) {
                liveFragment.hideOverlay();
                return;
            }
            else if (liveFragment.isControllerVisible) {
                liveFragment.playerView.hideController();
                liveFragment.playerFrame.requestFocus();
                return;
            }
            else if (liveFragment.infoPanel.getVisibility() == View.VISIBLE) {
                liveFragment.hideInfoPanel();
                return;
            }
            else if (liveFragment.isSearching()) {
                liveFragment.searchLayout.setVisibility(View.GONE);
                liveFragment.searchIndex = -1;
                liveFragment.selectCategory(liveFragment.categoryAdapter.getItem(liveFragment.categoryPosition).getId());
                return;
            }
        }
        super.onBackPressed();
    }
}
