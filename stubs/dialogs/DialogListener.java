// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package dialogs;

/** A marker the app's GameListener carries; the app calls nothing on it. */
public interface DialogListener {
}
