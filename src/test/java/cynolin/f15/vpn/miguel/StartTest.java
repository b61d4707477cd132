/*
 * Launches the app once and checks the state of a fresh start. The screen App.launch returns must
 * be the one TelaF15 keeps in its static instance field, and Cynolin must have set its own
 * instance.
 */
package cynolin.f15.vpn.miguel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheMainScreenLaidOut() {
        TelaF15 main = App.launch().get();
        assertSame(main, TelaF15.instance);
        assertNotNull(Cynolin.instance);
        // No server list yet: the server rows are hidden, the controls are there and enabled.
        assertEquals(View.GONE, TelaF15.layoutServer.getVisibility());
        assertTrue(TelaF15.layoutMain.isEnabled());
        assertTrue(TelaF15.btnServer.isShown());
        // Only the label's end is compared, so its leading text may change; 00:00:00 is the
        // elapsed-time reading before any connection.
        assertTrue(TelaF15.textLabel.getText().toString().endsWith("00:00:00"));
    }
}
