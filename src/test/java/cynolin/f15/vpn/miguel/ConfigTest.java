package cynolin.f15.vpn.miguel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.Strictness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import codec.Decoder;
import routing.RouteEntry;
import routing.RouteFilter;
import routing.RouteTable;
import server.SampleConfig;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @Test
    public void routesCoverEverythingButTheExcludedNetworks() {
        // The table ConectaF15.startTunnel builds.
        RouteTable table = new RouteTable();
        table.addEntry(new RouteEntry(ConfigStrings.routeAddressA(), 0), true);
        RouteFilter[] excluded = {
                new RouteFilter(new RouteEntry(ConfigStrings.routeAddressB(), 24), false),
                new RouteFilter(new RouteEntry(ConfigStrings.routeAddressC(), 24), false),
                new RouteFilter(new RouteEntry(ConfigStrings.routeAddressD(), 12), false),
                new RouteFilter(new RouteEntry(ConfigStrings.routeAddressE(), 16), false),
                new RouteFilter(new RouteEntry(ConfigStrings.routeAddressF(), 24), false)};
        long left = 1L << 32;
        table.addEntry(new RouteEntry(ConfigStrings.routeAddressB(), 24), false);
        table.addEntry(new RouteEntry(ConfigStrings.routeAddressC(), 24), false);
        table.addEntry(new RouteEntry(ConfigStrings.routeAddressD(), 12), false);
        table.addEntry(new RouteEntry(ConfigStrings.routeAddressE(), 16), false);
        table.addEntry(new RouteEntry(ConfigStrings.routeAddressF(), 24), false);
        for (RouteFilter out : excluded) {
            left -= 1L << (32 - out.prefixLength);
        }
        long routed = 0;
        for (RouteFilter route : table.getRoutes()) {
            routed += 1L << (32 - route.prefixLength);
            for (RouteFilter out : excluded) {
                assertFalse(route.getAddress() + "/" + route.prefixLength, route.contains(out) || out.contains(route));
            }
        }
        // The routes do not overlap, so their sizes add up to exactly what is left.
        assertEquals(left, routed);
    }

    @Test
    public void decoderReadsTheServedConfigAndRefusesBadText() {
        assertEquals(SampleConfig.json(), Decoder.decode(SampleConfig.encoded(), Constants.modeAKey));
        assertThrows(IllegalArgumentException.class, () -> Decoder.decode("abcde", Constants.modeAKey));
    }

    @Test
    public void everyEntryOfTheNativeStringTablesAnswers() throws Exception {
        int entries = 0;
        // NativeStrings comes first: it loads the library for both tables.
        for (Class<?> table : new Class<?>[] {NativeStrings.class, NativeSettings.class}) {
            for (Method m : table.getDeclaredMethods()) {
                if (Modifier.isPublic(m.getModifiers()) && m.getParameterCount() == 0) {
                    assertNotNull(m.getName(), m.invoke(null));
                    entries++;
                }
            }
        }
        assertEquals(185, entries);
    }

    @Test
    public void connectPayloadIsJsonForEveryServer() throws Exception {
        App.server();
        TelaF15 main = App.launch().get();
        TelaF15.btnServer.performClick();
        App.waitFor(() -> !TelaF15.serverList.isEmpty());
        for (int server = 0; server < TelaF15.serverList.size(); server++) {
            TelaF15.prefs.edit().putInt(Keys.serverIndexKey, server).putInt(Keys.profileIndexKey, 1).commit();
            main.loadProfiles();
            main.onActivityResult(0, Activity.RESULT_OK, null);
            String payload = TelaF15.prefs.getString(Constants.configPrefKey, "");
            assertNotNull(new GsonBuilder().setStrictness(Strictness.STRICT).create().fromJson(payload, JsonObject.class));
        }
    }
}
