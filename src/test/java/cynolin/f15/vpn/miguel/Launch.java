/*
 * Runs as a single JUnit method under Robolectric and asserts nothing; it only prints.
 * Boolean.getBoolean reads the refresh property twice, so any value but "true" skips both the
 * server start before launch and the click after it. Every printed value is read from TelaF15's
 * static view fields once the launch, and any download, has ended.
 */
package cynolin.f15.vpn.miguel;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's run command (not one of the tests): starts the app from its launcher under
 * Robolectric and prints what the main screen shows. With -Drefresh=true it first starts the config
 * server from stubs/ on this machine and presses the refresh button.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        if (Boolean.getBoolean("refresh")) {
            App.server();
        }
        App.launch();
        if (Boolean.getBoolean("refresh")) {
            TelaF15.btnServer.performClick();
            // The click only starts the download; without this wait the lines below could print
            // the screen as it was before the download finished.
            App.waitFor(() -> !TelaF15.downloadActive);
        }
        System.out.println("title:   " + TelaF15.textTitle.getText());
        System.out.println("status:  " + TelaF15.textLabel.getText());
        System.out.println("server:  " + shown(TelaF15.textServerInfo));
        System.out.println("profile: " + shown(TelaF15.textSubInfo));
        System.out.println("mode:    " + (TelaF15.radioModeB.isChecked() ? "B" : "A"));
        for (View control : new View[]{TelaF15.layoutMain, TelaF15.btnServer, TelaF15.layoutStart,
                TelaF15.layoutStop, TelaF15.btnSelect, TelaF15.btnShare, TelaF15.btnMenu, TelaF15.btnConnect}) {
            // isShown is tested first, so a control hidden by itself or by a parent prints hidden
            // whatever its enabled state.
            System.out.println(control.getResources().getResourceEntryName(control.getId()) + ": "
                    + (control.isShown() ? (control.isEnabled() ? "enabled" : "disabled") : "hidden"));
        }
    }

    static String shown(TextView view) {
        return view.isShown() ? view.getText().toString() : "(none)";
    }
}
