package cynolin.f15.vpn.miguel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import network.ConnectionState;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import server.ConfigServer;

/** Starts the app as Android would, from the launcher, with the config server on this machine. */
class App {
    static ConfigServer server;

    static ConfigServer server() throws Exception {
        if (server == null) {
            server = ConfigServer.start(0);
        }
        ConnectionState.configUrl = server.configUrl();
        ConnectionState.checkUrl = server.checkUrl();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
        return server;
    }

    static ActivityController<TelaF15> launch() {
        Cynolin launcher = Robolectric.buildActivity(Cynolin.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        ActivityController<TelaF15> main = Robolectric.buildActivity(TelaF15.class, next).setup();
        idle();
        return main;
    }

    /** Lays the screen out at a phone's size, 720 x 1280 px. */
    static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background work (HTTPS, timers) ends. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }
}
