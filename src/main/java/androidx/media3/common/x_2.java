package androidx.media3.common;

import app.vpnsettings.VpnSettingsFragment;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.home.HomeViewModel;

/**
 * Merged callback; kind picks the job. 12: the VPN settings screen's connection listener. 13: the
 * continue-watching query result for the home screen.
 */
public final class x_2 implements functions.ResultConsumer, vpn.VpnConnection.Listener {
    public final int kind;
    public final Object target;

    public x_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(boolean connected) {
        switch (this.kind) {
            case 12:
                ((VpnSettingsFragment) this.target).binding.connectButton.setText(connected ? R.string.vpn_disconnect : R.string.vpn_connect);
                break;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 13:
                // Delivered on the UI scheduler, so the value is set directly.
                ((HomeViewModel) this.target).continueWatching.setValue(value);
                break;
        }
    }
}
