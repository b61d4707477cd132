/*
 * Holds values read from app meta-data and ConfigStrings, native methods, and a shared timer and
 * handlers. A_1 checks r(): when it returns false, it asks for VPN permission and the result
 * reaches TelaF15.onActivityResult. When it returns true, A_1 calls L2 and posts ActionTask code
 * 1. The timer, handlers and stopPending are static, so every instance works on the same pending
 * task.
 */
package cynolin.f15.vpn.miguel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;

import java.util.Timer;
import java.util.TimerTask;

public class Fun {

    public static ResultListener callback;
    public int periodMs;
    public int delayMs;
    @Keep
    public String c1;
    @Keep
    public String c2;

    /**
     * Made without a Looper argument at class load, so they bind to the thread that first loads
     * Fun, which must have a Looper.
     */
    private static Handler logHandler = new Handler(), statusHandler = new Handler(),
            actionHandler = new Handler();
    private static TimerTask pendingTimerTask = null;
    /**
     * A single timer thread shared by all instances.
     */
    private static Timer timer = new Timer();
    public static boolean stopPending = false;
    static String metaDataKey = ConfigStrings.metaDataKey();

    /**
     * c1 becomes null when the package is not found or the meta-data bundle is null. parseInt
     * throws NumberFormatException if either timer string is not a decimal integer.
     */
    public Fun() {

        String str;
        try {
            String packageName = TelaF15.instance.getPackageName();
            PackageManager pm = TelaF15.instance.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA
            );
            Bundle bundle = appInfo.metaData;
            str = bundle.getString(metaDataKey);
        } catch (PackageManager.NameNotFoundException e) {
            str = null;
        } catch (NullPointerException e) {
            str = null;
        }
        c1 = str;
        c2 = ConfigStrings.c2Value();
        periodMs = Integer.parseInt(ConfigStrings.timerPeriod());
        delayMs = Integer.parseInt(ConfigStrings.timerDelay());

    }

    @Keep
    public void A_1() {
        if (
                !r()
        ) {
            TelaF15.skipAdOnResume = true;
            Intent intent = VpnService.prepare(
                    TelaF15.instance
            );
            // prepare returns null when permission is already granted. The result is then
            // delivered directly with request code 0 and RESULT_OK.
            if (
                    intent != null
            ) TelaF15.instance.startActivityForResult(intent, 0);
            else TelaF15.instance.onActivityResult(0, Activity.RESULT_OK, null);
        }
        else {
            L2();
            actionHandler.post(new ActionTask(this, 1));
        }
    }

    @Keep
    public native void L1(int i);

    @Keep
    public native void L2();

    @Keep
    public native boolean r();

    /**
     * A TimerTask cannot be scheduled twice, so a new DelayedTask is made each time. With delayMs
     * 1000 and periodMs 5000, it would run at 1 s, 6 s, 11 s and so on.
     */
    public void restartTimer() {
        if (
                pendingTimerTask != null
        ) {
            try {
                pendingTimerTask.cancel();
            } catch (Exception ignored) {}
            pendingTimerTask = null;
        }
        if (
                pendingTimerTask == null
        ) {
            pendingTimerTask = new DelayedTask(this, 0);
            timer.schedule(pendingTimerTask, delayMs, periodMs);
        }
    }

    @Keep
    public void msg(int msgCode) {
        // Blocks the calling thread for Constants.intervalMs before posting to the UI thread.
        try { Thread.sleep(Constants.intervalMs); } catch (Exception ignored) { }
        TelaF15.uiHandler.post(new NotificationPoster(msgCode));
    }

    @Keep
    public void R_1(String str) {
        logHandler.post(new HtmlTextRunnable(this, str, 0));
    }

    @Keep
    public void R_2(int msgCode) {
        statusHandler.post(new GameActionRunnable(this, msgCode, 0));
    }

    // The status text goes to the notification only while the main screen is not visible.
    public boolean isBackground() {
        return !TelaF15.activityVisible;
    }

    public void cancelTimer() {
        if (
                pendingTimerTask != null
        ) {
            try {
                pendingTimerTask.cancel();
            } catch (Exception ignored) {}
            pendingTimerTask = null;
        }
    }
}
