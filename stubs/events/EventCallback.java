// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package events;

/** Hears a consent failure; the stand-in never fails. */
public interface EventCallback {
    void onEvent(Event event);
}
