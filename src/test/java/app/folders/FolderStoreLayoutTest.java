/*
 * Saves a home layout from one FolderStore and reads it back through fresh instances built on the
 * same application. Order keys name apps directly or a folder as "folder:" plus its id, while the
 * folders map is keyed by the bare id. Each reorder is checked through a new FolderStore, which
 * proves the move was written to the preferences as well as applied in memory.
 */
package app.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.launcher.Folder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home layout: order, hidden keys and folders saved to the "layout" preferences and loaded back. */
@RunWith(RobolectricTestRunner.class)
public class FolderStoreLayoutTest {
    @Test
    public void savedLayoutLoadsBackAndReorders() {
        Application app = RuntimeEnvironment.getApplication();
        // With nothing saved yet, a new store is not initialized and has an empty order.
        FolderStore empty = new FolderStore(app);
        assertFalse(empty.initialized);
        assertTrue(((java.util.List) empty.order).isEmpty());

        FolderStore store = new FolderStore(app);
        store.order = new ArrayList<>(Arrays.asList("a", "folder:1", "b", "c"));
        store.files = new LinkedHashSet<>(Arrays.asList("c"));
        Map<String, Folder> folders = new LinkedHashMap<>();
        folders.put("1", new Folder("1", "Games", new ArrayList<>(Arrays.asList("x", "y"))));
        store.folders = folders;
        // The layout must be saved before the next constructor can load it.
        store.savePreferences();

        FolderStore loaded = new FolderStore(app);
        assertTrue(loaded.initialized);
        assertEquals(Arrays.asList("a", "folder:1", "b", "c"), loaded.order);
        assertEquals(Set.of("c"), loaded.files);
        // getFolder takes the order key "folder:1", not the bare id under which the folder was
        // stored.
        assertEquals(new Folder("1", "Games", Arrays.asList("x", "y")), loaded.getFolder("folder:1"));
        assertEquals(loaded.getFolder("folder:1"), loaded.findFolderByApp("y"));
        // A plain app key names no folder, so the lookup gives null.
        assertNull(loaded.getFolder("a"));

        // Moving a onto b puts it after b, and the move is saved.
        loaded.reorderApps("a", "b");
        // Removing a from [a, folder:1, b, c] gives [folder:1, b, c]; inserting it after b gives
        // [folder:1, b, a, c].
        assertEquals(Arrays.asList("folder:1", "b", "a", "c"), new FolderStore(app).order);
        loaded.reorderAppInFolder("y", "x");
        // Inside the folder, y takes x's place, so [x, y] becomes [y, x].
        assertEquals(Arrays.asList("y", "x"), new FolderStore(app).getFolder("folder:1").apps);
    }
}
