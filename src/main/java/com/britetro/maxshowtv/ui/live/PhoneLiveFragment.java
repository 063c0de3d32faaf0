/*
 * Adds touch handling to LiveFragment by creating the gesture detector after the base view setup
 * has run.
 */
package com.britetro.maxshowtv.ui.live;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The touch live screen: a vertical swipe steps the channel (up = next, down = previous, with
 * wrap-around) and a tap shows or hides the player controller.
 */
public class PhoneLiveFragment extends LiveFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int count = channelAdapter.getCount();
                // Ignores flings with no start event, an empty list, or more horizontal than
                // vertical movement (|dy| < |dx|).
                if (e1 == null || count == 0 || Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX())) {
                    return false;
                }
                // The modulo wraps both ends: with 10 channels, next from 9 gives 0 and previous
                // from 0 gives (0 + 10 - 1) % 10 = 9; adding count first keeps the operand
                // non-negative.
                playChannel(e2.getY() < e1.getY() ? (channelPosition + 1) % count : (channelPosition + count - 1) % count);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isControllerVisible) {
                    playerView.hideController();
                } else {
                    playerView.showController();
                }
                return true;
            }
        });
    }
}
