// Stand-in for the in-app update SDK, which is not served here: just the members the app calls.
package update;

/** What the store says about an update. */
public class UpdateInfo {
    /** Set by a test to offer an update (2 available, 3 in progress); 1 is no update. */
    public static int stubAvailability = 1;

    public int availability() {
        return stubAvailability;
    }

    public boolean isAllowed(int updateType) {
        // Every updateType is allowed here, whatever the store says.
        return true;
    }
}
