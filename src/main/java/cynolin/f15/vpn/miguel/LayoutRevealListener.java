/*
 * Makes two layouts visible when an animation ends; the other callbacks do nothing, and the
 * constructor accepts a Game without keeping it.
 */
package cynolin.f15.vpn.miguel;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

class LayoutRevealListener implements Animator.AnimatorListener {
    final LinearLayout firstLayout;
    final LinearLayout secondLayout;
    LayoutRevealListener(Game game, LinearLayout firstLayout, LinearLayout secondLayout) {
        super();
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
    public void onAnimationCancel(Animator animation) {
    }
    /**
     * A cancelled animation still reaches this method, since Animator calls onAnimationEnd after
     * onAnimationCancel.
     */
    public void onAnimationEnd(Animator animation) {
        firstLayout.setVisibility(View.VISIBLE);
        secondLayout.setVisibility(View.VISIBLE);
    }
    public void onAnimationRepeat(Animator animation) {
    }
    public void onAnimationStart(Animator animation) {
    }
}
