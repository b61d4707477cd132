/*
 * Robolectric tests that drive the main screen TelaF15 and the ConectaF15 service through a full
 * connect, from the click to the routes, DNS servers and session name the service hands to
 * VpnService.Builder, which a shadow records. Each test starts from launchWithServers, which
 * resets static state, launches the activity, fetches the server list through the refresh button,
 * waits for the download and the ad, and then empties the started-services queue. connect() clicks
 * the main layout and builds the service from the intent that click queued, because Robolectric
 * does not run a started service by itself. stopVpn clicks again only while something is still
 * running, so the next test starts disconnected.
 */
package cynolin.f15.vpn.miguel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import config.ConfigTemplate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConnectTest.DeviceBuilder.class)
public class ConnectTest {
    /** VpnService.Builder as on a device: records what it is given, hands back a FIFO as the tun. */
    @Implements(VpnService.Builder.class)
    public static class DeviceBuilder {
        /**
         * Static because Robolectric makes a new shadow for each Builder, and the test reads the
         * lists after the service has built and discarded its builder; launchWithServers clears
         * them before every test.
         */
        static final List<String> routes = new ArrayList<>(), dns = new ArrayList<>();
        static String session;
        /**
         * Robolectric injects the shadowed Builder here, and each method returns it so the
         * service's chained builder calls keep working.
         */
        @RealObject VpnService.Builder real;

        /**
         * The address is accepted and dropped; only routes, DNS servers and the session are
         * checked.
         */
        @Implementation protected VpnService.Builder addAddress(String a, int p) { return real; }
        @Implementation protected VpnService.Builder addRoute(String a, int p) { routes.add(a + "/" + p); return real; }
        @Implementation protected VpnService.Builder addDnsServer(String a) { dns.add(a); return real; }
        @Implementation protected VpnService.Builder setSession(String s) { session = s; return real; }

