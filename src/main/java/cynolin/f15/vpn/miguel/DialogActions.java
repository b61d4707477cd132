/*
 * Gathers the reactions to ad screen events for Game and TelaF15 into one M.u_2 subclass, where
 * kind picks both the owner type and the reaction: 0 for a GameHolder, 1 and 3 for an
 * AdLoadCallback whose target is a Game or a TelaF15, 2 for a GameLoadCallback, and any other
 * value for a TelaF15 itself. Methods h, e and u each reset a mix of static dialogs and flags held
 * in Game or TelaF15 and drop the held ad reference. Because those fields are static, each action
 * affects whichever screen instance currently uses them, not only the owner.
 */
package cynolin.f15.vpn.miguel;

import android.graphics.Color;

class DialogActions extends M.u_2 {
    public final int kind;
    final Object owner;
    /**
     * With kind 0 or 1, h either passes to a second ad load when adPending is set or winds the
     * round down; kind 2 cleans up the native-ad path; kinds 3 and above only close the connecting
     * dialog. The result argument is not read.
     */
    @Override
    public void h(M.a_2 result) {
        switch (kind) {
            case 0:
            GameHolder this0 = (GameHolder)owner;
            // adPending is cleared before calling loadInterstitialAd, so the flag no longer holds
            // when this branch is checked again and the handover happens only once per pending
            // request.
            if (this0.game.adPending) {
                this0.game.adPending = false;
                this0.game.loadInterstitialAd();
            } else {
                if (Game.roundActive) {
                    this0.game.showLevelDialog();
                }
                // The toast with rewardKey is shown only while hintRequested is false.
                if (!this0.game.hintRequested) {
                    NotificationHelper.showToast(this0.game, 3, -1, Color.BLACK, this0.game.rewardKey);
                }
                // Each cancel sits in its own try so a failing cleanup step does not skip the ones
                // after it; the reference is then cleared through Game.setHintTask.
                if (this0.game.hintTask != null) {
                    try {
                        this0.game.hintTask.cancel();
                    } catch (Exception cause) {
                        // no-op
                    }
                    Game.setHintTask(this0.game, null);
                }
                // waitDialog is static in Game, so it is dismissed and nulled no matter which Game
                // instance opened it.
                if (Game.waitDialog != null) {
                    try {
                        Game.waitDialog.dismiss();
                    } catch (Exception cause) {
                        // no-op
                    }
                    Game.waitDialog = null;
                }
            }
            break;
            case 1:
            AdLoadCallback this1 = (AdLoadCallback)owner;
            // Same steps as kind 0, but the Game is reached through AdLoadCallback.target and the
            // handover goes to loadRewardedAd.
            if (((Game)this1.target).adPending) {
                ((Game)this1.target).adPending = false;
                ((Game)this1.target).loadRewardedAd();
            } else {
                if (Game.roundActive) {
                    ((Game)this1.target).showLevelDialog();
                }
                if (!((Game)this1.target).hintRequested) {
                    NotificationHelper.showToast(((Game)this1.target), 3, -1, Color.BLACK, ((Game)this1.target).rewardKey);
                }
                if (((Game)this1.target).hintTask != null) {
                    try {
                        ((Game)this1.target).hintTask.cancel();
                    } catch (Exception cause) {
                        // no-op
                    }
                    Game.setHintTask(((Game)this1.target), null);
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
            break;
            case 2:
            GameLoadCallback this2 = (GameLoadCallback)owner;
            // Kind 2 has no adPending check: it cancels the hint task, shows the adUnitId toast,
            // closes the wait dialog and drops nativeAd.
            if (this2.game.hintTask != null) {
                try {
                    this2.game.hintTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setHintTask(this2.game, null);
            }
            NotificationHelper.showToast(this2.game, 3, -1, Color.BLACK, this2.game.adUnitId);
            if (Game.waitDialog != null) {
                try {
                    Game.waitDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.waitDialog = null;
            }
            this2.game.nativeAd = null;
            break;
            case 3:
            // Kind 3 and every higher kind behave the same here, closing only
            // TelaF15.connectingDialog.
            if (TelaF15.connectingDialog != null) {
                try {
                    TelaF15.connectingDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                TelaF15.connectingDialog = null;
            }
            break;
            default:
            if (TelaF15.connectingDialog != null) {
                try {
                    TelaF15.connectingDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                TelaF15.connectingDialog = null;
            }
            break;
        }
    }
    /**
     * e cancels the hint task, closes the open dialogs, sets appOpenDisabled or adsLocked back to
     * false and drops the held ad; kinds 0 and 1 also make nextButton fully opaque and enabled and
     * re-enable all five level radios, undoing the locked state a round start sets.
     */
    @Override
    public void e() {
        switch (kind) {
            case 0:
            GameHolder this0 = (GameHolder)owner;
            if (this0.game.hintTask != null) {
                try {
                    this0.game.hintTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setHintTask(this0.game, null);
            }
            if (Game.levelDialog != null) {
                Game.levelDialog.dismiss();
                Game.levelDialog = null;
            }
            if (Game.waitDialog != null) {
                try {
                    Game.waitDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.waitDialog = null;
            }
            // Reverses the true that u writes to appOpenDisabled, so the flag stays set only
            // between those two calls.
            Game.appOpenDisabled = false;
            this0.game.rewardedAd = null;
            this0.game.nextButton.setAlpha(1.0f);
            this0.game.nextButton.setEnabled(true);
            this0.game.radioLevel1.setEnabled(true);
            this0.game.radioLevel2.setEnabled(true);
            this0.game.radioLevel3.setEnabled(true);
            this0.game.radioLevel4.setEnabled(true);
            this0.game.radioLevel5.setEnabled(true);
            break;
            case 1:
            // Same as kind 0, except that the Game comes from AdLoadCallback.target and
            // interstitialAd is the reference cleared.
            AdLoadCallback this1 = (AdLoadCallback)owner;
            if (((Game)this1.target).hintTask != null) {
                try {
                    ((Game)this1.target).hintTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setHintTask(((Game)this1.target), null);
            }
            if (Game.levelDialog != null) {
                try {
                    Game.levelDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.levelDialog = null;
            }
            if (Game.waitDialog != null) {
                try {
                    Game.waitDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.waitDialog = null;
            }
            Game.appOpenDisabled = false;
            ((Game)this1.target).interstitialAd = null;
            ((Game)this1.target).nextButton.setAlpha(1.0f);
            ((Game)this1.target).nextButton.setEnabled(true);
            ((Game)this1.target).radioLevel1.setEnabled(true);
            ((Game)this1.target).radioLevel2.setEnabled(true);
            ((Game)this1.target).radioLevel3.setEnabled(true);
            ((Game)this1.target).radioLevel4.setEnabled(true);
            ((Game)this1.target).radioLevel5.setEnabled(true);
            break;
            case 2:
            // Kind 2 leaves the level controls and levelDialog untouched and clears nativeAd.
            GameLoadCallback this2 = (GameLoadCallback)owner;
            if (this2.game.hintTask != null) {
                try {
                    this2.game.hintTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setHintTask(this2.game, null);
            }
            if (Game.waitDialog != null) {
                try {
                    Game.waitDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.waitDialog = null;
            }
            Game.appOpenDisabled = false;
            this2.game.nativeAd = null;
            break;
            case 3:
            // Kind 3 reaches the TelaF15 through AdLoadCallback.target; the default branch does
            // the same on a TelaF15 owner.
            AdLoadCallback this3 = (AdLoadCallback)owner;
            if (TelaF15.connectingDialog != null) {
                try {
                    TelaF15.connectingDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                TelaF15.connectingDialog = null;
            }
            TelaF15.adsLocked = false;
            ((TelaF15)this3.target).interstitial = null;
            break;
            default:
            TelaF15 this4 = (TelaF15)owner;
            if (TelaF15.connectingDialog != null) {
                try {
                    TelaF15.connectingDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                TelaF15.connectingDialog = null;
            }
            TelaF15.adsLocked = false;
            this4.interstitial = null;
            break;
        }
    }
    /**
     * The owner must match kind as listed for this class, since every method casts it without
     * checking.
     */
    public DialogActions(Object owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }
    /**
     * u sets the static lock flags to true (skipNextAppOpen and appOpenDisabled for Game,
     * skipAdOnResume and adsLocked for TelaF15), closes the open dialogs and drops the held ad; e
     * later sets appOpenDisabled and adsLocked back to false.
     */
    public void u() {
        switch (kind) {
            case 0:
            GameHolder this0 = (GameHolder)owner;
            Game.skipNextAppOpen = true;
            Game.appOpenDisabled = true;
            if (this0.game.hintTask != null) {
                try {
                    this0.game.hintTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setHintTask(this0.game, null);
            }
            if (Game.levelDialog != null) {
                try {
                    Game.levelDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.levelDialog = null;
            }
            if (Game.waitDialog != null) {
                try {
                    Game.waitDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.waitDialog = null;
            }
            // Kind 0 leaves firstRound true while kind 1 leaves it false; both clear adPending and
            // roundActive.
            this0.game.adPending = false;
            this0.game.firstRound = true;
            Game.roundActive = false;
            this0.game.rewardedAd = null;
            break;
            case 1:
            AdLoadCallback this1 = (AdLoadCallback)owner;
            Game.skipNextAppOpen = true;
            Game.appOpenDisabled = true;
            if (((Game)this1.target).hintTask != null) {
                try {
                    ((Game)this1.target).hintTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setHintTask(((Game)this1.target), null);
            }
            if (Game.levelDialog != null) {
                try {
                    Game.levelDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.levelDialog = null;
            }
            if (Game.waitDialog != null) {
                try {
                    Game.waitDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.waitDialog = null;
            }
            ((Game)this1.target).firstRound = false;
            ((Game)this1.target).adPending = false;
            Game.roundActive = false;
            ((Game)this1.target).interstitialAd = null;
            break;
            case 2:
            GameLoadCallback this2 = (GameLoadCallback)owner;
            Game.skipNextAppOpen = true;
            Game.appOpenDisabled = true;
            // Kind 2 resets game.state to 0 and touches neither the hint task nor levelDialog.
            this2.game.state = 0;
            if (Game.waitDialog != null) {
                try {
                    Game.waitDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.waitDialog = null;
            }
            this2.game.nativeAd = null;
            break;
            case 3:
            AdLoadCallback this3 = (AdLoadCallback)owner;
            TelaF15.skipAdOnResume = true;
            TelaF15.adsLocked = true;
            if (TelaF15.connectingDialog != null) {
                try {
                    TelaF15.connectingDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                TelaF15.connectingDialog = null;
            }
            ((TelaF15)this3.target).interstitial = null;
            // Both TelaF15 branches end with adStatus set to 1.
            TelaF15.adStatus = 1;
            break;
            default:
            TelaF15 this4 = (TelaF15)owner;
            TelaF15.skipAdOnResume = true;
            TelaF15.adsLocked = true;
            if (TelaF15.connectingDialog != null) {
                try {
                    TelaF15.connectingDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                TelaF15.connectingDialog = null;
            }
            this4.interstitial = null;
            TelaF15.adStatus = 1;
            break;
        }
    }
}
