/*
 * Checks that TvSource.getInputExtra reads the input extra only for the tvplayer activity's intent
 * and returns null for another package's intent carrying the same extra.
 */
package aerial.mitv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TV source model: the MiTV player input number is read only from its own intents. */
@RunWith(RobolectricTestRunner.class)
public class TvSourceTest {
    @Test
    public void inputExtraOnlyForTheMitvPlayer() {
        Intent mitv = new Intent().setComponent(new ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.AtvActivity"))
                .putExtra("input", 23);
        TvSource source = new TvSource("xiaomi:hdmi1", "HDMI 1", InputSource.Hdmi, true, mitv);
        // The extra 23 comes back boxed as an Integer.
        assertEquals(Integer.valueOf(23), source.getInputExtra());

        Intent other = new Intent().setComponent(new ComponentName("com.konka.tvsettings", "com.konka.tvsettings.RootActivity"))
                .putExtra("input", 23);
        // The same input extra on an intent for another component gives null.
        assertNull(new TvSource("konka:HDMI1", "HDMI 1", InputSource.Hdmi, true, other).getInputExtra());
    }
}
