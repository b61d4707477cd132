// Stand-in for the user-consent SDK, which is not served here: just the members the app calls.
package consent;

import android.content.Context;

/** Hands out the consent information. */
public class ConsentProvider {
    public static ConsentProvider get(Context context) {
        return new ConsentProvider();
    }

    public ConsentStatusInfo getConsentInformation() {
        return new ConsentStatusInfo();
    }
}
