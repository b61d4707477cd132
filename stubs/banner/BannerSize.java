// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package banner;

import android.content.Context;

/** A banner size; nothing here draws a banner, so no size is kept. */
public class BannerSize {
    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize();
    }
}
