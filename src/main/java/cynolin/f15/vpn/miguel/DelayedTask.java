/*
 * A TimerTask whose run step depends on kind: kind 0 calls L1(8) on a Fun owner, and kinds 1 and
 * up each post a new ActionTask with the next kind number to the UI thread of the Game or TelaF15
 * reached from the owner. Each kind expects a fixed owner type, so a mismatch throws
 * ClassCastException inside the timer thread.
 */
package cynolin.f15.vpn.miguel;

import java.util.TimerTask;

class DelayedTask extends TimerTask {
    public final int kind;
    final Object owner;
    public DelayedTask(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    public void run() {
        switch (kind) {
            case 0:
            Fun this0 = (Fun)owner;
            this0.L1(8);
            break;
            case 1:
            ActionTask this1 = (ActionTask)owner;
            ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)this1.target).owner).target).owner).target).owner).game.runOnUiThread(new ActionTask(this, 2));
            break;
            case 2:
            ActionTask this2 = (ActionTask)owner;
            ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)this2.target).owner).target).owner).game.runOnUiThread(new ActionTask(this, 3));
            break;
            case 3:
            ActionTask this3 = (ActionTask)owner;
            ((GameButtonListener)((DelayedTask)this3.target).owner).game.runOnUiThread(new ActionTask(this, 4));
            break;
            case 4:
            GameButtonListener this4 = (GameButtonListener)owner;
            // Kind 4 is the one GameButtonListener schedules when a round starts; it posts
            // ActionTask kind 5.
            this4.game.runOnUiThread(new ActionTask(this, 5));
            break;
            case 5:
            Game this5 = (Game)owner;
            this5.runOnUiThread(new ActionTask(this, 6));
            break;
            // Any kind other than 0 to 5 treats the owner as a TelaF15.
            default:
            TelaF15 this6 = (TelaF15)owner;
            this6.runOnUiThread(new ActionTask(this, 7));
            break;
        }
    }
}
