/*
 * Shows the VPN settings inside activity_settings. createViewModel gets a VpnSettingsViewModel
 * through the injected factory. onCreate sets up the toolbar and, on a first start, adds a
 * VpnSettingsFragment.
 */
package com.britetro.maxshowtv.ui.settings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.britetro.maxshowtv.R;

import app.vpnsettings.VpnSettingsFragment;
import app.vpnsettings.VpnSettingsViewModel;
import base.BaseActivity;
import base.BaseViewModel;
import factory.ViewModelProviderFactory;

/**
 * Hosts the settings page (VPN settings) opened from the home menu.
 */
public class SettingsActivity extends BaseActivity {
    public ViewModelProviderFactory viewModelFactory;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The factory builds VpnSettingsViewModel from the data manager's preferences plus a
        // ViewModelParams, unlike the screens that take the data manager directly.
        return (BaseViewModel) ViewModelProvider.of(this, viewModelFactory).get(VpnSettingsViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(findViewById(R.id.toolbar));
        // With saved state the fragment manager restores the fragment itself, so it is added only
        // when there is none.
        if (savedInstanceState == null) {
            fragments.FragmentTransaction transaction = new fragments.FragmentTransaction(getSupportFragmentManager());
            transaction.add(R.id.fragment_container, new VpnSettingsFragment());
            transaction.commitInternal(false);
        }
    }
}
