/*
 * Turns two AppEntry tiles into Intents with toIntent: an installed app and a TV input. The app's
 * intent has no action and only its component and flags. The input's intent is the one its
 * TvSource carries, with no component.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;

import aerial.mitv.InputSource;
import aerial.mitv.TvSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launching a tile: an input opens its own intent, an app its component. */
@RunWith(RobolectricTestRunner.class)
public class LaunchIntentTest {
    @Test
    public void appsStartByLauncherIntentInputsByTheirOwn() {
        // One empty tile is shared by both entries, since the art plays no part in the intent.
        AerialTile art = new AerialTile(null, null, null, 0L, null, false);
        ComponentName component = new ComponentName("com.example.tv", "com.example.tv.Main");
        Intent app = new AppEntry("com.example.tv", "Example", component, true, true, art, null, null, null).toIntent();
        // From Android 14 (the test runs on 15) an app is started by its component alone.
        assertNull(app.getAction());
        assertEquals(component, app.getComponent());
        // The flags must equal exactly the set toIntent adds, so adding or dropping one fails
        // here.
        assertEquals(0x10200000, app.getFlags());

        Intent tune = new Intent("android.intent.action.VIEW").setPackage("com.example.tuner");
        TvSource source = new TvSource("hdmi1", "HDMI 1", InputSource.Hdmi, true, tune);
        // The entry has a placeholder component of its own, but the input's intent comes from its
        // TvSource.
        Intent input = new AppEntry("input:hdmi1", "HDMI 1", new ComponentName("input", "hdmi1"), false, false, art, source, null, null).toIntent();
        assertEquals("android.intent.action.VIEW", input.getAction());
        assertEquals("com.example.tuner", input.getPackage());
        // No component is set on it, so the action and package alone pick the activity.
        assertNull(input.getComponent());
    }
}
