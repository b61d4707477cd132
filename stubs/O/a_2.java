// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package O;

/** The load callback of the rewarded and app-open ads: n loaded, g failed. */
public abstract class a_2 {
    public abstract void g(M.k_2 error);

    public abstract void n(Object ad);
}
