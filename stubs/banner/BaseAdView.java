// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package banner;

import android.content.Context;
import android.view.View;

/**
 * A banner: an empty view of its size here (no height before a size is set), so loading and its
 * life-cycle calls have nothing to do.
 */
public class BaseAdView extends View {
    private BannerSize size;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
    }

    public void setSize(BannerSize size) {
        this.size = size;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = size == null ? 0 : Math.round(size.widthDp * density);
        int height = size == null ? 0 : Math.round(size.heightDp * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Loads nothing here, so no ad or listener call follows; the real banner requests an ad and
     * shows it.
     */
    public void load(LoadRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