        /**
         * The tunnel is a named pipe under Robolectric's temp directory, created with the host's
         * mkfifo command only if it is not already there, so later connects in the same directory
         * reuse it.
         */
        @Implementation protected ParcelFileDescriptor establish() throws Exception {
            File tun = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("tun").toFile(), "tun0");
            // waitFor makes sure mkfifo has finished before the file is opened on the next line.
            if (!tun.exists()) new ProcessBuilder("mkfifo", tun.getPath()).start().waitFor();
            return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
        }
    }

    ActivityController<TelaF15> main;
    ServiceController<ConectaF15> service;
    NotificationManager nm;
    static ShadowApplication app;

    @Before
    public void launchWithServers() throws Exception {
        App.server();
        // With a null prepare result VpnService.prepare reports that no consent is needed, so a
        // click goes straight to starting the service.
        ShadowVpnService.setPrepareResult(null);
        DeviceBuilder.routes.clear();
        DeviceBuilder.dns.clear();
        // TelaF15's static fields keep their values from one test to the next, so they are reset
        // before the launch reads them.
        TelaF15.adStatus = 0;
        TelaF15.pendingConnect = false;
        app = shadowOf(RuntimeEnvironment.getApplication());
        main = App.launch();
        nm = main.get().getSystemService(NotificationManager.class);
        TelaF15.btnServer.performClick(); // the server list, as a new user fetches it
        // This waits for the fetch that the click started to finish and for adStatus to reach 1,
        // so no test begins during the download.
        await(() -> !TelaF15.downloadActive && TelaF15.adStatus == 1);
        // Services started during launch are discarded here, so the next getNextStartedService in
        // connect returns the one that the connect click queued.
        app.clearStartedServices();
    }

    @After
    public void stopVpn() {
        // The main layout toggles the connection, so it is clicked only while connected; clicking
        // it while idle would start a connect instead.
        if (ConectaF15.v2RayPoint.getIsRunning() || new Fun().r()) {
            TelaF15.layoutMain.performClick();
            App.idle();
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        App.waitFor(done);
        // The condition is read again so that, if waitFor returns while it is still false, the
        // test fails at this point and not at some later assert.
        assertTrue(done.getAsBoolean());
    }

    static Intent nextService(Class<?> cls) {
        // The next started-service intent is taken off the queue; with none queued the result is
        // null and the next line throws NullPointerException.
        Intent start = app.getNextStartedService();
        assertEquals(cls.getName(), start.getComponent().getClassName());
        return start;
    }

    void connect() throws Exception {
        TelaF15.layoutMain.performClick();
        // Runs onCreate and then onStartCommand with flags 0 and startId 1, using the same intent
        // the click sent.
        service = Robolectric.buildService(ConectaF15.class, nextService(ConectaF15.class)).create().startCommand(0, 1);
        App.idle();
    }

    // A CIDR network as [first address, end).
    static long[] net(String cidr) {
        String[] n = cidr.split("[./]");
        long ip = 0;
        for (int i = 0; i < 4; i++) ip = ip << 8 | Integer.parseInt(n[i]);
        return new long[] {ip, ip + (1L << (32 - Integer.parseInt(n[4])))};
    }

    String text(int id, String key) {
        // String.valueOf turns a missing extra into the text "null", so a comparison fails instead
        // of throwing.
        return String.valueOf(shadowOf(nm).getNotification(id).extras.getCharSequence(key));
    }

    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast t : app.getShownToasts()) {
            // Reads the text as the first child of the toast's LinearLayout; a toast with any
            // other kind of view would throw ClassCastException here.
            texts.add(((TextView) ((LinearLayout) t.getView()).getChildAt(0)).getText().toString());
        }
        return texts;
    }

    @Test
    public void clickConnects() throws Exception {
        TelaF15.prefs.edit().putBoolean(Keys.speedMeterKey, true).commit(); // the speed meter's setting
        connect();
        assertTrue(ConectaF15.v2RayPoint.getIsRunning());
        nextService(NotificaSpeed.class);
        // Everything is routed but the special-use networks and the /3 from 224: no overlap, no gap.
        long routed = 0;
        for (String r : DeviceBuilder.routes) {
            long[] got = net(r);
            routed += got[1] - got[0];
            for (String x : new String[] {"192.0.0.0/24", "192.0.2.0/24", "172.16.0.0/12", "192.168.0.0/16", "198.51.100.0/24", "224.0.0.0/3"}) {
                // Two half-open ranges [a,b) and [c,d) overlap exactly when a < d and c < b.
                assertFalse(r, got[0] < net(x)[1] && net(x)[0] < got[1]);
            }
        }
        // 2^32 minus three /24s (768), the /12 (1048576), the /16 (65536) and the /3 (536870912)
        // gives 3756981504, the total size the added routes must reach.
        assertEquals((1L << 32) - 3 * 256 - (1 << 20) - (1 << 16) - (1 << 29), routed);
        assertEquals(List.of(Constants.dnsServer1, Constants.dnsServer2), DeviceBuilder.dns);
        assertEquals(Keys.sessionName, DeviceBuilder.session);
        assertEquals(Keys.serverPrefix + "Server A", text(1, Notification.EXTRA_TITLE)); // the foreground one
        // The connectivity check answers; the timer's ticks count the connected time.
        await(() -> toasts().contains("Internet reachable") && !TelaF15.textLabel.getText().toString().endsWith("00:00:00"));
        // Once the label has moved past 00:00:00 it must still be under ten seconds, which shows
        // it counts up from the connect.
        assertTrue(TelaF15.textLabel.getText().toString().matches(TelaF15.statusPrefix + "00:00:0\\d"));
        // In the background the ticks go to the notification instead.
        main.pause().stop();
        await(() -> text(1, Notification.EXTRA_TEXT).matches(Keys.statusPrefix + "00:00:0\\d" + Keys.connectedSuffix));
        // Back in front: the config is fetched again and the interstitial shown, once.
        main.start().resume();
        // The resume starts a fresh config download straight away; the pause and resume after it
        // must not start another one.
        assertTrue(TelaF15.downloadActive);
        await(() -> TelaF15.adStatus == 1);
        main.pause().resume();
        assertFalse(TelaF15.downloadActive);
    }

    @Test
    public void secondClickDisconnects() throws Exception {
        connect();
        // A second start while connected takes the place of the first wake lock.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        service.startCommand(0, 2);
        assertFalse(first.isHeld());
        // The main layout stays disabled for a while after a click, and a click made then would be
        // ignored.
        await(TelaF15.layoutMain::isEnabled); // after the pause against repeated clicks
        TelaF15.layoutMain.performClick();
        App.idle();
        assertFalse(ConectaF15.v2RayPoint.getIsRunning());
        assertFalse(new Fun().r());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        // After the second start the latest lock belongs to that start, so this checks that the
        // stop released it as well.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(TelaF15.secondaryTitle, text(429, Notification.EXTRA_TITLE)); // "disconnected"
        assertTrue(TelaF15.textLabel.getText().toString().endsWith("00:00:00"));
        assertTrue(TelaF15.radioModeA.isEnabled());
    }

    @Test
    public void withNoProfileStoredTheProfileShownConnects() throws Exception {
        // No profile index stored yet: the screen shows profile 0, whose address is the payload.
        TelaF15.prefs.edit().remove(Keys.profileIndexKey).putString(Keys.payloadKey, "pay.example.net").commit();
        // The screen is refreshed so it reads the removed index and shows profile 0.
        main.get().refreshUi();
        assertEquals("1. Custom", TelaF15.textSubInfo.getText().toString());
        connect();
        // The payload must appear between the two template markers, which places it in the address
        // slot of the stored config.
        assertTrue(TelaF15.prefs.getString(Constants.configPrefKey, "").contains(ConfigTemplate.beforeAddress + "pay.example.net" + ConfigTemplate.beforeLabel));
    }

    @Test
    public void emptyCustomAddressRefusesToConnect() {
        // Profile 0 takes its address from the payload field, still empty; then the address is
        // set but the custom host, switched on, is empty.
        int shown = toasts().size();
        TelaF15.prefs.edit().putInt(Keys.profileIndexKey, 0).putString(Keys.payloadKey, "").commit();
        TelaF15.layoutMain.performClick();
        TelaF15.prefs.edit().putString(Keys.payloadKey, "a.example.net").putBoolean(TelaF15.customHostEnabledKey, true).commit();
        TelaF15.layoutMain.performClick();
        assertEquals(List.of("Enter a custom value first", "Enter a custom value first"), toasts().subList(shown, toasts().size()));
        // The queue was emptied in @Before, so null here means neither click started the service.
        assertNull(app.getNextStartedService());
        assertFalse(new Fun().r());
    }

    @Test
    public void speedFiguresInDecimalUnitsPerSecond() {
        // These static counters hold the totals from the previous run, which are 1000 received and
        // 0 sent bytes.
        NotificaSpeed.rxBytes = 1_000;
        NotificaSpeed.txBytes = 0;
        NotificaSpeed.totalBytes = 1_000;
        // The first run's received delta is 2561000 - 1000 = 2560000 bytes, which is 2.56 MB and
        // shows as "2.6".
        ShadowTrafficStats.setTotalRxBytes(2_561_000); // 2.56 MB in the second: one decimal, rounded
        // The sent delta is 1999 - 0 = 1999 bytes, which is 1.999 kB and shows as "1".
        ShadowTrafficStats.setTotalTxBytes(1_999);     // kB/s are whole: 1.999 gives 1
        // The task is run directly on the test thread, not on its schedule, so each run is one
        // step whose deltas are known.
        new SpeedUpdateTask().run();
        assertEquals("2.6" + Keys.megaUnit, NotificaSpeed.speedText + NotificaSpeed.downloadText);
        assertEquals("1" + Keys.kiloUnit, NotificaSpeed.uploadSpeedText + NotificaSpeed.uploadText);
        // The next run counts from there: 123.9 MB (from 100 up whole) and 1.25 GB.
        ShadowTrafficStats.setTotalRxBytes(2_561_000 + 123_900_000);
        ShadowTrafficStats.setTotalTxBytes(1_999 + 1_250_000_000);
        new SpeedUpdateTask().run();
        assertEquals("123" + Keys.megaUnit, NotificaSpeed.speedText + NotificaSpeed.downloadText);
        assertEquals("1.3" + Keys.gigaUnit, NotificaSpeed.uploadSpeedText + NotificaSpeed.uploadText);
        // The icon shows the total since the counters started: 2561000 + 1999 + 123900000 +
        // 1250000000 = 1376462999 bytes, which rounds to "1.4" GB.
        assertEquals("1.4" + Keys.gigaUnit, NotificaSpeed.iconTopText + NotificaSpeed.iconBottomText);
    }
}
