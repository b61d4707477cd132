/*
 * Runs a foreground service whose notification carries a small icon drawn at runtime from two
 * lines of text, used as a live speed readout. onStartCommand records the device traffic totals
 * from TrafficStats as a baseline, builds the shared static builder and NotificationManager, posts
 * notification 2 with a "0" icon, promotes the service with that same notification, and schedules
 * SpeedUpdateTask on the static timer. updateNotification is static and reuses those fields with
 * the texts in iconTopText and iconBottomText, so it does nothing before onStartCommand has set
 * notificationManager or after onDestroy clears it.
 */
package cynolin.f15.vpn.miguel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.net.TrafficStats;
import android.os.Build;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class NotificaSpeed extends Service {

    /**
     * Set true only once startForeground has succeeded, and false again in onDestroy.
     */
    public static boolean running;

    // traffic totals taken when the service starts
    static long rxBytes = 0;
    static long txBytes = 0;
    /**
     * Read through two further TrafficStats calls, so it can differ slightly from rxBytes +
     * txBytes if traffic moves between the reads.
     */
    static long totalBytes = 0;

    /**
     * Upper and lower lines of the drawn icon; nothing in this class assigns them, and
     * updateNotification only reads them.
     */
    public static String iconTopText;
    public static String iconBottomText;
    public static String speedText;
    public static String uploadText;
    // the upload figure, without its unit
    public static String uploadSpeedText;
    public static String downloadText;
    public static String totalText;

    public static NotificationManager notificationManager;
    public static Notification.Builder builder;

   
    /**
     * Static and never cancelled, so the one timer thread outlives each service instance;
     * onDestroy cancels only the task.
     */
    private static Timer timer = new Timer();
    private static TimerTask speedTask;
    /**
     * Paints, bitmap and canvas are replaced on every icon draw, so these fields only hold the
     * most recent ones.
     */
    private static android.graphics.Paint titlePaint;
    private static android.graphics.Paint subPaint;
    private static Bitmap iconBitmap;
    private static android.graphics.Canvas iconCanvas;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // TrafficStats totals count from device boot, so this is a baseline rather than a zero
        // point.
        rxBytes = TrafficStats.getTotalRxBytes();
        txBytes = TrafficStats.getTotalTxBytes();
        totalBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(this);

        // Icon-based small icons need API 23, where the Icon class appeared; older releases get a
        // fixed system drawable as the small icon and the drawn bitmap as the large icon. A
        // drawing failure is swallowed.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                builder.setSmallIcon(createIcon("0", Keys.kiloUnit));
            } catch (Exception ignored) {}
        } else {
            builder.setSmallIcon(android.R.drawable.presence_invisible, 0);
            try {
                builder.setLargeIcon(createIconBitmap("0", Keys.kiloUnit));
            } catch (Exception ignored) {}
        }
        builder.setContentTitle(Keys.speedMeterTitle);
        builder.setAutoCancel(false);

        // With the boolean under Keys.speedMeterKey + "2" set (default false), the notification
        // gets priority 2, the value of Notification.PRIORITY_MAX.
        if (TelaF15.prefs.getBoolean(Keys.speedMeterKey+"2", false)) {
            builder.setPriority(2);
        }

        // Channels exist from API 26. This channel id must match the one updateNotification builds
        // from Keys.sessionName + "2".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                builder.setCategory("notification");
            } catch (Exception ignored) {}
            try {
                String channelId = Keys.sessionName+"2";
                // The name passed here is replaced by setName below, so Constants.speedChannelName
                // is what the channel shows.
                String channelName = Keys.channelName+"2";
                int importance = NotificationManager.IMPORTANCE_MAX;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setName(Constants.speedChannelName);
                notificationChannel.setDescription(Constants.statusChannelDescription);
                builder.setChannelId(channelId);
                // Channel creation is skipped when no manager was found, but setChannelId above
                // still applies to the builder.
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            } catch (Exception ignored) {
            }
        }

        // Without a manager nothing is posted and the service never enters the foreground.
        if (notificationManager != null) {
            Notification notification = builder.build();
            // notify and startForeground share id 2, so one notification entry is shown and then
            // tied to the service; updateNotification later replaces it under the same id.
            notificationManager.notify(2, notification);
            try {
                startForeground(2, notification);
                running = true;

                // the speed task is scheduled only once
                if (speedTask == null) {
                    // onDestroy nulls this field after cancelling, because a cancelled TimerTask
                    // cannot be scheduled again; the next start then makes a fresh task, run every
                    // Constants.intervalMs with no initial delay.
                    speedTask = new SpeedUpdateTask();
                    timer.scheduleAtFixedRate(speedTask, 0, Constants.intervalMs);
                }

            } catch (Exception ignored) {}
        }

        // Asks the system to restart the service after it is killed, without the guarantee that
        // START_STICKY gives.
        return START_STICKY_COMPATIBILITY;
    }

    /**
     * Reposts notification 2 with contentTitle and an icon redrawn from iconTopText and
     * iconBottomText. With the priority preference set on API 26 and above, a fresh builder on
     * TelaF15.instance gets the channel id made in onStartCommand; otherwise the builder from
     * onStartCommand is reused with its earlier settings.
     */
    public static void updateNotification(String contentTitle) {
        if (NotificaSpeed.notificationManager != null) {

            if (TelaF15.prefs.getBoolean(Keys.speedMeterKey+"2", false)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder = new Notification.Builder(TelaF15.instance);
                    String channelId = (Keys.sessionName+"2");
                    builder.setChannelId(channelId);
                    try {
                        builder.setCategory("notification");
                    } catch (Exception ignored) {}
                }
                builder.setPriority(2);
            }

            // Same API split as in onStartCommand, with drawing failures swallowed.
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    builder.setSmallIcon(createIcon(iconTopText, iconBottomText));
                } catch (Exception ignored) {}
            } else {
                builder.setSmallIcon(android.R.drawable.presence_invisible, 0);
                try {
                    builder.setLargeIcon(createIconBitmap(iconTopText, iconBottomText));
                } catch (Exception ignored) {}
            }
            builder.setContentTitle(contentTitle);
            builder.setAutoCancel(false);
            Notification notification = builder.build();
            NotificaSpeed.notificationManager.notify(2, notification);
        }
    }

    /**
     * Draws on a 128x96 bitmap: contentTop in 70px bold text centred at x = 64, half the width, on
     * baseline y = 62, and contentBottom in 35px text on baseline y = 95, one pixel above the
     * bottom edge. API 26 and above use the RGBA_F16 config.
     */
    private static Icon createIcon(String contentTop, String contentBottom) {
        titlePaint = new android.graphics.Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(70);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);

        subPaint = new android.graphics.Paint();
        subPaint.setAntiAlias(true);
        subPaint.setTextSize(35);
        subPaint.setTextAlign(Paint.Align.CENTER);
        subPaint.setTypeface(Typeface.DEFAULT_BOLD);

        iconBitmap = Bitmap.createBitmap(128, 96, Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888 );
        iconCanvas = new Canvas(iconBitmap);
        iconCanvas.drawText(contentTop, 64, 62, titlePaint);
        iconCanvas.drawText(contentBottom, 64, 95, subPaint);
        return Icon.createWithBitmap(iconBitmap);
    }

    /**
     * Same drawing as createIcon, but returns the bitmap itself for setLargeIcon on releases
     * before API 23.
     */
    private static Bitmap createIconBitmap(String contentTop, String contentBottom) {
        titlePaint = new android.graphics.Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(70);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);

        subPaint = new android.graphics.Paint();
        subPaint.setAntiAlias(true);
        subPaint.setTextSize(35);
        subPaint.setTextAlign(Paint.Align.CENTER);
        subPaint.setTypeface(Typeface.DEFAULT_BOLD);

        iconBitmap = Bitmap.createBitmap(128, 96, Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.RGBA_F16 : Bitmap.Config.ARGB_8888 );
        iconCanvas = new Canvas(iconBitmap);
        iconCanvas.drawText(contentTop, 64, 62, titlePaint);
        iconCanvas.drawText(contentBottom, 64, 95, subPaint);
        return iconBitmap;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {

        // Cancels the task, clears every notification this app posted through the manager, and
        // nulls builder and notificationManager so updateNotification does nothing until the next
        // start.
        running = false;

        if (speedTask != null) {
            speedTask.cancel();
            speedTask = null;
        }

        if (notificationManager != null) {
            try {
                notificationManager.cancelAll();
            } catch (Exception ignored) {}
        }

        builder = null;
        notificationManager = null;

        // Passing true also removes the foreground notification.
        stopForeground(true);
        try {
            stopSelf();
        } catch (Exception ignored) {}
        super.onDestroy();
    }
}
