package app.wallpaper2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Video store: a sent file's name is kept only as a short .mp4 or .mov name without its path, cut between characters. */
public class ScreensaverVideoStoreTest {
    @Test
    public void keepsOnlyAShortVideoFileName() {
        assertEquals("holiday.MP4", ScreensaverVideoStore.sanitizeName("C:\\clips/2024\\holiday.MP4"));
        assertNull(ScreensaverVideoStore.sanitizeName("notes.txt"));
        assertNull(ScreensaverVideoStore.sanitizeName(".mp4"));
        StringBuilder stem = new StringBuilder();
        for (int i = 0; i < 200; i++) stem.append('a');
        String kept = ScreensaverVideoStore.sanitizeName(stem + ".mov");
        assertEquals(120, kept.length());
        assertEquals(".mov", kept.substring(116));
        // A cut that would split a character of two chars (an emoji at the 116th place) drops it whole.
        String emoji = ScreensaverVideoStore.sanitizeName(stem.substring(0, 115) + "\uD83C\uDF05" + stem + ".mp4");
        assertEquals(stem.substring(0, 115) + ".mp4", emoji);
    }
}
