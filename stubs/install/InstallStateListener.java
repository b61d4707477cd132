// Stand-in for the in-app update SDK, which is not served here: just the members the app calls.
package install;

/** Hears install states (a State). */
public interface InstallStateListener {
    void onServiceEvent(Object event);
}
