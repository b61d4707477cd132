/*
 * Measures traffic between runs of a timer and publishes it as text. Each run reads the device
 * totals from TrafficStats and subtracts the baselines kept in NotificaSpeed. It then scales the
 * download, upload and combined byte counts to Keys.kiloUnit, Keys.megaUnit or Keys.gigaUnit and
 * stores each number and unit in NotificaSpeed's static fields. If NotificaSpeed.running is true,
 * it pushes the text to the notification, and it finally resets the baselines for the next run.
 */
package cynolin.f15.vpn.miguel;

import android.app.NotificationManager;
import android.net.TrafficStats;


import java.util.Locale;
import java.util.TimerTask;

class SpeedUpdateTask extends TimerTask {
    @Override
    public void run() {
        NotificationManager notificationManager = NotificaSpeed.notificationManager;

        // Units are decimal. 2,500,000 bytes gives 2.5 under Keys.megaUnit, and 3,000,000,000 gives 3.0
        // under Keys.gigaUnit. Anything below 1,000,000 is divided by 1000 under Keys.kiloUnit.
        long rxd = TrafficStats.getTotalRxBytes() - NotificaSpeed.rxBytes;
        float down = (float) rxd;
        if (rxd >= 1000000000) {
            down /= 1000000000.0f;
            NotificaSpeed.downloadText = Keys.gigaUnit;
        } else if (rxd >= 1000000) {
            down /= 1000000.0f;
            NotificaSpeed.downloadText = Keys.megaUnit;
        } else {
            down /= 1000.0f;
            NotificaSpeed.downloadText = Keys.kiloUnit;
        }
        // Values under Keys.kiloUnit, or of 100 and up, are truncated to integers, so 1,999 bytes shows
        // 1. Others use the Constants.speedFormat format with Locale.US, which fixes the decimal separator.
        NotificaSpeed.speedText = NotificaSpeed.downloadText.equals(Keys.kiloUnit) || down >= 100.0f ? Integer.toString((int) down) : String.format(Locale.US, Constants.speedFormat, down);

        long txd = TrafficStats.getTotalTxBytes() - NotificaSpeed.txBytes;
        float upload = (float) txd;
        if (txd >= 1000000000) {
            upload /= 1000000000.0f;
            NotificaSpeed.uploadText = Keys.gigaUnit;
        } else if (txd >= 1000000) {
            upload /= 1000000.0f;
            NotificaSpeed.uploadText = Keys.megaUnit;
        } else {
            upload /= 1000.0f;
            NotificaSpeed.uploadText = Keys.kiloUnit;
        }
        NotificaSpeed.uploadSpeedText = NotificaSpeed.uploadText.equals(Keys.kiloUnit) || upload >= 100.0f ? Integer.toString(((int) upload)) : String.format(Locale.US, Constants.speedFormat, upload);

        // The combined figure uses its own baseline, NotificaSpeed.totalBytes, rather than the two
        // deltas above, and it fills the icon texts.
        long bytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        long totalBytes = bytes - NotificaSpeed.totalBytes;
        float icon = (float) totalBytes;
        if (totalBytes >= 1000000000) {
            icon /= 1000000000.0f;
            NotificaSpeed.iconBottomText = Keys.gigaUnit;
        } else if (totalBytes >= 1000000) {
            icon /= 1000000.0f;
            NotificaSpeed.iconBottomText = Keys.megaUnit;
        } else {
            icon /= 1000.0f;
            NotificaSpeed.iconBottomText = Keys.kiloUnit;
        }
        NotificaSpeed.iconTopText = NotificaSpeed.iconBottomText.equals(Keys.kiloUnit) || icon >= 100.0f ? Integer.toString((int) icon) : String.format(Locale.US, Constants.speedFormat, icon);

        String downloadSpeed = NotificaSpeed.speedText + NotificaSpeed.downloadText;
        String uploadSpeed = NotificaSpeed.uploadSpeedText + NotificaSpeed.uploadText;

        // The notification line joins the download and upload values, each with its unit, between
        // the Keys prefix strings.
        String notificationText = Keys.downPrefix + downloadSpeed + Keys.upPrefix + uploadSpeed + Keys.emptyText;

        // The icon and speed fields are updated even when running is false, and only the
        // notification push is skipped.
        if(NotificaSpeed.running) NotificaSpeed.updateNotification(notificationText);

        // The baselines are updated after the texts are built, so the next run measures only the
        // bytes moved since this point.
        NotificaSpeed.rxBytes = TrafficStats.getTotalRxBytes();
        NotificaSpeed.txBytes = TrafficStats.getTotalTxBytes();

        bytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        NotificaSpeed.totalBytes = bytes;
    }
}
