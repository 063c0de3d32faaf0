package com.britetro.maxshowtv.ui.live;

/**
 * The remote-driven live screen; LiveActivity's key handling drives it, so it has no gesture
 * detector.
 */
public class TvLiveFragment extends LiveFragment {
}
