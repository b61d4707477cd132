// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdStandIn;
import ads.CancelListener;
import ads.LoadError;
import banner.LoadRequest;
import callbacks.Callback;

/** A rewarded-interstitial ad. */
public class Ce {
    M.u_2 content;

    /** Loads one; the answer comes through the callback on the main looper. */
    public static void b(Context context, String unitId, LoadRequest request, final Callback callback) {
        AdStandIn.answer(unitId,
                () -> callback.dispatchLoaded(new Ce()),
                () -> callback.onLoadFailed(new LoadError()));
    }

    /** Sets the content callback. */
    public void c(M.u_2 content) {
        this.content = content;
    }

    /** Shows it, rewarding the listener. */
    public void d(Activity activity, final CancelListener listener) {
        // Ignores the activity and opens no screen; the real ad shows full screen over that
        // activity.
        AdStandIn.post(() -> AdStandIn.shown(content, listener));
    }
}
