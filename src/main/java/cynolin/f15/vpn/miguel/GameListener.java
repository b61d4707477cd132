/*
 * One listener type whose behaviour is chosen by mode together with the type of owner. Mode 2
 * expects a ReconnectClickListener, mode 3 a chain of tasks, mode 1 a GameHolder and mode 4 an
 * AdLoadCallback. The one-argument constructor uses a Game, and the default branches treat owner
 * as a Context. restartGame starts an ad-backed round and closeDialogs abandons one,
 * onRewardEarned applies a reward and unlocks the level controls, and onSelected and onMessage
 * forward work onto Game.uiHandler. Game's static fields roundActive, waitDialog and isForeground
 * are shared with the ad callbacks, and each path resets the ones it touches.
 */
package cynolin.f15.vpn.miguel;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.internal.ads.wj;

import ads.CancelListener;
import dialogs.DialogListener;

public class GameListener implements CancelListener, DialogListener, ResultListener {
    /**
     * Picks the branch in each switch below. A value with no case goes to default where one
     * exists, and does nothing in onRewardEarned.
     */
    public final int mode;
    final Object owner;

    public GameListener(Object obj, int i) {
        mode = i;
        owner = obj;
    }

    public void restartGame() {
        switch (mode) {
            case 2:
                // Any earlier waitTask is cancelled and cleared before a new ad load begins.
                if (((ReconnectClickListener)owner).game.waitTask != null) {
                    try {
                        ((ReconnectClickListener)owner).game.waitTask.cancel();
                    }
                    catch (Exception e) {
                    }
                    ((ReconnectClickListener)owner).game.waitTask = null;
                }
                // roundActive and adPending are set before the load call, so they are already in
                // place when a load result arrives. AdLoadCallback's failure path reads adPending
                // to retry with loadRewardedAd.
                Game.roundActive = true;
                ((ReconnectClickListener)owner).game.adPending = true;
                // Only the first round starts with the interstitial load; later rounds go straight
                // to the rewarded load.
                if (((ReconnectClickListener)owner).game.firstRound) {
                    ((ReconnectClickListener)owner).game.loadInterstitialAd();
                }
                else {
                    ((ReconnectClickListener)owner).game.loadRewardedAd();
                }
                ((ReconnectClickListener)owner).game.scheduleHint();
                return;
            case 3:
                // the button listener sits four task levels below the owner
                if (((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game.waitTask != null) {
                    try {
                        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game.waitTask.cancel();
                    }
                    catch (Exception e) {
                    }
                    ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game.waitTask = null;
                }
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game.loadNativeAd();
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game.scheduleHint();
                return;
            default:
                // Default branch: NotificationHelper.ready is lowered before the toast, and owner
                // must be a Context for showToast.
                NotificationHelper.ready = false;
                NotificationHelper.showToast((Context)owner, 3, -256, -16711936, Constants.internetReachableToast);
        }
    }

    public void closeDialogs() {
        switch (mode) {
            case 2:
                if (((ReconnectClickListener)owner).game.waitTask != null) {
                    try {
                        ((ReconnectClickListener)owner).game.waitTask.cancel();
                    }
                    catch (Exception e) {
                    }
                    ((ReconnectClickListener)owner).game.waitTask = null;
                }
                // The reward toast appears only while Game is in the foreground, but the wait
                // dialog below is dismissed either way.
                if (Game.isForeground) {
                    NotificationHelper.showToast(((ReconnectClickListener)owner).game, 3, -1, Color.BLACK, ((ReconnectClickListener)owner).game.rewardKey);
                }
                // Exceptions from dismiss are ignored and the static reference is cleared
                // regardless. After that, only mode 2 re-enables the ReconnectClickListener's
                // layout.
                if (Game.waitDialog != null) {
                    try {
                        Game.waitDialog.dismiss();
                    }
                    catch (Exception e) {
                    }
                    Game.waitDialog = null;
                }
                ((ReconnectClickListener)owner).layout.setEnabled(true);
                return;
            case 3:
                if (((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game.waitTask != null) {
                    try {
                        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game.waitTask.cancel();
                    }
                    catch (Exception e) {
                    }
                    ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game.waitTask = null;
                }
                if (Game.isForeground) {
                    NotificationHelper.showToast(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game, 3, -1, Color.BLACK, ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)owner).target).owner).target).owner).target).owner).target).owner).game.rewardKey);
                }
                if (Game.waitDialog != null) {
                    try {
                        Game.waitDialog.dismiss();
                    }
                    catch (Exception e) {
                    }
                    Game.waitDialog = null;
                }
                return;
            default:
                NotificationHelper.ready = false;
                // ready is cleared in every case, but the no-internet toast is shown only when
                // builder is set.
                if (NotificationHelper.builder != null) {
                    NotificationHelper.showToast((Context)owner, 3, -1, -65536, Constants.noInternetToast);
                }
        }
    }

    @Override
    public void onRewardEarned(wj rewardData) {
        // rewardData.b() goes straight to applyReward. After that the rewarded ad handle is
        // cleared, and the next button and all five level radios are enabled again.
        switch (mode) {
            case 1:
                ((GameHolder)owner).game.applyReward(rewardData.b());
                Game.funController.L1(((GameHolder)owner).game.level);
                ((GameHolder)owner).game.rewardedAd = null;
                ((GameHolder)owner).game.nextButton.setAlpha(1.0f);
                ((GameHolder)owner).game.nextButton.setEnabled(true);
                ((GameHolder)owner).game.radioLevel1.setEnabled(true);
                ((GameHolder)owner).game.radioLevel2.setEnabled(true);
                ((GameHolder)owner).game.radioLevel3.setEnabled(true);
                ((GameHolder)owner).game.radioLevel4.setEnabled(true);
                ((GameHolder)owner).game.radioLevel5.setEnabled(true);
                return;
            // Same unlock as mode 1, but the Game is reached through the AdLoadCallback's target
            // and the handle cleared is interstitialAd.
            case 4:
                ((Game)((AdLoadCallback)owner).target).applyReward(rewardData.b());
                ((Game)((AdLoadCallback)owner).target).interstitialAd = null;
                Game.funController.L1(((Game)((AdLoadCallback)owner).target).level);
                ((Game)((AdLoadCallback)owner).target).nextButton.setAlpha(1.0f);
                ((Game)((AdLoadCallback)owner).target).nextButton.setEnabled(true);
                ((Game)((AdLoadCallback)owner).target).radioLevel1.setEnabled(true);
                ((Game)((AdLoadCallback)owner).target).radioLevel2.setEnabled(true);
                ((Game)((AdLoadCallback)owner).target).radioLevel3.setEnabled(true);
                ((Game)((AdLoadCallback)owner).target).radioLevel4.setEnabled(true);
                ((Game)((AdLoadCallback)owner).target).radioLevel5.setEnabled(true);
        }
    }

    /**
     * Sets mode 0, which has no case of its own, so restartGame and closeDialogs take their
     * default branches. Fun.callback is written inside a block synchronized on Fun.class, so code
     * reading it under the same lock sees this instance.
     */
    public GameListener(Game game) {
        mode = 0;
        owner = game;
        boolean running = ConectaF15.v2RayPoint.getIsRunning();
        synchronized (Fun.class) {
            Fun.callback = this;
        }
    }

    @Override
    public void onSelected(int selected) {
        // The selection is not handled here. It is posted to Game.uiHandler as a
        // GameActionRunnable and runs on that handler's thread, in order with other posts.
        Game.uiHandler.post(new GameActionRunnable(this, selected, 1));
    }

    @Override
    public void onMessage(String htmlContent) {
        // Messages that arrive while Game is not in the foreground are dropped, not queued.
        if (Game.isForeground) {
            Game.uiHandler.post(new HtmlTextRunnable(this, htmlContent, 1));
        }
    }
}
