/*
 * Handles three Game buttons chosen by kind: 0 closes the level dialog and unlocks the level
 * controls, 1 returns to TelaF15 and stops the game's pending tasks, and any other value starts a
 * round. The round start locks the controls, refills the three lists and schedules a DelayedTask
 * whose chain of later tasks reaches this.game through its owner links, with this listener at the
 * root.
 */
package cynolin.f15.vpn.miguel;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

class GameButtonListener implements View.OnClickListener {
    public final int kind;
    final Game game;
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
            if (Game.levelDialog != null) {
                try {
                    Game.levelDialog.dismiss();
                } catch (Exception cause) {
                    // no-op
                }
                Game.levelDialog = null;
            }
            // Undoes the locked state set by the round-start branch (alpha 0.6, every control
            // disabled).
            this.game.nextButton.setAlpha(1.0f);
            this.game.nextButton.setEnabled(true);
            this.game.radioLevel1.setEnabled(true);
            this.game.radioLevel2.setEnabled(true);
            this.game.radioLevel3.setEnabled(true);
            this.game.radioLevel4.setEnabled(true);
            this.game.radioLevel5.setEnabled(true);
            break;
            case 1:
            this.game.startActivity(new Intent(this.game, TelaF15.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            this.game.finish();
            // Both flags are cleared after finish() so callbacks still pending, such as
            // EndAnimationListener, stop acting on this screen.
            Game.isForeground = false;
            Game.roundActive = false;
            // Each of the three tasks is cancelled in its own try, so a failure on one does not
            // leave the others running; hintTask and waitTask are cleared through Game's static
            // setters, and timeoutTask is set to null directly.
            if (this.game.timeoutTask != null) {
                try {
                    this.game.timeoutTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                this.game.timeoutTask = null;
            }
            if (this.game.hintTask != null) {
                try {
                    this.game.hintTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setHintTask(this.game, null);
            }
            if (this.game.waitTask != null) {
                try {
                    this.game.waitTask.cancel();
                } catch (Exception cause) {
                    // no-op
                }
                Game.setWaitTask(this.game, null);
            }
            break;
            default:
            this.game.listLayout.setBackgroundColor(-5317);
            this.game.paused = false;
            this.game.ready = false;
            this.game.radioLevel1.setEnabled(false);
            this.game.radioLevel2.setEnabled(false);
            this.game.radioLevel3.setEnabled(false);
            this.game.radioLevel4.setEnabled(false);
            this.game.radioLevel5.setEnabled(false);
            this.game.nextButton.setAlpha(0.6f);
            this.game.nextButton.setEnabled(false);
            // Each list gets a fresh ImageGridAdapter over its own item list, with index 0, 1 or
            // 2, and is scrolled back to the top.
            this.game.listFirst.setAdapter(new ImageGridAdapter(this.game, this.game.itemsFirst, 0));
            ((BaseAdapter)this.game.listFirst.getAdapter()).notifyDataSetChanged();
            this.game.listFirst.setSelection(0);
            this.game.listSecond.setAdapter(new ImageGridAdapter(this.game, this.game.itemsSecond, 1));
            ((BaseAdapter)this.game.listSecond.getAdapter()).notifyDataSetChanged();
            this.game.listSecond.setSelection(0);
            this.game.listThird.setAdapter(new ImageGridAdapter(this.game, this.game.itemsThird, 2));
            ((BaseAdapter)this.game.listThird.getAdapter()).notifyDataSetChanged();
            this.game.listThird.setSelection(0);
            // The task is kept in game.timeoutTask so the back branch can cancel it; after 900 ms
            // it runs DelayedTask kind 4. Timer.schedule throws IllegalStateException if
            // game.timer has been cancelled.
            this.game.timeoutTask = new DelayedTask(this, 4);
            this.game.timer.schedule(this.game.timeoutTask, 900L);
            break;
        }
    }
    public GameButtonListener(Game game, int kind) {
        super();
        this.kind = kind;
        this.game = game;
    }
}
