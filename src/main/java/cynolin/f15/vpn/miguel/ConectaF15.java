/*
 * Runs the device VPN as a VpnService and acts as the ServiceHost of one V2Ray core, which is
 * created in the static block. onStartCommand takes wake locks, points the core at the app's files
 * and native libraries, loads the config and server settings from TelaF15.prefs, and runs the core
 * loop. If the core then reports running, it posts a foreground notification; otherwise it calls
 * teardown. startTunnel builds the TUN interface, keeps its descriptor in the static
 * tunnelDescriptor and starts one worker thread, and stopTunnel undoes this and stops the service.
 * State is shared through static fields here and in TelaF15, NotificationHelper and
 * ConnectionState, and mainHandler must be set by onCreate before any method posts to it.
 */
package cynolin.f15.vpn.miguel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.StrictMode;
import android.support.annotation.Keep;
import android.system.OsConstants;
import android.text.Html;

import go.Seq;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Vector;

import libv2ray.Libv2ray;
import libv2ray.V2RayPoint;
import network.ConnectionState;
import routing.RouteEntry;
import routing.RouteFilter;
import routing.RouteTable;
import vpnhost.ServiceHost;

public class ConectaF15 extends VpnService implements ServiceHost {
    /**
     * Acquired only when the Keys.wakeLockKey preference is on. Released in teardown or before it
     * is replaced.
     */
    private static PowerManager.WakeLock partialWakeLock;
    /**
     * Despite its name this is also a PARTIAL_WAKE_LOCK, with a "2" added to its tag.
     * onStartCommand tries to take it on every start.
     */
    private static PowerManager.WakeLock screenWakeLock;

    /**
     * One core per process, built once with a V2RayVpnBridge callback. Every instance of the
     * service shares it.
     */
    public static V2RayPoint v2RayPoint;
    /**
     * Set to this service on every onStartCommand and read back at once to reach the Application.
     */
    public static SoftReference serviceReference;

    static {
        // The library is loaded before the core is created, so native methods declared in this
        // class can resolve once the class is initialised.
        System.loadLibrary(Cynolin.nativeLibrary);
        v2RayPoint = Libv2ray.newV2RayPoint(new V2RayVpnBridge());
    }
    /**
     * The interface address and the route strings are read from ConfigStrings once for each
     * service instance.
     */
    private String localAddress = ConfigStrings.localAddress();
    private String routeAddressA = ConfigStrings.routeAddressA();
    private String routeAddressB = ConfigStrings.routeAddressB();
    private String routeAddressC = ConfigStrings.routeAddressC();
    private String routeAddressD = ConfigStrings.routeAddressD();
    private String routeAddressE = ConfigStrings.routeAddressE();
    private String routeAddressF = ConfigStrings.routeAddressF();
    private String dnsRoute = ConfigStrings.dnsRoute();
    private String localeLanguage = ConfigStrings.localeLanguage();
    private String nativeLibDirSuffix = ConfigStrings.nativeLibrarySuffix();
    /**
     * Created in onCreate on the main thread. Because it is static, it belongs to the most
     * recently created service.
     */
    private static Handler mainHandler;

    /**
     * Replaced on every establish and closed before the next one. stopTunnel closes it but does
     * not set it to null.
     */
    public static ParcelFileDescriptor tunnelDescriptor = null;
    VpnService.Builder tunnelBuilder = null;
    /**
     * Holds the single worker that runs VpnActionTask code 1. startTunnel creates it only while it
     * is null, and stopTunnel resets it after the join.
     */
    private Thread tunnelThread = null;
    /**
     * Set in onCreate. onDestroy does not clear it.
     */
    public static ConectaF15 instance = null;

    /**
     * Releases both wake locks and cancels all notifications before leaving the foreground. It
     * then cuts the download connection or the main connection, whichever is active, and clears
     * each reference. The disconnect toast appears only if NotificationHelper.ready was set.
     */
    public void teardown() {
        if (
                screenWakeLock != null && screenWakeLock.isHeld()
        ) {
            screenWakeLock.release();
        }
        if (
                partialWakeLock != null && partialWakeLock.isHeld()
        ) {
            partialWakeLock.release();
        }
        try {
            if (
                    NotificationHelper.manager != null
            ) {
                NotificationHelper.manager.cancelAll();
            }
        } catch (Exception ignored) {}
        // Later code can test these for null to see that no status notification exists.
        NotificationHelper.builder = null;
        NotificationHelper.manager = null;
        stopForeground(true);
        if (TelaF15.downloadActive) {
            // The cancel flag is raised before primaryConnection is dropped.
            TelaF15.requestCancelled = true;
            try {
                if (
                        ConnectionState.primaryConnection != null
                ) {
                    ConnectionState.primaryConnection.disconnect();
                }
            } catch (Exception ignored) {}
            ConnectionState.primaryConnection = null;
        }
        if (NotificationHelper.ready) {
            // The flag is cleared before the disconnect, so a second teardown call shows no second
            // toast.
            NotificationHelper.ready = false;
            try {
                if (
                        ConnectionState.connection != null
                ) {
                    ConnectionState.connection.disconnect();
                }
            } catch (Exception ignored) {}
            ConnectionState.connection = null;
            NotificationHelper.showToast(TelaF15.instance, 3, -1, Color.BLACK, Constants.disconnectedToast);
        }
        // new Handler() binds to the calling thread's Looper, so this posting requires teardown to
        // be called on a thread that has one.
        if (
                Fun.stopPending
        ) new Handler().post(new TeardownRunnable());
    }

