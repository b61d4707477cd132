/*
 * Robolectric tests for the main screen's dialogs: the payload dialog, the settings toggles, the
 * about box and the exit confirmation, including what each one saves and how it acts while
 * connected. Each test launches TelaF15 and fetches the server list through the refresh button.
 * open() clicks a button and returns the newest AlertDialog, and press() clicks a dialog button;
 * both drain the main looper so the work the click posts has finished before the asserts.
 * runUntilNext reads the main queue by reflection so the exit test can stop just before a queued
 * exit runs.
 */
package cynolin.f15.vpn.miguel;

import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;


import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConnectTest.DeviceBuilder.class)
public class DialogsTest {
    TelaF15 main;

    @Before
    public void loaded() throws Exception {
        // Static flag that outlives a test, so it is cleared before the launch can read it.
        Fun.stopPending = false;
        App.server();
        main = App.launch().get();
        // The server list comes through the app's own refresh button.
        TelaF15.btnServer.performClick();
        // Tests pick servers by index, so they must not start before the list is filled and the
        // download is done.
        App.waitFor(() -> !TelaF15.serverList.isEmpty() && !TelaF15.downloadActive);
    }

    @After
    public void stopped() {
        // The engine, the native state and the exit flag outlive a test.
        if (ConectaF15.v2RayPoint.getIsRunning() || new Fun().r()) {
            TelaF15.layoutMain.performClick();
            App.idle();
        }
        Fun.stopPending = false;
    }

