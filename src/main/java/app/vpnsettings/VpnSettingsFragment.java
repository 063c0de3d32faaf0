/*
 * Settings screen for the VPN. When the native config enables VPN, onViewCreated builds a
 * VpnConnection, shows the VPN row, labels the connect button from the current connection state
 * and sets the switch from the stored setting. It then attaches kind-0 click and checked-change
 * dispatchers that act back on this fragment. Otherwise the row is hidden and vpnConnection stays
 * null. Pause and destroy pause the connection, and resume re-initialises it. onViewCreated relies
 * on viewModel having been set by createViewModel.
 */
package app.vpnsettings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.x_2;

import base.BaseFragment;
import base.BaseViewModel;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.utils.NativeConfig;

import databinding.FragmentVpnSettingsBinding;

import de.blinkt.openvpn.core.OpenVPNService;

import factory.ViewModelProviderFactory;

import vpn.VpnConnection;

public class VpnSettingsFragment extends BaseFragment<FragmentVpnSettingsBinding, VpnSettingsViewModel> {

    /**
     * Read by createViewModel, so it must be set before that runs.
     */
    public ViewModelProviderFactory viewModelFactory;
    public VpnSettingsViewModel viewModel;
    public FragmentVpnSettingsBinding binding;
    /**
     * Null unless VPN is enabled in the native config; each lifecycle method checks it before use.
     */
    public VpnConnection vpnConnection;

    @Override
    public final void onDestroy() {
        // Pauses the connection before setting mCalled; onPause below does the same two steps in the
        // opposite order.
        VpnConnection vpnConnection = this.vpnConnection;
        if (vpnConnection != null) {
            vpnConnection.pause();
        }
        this.mCalled = true;
    }

    @Override
    public final void onPause() {
        // Setting mCalled satisfies the Fragment check that a lifecycle callback reached the base
        // implementation; without it the framework throws.
        this.mCalled = true;
        VpnConnection vpnConnection = this.vpnConnection;
        if (vpnConnection != null) {
            vpnConnection.pause();
        }
    }

    @Override
    public final void onResume() {
        // Unlike onDestroy and onPause, this re-initialises the connection rather than pausing it.
        this.mCalled = true;
        VpnConnection vpnConnection = this.vpnConnection;
        if (vpnConnection != null) {
            // Re-initialises the connection and hands it the running VPN service.
            vpnConnection.init();
            this.vpnConnection.setService(OpenVPNService.V);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentVpnSettingsBinding fragmentVpnSettingsBinding = (FragmentVpnSettingsBinding) this.baseBinding;
        this.binding = fragmentVpnSettingsBinding;

        if (NativeConfig.getInstance().isVpnEnabled()) {
            VpnConnection vpnConnection = new VpnConnection(requireContext());
            this.vpnConnection = vpnConnection;

            vpnConnection.listener = new x_2(12, this);

            vpnConnection.init();

            this.binding.vpnRow.setVisibility(View.VISIBLE);

            // The label starts from the state read after init(); the listener keeps it on each change.
            boolean connected = this.vpnConnection.connected;

            this.binding.connectButton.setText(connected ? R.string.vpn_disconnect : R.string.vpn_connect);

            // The switch shows the stored enabled setting, which the kind-0
            // CheckedChangeDispatcher writes through setVpnEnabled.
            boolean isEnabled = this.viewModel.store.settings.isEnabled();

            this.binding.vpnSwitch.setChecked(isEnabled);
            // Both dispatchers use kind 0, the VPN actions, with this fragment as target.
            this.binding.connectButton.setOnClickListener(new ClickDispatcher(0, this));
            this.binding.vpnSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(0, this));
        } else {
            // GONE also removes the row from layout, not just from view.
            this.binding.vpnRow.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_vpn_settings;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The factory supplies the constructor arguments, and the result is also kept in viewModel
        // for onViewCreated and the dispatchers.
        VpnSettingsViewModel vpnSettingsViewModel = (VpnSettingsViewModel) ViewModelProvider.of(this, this.viewModelFactory).get(VpnSettingsViewModel.class);
        this.viewModel = vpnSettingsViewModel;
        return vpnSettingsViewModel;
    }
}
