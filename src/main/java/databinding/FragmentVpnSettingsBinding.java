/*
 * Looks up the VPN settings row, connect button and switch in an inflated root view, once; an id
 * missing from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.britetro.maxshowtv.R;

public class FragmentVpnSettingsBinding {
    public final View vpnRow;
    public final Button connectButton;
    public final CompoundButton vpnSwitch;

    public FragmentVpnSettingsBinding(View root) {
        vpnRow = root.findViewById(R.id.vpn_row);
        connectButton = root.findViewById(R.id.connect_button);
        vpnSwitch = root.findViewById(R.id.vpn_switch);
    }
}
