/*
 * Receives the load result of a full-screen ad and routes it by mode. In mode 0 target is treated
 * as a Game, and in any other mode as a TelaF15. A failure clears the stored ad and takes down the
 * waiting UI: the hint task, the wait or connecting dialog, and a toast. In mode 0 a failure may
 * first fall back to loadRewardedAd instead. A success stores the handle and passes it a
 * DialogActions and a GameListener built around this callback. The casts on target are unchecked,
 * so the mode given to the constructor must match the type of the Activity passed in.
 */
package cynolin.f15.vpn.miguel;

import android.app.Activity;
import android.graphics.Color;

import com.google.android.gms.internal.ads.Ce;

import java.util.Objects;

import ads.LoadError;
import callbacks.Callback;

class AdLoadCallback extends Callback {
    /**
     * Kept as Object and cast on every use, so a wrong Activity type shows up only as a
     * ClassCastException inside a callback.
     */
    final Object target;
    public final int mode;

    public AdLoadCallback(Activity activity, int i) {
        super();
        mode = i;
        this.target = activity;
    }

    @Override
    public void onLoadFailed(LoadError loadError) {
        switch (mode) {
            case 0:
                ((Game)target).interstitialAd = null;
                Objects.requireNonNull((Game)target);
                // adPending is cleared before the retry, so this fallback runs at most once each
                // time the flag is set. A failure with the flag already clear goes to the cleanup
                // branch instead.
                if (((Game)target).adPending) {
                    ((Game)target).adPending = false;
                    ((Game)target).loadRewardedAd();
                }
                else {
                    if (Game.roundActive) {
                        ((Game)target).showLevelDialog();
                    }
                    if (!((Game)target).hintRequested) {
                        NotificationHelper.showToast((Game)target, 3, -1, Color.BLACK, ((Game)target).rewardKey);
                    }
                    if (((Game)target).hintTask != null) {
                        // An exception from cancel is swallowed and the field is nulled anyway, so
                        // later checks see no pending hint even if cancel threw.
                        try {
                            ((Game)target).hintTask.cancel();
                        }
                        catch (Exception e) {
                        }
                        ((Game)target).hintTask = null;
                    }
                    if (Game.waitDialog != null) {
                        try {
                            Game.waitDialog.dismiss();
                        }
                        catch (Exception e) {
                        }
                        Game.waitDialog = null;
                    }
                }
                return;
            default:
                // pendingConnect is reset on this path both on failure and in the success branch
                // of onAdLoaded, before any dialog or ad work.
                TelaF15.pendingConnect = false;
                NotificationHelper.showToast((TelaF15)target, 3, -1, Color.BLACK, TelaF15.loadFailedMessage);
                if (TelaF15.connectingDialog != null) {
                    try {
                        TelaF15.connectingDialog.dismiss();
                    }
                    catch (Exception e) {
                    }
                    TelaF15.connectingDialog = null;
                }
                ((TelaF15)target).interstitial = null;
                return;
        }
    }

    @Override
    public void dispatchLoaded(Object o) {
        // Both branches do the same thing. An object that is not a Ce throws ClassCastException
        // here.
        switch (mode) {
            case 0:
                onAdLoaded((Ce)o);
                return;
            default:
                onAdLoaded((Ce)o);
        }
    }

    public void onAdLoaded(Ce interstitialAdHandle) {
        switch (mode) {
            case 0:
                ((Game)target).interstitialAd = interstitialAdHandle;
                // If a hint was already requested, the new ad is dropped instead of used: the
                // handle is cleared, roundActive is lowered and the hint task is cancelled.
                if (!((Game)target).hintRequested) {
                    // The GameListener in mode 4 later reaches back through this callback's target
                    // to apply a reward on the Game.
                    final AdLoadCallback adLoadCallback = this;
                    ((Game)target).interstitialAd.c(new DialogActions(adLoadCallback, 1));
                    ((Game)target).interstitialAd.d((Game)target, new GameListener(this, 4));
                }
                else {
                    ((Game)target).interstitialAd = null;
                    Objects.requireNonNull((Game)target);
                    Game.roundActive = false;
                    if (((Game)target).hintTask != null) {
                        try {
                            ((Game)target).hintTask.cancel();
                        }
                        catch (Exception e) {
                        }
                        ((Game)target).hintTask = null;
                    }
                }
                return;
            default:
                // The TelaF15 path stores the handle and pairs it with DialogActions in mode 3 and
                // GameListener in mode 6.
                TelaF15.pendingConnect = false;
                ((TelaF15)target).interstitial = interstitialAdHandle;
                ((TelaF15)target).interstitial.c(new DialogActions(this, 3));
                ((TelaF15)target).interstitial.d((TelaF15)target, new GameListener(this, 6));
        }
    }
}
