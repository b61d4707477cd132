/*
 * Answers the core's VPN service callbacks by delegating to the ConectaF15 service held in
 * ConectaF15.serviceReference, and forwards status changes and messages to the main screen.
 */
package cynolin.f15.vpn.miguel;

import android.content.SharedPreferences;

import vpnhost.ServiceHost;
import libv2ray.V2RayVPNServiceSupportsSet;

// connects libv2ray callbacks to the VPN service and the main screen

public class V2RayVpnBridge implements ResultListener, V2RayVPNServiceSupportsSet {
    public static SharedPreferences prefs;

    @Override
    public long prepare() {
        return 0;
    }

    @Override
    public long protect(long socket) {
        // Returns 0 when the service protects the socket and 1 otherwise; the long descriptor is
        // narrowed to int first.
        return Boolean.valueOf(((ConectaF15) ConectaF15.serviceReference.get()).protect((int) socket)) ? 0 : 1;
    }

    @Override
    public long setup(String params) {
        ServiceHost service = (ServiceHost) ConectaF15.serviceReference.get();
        try {
            ((ConectaF15) service).startTunnel(params);
        } catch (Exception e) {
            // Any exception from startTunnel is reported as -1; 0 means the tunnel started.
            return -1;
        }
        return 0;
    }

    @Override
    public long shutdown() {
        try {
            Fun fun = new Fun();
            // Acts through a new Fun only when the core is running and r() returns true; otherwise
            // returns 0 with nothing done.
            if (ConectaF15.v2RayPoint.getIsRunning() && fun.r()) {
                fun.L1(7);
            }
        } catch (Exception ignored) {
            return -1;
        }
        return 0;
    }

    public V2RayVpnBridge() {}

    public V2RayVpnBridge(TelaF15 telaF15) {
        // Registers this object as Fun.callback under the Fun.class lock.
        synchronized (Fun.class) {
            Fun.callback = this;
        }
    }

    @Override
    public long onEmitStatus(long code, String status) {
        // Ignores code and status and only refreshes the screen.
        TelaF15.instance.refreshUi();
        return 0;
    }

    // ------------------------------------------------------------------
    // ResultListener
    // ------------------------------------------------------------------

    @Override
    public void onSelected(int n) {

    }

    @Override
    public void onMessage(final String message) {
        // Messages that arrive while the activity is not visible are dropped.
        if (TelaF15.activityVisible) {
            TelaF15.uiHandler.post(new HtmlTextRunnable(this, message, 2));
        }
    }
}
