/*
 * Draws styled toasts and rebuilds the ongoing status notification. The notification uses a
 * builder and manager kept in static fields that are assigned outside this class. showToast needs
 * only a Context. showNotification does nothing until manager is set, and it then assumes builder
 * is set too. The notification reads the saved server and profile indexes and three boolean flags
 * from TelaF15's preferences.
 */
package cynolin.f15.vpn.miguel;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import java.util.HashMap;

public abstract class NotificationHelper {
    public static Notification.Builder builder;
    public static NotificationManager manager;
    static boolean ready = false;

    /**
     * Positions 0 to 2 mean bottom (15 px up), center and top (15 px down), and any other value
     * keeps Toast's default gravity. The text is parsed as HTML, and the border is a 4 px stroke
     * on a rounded background with radius 40.
     */
    public static void showToast(Context context, int position, int borderColor, int bgColor, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(15, 15, 15, 15);
        GradientDrawable gd = new GradientBackground();
        gd.setCornerRadius(40);
        gd.setStroke(4, borderColor);
        gd.setColor(bgColor);
        layout.setBackground(gd);

        TextView tv = new TextView(context);
        // A gravity value of 1 equals Gravity.CENTER_HORIZONTAL.
        tv.setGravity(1);
        tv.setText(Html.fromHtml(text));
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(18);
        tv.setTypeface(Typeface.SERIF, Typeface.BOLD);
        layout.addView(tv);

        Toast toast = new Toast(context);
        if (position == 0) {
            toast.setGravity(Gravity.BOTTOM, 0, 15);
        } else if (position == 1) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else if (position == 2) {
            toast.setGravity(Gravity.TOP, 0, 15);
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @SuppressWarnings("deprecation")
    public static void showNotification(String notificationText) {
        if(manager != null) {
            // On API 26 and above, a failed setCategory is ignored so that the channel id is still
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    builder.setCategory("notification");
                } catch (Exception ex) {
                }
                builder.setChannelId(Keys.sessionName);
            }
            builder.setContentText(Keys.statusPrefix + notificationText + Keys.connectedSuffix);
            // The saved indexes default to 0 and must lie within serverList and profileList. Each
            // entry needs a value under Keys.nameField, or toString() throws.
            Notification.InboxStyle inboxStyle = new Notification.InboxStyle()
                    .addLine(Keys.statusPrefix + notificationText)
                    .addLine(Keys.tapToOpenText)
                    .addLine(Keys.serverPrefix + TelaF15.serverList.get(TelaF15.prefs.getInt(Keys.serverIndexKey, 0)).get(Keys.nameField).toString())
                    .addLine(Keys.profilePrefix + TelaF15.profileList.get(TelaF15.prefs.getInt(Keys.profileIndexKey, 0)).get(Keys.nameField).toString())
                    .addLine(Keys.ipv6Prefix + TelaF15.prefs.getBoolean(Keys.forwardIpv6Key, false))
                    .addLine(Keys.localDnsPrefix + TelaF15.prefs.getBoolean(Keys.localDnsKey, false))
                    .addLine(Keys.wakeLockPrefix + TelaF15.prefs.getBoolean(Keys.wakeLockKey, false));
            builder.setStyle(inboxStyle);
            builder.setAutoCancel(false);
            builder.setPriority(Notification.PRIORITY_MAX);
            Notification notification = builder.build();
            // The fixed id 1 makes each call replace the same notification instead of adding
            // another.
            manager.notify(1, notification);
        }
    }
}
