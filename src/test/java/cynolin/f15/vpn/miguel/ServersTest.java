/*
 * Checks how the main screen takes in the server config. setUp starts the local config server,
 * clears TelaF15's static flags, dialogs and profile list and the primary connection, then
 * launches the screen. Most tests skip the network: they hand SampleConfig's encoded body straight
 * to TelaCallbacks.onConfigLoaded, some after editing its JSON through body. The helpers open a
 * picker by clicking its row, read the row names from the dialog's adapter and click a row, then
 * call App.idle before the test reads preferences and views.
 */
package cynolin.f15.vpn.miguel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;


import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.SampleConfig;

@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    TelaF15 main;

    @Before
    public void setUp() throws Exception {
        App.server();
        // Launching a new activity does not reset static fields, so flags, dialogs and lists left
        // by earlier tests are cleared by hand before each launch.
        TelaF15.refreshRequested = TelaF15.downloadActive = TelaF15.requestCancelled = false;
        TelaF15.dialog = TelaF15.connectingDialog = null;
        TelaF15.profileList = new ArrayList<>();
        // The primary connection is static too; clearing it keeps a connection left by another
        // test out of this one.
        ConnectionState.primaryConnection = null;
        main = App.launch().get();
    }

    /** The download as the server would send it, with from replaced by to in its JSON. */
    static String body(String from, String to) {
        // String.replace changes every match, so from should occur only in the field being edited;
        // the edited JSON is encoded again, because onConfigLoaded is given encoded bodies
        // throughout.
        return SampleConfig.encode(SampleConfig.json().replace(from, to));
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static String toast() {
        // The app's toast has a custom view whose first child is the TextView holding the message,
        // hence the cast chain; only the latest toast is read.
        return text((TextView) ((LinearLayout) ShadowToast.getLatestToast().getView()).getChildAt(0));
    }

    /** Opens a picker through its row and gives its rows' texts. */
    static ArrayList<String> open(View row) {
        row.performClick();
        // The row click leaves the picker in TelaF15.dialog; each adapter row is a map whose
        // Keys.nameField entry is the text shown, e.g. "1 - Server A".
        ListAdapter items = TelaF15.dialog.getListView().getAdapter();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) names.add(((HashMap) items.getItem(i)).get(Keys.nameField).toString());
        return names;
    }

    static void pick(int which) {
        // clickOnItem fires the list's item listener as a tap would; App.idle is called so work
        // queued on the main looper has run before the caller looks at the outcome.
        shadowOf(TelaF15.dialog).clickOnItem(which);
        App.idle();
    }

    @Test
    public void refreshStoresTheListsAndShowsTheServer() throws Exception {
        TelaF15.btnServer.performClick();
        // The click downloads from the server started in setUp; the counts below are final only
        // once downloadActive has dropped.
        App.waitFor(() -> !TelaF15.downloadActive);
        assertEquals(2, TelaF15.serverList.size());
        assertEquals(3, main.rawProfiles.size());
        // Two servers and three profiles arrive, and with server A chosen none of the three is
        // filtered out, so profileList matches rawProfiles.
        assertEquals(3, TelaF15.profileList.size());
        assertEquals(View.VISIBLE, TelaF15.layoutServer.getVisibility());
        assertEquals("ALPHA", text(TelaF15.textTitle));
        assertEquals("1. Server A", text(TelaF15.textServerInfo));
        // Row numbers count from 1, so "2. Profile B" is the profile at index 1 of profileList.
        assertEquals("2. Profile B", text(TelaF15.textSubInfo));
        assertEquals(R.drawable.server_a, shadowOf(TelaF15.imageServerIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.profile_b, shadowOf(TelaF15.imageCountryIcon.getDrawable()).getCreatedFromResId());
        assertEquals("Server list updated", toast());
    }

    @Test
    public void refreshFailuresChangeNothing() throws Exception {
        new TelaCallbacks(main).onConfigLoaded(SampleConfig.encoded());
        // The stored list from a good load is kept so the end of the test can show that neither
        // failure overwrote it.
        String servers = TelaF15.prefs.getString(Keys.serversKey, "");
        int closed;
        // Port 0 lets the system pick a free port, and closing the socket leaves it with no
        // listener, so the download fails on connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        ConnectionState.configUrl = "https://127.0.0.1:" + closed + "/config";
        TelaF15.btnServer.performClick();
        App.waitFor(() -> !TelaF15.downloadActive);
        assertEquals("Could not load the server list", toast());
        // The next failure shows the same text, so the old toast is cleared first; otherwise the
        // assertion could match the first toast again.
        ShadowToast.reset();
        // A body that cannot be decoded must give the same toast as the network failure and leave
        // prefs, serverList and the server row untouched.
        new TelaCallbacks(main).onConfigLoaded("not the config");
        assertEquals("Could not load the server list", toast());
        assertEquals(servers, TelaF15.prefs.getString(Keys.serversKey, ""));
        assertEquals(2, TelaF15.serverList.size());
        assertEquals("1. Server A", text(TelaF15.textServerInfo));
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialog() {
        // Raising only the version field from 1.0 to 2.0 is enough for onConfigLoaded to open the
        // update dialog, taken here as the latest AlertDialog.
        new TelaCallbacks(main).onConfigLoaded(body("\"1.0\"", "\"2.0\""));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Constants.updateTitle, shadowOf(update).getTitle().toString());
        assertEquals("A new version is available.", shadowOf(update).getMessage().toString());
    }

    @Test
    public void serverPickerSwitchesServerAndProfiles() {
        new TelaCallbacks(main).onConfigLoaded(SampleConfig.encoded());
        assertEquals("[1 - Server A, 2 - Server B]", open(TelaF15.layoutStart).toString());
        // Index 1 is the second row, Server B. The dialog closes and TelaF15.dialog is cleared, 1
        // is stored, and the profile list is rebuilt for B with two of the three profiles.
        pick(1);
        assertNull(TelaF15.dialog);
        assertEquals(1, TelaF15.prefs.getInt(Keys.serverIndexKey, 0));
        assertEquals(2, TelaF15.profileList.size());
        assertEquals("2. Server B", text(TelaF15.textServerInfo));
        assertEquals(R.drawable.server_b, shadowOf(TelaF15.imageServerIcon.getDrawable()).getCreatedFromResId());
        // Picking the current server again leaves the dialog open and the lists as they are.
        open(TelaF15.layoutStart);
        AlertDialog picker = TelaF15.dialog;
        // References are kept so identity, not equal contents, is compared after the second pick.
        ArrayList<HashMap<String, Object>> profiles = TelaF15.profileList;
        pick(1);
        assertSame(picker, TelaF15.dialog);
        assertSame(profiles, TelaF15.profileList);
    }

    @Test
    public void profilePickerNamesTheFilteredProfilesAndStoresThePick() {
        // Server A without the token of Profile B: its list is Custom, Profile C.
        new TelaCallbacks(main).onConfigLoaded(body(Keys.directToken + "," + Constants.proxyToken, Constants.proxyToken));
        assertEquals("[1 - Custom, 2 - Profile C]", open(TelaF15.layoutStop).toString());
        pick(0);
        assertEquals(0, TelaF15.prefs.getInt(Keys.profileIndexKey, 1));
        // The Custom address is stored as plain text, while Profile C's below is stored encoded
        // and read back through Keys.decodeField.
        assertEquals("custom.example.net", TelaF15.prefs.getString(Keys.addressKey, ""));
        assertEquals("1. Custom", text(TelaF15.textSubInfo));
        assertEquals(View.VISIBLE, TelaF15.btnSelect.getVisibility());
        open(TelaF15.layoutStop);
        pick(1);
        assertEquals(1, TelaF15.prefs.getInt(Keys.profileIndexKey, 0));
        assertEquals("c1.example.net", Keys.decodeField(TelaF15.prefs.getString(Keys.addressKey, "")));
        assertEquals("2. Profile C", text(TelaF15.textSubInfo));
    }

    @Test
    public void picksAreStoredWhenNoIndexIsStoredYet() {
        new TelaCallbacks(main).onConfigLoaded(SampleConfig.encoded());
        // With both index keys removed, the picks run without any stored index. The reads below
        // default to 0, so reading 1 back proves each pick was written.
        TelaF15.prefs.edit().remove(Keys.serverIndexKey).remove(Keys.profileIndexKey).commit();
        open(TelaF15.layoutStart);
        pick(1);
        assertEquals(1, TelaF15.prefs.getInt(Keys.serverIndexKey, 0));
        assertEquals("2. Server B", text(TelaF15.textServerInfo));
        open(TelaF15.layoutStop);
        pick(1);
        assertEquals(1, TelaF15.prefs.getInt(Keys.profileIndexKey, 0));
        assertEquals("2. Profile B", text(TelaF15.textSubInfo));
    }

    @Test
    public void aProfileWithoutAllItsFieldsIsLeftOut() {
        // Profile B comes without its custom address.
        String custom = ",\"" + TelaF15.customKey + "\":\"" + SampleConfig.encode("sni-b.example.net") + "\"";
        new TelaCallbacks(main).onConfigLoaded(body(custom, ""));
        assertEquals("[1 - Custom, 2 - Profile C]", open(TelaF15.layoutStop).toString());
        // With B left out, row 2 is now Profile C, and currentProfileAddress gives its address
        // still encoded.
        assertEquals("2. Profile C", text(TelaF15.textSubInfo));
        assertEquals("c1.example.net", Keys.decodeField(main.currentProfileAddress()));
    }

    @Test
    public void modeRadioIsStoredAndFollowsTheServer() {
        new TelaCallbacks(main).onConfigLoaded(SampleConfig.encoded());
        // Server A offers both modes.
        assertEquals(View.VISIBLE, TelaF15.radioModeA.getVisibility());
        assertEquals(View.VISIBLE, TelaF15.layoutModeA.getVisibility());
        // A radio click stores the mode at once: modeBKey false for A, true for B. Each read uses
        // the opposite default, so a missing key would fail.
        TelaF15.radioModeA.performClick();
        assertEquals(false, TelaF15.prefs.getBoolean(Keys.modeBKey, true));
        assertEquals(Color.GREEN, TelaF15.radioModeA.getCurrentTextColor());
        TelaF15.radioModeB.performClick();
        assertEquals(true, TelaF15.prefs.getBoolean(Keys.modeBKey, false));
        // Mode A is chosen again so that the forced switch to B on picking server B shows up as a
        // change.
        TelaF15.radioModeA.performClick();
        // Server B offers mode B only: it is forced and mode A hidden.
        open(TelaF15.layoutStart);
        pick(1);
        assertEquals(View.GONE, TelaF15.radioModeA.getVisibility());
        assertEquals(View.GONE, TelaF15.layoutModeA.getVisibility());
        assertEquals(true, TelaF15.prefs.getBoolean(Keys.modeBKey, false));
        assertEquals(true, TelaF15.radioModeB.isChecked());
    }
}
