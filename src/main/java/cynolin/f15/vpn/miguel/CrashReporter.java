/*
 * Acts as an uncaught-exception handler: it collects the time, device maker and model, Android
 * release and SDK level, app version and full stack trace into one text report, starts
 * CrashActivity in a fresh task with that report, then ends the process. If starting the activity
 * fails, or building the report throws anything, the original exception goes to
 * DefaultExceptionHandler.defaultHandler when that is not null.
 */
package cynolin.f15.vpn.miguel;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds a plain-text crash report with device, version and stack trace details, then opens
 * CrashActivity with it before ending the process.
 */
final class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Application context used both to read the package version and to start the crash screen, so
     * the report does not depend on any activity still being alive.
     */
    final Application app;
    private void reportCrash(Thread thread, Throwable throwable) {
        // Uses the default locale and time zone, day first with a 24-hour clock.
        String dateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
        String appVersion;
        try {
            appVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // Falls back to "unknown" so a missing package record never stops the report from
            // being built.
            appVersion = "unknown";
        }
        StringBuilder info = new StringBuilder();
        info.append("************* ");
        info.append("ERRO NO CELULAR");
        info.append(" ****************\n\n");
        info.append("Dia e Hora do Erro => ").append(dateTime);
        info.append("\nMarca do Celular => ").append(Build.MANUFACTURER);
        info.append("\nModelo do celular => ").append(Build.MODEL);
        info.append("\nVersão do Android => ").append(Build.VERSION.RELEASE);
        info.append("\nSDK do Android => ").append(Build.VERSION.SDK_INT);
        info.append("\nVersão do Aplicativo => ").append(appVersion);
        info.append("\n\n*************** ");
        info.append("ERRO NO APLICATIVO");
        info.append(" *****************\n\n");
        // The stack trace is printed into a StringWriter so it can be appended as text;
        // printStackTrace also writes the chain of causes.
        StringWriter errorWriter = new StringWriter();
        PrintWriter errorPrinter = new PrintWriter(errorWriter);
        throwable.printStackTrace(errorPrinter);
        String stacktrace = errorWriter.toString();
        info.append(stacktrace);
        errorPrinter.close();
        String report = info.toString();
        Intent intent = new Intent(app, CrashActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity Context; combined with
        // CLEAR_TASK it removes the crashed task's activities, so only the crash screen is left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The report travels under the extra key "crashInfo"; whatever reads it must use the same
        // key.
        intent.putExtra("crashInfo", report);
        try {
            app.startActivity(intent);
            // The process is killed right after the start request so the app does not go on in a
            // broken state; System.exit(0) follows as a second way to end it.
            Process.killProcess(Process.myPid());
            System.exit(0);
        } catch (ActivityNotFoundException cause) {
            cause.printStackTrace();
            // The earlier handler is used only when one was recorded; otherwise the failure is
            // just printed.
            if (DefaultExceptionHandler.defaultHandler != null) {
                DefaultExceptionHandler.defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
    CrashReporter(Application app) {
        super();
        this.app = app;
    }
    /**
     * Wraps reportCrash so that a failure while building or sending the report still passes the
     * original throwable, not the new one, to the earlier handler.
     */
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            reportCrash(thread, throwable);
        } catch (Throwable cause) {
            cause.printStackTrace();
            if (DefaultExceptionHandler.defaultHandler != null) {
                DefaultExceptionHandler.defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
