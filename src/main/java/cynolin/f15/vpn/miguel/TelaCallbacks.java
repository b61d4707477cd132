/*
 * Handles the main screen's consent-form, update-check and remote configuration callbacks on one
 * object, working through TelaF15's static fields and the screen passed in. A loaded configuration
 * is decoded, compared with the server and profile lists in prefs, saved when changed, and
 * followed by a profile reload, toast and UI refresh; a version mismatch opens an update dialog.
 * Both config outcomes clear refreshRequested and downloadActive, and only a successful load may
 * go on to an interstitial.
 */
package cynolin.f15.vpn.miguel;

import android.app.AlertDialog;
import android.content.IntentSender;
import android.graphics.Color;

import com.google.android.gms.internal.ads.wj;

import org.json.JSONObject;

import callbacks.FormLoadListener;
import codec.Decoder;
import consent.Form;
import consent.FormProvider;
import events.ContentCallback;
import events.Event;
import events.EventCallback;
import events.ResultCallback;
import events.StatusCallback;
import ads.CancelListener;
import tasks.SuccessListener;
import update.UpdateInfo;

class TelaCallbacks implements FormLoadListener, SuccessListener, ResultCallback, CancelListener, EventCallback, StatusCallback, ContentCallback {

    final TelaF15 tela;

    public TelaCallbacks(TelaF15 tela) {
        this.tela = tela;
    }

    @Override
    public void onInitialized(Form form) {
        // The form is shown only when the consent status equals 2.
        if (tela.consentInfo.getConsentStatus() == 2) {
            form.show(tela, new BillingCallback(this));
        }
    }

    @Override
    public void loadAds() {
        if (!tela.consentInfo.isConsentFormAvailable()) {
            return;
        }
        // Does nothing when no form is available; otherwise the load reports to two fresh
        // TelaCallbacks built on the same screen, not to this instance.
        FormProvider.get(tela).loader().load(new TelaCallbacks(tela), new TelaCallbacks(tela));
    }

    @Override
    public void onResolutionResult(Object result) {
        // && binds tighter than ||, so this reads (availability 2 and isAllowed(0) and no flow
        // started) or availability 3; availability 3 starts the flow even when updateFlowStarted
        // is already true.
        if (((UpdateInfo) result).availability() == 2 && ((UpdateInfo) result).isAllowed(0)
                && !TelaF15.updateFlowStarted ||
                ((UpdateInfo) result).availability() == 3) {
            try {
                tela.updateManager.startUpdateFlow((UpdateInfo) result, 1, tela, 100);
                // Set only when startUpdateFlow returns without throwing, so a failed start can be
                // tried again on the next result.
                TelaF15.updateFlowStarted = true;
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
 
    @Override
    public void onConfigLoaded(String remoteConfig) {
        if (TelaF15.connectingDialog != null) {

            try {
                TelaF15.connectingDialog.dismiss();
            } catch (Exception ignored) {
            }
            TelaF15.connectingDialog = null;
        }
        try {
            // Counts how many of the two stored lists changed, 0, 1 or 2; only zero versus nonzero
            // is tested below.
            int countdown1s = 0;
            // Any failure from decoding, parsing, a missing key or the package lookup below jumps
            // to the catch and skips the rest of this block.
            JSONObject obj = new JSONObject(Decoder.decode(
                    remoteConfig,
                    Constants.modeAKey)
            );
            if (!TelaF15.prefs.getString(Keys.serversKey, "")
                    .equals(obj.get(Keys.serversKey).toString())) {
                TelaF15.prefs.edit()
                        .putString(Keys.serversKey, obj.get(Keys.serversKey).toString())
                        .commit();

                // When the value under Keys.serversKey changes, the int under Keys.serverIndexKey is reset to 0.
                TelaF15.prefs.edit()
                        .putInt(Keys.serverIndexKey, 0)
                        .commit();

                countdown1s = 1;
            }
            if (!TelaF15.prefs.getString(Keys.profilesKey, "")
                    .equals(obj.get(Keys.profilesKey).toString())) {
                TelaF15.prefs.edit()
                        .putString(Keys.profilesKey, obj.get(Keys.profilesKey).toString())
                        .commit();

                // When the value under Keys.profilesKey changes, the int under Keys.profileIndexKey is reset to 1.
                TelaF15.prefs.edit()
                        .putInt(Keys.profileIndexKey, 1)
                        .commit();

                countdown1s++;
            }
            // Profiles are reloaded after both prefs writes, so loadProfiles sees the new lists
            // and reset indices.
            if (countdown1s != 0) {
                tela.loadProfiles();
                if (ConectaF15.v2RayPoint.getIsRunning()) {
                    tela.disableButtonTemporarily();
                    TelaF15.vpnCore.L1(7);
                }

                NotificationHelper.showToast(
                        TelaF15.instance,
                        3,
                        Color.WHITE,
                        Color.BLACK,
                        Keys.serversUpdatedToast
                );
                tela.refreshUi();
            }
            // Any difference from the installed versionName opens the dialog, not only a higher
            // one, and only while the activity is visible.
            if (!obj.get(Constants.versionKey).toString().
                    equals(tela.getPackageManager().getPackageInfo(tela.getPackageName(), 0).versionName) && TelaF15.activityVisible) {
                AlertDialog alertDialog = new AlertDialog.Builder(TelaF15.instance)
                        .setIcon(R.drawable.update_dialog_icon)
                        .setTitle(Constants.updateTitle)
                        .setMessage(obj.get(Constants.updateTextKey).toString())
                        .setCancelable(false)
                        .setPositiveButton(Constants.updateButton, new LinkClickListener(this, 1))
                        .setNeutralButton(Constants.okButton, null)
                        .create();
                alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.update_dialog_background);
                alertDialog.show();
            }
        } catch (Exception ignored) {
            // No failure toast when TelaF15.requestCancelled is set.
            if (!TelaF15.requestCancelled)
                NotificationHelper.showToast(TelaF15.instance, 3, Color.WHITE,
                        Color.BLACK, Keys.serversFailedToast);
        }
        // Runs after success and failure alike: with the core running and adStatus 0, or a refresh
        // requested, the connecting dialog is shown if visible and showInterstitial is called
        // either way.
        if ((ConectaF15.v2RayPoint.getIsRunning() && TelaF15.adStatus == 0) || TelaF15.refreshRequested) {
            if (TelaF15.activityVisible) {
                tela.showConnectingDialog();
            }
            tela.showInterstitial();
        }
        TelaF15.refreshRequested = false;
        TelaF15.downloadActive = false;
    }


    @Override
    public void onConfigFailed() {

        // Unlike onConfigLoaded, the connecting dialog is dismissed only while the activity is
        // visible, and no interstitial follows.
        if (TelaF15.activityVisible) {
            if (TelaF15.connectingDialog != null) {

                try {
                    TelaF15.connectingDialog.dismiss();
                } catch (Exception ignored) {
                }
                TelaF15.connectingDialog = null;
            }
        }
        TelaF15.refreshRequested = false;
        TelaF15.downloadActive = false;
        if (!TelaF15.requestCancelled)
            NotificationHelper.showToast(TelaF15.instance, 3, Color.WHITE,
                    Color.BLACK, Keys.serversFailedToast);
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public void onRewardEarned(wj nativeAd) {}

}
