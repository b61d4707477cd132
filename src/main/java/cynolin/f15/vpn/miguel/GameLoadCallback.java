/*
 * Handles the result of a native ad load for a Game, and either result first cancels the pending
 * hint task. On success it stores the handle and calls its e with the Game and its c with a
 * DialogActions in mode 2. On failure it always shows the reward-key toast, clears nativeAd and
 * dismisses the shared wait dialog.
 */
package cynolin.f15.vpn.miguel;

import android.graphics.Color;

import ads.LoadError;
import callbacks.Callback;
import fullscreen.AdHandle;

class GameLoadCallback extends Callback {
    final Game game;

    GameLoadCallback(Game game2) {
        super();
        game = game2;
    }

    @Override
    public void dispatchLoaded(Object o) {
        // A result that is not an AdHandle throws ClassCastException here, before any state
        // changes.
        AdHandle nativeAdHandle = (AdHandle)o;
        if (game.hintTask != null) {
            try {
                game.hintTask.cancel();
            }
            catch (Exception e) {
            }
            game.hintTask = null;
        }
        game.nativeAd = nativeAdHandle;
        game.nativeAd.e(game);
        final GameLoadCallback gameLoadCallback = this;
        game.nativeAd.c(new DialogActions(gameLoadCallback, 2));
    }

    @Override
    public void onLoadFailed(LoadError loadError) {
        if (game.hintTask != null) {
            try {
                game.hintTask.cancel();
            }
            catch (Exception e) {
            }
            game.hintTask = null;
        }
        NotificationHelper.showToast(game, 3, -1, Color.BLACK, game.rewardKey);
        game.nativeAd = null;
        if (Game.waitDialog != null) {
            try {
                Game.waitDialog.dismiss();
            }
            catch (Exception e) {
            }
            Game.waitDialog = null;
        }
    }
}
