// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package callbacks;

import ads.LoadError;

/** The load callback of the interstitial ads. */
public abstract class Callback {
    public abstract void dispatchLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
