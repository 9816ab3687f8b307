package app.wallpaper2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.junit.Test;

/** Daily photos: after a download, the cached pictures the new index no longer names are pruned. */
public class JpgFileFilterTest {
    @Test
    public void prunesOnlyPicturesLeftOutOfTheIndex() {
        JpgFileFilter stale = new JpgFileFilter(Collections.singleton("20240102.jpg"));
        assertTrue(stale.accept(new File("/cache/20240101.jpg")));
        assertFalse(stale.accept(new File("/cache/20240102.jpg")));
        // Only the exact lower-case extension counts; index.json and other files stay.
        assertFalse(stale.accept(new File("/cache/20240101.JPG")));
        assertFalse(stale.accept(new File("/cache/index.json")));
    }
}
