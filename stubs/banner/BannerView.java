// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package banner;

import android.content.Context;

/** The banner the screens add to their ad container. */
public class BannerView extends BaseAdView {
    public BannerView(Context context) {
        super(context);
    }
}
