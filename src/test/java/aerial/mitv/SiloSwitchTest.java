/*
 * Checks that EffectScope.createSiloSource turns an HDMI silo into a TvSource and that
 * SiloSwitchRedirector re-sends that source's intent as a SILO_SWITCH_EVENT broadcast, refusing
 * unknown silo ids and other actions.
 */
package aerial.mitv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hisense silos: an HDMI silo becomes a source whose switch is re-sent as a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SiloSwitchTest {
    @Test
    public void hdmiSiloSwitchIsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        TvSource hdmi2 = EffectScope.createSiloSource(1282, "HDMI 2", InputSource.Hdmi, 1282);
        // The source id is "vidaa:" followed by the silo id, 1282 here.
        assertEquals("vidaa:1282", hdmi2.id);
        assertTrue(hdmi2.connected);
        // Silo 1281 with a last argument of 1282 is not connected, while 1282 with 1282 above was.
        assertFalse(EffectScope.createSiloSource(1281, "HDMI 1", InputSource.Hdmi, 1282).connected);

        assertTrue(SiloSwitchRedirector.redirectSiloSwitch(app, hdmi2.intent));
        // Robolectric's shadow application records each broadcast sent, so exactly one must have
        // gone out.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.jamdeo.tv.policy.SILO_SWITCH_EVENT", sent.get(0).getAction());
        // The broadcast carries silo id 1282; the default 0 would mean the extra was missing.
        assertEquals(1282, sent.get(0).getIntExtra("silo_input_src_id", 0));

        // A silo id the map does not know is not re-sent, nor is another action.
        Intent unknown = new Intent("com.jamdeo.tv.policy.SILO_SWITCH_EVENT").putExtra("silo_input_src_id", 5);
        assertFalse(SiloSwitchRedirector.redirectSiloSwitch(app, unknown));
        assertFalse(SiloSwitchRedirector.redirectSiloSwitch(app, new Intent("android.intent.action.VIEW")));
    }
}
