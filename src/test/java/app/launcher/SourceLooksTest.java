/*
 * Saves a device-only look for hdmi1 and a name-only look for hdmi2, restarts the store from the
 * same Application, and checks that each look comes back and labels hdmi1's input tile.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import aerial.mitv.InputSource;
import aerial.mitv.TvSource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TV inputs as tiles: a look (device, name) is saved, loaded again and names the input tile. */
@RunWith(RobolectricTestRunner.class)
public class SourceLooksTest {
    @Test
    public void savedLookNamesTheInputTile() {
        Application app = RuntimeEnvironment.getApplication();
        SourceLookStore.appContext = null;
        SourceLookStore.init(app);
        SourceLookStore.saveLook("hdmi1", new SourceLook(ArtSpec.GameConsole, null));
        // The padded name reads back as Den, so it is trimmed, and hdmi2's device stays null.
        SourceLookStore.setLookName("hdmi2", "  Den  ");

        // A fresh start reads the looks back from the "settings" preferences.
        SourceLookStore.appContext = null;
        // Clearing looks as well as appContext means the assertions below can pass only on what
        // init reads back from storage.
        SourceLookStore.looks.setValue(Collections.emptyMap());
        SourceLookStore.init(app);
        assertEquals(ArtSpec.GameConsole, SourceLookStore.getLook("hdmi1").device);
        assertNull(SourceLookStore.getLook("hdmi1").name);
        assertEquals("Den", SourceLookStore.getLook("hdmi2").name);
        assertNull(SourceLookStore.getLook("hdmi2").device);

        TvSource source = new TvSource("hdmi1", "HDMI 1", InputSource.Hdmi, true, new Intent("android.intent.action.VIEW"));
        // The tile's package name is input: plus the source id, and its label comes from the saved
        // device rather than the source's own HDMI 1.
        AppEntry tile = InputTiles.createInputEntry(app, source);
        assertEquals("input:hdmi1", tile.packageName);
        assertEquals("Game console", tile.label);
    }
}
