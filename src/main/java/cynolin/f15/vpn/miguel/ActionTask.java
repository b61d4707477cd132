/*
 * Runnable that carries out one UI or game action, chosen by the action code given at
 * construction, on the object passed as target. Codes 5, 4 and 3 fill the first, second and third
 * picture lists. Each plays a sound, scrolls its list to the top and schedules a new DelayedTask
 * on the game's timer. Code 2 then compares the three lists, rebuilds their adapters and either
 * plays the win effects or counts a miss. The game is reached by casting down a chain of
 * DelayedTask owner and ActionTask target links, so each case's target must be nested exactly as
 * deep as its casts expect, or a ClassCastException is thrown. The other codes show a toast, stop
 * the tunnel, finish a hint reward, re-enable the main layout or set up the ad banner.
 */
package cynolin.f15.vpn.miguel;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.widget.BaseAdapter;

import java.util.HashMap;

import network.ConnectionState;
import util.MapUtil;

/**
 * run reads shared state from static fields of TelaF15, Game, ConectaF15, ConnectionState and
 * NotificationHelper as well as from target, so its effects depend on those being set up first.
 */
class ActionTask implements Runnable {
    /**
     * Its type depends on action: a String for 0, a Fun for 1, a DelayedTask for 2 to 6, and a
     * TelaF15 for any code outside 0 to 7. Case 7 ignores it.
     */
    final Object target;
    /**
     * Selects the branch in run. Codes 0 to 7 each have their own case, and every other value
     * falls through to default.
     */
    public final int action;

