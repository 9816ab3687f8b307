/*
 * Drives AppleRemoteIdentity.start through its two gates: with no "enabled" flag in the
 * "apple_remote" preferences no service is started; with it, the state turns Connecting and a
 * START intent is issued. The service is then built from that captured intent, and its worker
 * looper is idled so the state can reach Ready with a four-digit PIN. Once "paired" is set, a
 * second start shows no PIN and keeps the same "signing_seed".
 */
package apple.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.orchard.tv.appleremote.AppleRemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Apple Remote start: only when switched on; Connecting, then Ready with a PIN until paired; a paired receiver keeps its seed. */
@RunWith(RobolectricTestRunner.class)
public class AppleRemoteIdentityTest {
    @Test
    public void startBringsTheReceiverUpWithAPin() {
        Application app = RuntimeEnvironment.getApplication();
        AppleRemoteIdentity.start(app);
        // The "enabled" flag is not yet set here, so start queues no service intent.
        assertNull(shadowOf(app).getNextStartedService());

        app.getSharedPreferences("apple_remote", 0).edit().putBoolean("enabled", true).commit();
        AppleRemoteIdentity.start(app);
        assertEquals(Phase.Connecting, ((State) AppleRemoteIdentity.state.getValue()).phase);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("app.orchard.tv.appleremote.START", started.getAction());

        // Robolectric does not run a started service itself, so it is built by hand from the
        // intent start issued.
        AppleRemoteService service = Robolectric.buildService(AppleRemoteService.class, started)
                .create().startCommand(0, 1).get();
        // The receiver's setup runs on the service's worker looper, so that looper is idled before
        // the state is read.
        shadowOf(service.worker.getLooper()).idle();
        State state = (State) AppleRemoteIdentity.state.getValue();
        assertEquals(Phase.Ready, state.phase);
        assertTrue(state.pin.matches("\\d{4}"));

        // A phone pairs; the receiver started again keeps its seed, so the pairing holds and no PIN shows.
        android.content.SharedPreferences prefs = app.getSharedPreferences("apple_remote", 0);
        // The seed the first start saved is read now so the second start can be checked against
        // it.
        String seed = prefs.getString("signing_seed", null);
        prefs.edit().putBoolean("paired", true).commit();
        AppleRemoteService again = Robolectric.buildService(AppleRemoteService.class, started).create().startCommand(0, 2).get();
        shadowOf(again.worker.getLooper()).idle();
        assertNull(((State) AppleRemoteIdentity.state.getValue()).pin);
        assertEquals(seed, prefs.getString("signing_seed", null));
    }
}
