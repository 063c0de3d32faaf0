/*
 * View model for the VPN settings screen; it only passes its store and params to BaseViewModel.
 */
package app.vpnsettings;

import base.BaseViewModel;

import common.ViewModelParams;

import prefs.PrefsStore;

public final class VpnSettingsViewModel extends BaseViewModel {
    public VpnSettingsViewModel(PrefsStore prefsStore, ViewModelParams viewModelParams) {
        super(prefsStore, viewModelParams);
    }
}
