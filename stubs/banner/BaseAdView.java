// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package banner;

import android.content.Context;
import android.view.View;

/** A banner: an empty view here, so loading and its life-cycle calls have nothing to do. */
public class BaseAdView extends View {
    public BaseAdView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
    }

    public void setSize(BannerSize size) {
    }

    public void load(LoadRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
