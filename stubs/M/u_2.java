// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package M;

/** The content callback of a full-screen ad: u shown, e dismissed, h failed to show. */
public abstract class u_2 {
    public u_2(int kind) {
    }

    public abstract void h(a_2 error);

    public abstract void e();

    public abstract void u();
}
