// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package events;

/** Hears that the consent information was updated. */
public interface StatusCallback {
    void loadAds();
}
