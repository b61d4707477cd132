// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package M;

/** Why a load failed; the app reads nothing from it. */
public class k_2 {
}
