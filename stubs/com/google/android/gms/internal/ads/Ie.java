// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdStandIn;
import ads.CancelListener;
import banner.LoadRequest;

/** A rewarded ad. */
public class Ie {
    M.u_2 content;

    /** Loads one; the answer comes through the callback on the main looper. */
    public static void b(Context context, String unitId, LoadRequest request, final O.a_2 callback) {
        AdStandIn.answer(unitId,
                () -> callback.n(new Ie()),
                () -> callback.g(new M.k_2()));
    }

    /** Sets the content callback. */
    public void c(M.u_2 content) {
        this.content = content;
    }

    /** Shows it, rewarding the listener. */
    public void d(Activity activity, final CancelListener listener) {
        // Opens no screen and ignores the activity, which the real rewarded ad shows over.
        AdStandIn.post(() -> AdStandIn.shown(content, listener));
    }
}
