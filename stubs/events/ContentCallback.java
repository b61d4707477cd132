// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package events;

/** A marker the app's TelaCallbacks carries; the app calls nothing on it. */
public interface ContentCallback {
}
