// Stand-in for the in-app update SDK, which is not served here: just the members the app calls.
package tasks;

import android.os.Handler;
import android.os.Looper;

/** A task that has its result already; the listener hears it on the main looper. */
public class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public void addSuccessListener(final SuccessListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResolutionResult(result));
    }
}
