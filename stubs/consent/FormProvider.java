// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callbacks.FormLoadListener;
import events.EventCallback;

/** Loads the consent form. */
public class FormProvider {
    public static FormProvider get(Context context) {
        return new FormProvider();
    }

    /** The loader is the provider itself here. */
    public FormProvider loader() {
        return this;
    }

    /** The form always loads, answered on the main looper. */
    public void load(final FormLoadListener loaded, EventCallback failed) {
        // Never calls failed here; the SDK reports failed loads through it.
        new Handler(Looper.getMainLooper()).post(() -> loaded.onInitialized(new Form()));
    }
}
