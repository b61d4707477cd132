// Stand-in for the in-app update SDK, which is not served here: just the members the app calls.
package appupdate;

import android.content.Context;

public class UpdateManagerFactory {
    public static UpdateManager create(Context context) {
        // Ignores the context, which the real factory uses.
        return new UpdateManager();
    }
}
