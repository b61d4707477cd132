/*
 * On click, disables the tapped layout, shows the wait dialog, disconnects and drops any shared
 * ConnectionState.connection, then runs a new ConnectionState task with a GameListener kind 2
 * callback.
 */
package cynolin.f15.vpn.miguel;

import android.view.View;
import android.widget.LinearLayout;

import network.ConnectionState;

class ReconnectClickListener implements View.OnClickListener {
    final Game game;
    final LinearLayout layout;
    @Override
    public void onClick(View v) {
        // Disabling the layout first blocks repeat taps while the new connection task runs;
        // nothing in this class enables it again.
        layout.setEnabled(false);
        game.showWaitDialog();
        if (ConnectionState.connection != null) {
            try {
                ConnectionState.connection.disconnect();
            } catch (Exception cause) {
                // no-op
            }
        }
        // The static field is cleared even when disconnect threw, so the new task always starts
        // with no connection set.
        ConnectionState.connection = null;
        new ConnectionState(game, new GameListener(this, 2), 1).execute();
    }
    ReconnectClickListener(Game game, LinearLayout layout) {
        super();
        this.game = game;
        this.layout = layout;
    }
}
