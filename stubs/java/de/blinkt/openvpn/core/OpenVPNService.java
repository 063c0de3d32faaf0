// Stand-in for the OpenVPN library's VPN service (library code not available here); no tunnel is built.
package de.blinkt.openvpn.core;

public class OpenVPNService {
    // The running service, or null when none runs.
    public static OpenVPNService V;

    public boolean connected;

    public static OpenVPNService start() {
        if (V == null) {
            V = new OpenVPNService();
        }
        V.connected = true;
        return V;
    }

    public void stop() {
        connected = false;
        V = null;
    }
}
