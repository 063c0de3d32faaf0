package com.britetro.maxshowtv.ui.live;

/**
 * The navigator role LiveActivity plays for LiveViewModel.
 */
public interface LiveNavigator {
}
