// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package listeners;

/** A form error; the app reads nothing from it. */
public class Outcome {
}
