/*
 * Runs one Game step chosen by kind, either starting loseSound (kind 0) or calling setupBanner
 * (any other kind).
 */
package cynolin.f15.vpn.miguel;

class GameStartRunnable implements Runnable {
    public final int kind;
    final Game game;
    public void run() {
        switch (kind) {
            case 0:
            game.loseSound.start();
            break;
            default:
            game.setupBanner();
            break;
        }
    }
    public GameStartRunnable(Game game, int kind) {
        super();
        this.kind = kind;
        this.game = game;
    }
}
