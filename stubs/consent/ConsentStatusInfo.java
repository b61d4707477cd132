// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import events.EventCallback;
import events.StatusCallback;
import requests.RequestParameters;

/** The consent state: 2 (required) until complete() makes it 3 (obtained). */
public class ConsentStatusInfo {
    private int status = 2;

    /** The update always succeeds, answered on the main looper. */
    public void requestUpdate(Activity activity, RequestParameters params, final StatusCallback updated,
                              EventCallback failed) {
        // Params and the failure callback go unused here; the SDK can report failure through that
        // callback.
        new Handler(Looper.getMainLooper()).post(() -> updated.loadAds());
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean isConsentFormAvailable() {
        return true;
    }

    public void complete() {
        status = 3;
    }
}