    @Test
    public void payloadDialogShowsSwitchesAndSavesWhatTheNextConnectUses() {
        // Profile 0 with both payloads and both hosts stored, so the dialog can show which pair
        // each radio button loads.
        TelaF15.prefs.edit().putInt(Keys.profileIndexKey, 0).putString(Keys.payloadKey, "pay.a").putString(Keys.payloadAltKey, "pay.b")
                .putString(TelaF15.primaryHostKey, "host.a").putString(TelaF15.secondaryHostKey, "host.b").commit();
        AlertDialog d = open(TelaF15.btnSelect);
        EditText payload = d.findViewById(R.id.campo_add_tcp2), host = d.findViewById(R.id.campo_add_tcp2Host);
        RadioButton rb1 = d.findViewById(R.id.OPT1), rb2 = d.findViewById(R.id.OPT2);
        assertEquals(Keys.payloadTitle, shadowOf(d).getTitle());
        // Server A offers both modes; with the DNS toggle off the host row is hidden.
        assertTrue(rb1.isChecked() && rb2.getVisibility() == View.VISIBLE);
        // The primary host is stored, but while the DNS toggle is off the host field stays empty.
        assertEquals("pay.a|", payload.getText() + "|" + host.getText());
        assertEquals(View.GONE, d.findViewById(R.id.host_layout).getVisibility());
        d.findViewById(R.id.use_tcp_dns).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.host_layout).getVisibility());
        assertEquals("pay.a|host.a", payload.getText() + "|" + host.getText());
        rb2.performClick();
        assertEquals("pay.b|host.b", payload.getText() + "|" + host.getText());
        rb1.performClick();
        payload.setText("pay.new");
        host.setText("host.new");
        press(d, BUTTON_POSITIVE);
        assertEquals("pay.new|host.new", TelaF15.prefs.getString(Keys.payloadKey, "") + "|" + TelaF15.prefs.getString(TelaF15.primaryHostKey, ""));
        // The next connect puts them in the config: the address and the TLS server name.
        ShadowVpnService.setPrepareResult(null);
        TelaF15.layoutMain.performClick();
        String config = TelaF15.prefs.getString(Constants.configPrefKey, "");
        // The config is passed as the failure message so a mismatch shows the whole text.
        assertTrue(config, config.contains("\"address\":\"pay.new\"") && config.contains("\"serverName\":\"host.new\""));
    }

    @Test
    public void payloadDialogOffersOnlyTheServersModeAndItsThirdButtonOnlyLocks() {
        TelaF15.prefs.edit().putInt(Keys.serverIndexKey, 1).putBoolean(Keys.payloadModeKey, false).putString(Keys.payloadKey, "pay.a").commit();
        AlertDialog d = open(TelaF15.btnSelect);
        EditText payload = d.findViewById(R.id.campo_add_tcp2), host = d.findViewById(R.id.campo_add_tcp2Host);
        // Server B has the first mode only: the other radio is hidden and the mode forced to it.
        assertEquals(View.GONE, d.findViewById(R.id.OPT2).getVisibility());
        assertTrue(TelaF15.prefs.getBoolean(Keys.payloadModeKey, false));
        assertEquals("pay.a", payload.getText().toString());
        payload.setText("typed");
        // The neutral button disables only the payload field and saves nothing: the stored payload
        // is still "pay.a", not the typed text.
        press(d, BUTTON_NEUTRAL);
        assertTrue(!payload.isEnabled() && host.isEnabled());
        assertEquals("pay.a", TelaF15.prefs.getString(Keys.payloadKey, ""));
    }

    @Test
    public void settingsShowAndSaveTheSixTogglesAndRefuseWhileConnected() throws Exception {
        // Each key is paired by index with the toggle id on the line below; the last key comes
        // from NativeStrings.decodedA15c().
        String[] keys = {Keys.speedMeterKey, Keys.speedMeterKey + "2", Keys.localDnsKey, Keys.forwardIpv6Key, Keys.wakeLockKey, NativeStrings.decodedA15c()};
        int[] ids = {R.id.squid_ssl1, R.id.squid_ssl2, R.id.securetunnel, R.id.monephone, R.id.spliit_tunnel,
                R.id.disable_f15};
        // Even indexes are stored true and odd ones false, so the six values alternate.
        for (int i = 0; i < 6; i++) TelaF15.prefs.edit().putBoolean(keys[i], i % 2 == 0).commit();
        AlertDialog d = open(TelaF15.btnShare);
        assertEquals(Keys.settingsTitle, shadowOf(d).getTitle());
        for (int i = 0; i < 6; i++) {
            ToggleButton toggle = d.findViewById(ids[i]);
            assertEquals(keys[i], i % 2 == 0, toggle.isChecked());
            toggle.performClick();
        }
        press(d, BUTTON_POSITIVE);
        // The default passed is the old value, so a key the dialog did not write fails the assert.
        for (int i = 0; i < 6; i++) assertEquals(keys[i], i % 2 != 0, TelaF15.prefs.getBoolean(keys[i], i % 2 == 0));
        connect();
        TelaF15.btnShare.performClick();
        // While connected, the button opens no new dialog and the latest one is still the settings
        // dialog from before.
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
        TextView toast = (TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
        // Html.fromHtml removes the markup from the expected text before it is compared with the
        // toast's plain text.
        assertEquals(Html.fromHtml(Keys.disconnectFirstToast).toString(), toast.getText().toString());
    }

    @Test
    public void aboutShowsTitleTextAndCloses() {
        AlertDialog d = open(TelaF15.btnMenu);
        assertEquals(Constants.aboutTitle, shadowOf(d).getTitle());
        assertEquals(Constants.aboutText, shadowOf(d).getMessage());
        assertEquals(Constants.okButton, d.getButton(BUTTON_POSITIVE).getText().toString());
        press(d, BUTTON_POSITIVE);
        assertFalse(d.isShowing());
    }

    @Test
    public void exitWhileConnectedStopsTheVpnAndQueuesTheExit() throws Exception {
        main.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Keys.exitTitle, shadowOf(d).getTitle());
        // The neutral button only closes the dialog; the activity is not finishing.
        press(d, BUTTON_NEUTRAL);
        assertFalse(main.isFinishing());
        // Connected: the app's toggle, its service, and the engine's point running.
        connect();
        main.onBackPressed();
        // Confirms the exit while the VPN runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        // The stop runs first; then ConectaF15.teardown queues the exit, left unrun: with nothing
        // running it takes DialogClickListener's exit branch, whose System.exit would end the JVM.
        assertTrue(runUntilNext(TeardownRunnable.class));
        // The stop has already run while the queued exit is still waiting.
        assertFalse(ConectaF15.v2RayPoint.getIsRunning() || new Fun().r());
        assertFalse(main.isFinishing());
    }

    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Draining the looper lets work posted by the click finish before the caller checks
        // anything.
        App.idle();
    }

    static AlertDialog open(View button) {
        button.performClick();
        App.idle();
        // Relies on the click having shown a dialog; otherwise this returns whichever dialog was
        // shown last.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // Connected through the app's own button and service.
    void connect() {
        ShadowVpnService.setPrepareResult(null);
        TelaF15.layoutMain.performClick();
        Robolectric.buildService(ConectaF15.class, shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
        App.idle();
    }

    // Runs the main looper's due tasks until one of this kind is next, and leaves that one unrun.
    static boolean runUntilNext(Class<?> kind) throws Exception {
        // mMessages is the private head of Android's MessageQueue, the message that is next in
        // line.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        head.setAccessible(true);
        // At most 1000 tasks are run, so a queue that keeps refilling still ends with false.
        for (int i = 0; i < 1000; i++) {
            Message next = (Message) head.get(Looper.getMainLooper().getQueue());
            // getCallback is the Runnable given to post, so the check matches by the task's class;
            // the message is left in the queue.
            if (next != null && kind.isInstance(next.getCallback())) return true;
            // An idle looper has nothing due, so the wanted task will not come and the result is
            // false.
            if (shadowOf(Looper.getMainLooper()).isIdle()) return false;
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return false;
    }
}
