/*
 * Tests the VPN row of the settings screen. The switch value carries over into a new
 * SettingsActivity. The connect button moves OpenVPNService.V between a connected value and null.
 * The row is hidden when NativeConfig turns vpn_enabled off.
 */
package app.vpnsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import com.britetro.maxshowtv.R;
import com.britetro.maxshowtv.ui.settings.SettingsActivity;
import com.britetro.maxshowtv.utils.NativeConfig;

import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VpnSettingsFragmentTest {
    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void switchStoresSettingAndButtonConnectsThenDisconnects() {
        SettingsActivity first = open();
        assertEquals(View.VISIBLE, first.findViewById(R.id.vpn_row).getVisibility());
        assertEquals("Connect", ((Button) first.findViewById(R.id.connect_button)).getText().toString());
        assertFalse(((Switch) first.findViewById(R.id.vpn_switch)).isChecked());
        // The switch is turned on before connecting. The second activity shows it checked, so the
        // setting is stored outside the first activity.
        first.findViewById(R.id.vpn_switch).performClick();
        first.findViewById(R.id.connect_button).performClick();
        assertTrue(OpenVPNService.V.connected);
        assertEquals("Disconnect", ((Button) first.findViewById(R.id.connect_button)).getText().toString());

        // A fresh activity reads both the stored switch and the current connection state, so its
        // button already shows Disconnect.
        SettingsActivity second = open();
        assertTrue(((Switch) second.findViewById(R.id.vpn_switch)).isChecked());
        assertEquals("Disconnect", ((Button) second.findViewById(R.id.connect_button)).getText().toString());
        // Disconnecting is expected to set OpenVPNService.V to null, not just to mark it as not
        // connected.
        second.findViewById(R.id.connect_button).performClick();
        assertNull(OpenVPNService.V);
        assertEquals("Connect", ((Button) second.findViewById(R.id.connect_button)).getText().toString());
    }

    @Test
    public void rowHiddenWhenSettingsTurnVpnOff() {
        // NativeConfig is shared by the whole process. The finally block puts "true" back so later
        // tests see the row again even if the assertion fails.
        NativeConfig.getInstance().values.setProperty("vpn_enabled", "false");
        try {
            assertEquals(View.GONE, open().findViewById(R.id.vpn_row).getVisibility());
        } finally {
            NativeConfig.getInstance().values.setProperty("vpn_enabled", "true");
        }
    }
}
