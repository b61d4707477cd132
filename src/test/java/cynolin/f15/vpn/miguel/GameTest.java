/*
 * Robolectric tests for the Game activity, a screen of three slot-style columns opened from
 * TelaF15's connect button, covering spins, wins and misses, ads, rebuilding on rotation, and
 * closing. Game's Timer tasks are cancelled and run by hand on the test thread, so every spin
 * moves step by step in a fixed order. spin() clicks next, runs three steps, overwrites rows 0..2
 * of each column with chosen symbols and runs the last step, which scores the grid. Game's static
 * dialogs and flags and the AdStandIn switch outlive a test, so @Before resets them before
 * launching.
 */
package cynolin.f15.vpn.miguel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import ads.AdStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    ActivityController<Game> screen;
    Game game;
    TreeSet<String> symbols = new TreeSet<>();

    @Before
    public void open() throws Exception {
        App.server();
        AdStandIn.failLoads = false;
        Game.levelDialog = Game.waitDialog = null;
        Game.roundActive = Game.appOpenDisabled = false;
        // The device's decoder knows the placeholder sounds; the looping music lasts an hour.
        for (String s : new String[] {"a60", "a63", "a69r", "a92"}) {
            // Each raw sound is registered with ShadowMediaPlayer under the data source the app
            // will use, so the players can be prepared and started.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse("android.resource://cynolin.f15.vpn.miguel/raw/" + s)),
                    new ShadowMediaPlayer.MediaInfo(s.equals("a60") ? 3600000 : 100, 0));
        }
        TelaF15 main = App.launch().get();
        // The connect button starts Game with an intent, which is then built into a real activity
        // through setup().
        TelaF15.btnConnect.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        screen = Robolectric.buildActivity(Game.class, next).setup();
        game = screen.get();
        // Draining the looper lets the work that Game posted during setup run before the test
        // starts.
        App.idle();
    }

    /** Runs the pending Timer step now, as the Timer thread would (its UI work runs at once). */
    void step() {
        // The step reads game.timeoutTask, so it must already be scheduled; if it is null the next
        // line throws.
        TimerTask t = game.timeoutTask;
        // cancel returns true only for a task that has neither run nor been cancelled, which
        // proves the step was still pending; running it here takes the Timer thread's place.
        assertTrue(t.cancel());
        t.run();
    }

    /** Spins; before scoring, rows 0..2 of each column get the symbols p<digit>. */
    void spin(String... columns) {
        game.nextButton.performClick();
        assertFalse(game.nextButton.isEnabled() || game.radioLevel1.isEnabled());
        // The first three steps animate the spin; the asserts after them need both tap sounds to
        // have started.
        step();
        step();
        step();
        assertTrue(played(game.tapSound) && played(game.tapSound2));
        symbols.clear();
        // All eight symbols of each column are recorded before rows 0..2 are overwritten, so
        // symbols holds what the columns contained.
        for (int c = 0; c < 3; c++) {
            for (int r = 0; r < 8; r++) {
                symbols.add(items(c).get(r).get(game.keyName));
            }
            for (int r = 0; r < 3; r++) {
                // columns[c] gives one column as rows 0..2, so spin("567", ...) puts p5, p6 and p7
                // in rows 0, 1 and 2 of column 0.
                items(c).get(r).put(game.keyName, "p" + columns[c].charAt(r));
            }
        }
        // The fourth step scores the grid with the symbols just written.
        step();
    }

    ArrayList<HashMap<String, String>> items(int c) {
        return c == 0 ? game.itemsFirst : c == 1 ? game.itemsSecond : game.itemsThird;
    }

    static boolean played(MediaPlayer p) {
        // Any state other than PREPARED counts as played, since a started player has left that
        // state.
        return shadowOf(p).getState() != ShadowMediaPlayer.State.PREPARED;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Runs the main looper's due work one task at a time until the hint timer is set. */
    void untilHint() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Up to 3000 rounds; when the looper is idle the loop sleeps 10 ms so other threads can
        // post, which allows up to 30 s of sleeping in all.
        for (int i = 0; i < 3000 && game.hintTask == null; i++) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
        assertNotNull(game.hintTask);
    }

    void reconnect() {
        game.showLevelDialog();
        App.idle();
        // The level dialog must show the re-download view; clicking it must open the wait dialog.
        View v = Game.levelDialog.findViewById(R.id.re_download);
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
        assertTrue(Game.waitDialog.isShowing());
    }

    @Test
    public void spinToAWinFlashesAndOpensTheLevelDialogWhoseRingUnlocks() {
        assertTrue(game.radioLevel1.isChecked() && game.itemsThird.size() == 8);
        // The views get a real layout, so the list height checked below is above zero.
        App.layOut(game);
        assertTrue(game.listLayout.getHeight() > 0);
        assertEquals("a621", text(game.levelText));
        game.radioLevel5.performClick();
        assertEquals("a625", text(game.levelText));
        spin("567", "567", "567");
        // At level 5 the columns held all of p1..p8 before they were overwritten.
        assertEquals("[p1, p2, p3, p4, p5, p6, p7, p8]", symbols.toString());
        assertTrue(game.ready && played(game.winSound));
        assertEquals(-16725933, ((ColorDrawable) game.listLayout.getBackground()).getColor());
        // The win must vibrate for 500 ms.
        assertEquals(500, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertFalse(game.nextButton.isEnabled());
        // The level dialog is posted, so it shows only after the looper runs.
        App.idle();
        assertTrue(Game.levelDialog.isShowing());
        assertEquals("a91a90", text(Game.levelDialog.findViewById(R.id.id_place_board3)));
        Game.levelDialog.findViewById(R.id.rotor_7).performClick();
        // Clicking the ring closes the dialog, sets levelDialog to null and enables the controls
        // again.
        assertTrue(Game.levelDialog == null && game.nextButton.isEnabled() && game.radioLevel5.isEnabled());
    }

    @Test
    public void theSeventhMissWaitsForTheNativeAdWhoseWaitTheHintTimerCutsOff() throws Exception {
        for (int i = 1; i <= 6; i++) {
            // These columns form no line: rows 1-4-7, 2-5-1 and 3-6-2 and diagonals 1-5-2 and
            // 3-5-7 all differ, so each spin is a miss and state counts them.
            spin("123", "456", "712");
            assertEquals(i, game.state);
        }
        // At level 1 the columns held only p1..p4.
        assertEquals("[p1, p2, p3, p4]", symbols.toString());
        assertNull(Game.waitDialog);
        assertEquals(-769226, ((ColorDrawable) game.listLayout.getBackground()).getColor());
        assertTrue(game.nextButton.isEnabled() && game.radioLevel1.isEnabled());
        // The seventh miss opens the wait dialog, where the first six did not.
        spin("123", "456", "712");
        assertTrue(Game.waitDialog.isShowing());
        // The connection answers and the native ad is asked for; 30 s pass before it comes.
        untilHint();
        TimerTask hint = game.hintTask;
        // Cancelling and running the hint task stands in for the 30 s passing before the ad
        // arrives.
        assertTrue(hint.cancel());
        hint.run();
        assertTrue(Game.waitDialog == null && game.hintRequested);
        assertEquals("a93", text(((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)));
        App.idle();
        // The late ad is still shown, and it starts the count again.
        assertEquals(0, game.state);
    }

    @Test
    public void reconnectShowsTheAdKindsInTurnFallsBackOnceAndTheRewardRaisesTheLevel() throws Exception {
        for (int level = 2; level <= 4; level++) {
            AdStandIn.failLoads = level == 4;
            reconnect();
            // The connection answered; at level 4 only the interstitial fails: the rewarded ad
            // is the fallback.
            untilHint();
            AdStandIn.failLoads = false;
            // Copied into a local so the lambda gets an effectively final value.
            int expected = level;
            App.waitFor(() -> game.level == expected && Game.waitDialog == null);
            assertEquals("a62" + level, text(game.levelText));
            // The interstitial came first, then the rewarded ad.
            assertEquals(level != 2, game.firstRound);
            assertTrue(game.nextButton.isEnabled());
        }
        // With every load failing, the level stays at 4 with no ad pending, the toast appears and
        // a new level dialog is opened.
        AdStandIn.failLoads = true;
        reconnect();
        AlertDialog shown = Game.levelDialog;
        App.waitFor(() -> Game.waitDialog == null);
        assertTrue(game.level == 4 && !game.adPending);
        assertEquals("a93", text(((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)));
        assertTrue(shown != Game.levelDialog && Game.levelDialog.isShowing());
    }

    @Test
    public void aCheckAnsweringAfterTheScreenIsRebuiltDoesNoHarm() throws Exception {
        reconnect();
        Game old = game;
        // The phone turns while the wait dialog is up; the check then answers the old screen.
        Configuration turned = new Configuration(game.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        game = screen.configurationChange(turned).get();
        assertTrue(old.isDestroyed() && game != old);
        // The check answers the destroyed instance, which still reaches level 2, closes the wait
        // dialog and leaves its hint task unset.
        App.waitFor(() -> old.level == 2 && Game.waitDialog == null);
        assertTrue(old.level == 2 && Game.waitDialog == null && old.hintTask == null);
    }

    @Test
    public void eachOfTheFiveLinesWinsAndLightsItsCells() {
        // Columns as rows 0..2; the 8s make the line, the rest match nowhere.
        String[][] grids = {{"823", "856", "812"}, {"183", "486", "782"}, {"128", "458", "718"},
                {"823", "486", "718"}, {"128", "486", "812"}, {"823", "856", "712"}};
        for (int g = 0; g < grids.length; g++) {
            spin(grids[g]);
            assertEquals("grid " + g, g < 5, game.ready);
            ListView[] lists = {game.listFirst, game.listSecond, game.listThird};
            for (int c = 0; c < 3 && g < 5; c++) {
                for (int r = 0; r < 3; r++) {
                    // Each call with a null view builds a new cell, so its alpha reflects the
                    // current win: 1 for the cells of the line and 0.2 for the rest.
                    ImageView cell = lists[c].getAdapter().getView(r, null, lists[c]).findViewById(R.id.grid_item_image);
                    assertNotNull(cell.getDrawable());
                    assertEquals("grid " + g + " cell " + c + r, grids[g][c].charAt(r) == '8' ? 1f : 0.2f, cell.getAlpha(), 0);
                }
            }
        }
        // The five wins leave the count at zero and only the final miss raises it to 1.
        assertEquals(1, game.state);
    }

    @Test
    public void closingReleasesTheSoundsAndEndsTheTimers() {
        // A Game built without an intent, so closing is tested on a screen of its own.
        ActivityController<Game> screen = Robolectric.buildActivity(Game.class).setup();
        Game closed = screen.get();
        closed.onBackPressed();
        screen.pause().stop().destroy();
        for (MediaPlayer p : new MediaPlayer[] {closed.tapSound, closed.tapSound2, closed.winSound, closed.loseSound}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
        }
        // Timer.schedule throws IllegalStateException once the timer has been cancelled, so the
        // throw shows that closing cancelled it.
        assertThrows(IllegalStateException.class, () -> closed.timer.schedule(new DelayedTask(closed, 5), 1000));
        // hintTimer is private, so it is read by reflection.
        Timer hints = ReflectionHelpers.getField(closed, "hintTimer");
        assertThrows(IllegalStateException.class, () -> hints.schedule(new DelayedTask(closed, 5), 1000));
    }

    @Test
    public void startAndBackReturnToTheMainScreenAndCancelThePendingSpin() {
        for (int i = 0; i < 2; i++) {
            game.nextButton.performClick();
            TimerTask pending = game.timeoutTask;
            if (i == 0) {
                // The first round leaves through the menu view and the second through the back
                // button.
                game.findViewById(R.id.id_play_menu_root).performClick();
            } else {
                game.onBackPressed();
            }
            // cancel returning false shows the pending spin had already been cancelled by leaving.
            assertTrue(!pending.cancel() && game.timeoutTask == null && game.isFinishing() && !Game.isForeground);
            Intent next = shadowOf(game).getNextStartedActivity();
            assertEquals(TelaF15.class.getName(), next.getComponent().getClassName());
            // The flags must be exactly CLEAR_TOP and CLEAR_TASK, and no other flag.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
            // A fresh Game for the next round, since this one is finishing.
            game = Robolectric.buildActivity(Game.class).setup().get();
        }
    }
}
