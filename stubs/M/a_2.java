// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package M;

/** Why a show failed; the app reads nothing from it. */
public class a_2 {
}