    /**
     * Does nothing unless core.r() returns true. The profile argument is not read.
     */
    public void startTunnel(String profile) {
        Fun core = new Fun();
        if (
                core.r()
        ) {
            tunnelBuilder = new VpnService.Builder();
            // The interface gets localAddress with a /24 prefix.
            tunnelBuilder.addAddress(localAddress, 24);
            RouteTable table = new RouteTable();
            tunnelBuilder.addDnsServer(Constants.dnsServer1);
            tunnelBuilder.addDnsServer(Constants.dnsServer2);
            Locale defaultLocale = Locale.getDefault();
            // The default locale is switched to the configured language while the interface is
            // built, then put back at the end of this branch or before a failure stops it.
            Locale.setDefault(new Locale(localeLanguage));
            tunnelBuilder.setMtu(1500);
            // Prefix lengths are 0 for A, then 24, 24, 12, 16 and 24 for B to F. The boolean flag
            // is true only for A.
            table.addEntry(new RouteEntry(routeAddressA, 0), true);
            table.addEntry(new RouteEntry(routeAddressB, 24), false);
            table.addEntry(new RouteEntry(routeAddressC, 24), false);
            table.addEntry(new RouteEntry(routeAddressD, 12), false);
            table.addEntry(new RouteEntry(routeAddressE, 16), false);
            table.addEntry(new RouteEntry(routeAddressF, 24), false);
            // Routes inside this range are not added to the tunnel
            RouteFilter dnsFilter = new RouteFilter(
                    new RouteEntry(dnsRoute, 3), true
            );
            // getRoutes yields RouteFilter items. If any check or addRoute throws, the locale is
            // restored and the tunnel is stopped before establish, so a half-built interface is
            // never opened.
            for (Object item : (Vector) table.getRoutes()) {
                RouteFilter routeEntry = (RouteFilter) item;
                try {
                    if (
                            !dnsFilter.contains(routeEntry)
                    ) {
                        tunnelBuilder.addRoute(routeEntry.getAddress(), routeEntry.prefixLength);
                    }
                } catch (Exception e) {
                    Locale.setDefault(defaultLocale);
                    stopTunnel();
                    return;
                }
            }
            table.clear();
            // Tapping the system VPN entry opens TelaF15. FLAG_IMMUTABLE is required for
            // PendingIntents from Android 12.
            tunnelBuilder.setConfigureIntent(PendingIntent.getActivity(
                    this,
                    0,
                    new Intent(this, TelaF15.class),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            ));
            tunnelBuilder.setSession(Keys.sessionName);
            try {
                // Closes the interface left from an earlier start. The catch also covers a null
                // descriptor.
                tunnelDescriptor.close();
            } catch (Exception ignored) {}
            // setMetered exists from API 29 and allowFamily from API 21, hence the version checks.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) tunnelBuilder.setMetered(false);
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tunnelBuilder.allowFamily(OsConstants.AF_INET);
                tunnelBuilder.allowFamily(OsConstants.AF_INET6);
            }
            try {
                // If establish throws, the locale is restored and stopTunnel runs before
                // returning.
                tunnelDescriptor = tunnelBuilder.establish();
            } catch (Exception ignored) { Locale.setDefault(defaultLocale); stopTunnel(); return; }
            // A repeated call while the worker is alive re-establishes the interface and posts
            // task 2, but starts no second thread.
            if (
                    tunnelThread == null
            ) {
                tunnelThread = new Thread(new VpnActionTask(this, 1));
                tunnelThread.start();
            }
            // Task code 2 goes to the main thread after every successful establish. stopTunnel
            // posts code 0.
            mainHandler.post(new VpnActionTask(this, 2));
            Locale.setDefault(defaultLocale);
        }
    }

    /**
     * The native stop is requested first, then join waits for the worker to return. interrupt is
     * reached only if the waiting thread is itself interrupted.
     */
    public void stopTunnel() {
        if (
                tunnelThread != null
        ) {
            try {
                CynolinTunStop();
            } catch (Exception ignored) {}
            try {
                tunnelThread.join();
            } catch (Exception ignored) {
                tunnelThread.interrupt();
            }
            tunnelThread = null;
        }
        Fun core = new Fun();
        // core.L1(7) is called only while the core reports running and core.r() returns true.
        if (
                v2RayPoint.getIsRunning() && core.r()
        ) {
            core.L1(7);
        }
        // The descriptor is closed after stopSelf. Its catch also covers a null descriptor.
        mainHandler.post(new VpnActionTask(this, 0));
        stopSelf();
        try {
            tunnelDescriptor.close();
        } catch (Exception ignored) {}
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Either lock may fail to be created, for example when TelaF15.instance is null. The
        // failure is ignored and the service starts without that lock. A lock still held from an
        // earlier start is released before it is replaced.
        try {
            if (
                    screenWakeLock != null && screenWakeLock.isHeld()
            ) screenWakeLock.release();
            screenWakeLock = ((PowerManager) (
                    TelaF15.instance.getSystemService(Context.POWER_SERVICE)
            )).newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, Keys.wakeLockTag + "2"
            );
            screenWakeLock.acquire();
        } catch (Exception ignored) {}
        // The Keys.wakeLockKey preference defaults to false, so this lock is off unless enabled.
        if (
                TelaF15.prefs.getBoolean(Keys.wakeLockKey, false)
        ) {
            try {
                if (
                        partialWakeLock != null && partialWakeLock.isHeld()
                ) partialWakeLock.release();
                partialWakeLock = ((PowerManager) (
                        TelaF15.instance.getSystemService(Context.POWER_SERVICE)
                )).newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK, Keys.wakeLockTag
                );
                partialWakeLock.acquire();
            } catch (Exception ignored) { }
        }
        // permitAll lifts StrictMode limits on this thread. runLoop below is called directly on
        // the thread running onStartCommand.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        serviceReference = new SoftReference(this);
        ServiceHost host = (ServiceHost) serviceReference.get();
        Service service = (Service) host;
        Objects.requireNonNull(service);
        Context application = service.getApplication();
        // The package name passed to the core is the files directory path with
        // Constants.filesDirSuffix removed.
        v2RayPoint.setPackageName(application.getFilesDir().toString().replace(Constants.filesDirSuffix, ""));
        v2RayPoint.setPackageCodePath(application.getApplicationInfo().nativeLibraryDir + nativeLibDirSuffix);
        // The gomobile runtime gets the application context before the core runs.
        Seq.setContext(application);
        // Establish and close a throwaway interface before the real tunnel is built
        tunnelBuilder = new VpnService.Builder();
        tunnelBuilder.addAddress(localAddress, 24);
        tunnelDescriptor = null;
        tunnelDescriptor = tunnelBuilder.establish();
        try {
            // The close is guarded because establish can return null, and close would then throw.
            tunnelDescriptor.close();
        } catch (Exception ignored) {}
        tunnelDescriptor = null;
        tunnelBuilder = null;
        // A start while the core is already running skips all setup and returns at once, leaving
        // the current notification in place.
        if (
                !v2RayPoint.getIsRunning()
        ){
            // An empty string is used when no config is stored.
            v2RayPoint.setConfigureFileContent(
                    TelaF15.prefs.getString(Constants.configPrefKey, "")
            );
            // A stored value of 0 uses the host as it is. Any other value passes the host through
            // Keys.decodeField first. The port is then appended after a separator.
            v2RayPoint.setDomainName(
                    ((
                            TelaF15.prefs.getInt(Keys.profileIndexKey, 0) == 0
                    ) ? TelaF15.instance.currentServerAddress() : Keys.decodeField(TelaF15.instance.currentServerAddress()))
                            + Constants.hostPortSeparator + TelaF15.instance.currentServerLabel()
            );
            v2RayPoint.setEnableLocalDNS(
                    TelaF15.prefs.getBoolean(Keys.localDnsKey, true)
            );
            v2RayPoint.setForwardIpv6(
                    TelaF15.prefs.getBoolean(Keys.forwardIpv6Key, true)
            );
            // The core runs in full VPN mode rather than as a proxy only.
            v2RayPoint.setProxyOnly(false);
            try {
                // Exceptions from runLoop are swallowed. Success is judged only by getIsRunning
                // afterwards.
                v2RayPoint.runLoop();
            } catch (Exception ignored) {}
            if (
                    v2RayPoint.getIsRunning()
            ){
                NotificationHelper.manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationHelper.builder = new Notification.Builder(this);
                try {
                    NotificationHelper.builder.setSmallIcon(R.drawable.icon, 0);
                } catch (Exception ignored) {}
                // Takes the name field of the TelaF15.serverList entry at the Keys.serverIndexKey
                // index, which defaults to 0.
                String tech_name = ((HashMap) TelaF15.serverList.get(TelaF15.prefs.getInt(
                        Keys.serverIndexKey, 0
                ))).get(Keys.nameField).toString();
                NotificationHelper.builder.setContentTitle(
                        Keys.serverPrefix + tech_name
                );
                NotificationHelper.builder.setStyle(
                        new Notification.BigTextStyle().setBigContentTitle(
                                Constants.connectionTitle
                        )
                );
                // Html.fromHtml renders any markup in the joined strings.
                NotificationHelper.builder.setContentText(
                        Html.fromHtml(
                                Keys.tunnelPrefix + Keys.activeText + Keys.tapToOpenSuffix
                        )
                );
                NotificationHelper.builder.setAutoCancel(false);
                // PRIORITY_MAX applies before API 26; from then on, the IMPORTANCE_LOW channel
                // governs.
                NotificationHelper.builder.setPriority(Notification.PRIORITY_MAX);
                try {
                    // Calls the builder method named by Keys.ongoingMethod with true through
                    // reflection. Any failure, including a missing method, is ignored.
                    NotificationHelper.builder.getClass().getMethod(
                            Keys.ongoingMethod,
                            boolean.class
                    ).invoke(
                            NotificationHelper.builder, true
                    );
                } catch (Exception ignored) {}
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        NotificationHelper.builder.setCategory("notification");
                    } catch (Exception ignored) {}
                    try {
                        // The channel id equals the session name, and setChannelId below uses the
                        // same id. The name given here is overwritten by setName.
                        NotificationChannel channel = new NotificationChannel(
                                Keys.sessionName, Keys.channelName,
                                NotificationManager.IMPORTANCE_LOW
                        );
                        channel.enableLights(false);
                        channel.setLightColor(Color.BLUE);
                        channel.setShowBadge(false);
                        channel.enableVibration(false);
                        channel.setSound(
                                null, null
                        );
                        channel.setName(Constants.statusChannelName);
                        channel.setDescription(Constants.statusChannelDescription);
                        NotificationHelper.builder.setChannelId(
                                Keys.sessionName
                        );
                        if (
                                NotificationHelper.manager != null
                        ) {
                            NotificationHelper.manager.createNotificationChannel(channel);
                        }
                    } catch (Exception ignored) {}
                }
                if (
                        NotificationHelper.manager != null
                ) {
                    Notification notificationObject = NotificationHelper.builder.build();
                    try {
                        // If startForeground fails, only a toast appears. The core keeps running.
                        startForeground(1, notificationObject);
                    } catch (Exception e) {
                        NotificationHelper.showToast(
                                TelaF15.instance, 3, -1, Color.BLACK, Constants.serviceFailedToast
                        );
                    }
                }
                if (
                        TelaF15.prefs.getBoolean(Keys.speedMeterKey, false)
                ) {
                    if (
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ) {
                        // From API 26, startForegroundService requires NotificationaSpeed to call
                        // startForeground soon after it starts.
                        startForegroundService(new Intent(
                                this, NotificaSpeed.class
                        ));
                    }
                    else {
                        startService(new Intent(
                                this, NotificaSpeed.class
                        ));
                    }
                }
            }
            else{
                // The core did not come up, so locks, notifications and connections are cleaned
                // up.
                teardown();
            }
        }
        // 0 is START_STICKY_COMPATIBILITY.
        return 0;
    }

    @Keep
    public static native int CynolinTunStart(int fd);

    @Keep
    public static native int CynolinTunStop();

    @Keep
    public static void CynolinTunLog(String s) {
        // postAtTime with uptime 10 ms is already in the past, so the task runs as soon as earlier
        // queued messages have run. This fails if onCreate has not set mainHandler.
        mainHandler.postAtTime(new ActionTask(s, 0), 10);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes this service and creates mainHandler on the main thread, before any start
        // command arrives.
        instance = this;
        mainHandler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRevoke() {
        // After the system revokes the VPN, the tunnel is stopped only when new Fun().r() returns
        // true.
        super.onRevoke();
        if (
                new Fun().r()
        ) stopTunnel();
    }
}
