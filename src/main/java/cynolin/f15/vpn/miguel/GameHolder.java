/*
 * Feeds the result of an ad load into Game.rewardedAd. g drops the ad, resets reward state and
 * then either passes to loadInterstitialAd when adPending is set or ends the wait by showing the
 * level dialog and toast and closing the hint task and wait dialog. n keeps the Ie object and,
 * unless a hint was already requested, attaches DialogActions kind 0 and calls d with the game and
 * a GameListener kind 1; otherwise it throws the ad away.
 */
package cynolin.f15.vpn.miguel;

import com.google.android.gms.internal.ads.Ie;

class GameHolder extends O.a_2 {
    final Game game;
    @Override
    public void g(M.k_2 error) {
        this.game.rewardedAd = null;
        Game.resetRewardState(this.game, null);
        if (this.game.adPending) {
            // Clearing adPending first means the interstitial handover happens only once per
            // pending request.
            this.game.adPending = false;
            this.game.loadInterstitialAd();
        } else {
            if (Game.roundActive) {
                this.game.showLevelDialog();
            }
            if (!this.game.hintRequested) {
                // -16777216 is the value of Color.BLACK, the same colour DialogActions passes for
                // this toast.
                NotificationHelper.showToast(this.game, 3, -1, -16777216, this.game.rewardKey);
            }
            if (this.game.hintTask != null) {
                try {
                    this.game.hintTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setHintTask(this.game, null);
            }
            if (Game.waitDialog != null) {
                try {
                    Game.waitDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.waitDialog = null;
            }
        }
    }
    @Override
    public void n(Object ad) {
        Ie rewardedAd = (Ie)ad;
        this.game.rewardedAd = rewardedAd;
        // If hintRequested is already true when the ad arrives, the ad is discarded instead of
        // used: the reference is dropped, roundActive cleared and the hint task cancelled.
        if (!this.game.hintRequested) {
            this.game.rewardedAd.c(new DialogActions(this, 0));
            this.game.rewardedAd.d(this.game, new GameListener(this, 1));
        } else {
            this.game.rewardedAd = null;
            Game.resetRewardState(this.game, null);
            Game.roundActive = false;
            if (this.game.hintTask != null) {
                try {
                    this.game.hintTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setHintTask(this.game, null);
            }
        }
    }
    GameHolder(Game game) {
        super();
        this.game = game;
    }
}
