// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package banner;

import android.content.Context;

/** A banner size: the width it is given and a standard banner's height, in dp. */
public class BannerSize {
    final int widthDp;
    final int heightDp = 50;

    private BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize(widthDp);
    }
}
