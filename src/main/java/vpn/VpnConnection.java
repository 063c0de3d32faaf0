package vpn;

import android.app.Activity;
import android.content.Context;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * The app's handle on the VPN service. The listener hears of each connect and disconnect while the
 * screen is attached (between init and pause).
 */
public class VpnConnection {
    public interface Listener {
        void onStateChanged(boolean connected);
    }

    public boolean connected;
    public Listener listener;
    public OpenVPNService service;
    public boolean attached;

    public VpnConnection(Context context) {
    }

    public void init() {
        attached = true;
        setService(OpenVPNService.V);
    }

    public void pause() {
        attached = false;
    }

    public void setService(OpenVPNService service) {
        this.service = service;
        connected = service != null && service.connected;
    }

    public void connect(Activity activity) {
        setService(OpenVPNService.start());
        notifyListener();
    }

    public void disconnect() {
        if (service != null) {
            service.stop();
        }
        setService(null);
        notifyListener();
    }

    private void notifyListener() {
        if (attached && listener != null) {
            listener.onStateChanged(connected);
        }
    }
}
