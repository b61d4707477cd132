// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package callbacks;

import consent.Form;

/** Hears that the consent form loaded. */
public interface FormLoadListener {
    void onInitialized(Form form);
}
