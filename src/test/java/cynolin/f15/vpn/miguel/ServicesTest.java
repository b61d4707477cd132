/*
 * Checks the app's start-up, consent, in-app update, ads, analytics, notifications, speed service
 * and crash screen. reset saves and clears the default uncaught-exception handler, sets
 * UpdateInfo's availability to 1 and clears TelaF15's static update and ad flags; restore puts the
 * handler back after each test. Most tests launch the screen with App.launch and drive life-cycle
 * steps through the returned ActivityController. App.idle is called so work queued on the main
 * looper has run before the asserts.
 */
package cynolin.f15.vpn.miguel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.AnalyticsWrapper;
import appupdate.UpdateManager;
import banner.BannerView;
import measurement.AnalyticsClient;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import update.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private Thread.UncaughtExceptionHandler saved;

    @Before
    public void reset() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        // With the handler cleared before launch, the crash test can show that launching is what
        // installs one.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // stubAvailability is a static, so a test that raises it, as the update test does with 2,
        // would otherwise leave it raised for the next.
        UpdateInfo.stubAvailability = 1;
        // These static flags outlive a launch, so each test starts with all three false.
        TelaF15.updateFlowStarted = TelaF15.skipAdOnResume = TelaF15.adsLocked = false;
    }

    @After
    public void restore() {
        // TelaF15 installs CrashReporter, whose report ends the process: keep it off other tests.
        Thread.setDefaultUncaughtExceptionHandler(saved);
        UpdateInfo.stubAvailability = 1;
    }

    @Test
    public void firstRunClearsThePreferencesOnce() {
        // The test opens the app's preference file by name, so what it writes here is what the
        // first launch finds and clears.
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("cynolin_prefs", 0);
        p.edit().putString("old", "x").commit();
        App.launch();
        assertFalse(p.contains("old"));
        // prefsReadyKey at 1 marks the clearing as done; the second launch finds it and keeps the
        // new entry.
        assertEquals(1, p.getInt(Keys.prefsReadyKey, 0));
        p.edit().putString("kept", "y").commit();
        App.launch();
        assertEquals("y", p.getString("kept", null));
    }

    @Test
    public void consentFormShownOnceAndThenNotAskedAgain() {
        // Status 2 shows the form; its dismissal completes it (3), and the reload shows nothing.
        assertEquals(3, App.launch().get().consentInfo.getConsentStatus());
    }

    @Test
    public void updateFlowOfferedOnceAndDownloadedUpdateCompleted() {
        ActivityController<TelaF15> c = App.launch();
        // The manager installed by launch is kept so the counting wrapper can still run its
        // startUpdateFlow, which posts status 11 to the registered listener.
        UpdateManager real = c.get().updateManager;
        int[] flows = {0}, completed = {0};
        // Swapped in after launch, so only calls made by the resumes below are counted.
        c.get().updateManager = new UpdateManager() {
            @Override
            public void startUpdateFlow(UpdateInfo i, int t, Activity a, int r) throws IntentSender.SendIntentException {
                flows[0]++;
                real.startUpdateFlow(i, t, a, r);
            }

            @Override
            public void completeUpdate() {
                completed[0]++;
            }
        };
        UpdateInfo.stubAvailability = 2;
        // After the second pause and resume both counts are still 1, so neither the flow nor the
        // completion runs again on a later resume.
        for (int i = 0; i < 2; i++) {
            c.pause().resume();
            // Lets the posted status 11 reach the listener, after which completeUpdate has been
            // called once.
            App.idle();
            assertEquals(1, flows[0]);
            assertEquals(1, completed[0]);
        }
    }

    @Test
    public void bannerPlacedInTheAdContainer() {
        TelaF15 main = App.launch().get();
        FrameLayout box = main.findViewById(R.id.ad_container);
        assertEquals(1, box.getChildCount());
        assertTrue(box.getChildAt(0) instanceof BannerView);
        // Before layout the views have no height, so getHeight gives a size only after App.layOut.
        App.layOut(main);
        // The banner is 50 dp tall, so its height is 50 times the density, rounded: 50 px at
        // density 1, 150 at density 3.
        assertEquals(Math.round(50 * main.getResources().getDisplayMetrics().density), box.getChildAt(0).getHeight());
        assertTrue(TelaF15.layoutMain.getHeight() > 0);
    }

    @Test
    public void analyticsWrapperForwardsCallsAndAnswersUnchanged() {
        List<Object> calls = new ArrayList<>();
        // A dynamic proxy implements AnalyticsClient. It records each method name followed by its
        // arguments, answers instance-7 for getAppInstanceId and null for anything else.
        AnalyticsClient client = (AnalyticsClient) Proxy.newProxyInstance(AnalyticsClient.class.getClassLoader(),
                new Class<?>[] {AnalyticsClient.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // args is null for a method without parameters, so nothing is added for it.
                    calls.addAll(args == null ? List.of() : Arrays.asList(args));
                    return method.getName().equals("getAppInstanceId") ? "instance-7" : null;
                });
        AnalyticsWrapper wrapper = new AnalyticsWrapper(client);
        Bundle params = new Bundle();
        wrapper.logEvent("app", "connect", params);
        assertEquals("instance-7", wrapper.getAppInstanceId());
        // The exact list shows that the wrapper passes its three arguments unchanged and in order
        // and makes no other client call.
        assertEquals(Arrays.asList("logEvent", "app", "connect", params, "getAppInstanceId"), calls);
    }

    @Test
    public void appOpenAdShownOnResumeExceptAfterFullScreenAdOrVpnPermission() {
        ActivityController<TelaF15> c = App.launch();
        TelaF15 main = c.get();
        TelaF15.vpnCore.L2();
        assertNotNull(main.openAd);
        TelaF15.vpnCore.A_1(); // the VPN permission screen
        // openAd becomes null only when a resume shows the ad, as the last resume proves; still
        // being set here means the resume after the permission screen showed nothing.
        c.pause().resume();
        App.idle();
        assertNotNull(main.openAd);
        main.showInterstitial(); // a full-screen ad
        App.idle();
        c.pause().resume();
        App.idle();
        assertNotNull(main.openAd);
        // No skip reason is left, so this resume shows the ad and clears openAd without App.idle;
        // the resume just before, the first after the interstitial, did not.
        c.pause().resume();
        assertNull(main.openAd);
    }

    @Test
    public void messageNotificationPostsFirstAndSecondTexts() {
        App.launch();
        // Modes 1 and 2 post the primary and the secondary title and text under notification 429,
        // each with a toast whose first child shows the title.
        for (int mode = 1; mode <= 2; mode++) {
            TelaF15.vpnCore.msg(mode);
            App.idle();
            // Both modes reuse id 429, so the second post replaces the first and getNotification
            // reads the latest.
            Bundle n = shadowOf(TelaF15.notificationManager).getNotification(429).extras;
            String title = mode == 1 ? TelaF15.primaryTitle : TelaF15.secondaryTitle;
            assertEquals(title, n.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(mode == 1 ? TelaF15.primaryText : TelaF15.secondaryText, n.getCharSequence(Notification.EXTRA_TEXT).toString());
            ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
            assertEquals(title, ((TextView) toast.getChildAt(0)).getText().toString());
        }
    }

    /** Waits up to 3 s for the speed notification to read the given figures. */
    private static void expectSpeed(NotificationManager nm, String down, String up) throws Exception {
        // Prefix, down figure, up prefix, up figure and emptyText run together. A missing
        // notification gives a null title and polling goes on, every 10 ms for at most 300 tries.
        String want = Keys.downPrefix + down + Keys.upPrefix + up + Keys.emptyText, title = null;
        for (int i = 0; i < 300 && !want.equals(title); i++) {
            Thread.sleep(10);
            Notification n = shadowOf(nm).getNotification(2);
            title = n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
        }
        assertEquals(want, title);
    }

    @Test
    public void speedNotificationFollowsTheCountersAndGoesWhenStopped() throws Exception {
        App.launch();
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        ServiceController<NotificaSpeed> s = Robolectric.buildService(NotificaSpeed.class).create().startCommand(0, 1);
        NotificationManager nm = NotificaSpeed.notificationManager;
        assertTrue(NotificaSpeed.running);
        // Both counters start at 1000 and have not moved, so the first reading shows 0 both ways.
        expectSpeed(nm, "0" + Keys.kiloUnit, "0" + Keys.kiloUnit);
        Thread.sleep(200); // the first run's baselines are read after its notification
        // Over one interval, 2,500,000 received bytes read as 2.5 in megaUnit and 1,999 sent bytes
        // as 1 in kiloUnit. Units step by 1000, and kilo figures are cut down to whole numbers,
        // not rounded.
        ShadowTrafficStats.setTotalRxBytes(1000 + 2_500_000);
        ShadowTrafficStats.setTotalTxBytes(1000 + 1_999);
        expectSpeed(nm, "2.5" + Keys.megaUnit, "1" + Keys.kiloUnit);
        // Received bytes rise from 2,501,000 to 2,000,000,000, a step of 1,997,499,000. That shows
        // as 2.0 in gigaUnit, rounded to one decimal, while the unchanged sent counter reads 0.
        ShadowTrafficStats.setTotalRxBytes(2_000_000_000);
        expectSpeed(nm, "2.0" + Keys.gigaUnit, "0" + Keys.kiloUnit);
        s.destroy();
        // running drops as soon as the service is destroyed; the 1.5 s sleep gives time for
        // notification 2 to be taken away before the check.
        assertFalse(NotificaSpeed.running);
        Thread.sleep(1500);
        assertNull(shadowOf(nm).getNotification(2));
    }

    @Test
    public void crashReportOpensTheCrashScreenWhoseMenuCopiesIt() {
        App.launch();
        // reset cleared the handler, so finding a CrashReporter proves the launch installed it.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
        Intent[] sent = {null};
        // Records the launch and refuses it, so the steps that end the process are not run.
        Application app = new Application() {
            { attachBaseContext(RuntimeEnvironment.getApplication()); }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
                throw new ActivityNotFoundException();
            }
        };
        // Called directly on a reporter built on the recording Application, so the launch it
        // attempts is caught in sent[0] and then refused.
        new CrashReporter(app).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(CrashActivity.class.getName(), sent[0].getComponent().getClassName());
        // The report travels as the crashInfo extra and includes the exception's class name and
        // message.
        String report = sent[0].getStringExtra("crashInfo");
        assertTrue(report.contains("IllegalStateException: boom"));
        // Built from the captured intent, so the screen shows exactly that report.
        Activity screen = Robolectric.buildActivity(CrashActivity.class, sent[0]).setup().get();
        // The content's first child is a scroll view; its first child is a group whose first child
        // is the report's TextView.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(report, ((TextView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getText().toString());
        RoboMenu menu = new RoboMenu(screen);
        // The options menu is filled on a RoboMenu and its copy item clicked, which must put the
        // report on the clipboard as the first clip item.
        screen.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(android.R.id.copy)).click();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(report, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
