// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package ads;

import com.google.android.gms.internal.ads.wj;

/** Hears the reward of a full-screen ad. */
public interface CancelListener {
    void onRewardEarned(wj reward);
}