    public ActionTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public void run() {
        switch (action) {
            case 0:
                // The message is wrapped in bold tags before display. Any failure is swallowed,
                // including a target that is not a String or a null TelaF15.instance.
                try { NotificationHelper.showToast(TelaF15.instance, 3, -1, Color.BLACK, "<b>"+(String)target+"</b>"); }
                catch (Exception ignored) {}
                break;

            case 1:
                // The speed-meter service is stopped only when its preference is on. The tunnel is
                // stopped next, and only then is target, which must be a Fun, given L1 with 9 and
                // its timer cancelled.
                if (TelaF15.prefs.getBoolean(Keys.speedMeterKey, false))
                    TelaF15.instance.stopService(new Intent(TelaF15.instance, NotificaSpeed.class));
                // The static instance can be null, so it is checked before stopTunnel is called;
                // without a running tunnel this step is skipped.
                ConectaF15 tunnel = ConectaF15.instance;
                if (tunnel != null)
                    tunnel.stopTunnel();
                ((Fun)target).L1(9);
                ((Fun)target).cancelTimer();
                break;

            // The outcome step that follows the three list fills; see refreshLists for the
            // comparison and the effects.
            case 2:
                refreshLists();
                break;

            // Fills the third list for the game's current level and scrolls it to the top over 600
            // ms. It then schedules a DelayedTask wrapping this task with code 1 after 1500 ms,
            // longer than the 1000 ms used by the other two fills. The new task replaces
            // game.timeoutTask before it is handed to the timer. The casts go three DelayedTask
            // levels deep.
            case 3:
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).game.tapSound.start();
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).game.populateList(3, ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).game.itemsThird, ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).game.level);
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).game.listThird.smoothScrollToPositionFromTop(0, 0, 600);
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).game.timeoutTask = new DelayedTask(this, 1);
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).game.timer.schedule(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).game.timeoutTask, 1500);
                break;

            // Same steps as case 3 for the second list, using tapSound2, DelayedTask code 2 and a
            // 1000 ms delay. The casts go two DelayedTask levels deep, one fewer than case 3 and
            // one more than case 5.
            case 4:
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).game.tapSound2.start();
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).game.populateList(2, ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).game.itemsSecond, ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).game.level);
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).game.listSecond.smoothScrollToPositionFromTop(0, 0, 600);
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).game.timeoutTask = new DelayedTask(this, 2);
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).game.timer.schedule(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).game.timeoutTask, 1000);
                break;

            // Shallowest of the fill steps: target is a DelayedTask whose owner is the
            // GameButtonListener itself. The first list is filled, and DelayedTask code 3 wrapping
            // this task is scheduled 1000 ms later.
            case 5:
                ((GameButtonListener)((DelayedTask)target).owner).game.tapSound.start();
                ((GameButtonListener)((DelayedTask)target).owner).game.populateList(1, ((GameButtonListener)((DelayedTask)target).owner).game.itemsFirst, ((GameButtonListener)((DelayedTask)target).owner).game.level);
                ((GameButtonListener)((DelayedTask)target).owner).game.listFirst.smoothScrollToPositionFromTop(0, 0, 600);
                ((GameButtonListener)((DelayedTask)target).owner).game.timeoutTask = new DelayedTask(this, 3);
                ((GameButtonListener)((DelayedTask)target).owner).game.timer.schedule(((GameButtonListener)((DelayedTask)target).owner).game.timeoutTask, 1000);
                break;

            // Here target is a DelayedTask owned by the Game itself, not a GameButtonListener. The
            // hint flag is set and all three ad references are dropped before anything is shown.
            case 6:
                ((Game)((DelayedTask)target).owner).hintRequested = true;
                ((Game)((DelayedTask)target).owner).nativeAd = null;
                ((Game)((DelayedTask)target).owner).interstitialAd = null;
                ((Game)((DelayedTask)target).owner).rewardedAd = null;
                // Any exception from dismiss is ignored, and the field is cleared either way, so
                // later null checks treat the dialog as gone.
                if ( ((Game)((DelayedTask)target).owner).waitDialog != null) {
                    try { ((Game)((DelayedTask)target).owner).waitDialog.dismiss(); }
                    catch (Exception ignored) {}
                    ((Game)((DelayedTask)target).owner).waitDialog = null;
                }
                // The toast shows the game's rewardKey text, using the Game as context.
                NotificationHelper.showToast(((Game)((DelayedTask)target).owner), 3, -1, Color.BLACK, ((Game)((DelayedTask)target).owner).rewardKey);
                // Clears the game's hint task through the static setter by passing null.
                Game.setHintTask(((Game)((DelayedTask)target).owner), null);
                // roundActive is static and is cleared before the level dialog opens, so a second
                // run with the flag already false shows no dialog.
                if (Game.roundActive) {
                    Game.roundActive = false;
                    ((Game)((DelayedTask)target).owner).showLevelDialog();
                }
                break;
            case 7:
                // Gives the main layout input and full opacity again. This case never reads
                // target.
                TelaF15.layoutMain.setEnabled(true);
                TelaF15.layoutMain.setAlpha(1F);
                break;

            // Any code other than 0 to 7 lands here, so target must then be a TelaF15.
            default:
                ((TelaF15)target).setupAdBanner();
                break;
        }
    }


    /**
     * Runs after all three lists are filled. It first pauses the game, then sets game.ready if any
     * line matches, using the entries at indexes 0 to 2 of each list compared under game.keyName.
     * It gives each list a new ImageGridAdapter, tagged 0, 1 or 2, and selects position 0. Finally
     * it either plays the win effects or counts a miss, then re-enables the controls. Every game
     * access descends four DelayedTask levels, the deepest chain in this class.
     */
    private void refreshLists() {
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.paused = true;
        // Checks the three rows and both diagonals across the three lists for matching values
        String className = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(0)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
        // Row 0: the keyName value of itemsFirst[0] must match itemsSecond[0] and then
        // itemsThird[0]. ready is only ever set to true in this method, so any one matching line
        // is enough. Each list must hold at least three entries, or get throws.
        if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsSecond.get(0), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, className)) {
            String propertyName = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(0)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
            if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsThird.get(0), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, propertyName)) {
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.ready = true;
            }
        }
        // Row 1: the same two-step test at index 1 of all three lists.
        String className2 = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(1)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
        if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsSecond.get(1), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, className2)) {
            String propertyName2 = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(1)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
            if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsThird.get(1), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, propertyName2)) {
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.ready = true;
            }
        }
        // Row 2: the same two-step test at index 2 of all three lists.
        String className3 = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(2)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
        if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsSecond.get(2), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, className3)) {
            String propertyName3 = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(2)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
            if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsThird.get(2), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, propertyName3)) {
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.ready = true;
            }
        }
        // Diagonal using itemsFirst[0], itemsSecond[1] and itemsThird[2]. For example, equal
        // values at those three positions set ready even when every row differs.
        String className4 = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(0)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
        if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsSecond.get(1), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, className4)) {
            String propertyName4 = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(0)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
            if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsThird.get(2), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, propertyName4)) {
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.ready = true;
            }
        }
        // Opposite diagonal using itemsFirst[2], itemsSecond[1] and itemsThird[0].
        String className5 = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(2)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
        if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsSecond.get(1), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, className5)) {
            String propertyName5 = ((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst.get(2)).get(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName).toString();
            if (MapUtil.valueEquals((HashMap)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsThird.get(0), ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.keyName, propertyName5)) {
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.ready = true;
            }
        }
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listFirst.setAdapter(new ImageGridAdapter(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game, ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsFirst, 0));
        ((BaseAdapter)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listFirst.getAdapter()).notifyDataSetChanged();
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listFirst.setSelection(0);
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listSecond.setAdapter(new ImageGridAdapter(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game, ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsSecond, 1));
        ((BaseAdapter)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listSecond.getAdapter()).notifyDataSetChanged();
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listSecond.setSelection(0);
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listThird.setAdapter(new ImageGridAdapter(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game, ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.itemsThird, 2));
        ((BaseAdapter)((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listThird.getAdapter()).notifyDataSetChanged();
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listThird.setSelection(0);
        // Checked only after the three adapters have been rebuilt, so the lists already show their
        // new items when the effects start. On a match, the miss counter in state goes back to 0.
        if (((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.ready) {
            ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.state = 0;
            // Any exception from the vibrator call, such as a failed cast, is ignored so the
            // remaining win effects still run.
            try {
                ((Vibrator) ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
            } catch (Exception ignored) {
            }
            ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listLayout.setBackgroundColor(-16725933);
            ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.winSound.start();
            // Flashes listLayout by animating its alpha toward 0.
            try {
                ObjectAnimator animator = new ObjectAnimator();
                animator.setTarget(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listLayout);
                animator.setPropertyName(Constants.alphaProperty);
                // With a single value, the animation runs from the view's current alpha to 0.
                animator.setFloatValues(new float[]{0f});
                animator.setDuration(100);
                // Mode 2 reverses direction on each repeat. With 9 repeats the animation plays ten
                // times of 100 ms, about 1000 ms in all. Because the tenth pass runs backward, it
                // ends at the starting alpha.
                animator.setRepeatMode(2);
                animator.setRepeatCount(9);
                animator.start();
                // The end listener is attached after start and receives this task.
                animator.addListener(new EndAnimationListener(this));
                // Returning here skips re-enabling nextButton and the level radio buttons at the
                // end of the method. A win falls through to that code only if building or starting
                // the animator throws.
                return;
            }
            catch (Exception ignored) {
            }
        }
        else {
            ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.state++;
            // Misses accumulate in state until a win resets it. From the seventh miss on, state is
            // 7, 8 and so on, so every further miss shows the wait dialog and starts a new
            // ConnectionState.
            if (((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.state >= 7) {
                ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.showWaitDialog();
                // The old connection is disconnected, with errors ignored, and the static field is
                // cleared before the new ConnectionState is created.
                if (ConnectionState.connection != null) {
                    try {
                        ConnectionState.connection.disconnect();
                    } catch (Exception ignored) {
                    }
                    ConnectionState.connection = null;
                }
                // The new ConnectionState uses the game as context and a GameListener built from
                // this task with code 3, and runs with an empty argument array.
                new ConnectionState(((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game, new GameListener(this, 3), 1).execute(new String[0]);
            }
            ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.listLayout.setBackgroundColor(-769226);
        }
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.nextButton.setAlpha(1f);
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.nextButton.setEnabled(true);
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.radioLevel1.setEnabled(true);
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.radioLevel2.setEnabled(true);
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.radioLevel3.setEnabled(true);
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.radioLevel4.setEnabled(true);
        ((GameButtonListener)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)((ActionTask)((DelayedTask)target).owner).target).owner).target).owner).target).owner).game.radioLevel5.setEnabled(true);
    }
}
