/*
 * A Runnable carrying one int value: kind 0 passes it to Fun.callback.onSelected, and any other
 * kind calls selectLevel on the Game held as the owner of a GameListener.
 */
package cynolin.f15.vpn.miguel;

class GameActionRunnable implements Runnable {
    public final int kind;
    final Object owner;
    final int value;
    public GameActionRunnable(Object owner, int value, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }
    public void run() {
        switch (kind) {
            case 0:
            // Any exception, such as a null Fun.callback or a wrong owner type, is swallowed, so a
            // posted run never brings down its thread.
            try {
                Fun.callback.onSelected(value);
            } catch (Exception cause) {
                // no-op
            }
            break;
            default:
            try {
                GameListener this1 = (GameListener)owner;
                ((Game)this1.owner).selectLevel(value);
            } catch (Exception cause) {
                // no-op
            }
            break;
        }
    }
}
