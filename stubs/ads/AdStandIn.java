// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.wj;

/**
 * What every ad stand-in shares: the switch tests use, the main-looper answer and the show.
 */
public class AdStandIn {
    /** Set by a test to make every ad load fail, so the app's failure branches run. */
    public static boolean failLoads = false;

    /** Answers a load on the main looper, as the SDK does: loaded for a unit id, else failed. */
    public static void answer(String unitId, Runnable loaded, Runnable failed) {
        boolean ok = unitId != null && !unitId.isEmpty() && !failLoads;
        new Handler(Looper.getMainLooper()).post(ok ? loaded : failed);
    }

    /** Runs a show on the main looper; the app may set the content callback after asking. */
    public static void post(Runnable show) {
        new Handler(Looper.getMainLooper()).post(show);
    }

    /** A full-screen ad is shown, rewards 1 (to a reward listener, if any) and is dismissed. */
    public static void shown(M.u_2 content, CancelListener reward) {
        content.u();
        if (reward != null) {
            // The amount is fixed at 1 here; the real ads SDK reports the reward amount set up for
            // the ad unit.
            reward.onRewardEarned(new wj(1));
        }
        content.e();
    }
}
