// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdStandIn;
import banner.LoadRequest;

/** An app-open ad. */
public class n6 {
    /** Loads one; the answer comes through the callback on the main looper. */
    public static void b(Context context, String unitId, LoadRequest request, int orientation, final O.a_2 callback) {
        AdStandIn.answer(unitId,
                () -> callback.n(new n6()),
                () -> callback.g(new M.k_2()));
    }

    /** Shows it. The app gives it no callback, so there is nobody to tell. */
    public void c(Activity activity) {
    }
}
