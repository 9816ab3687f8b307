/*
 * Writes one tile to the disk cache under a version key and reads it back with its label, colour,
 * bounds, missing overlay and dimmed flag intact. It checks that a different key misses, then
 * prunes with a keep set that leaves that package out, so its file goes while the cache directory
 * stays.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

import java.io.File;
import java.util.Collections;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The disk tile cache: a drawn tile is kept under its stamp key, read back, and pruned. */
@RunWith(RobolectricTestRunner.class)
public class TileCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A 16 by 9 ARGB bitmap filled with one colour is enough for the tile's images, since only the
     * tile's other fields are asserted.
     */
    private static ImageBitmap image(int color) {
        Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
    }

    @Test
    public void keptTileReadsBackUnderItsStampOnly() throws Exception {
        // Pointing the cache at a TemporaryFolder keeps every file the test writes inside a folder
        // JUnit deletes afterwards.
        TileCache.dir = folder.newFolder("tiles");
        // The int 0xFF336699 is negative, so the cast sign-extends it to 0xFFFFFFFFFF336699, and
        // the shift leaves 0xFF33669900000000, which read-back must reproduce exactly in
        // timestamp.
        long color = ((long) 0xFF336699) << 32;
        AerialTile tile = new AerialTile(image(0xFF336699), null, new Rect(0.1f, 0.2f, 0.9f, 0.8f), color, image(0xFF000000), false);
        String key = TileCache.versionKey(42L);
        new v.c_2("com.example.tv", key, "Example", tile, null, 1).invoke(null, null);

        // The read gives the label as the pair's first part and the rebuilt tile as its second.
        Pair<String, AerialTile> read = TileCache.readTile("com.example.tv", key);
        assertNotNull(read);
        assertEquals("Example", read.getFirst());
        assertEquals(color, read.getSecond().timestamp);
        // A tolerance is needed because 0.9f is compared after being written to disk and parsed
        // again.
        assertEquals(0.9f, read.getSecond().bounds.getRight(), 0.0001f);
        assertNull(read.getSecond().overlay);
        assertFalse(read.getSecond().dimmed);
        // Another stamp (a changed app or canvas) does not match the kept tile.
        assertNull(TileCache.readTile("com.example.tv", TileCache.versionKey(43L)));

        // The keep set names only com.other, so com.example.tv's file is removed, while the check
        // after it shows the directory itself survives.
        TileCache.prune(Collections.singleton("com.other"));
        assertFalse(TileCache.fileFor("com.example.tv").exists());
        assertTrue(new File(TileCache.dir, "").isDirectory());
    }
}
