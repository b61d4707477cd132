// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import listeners.CompletionListener;

/** The consent form. */
public class Form {
    /** Nothing is drawn: the form reports itself dismissed (no error) on the main looper. */
    public void show(Activity activity, final CompletionListener done) {
        new Handler(Looper.getMainLooper()).post(() -> done.onComplete(null));
    }
}
