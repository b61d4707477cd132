// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package fullscreen;

import android.app.Activity;
import android.content.Context;

import ads.AdStandIn;
import ads.LoadError;
import banner.LoadRequest;
import callbacks.Callback;

/** An interstitial ad. */
public class AdHandle {
    M.u_2 content;

    /** Loads one; the answer comes through the callback on the main looper. */
    public static void load(Context context, String unitId, LoadRequest request, final Callback callback) {
        AdStandIn.answer(unitId,
                () -> callback.dispatchLoaded(new AdHandle()),
                () -> callback.onLoadFailed(new LoadError()));
    }

    /** Shows it. The app sets the content callback just after this call, hence the post. */
    public void e(Activity activity) {
        AdStandIn.post(() -> AdStandIn.shown(content, null));
    }

    /** Sets the content callback. */
    public void c(M.u_2 content) {
        this.content = content;
    }
}
