/*
 * Builds and posts one high-priority notification, then shows a toast, all from static TelaF15
 * state: mode 1 takes primaryTitle and primaryText, any other mode the secondary pair. Tapping
 * opens the app's launch intent through an immutable PendingIntent, and the notification cancels
 * itself on tap. TelaF15.instance must be set before run, as every step reads it.
 */
package cynolin.f15.vpn.miguel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;

class NotificationPoster implements Runnable {
    final int mode;

    @Override
    public void run() {
        TelaF15.notificationManager = (NotificationManager) TelaF15.instance.getSystemService("notification");
        Intent launchIntent = TelaF15.instance.getPackageManager().getLaunchIntentForPackage(TelaF15.instance.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(67108864 | 268435456 | 32768);
        }

        String title;
        String text;
        if (this.mode == 1) {
            title = TelaF15.primaryTitle;
        } else {
            title = TelaF15.secondaryTitle;
        }

        if (this.mode == 1) {
            text = TelaF15.primaryText;
        } else {
            text = TelaF15.secondaryText;
        }
        // Title and text go through Html.fromHtml, so markup in them is rendered, not shown
        // literally.
        TelaF15.notificationBuilder = new Notification.Builder(TelaF15.instance)
                .setContentTitle(Html.fromHtml(title))
                .setContentText(Html.fromHtml(text))
                .setStyle(new Notification.BigTextStyle()
                        .bigText(Html.fromHtml(text)).setBigContentTitle(Html.fromHtml(title)))
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.sclip, 0)
                .setAutoCancel(true).setContentIntent(PendingIntent.getActivity(TelaF15.instance, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Channels exist from Android 8.0; the id is the package name plus 1, and creating an
        // existing channel again on each run updates its name and description rather than adding a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TelaF15.notificationBuilder.setChannelId(TelaF15.instance.getPackageName() + "1");
            NotificationChannel channel = new NotificationChannel(TelaF15.instance.getPackageName() + "1", "1", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            channel.setName(Constants.messagesChannelName);
            channel.setDescription(Constants.messagesChannelDescription);
            TelaF15.notificationManager.createNotificationChannel(channel);
        }
        try {
            Notification notification = TelaF15.notificationBuilder.build();
            // The fixed id 429 means each post replaces the previous one; a failure to build or
            // post is ignored and the toast still shows.
            TelaF15.notificationManager.notify(429, notification);
        } catch (Exception ex) {
        }
        NotificationHelper.showToast(TelaF15.instance, 3, -1, Color.BLACK, this.mode == 1 ? TelaF15.primaryTitle : TelaF15.secondaryTitle);
    }

    NotificationPoster(int mode) {
        this.mode = mode;
    }
}
