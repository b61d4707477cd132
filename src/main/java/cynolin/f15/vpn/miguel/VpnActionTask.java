/*
 * Runnable that performs one tunnel step for its ConectaF15 owner, chosen by action. Code 0 stops
 * the v2RayPoint loop, refreshes the UI and tears the owner down. Code 1 starts the tunnel on the
 * descriptor's fd and stops the tunnel if that throws. Any other code replaces the ConnectionState
 * and shows the connected toast.
 */
package cynolin.f15.vpn.miguel;

import network.ConnectionState;

class VpnActionTask implements Runnable {
    final ConectaF15 owner;
    public final int action;

    public VpnActionTask (ConectaF15 owner, int action) {
        this.action = action;
        this.owner = owner;
    }


    @Override
    public void run () {

        switch (action) {

            case 0:
                try {
                    // Errors from stopLoop are ignored, so the UI refresh and teardown below still
                    // happen.
                    ConectaF15.v2RayPoint.stopLoop();
                } catch (Exception ignored) {}
                TelaF15.instance.refreshUi();
                owner.teardown();
                break;

            case 1:
                try { ConectaF15.CynolinTunStart(ConectaF15.tunnelDescriptor.getFd()); }
                catch (Exception e) {owner.stopTunnel();}
                break;

            default:
                try {
                    // Blocks the running thread for 500 ms. An interruption or any later exception
                    // skips the rest of this block.
                    Thread.sleep(500);
                    TelaF15 activity = TelaF15.instance;
                    if (ConnectionState.connection != null) {
                        try { ConnectionState.connection.disconnect();
                        }
                        catch (Exception ignored) {}
                    }
                    ConnectionState.connection = null;
                    NotificationHelper.ready = true;
                    NotificationHelper.showToast(activity, 3, -1, -16758017, Constants.connectedToast);
                    new ConnectionState(activity, new GameListener(activity, 5), 1).execute(new String[0]);
                    TelaF15.instance.refreshUi();
                }
                catch (Exception ignored) {}
                break;
        }


    }
}
