// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package listeners;

/** Hears that the consent form was closed; outcome null means no error. */
public interface CompletionListener {
    void onComplete(Outcome outcome);
}
