// Stand-in for the in-app update SDK, which is not served here: just the members the app calls.
package tasks;

/** Hears a task's result. */
public interface SuccessListener {
    void onResolutionResult(Object result);
}
