// Stand-in for the in-app update SDK, which is not served here: just the members the app calls.
package install;

/** An install state; status 11 is downloaded. */
public class State {
    private final int status;

    public State(int status) {
        this.status = status;
    }

    public int status() {
        return status;
    }
}
