// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package setup;

/** A marker the app's CynolinSetup carries; the app calls nothing on it. */
public interface SetupListener {
}
