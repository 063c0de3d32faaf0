package com.britetro.maxshowtv.ui.live;

import android.view.View;

/**
 * Delayed work on the live fragment. Kind 1 is the channel-number timer: about three one-second
 * ticks after the last digit it plays the typed channel. Kinds 3 and 4 follow a channel step and
 * show the new channel in the list and the info bar.
 */
public class LiveFragmentAction implements Runnable {
    public final LiveFragment fragment;
    public final int kind;

    public LiveFragmentAction(LiveFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        LiveFragment f = this.fragment;
        switch (this.kind) {
            case 1:
                // A newer digit replaced this timer.
                if (this != f.numberInputRunnable) {
                    return;
                }
                if (++f.numberInputCounter < 3) {
                    f.handler.postDelayed(this, 1000);
                    return;
                }
                f.channelPosition = Integer.parseInt(f.channelNumber) - 1;
                f.playChannel(f.channelPosition);
                f.channelNumberView.setVisibility(View.GONE);
                f.channelNumber = "";
                return;
            default:
                f.channelListView.setItemChecked(f.channelPosition, true);
                f.channelListView.setSelection(f.channelPosition);
                f.infoBar.setVisibility(View.VISIBLE);
                return;
        }
    }
}
