package app.film;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The cache of baked glass, shadow and mask bitmaps (SmoothCornersKt's LruMap, mode 0). */
public class BoundedLinkedCacheTest {
    @Test
    public void keepsTheSixtyFourMostRecentlyUsedListKeys() {
        BoundedLinkedCache cache = new BoundedLinkedCache(16, 0.75f, true, 0);
        for (int i = 0; i < 64; i++) {
            cache.put(Arrays.asList("mask", i), "bitmap " + i);
        }
        // Reading key 0 makes it the most recent, so key 1 is the one dropped next.
        assertEquals("bitmap 0", cache.get(Arrays.asList("mask", 0)));
        cache.put(Arrays.asList("mask", 64), "bitmap 64");
        assertEquals(64, cache.size());
        assertTrue(cache.containsKey(Arrays.asList("mask", 0)));
        assertFalse(cache.containsKey(Arrays.asList("mask", 1)));
        // Keys that are not lists never match in mode 0.
        assertNull(cache.get("mask"));
        assertFalse(cache.containsKey(1L));
    }
}
