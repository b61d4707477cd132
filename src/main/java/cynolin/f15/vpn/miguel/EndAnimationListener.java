/*
 * Opens the Game level dialog when an animation ends. It reaches the Game by walking back from its
 * ActionTask through four ActionTask and DelayedTask pairs to the root GameButtonListener; the
 * start, repeat and cancel events do nothing.
 */
package cynolin.f15.vpn.miguel;

import android.animation.Animator;

class EndAnimationListener implements Animator.AnimatorListener {
    final ActionTask owner;
    public void onAnimationEnd(Animator animation) {
        // The dialog opens only while Game.isForeground is true, and GameButtonListener clears
        // that flag when leaving the game screen.
        if (Game.isForeground) {
            ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)owner.target).owner).target).owner).target).owner).target).owner).game.showLevelDialog();
        }
    }
    public void onAnimationStart(Animator animation) {
    }
    public void onAnimationRepeat(Animator animation) {
    }
    public void onAnimationCancel(Animator animation) {
    }
    EndAnimationListener(ActionTask owner) {
        super();
        this.owner = owner;
    }
}
