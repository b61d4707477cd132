// Stand-in for the in-app update SDK, which is not served here: just the members the app calls.
package appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import install.InstallStateListener;
import install.State;
import tasks.Task;
import update.UpdateInfo;

/** Checks for an update; a started update is downloaded at once. */
public class UpdateManager {
    private InstallStateListener listener;

    public void registerListener(InstallStateListener listener) {
        this.listener = listener;
    }

    public void unregisterListener(InstallStateListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public Task getUpdateInfo() {
        return new Task(new UpdateInfo());
    }

    /** The registered listener then hears status 11 (downloaded) on the main looper. */
    public void startUpdateFlow(UpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // Skips any update screen and posts status 11 at once; the real SDK shows its flow and
        // reports download progress.
        new Handler(Looper.getMainLooper()).post(() -> listener.onServiceEvent(new State(11)));
    }

    /** Installing would restart the app; here there is nothing to install. */
    public void completeUpdate() {
    }
}
