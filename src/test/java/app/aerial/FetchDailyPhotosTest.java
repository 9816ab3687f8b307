package app.aerial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.wallpaper2.WallpaperController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.web.DailyPhotoServer;

/** Daily photos: the archive's pictures land in the wallpaper cache with a fresh index; old ones go. */
@RunWith(RobolectricTestRunner.class)
public class FetchDailyPhotosTest {
    @Test
    public void downloadsTheWeekIndexesItAndDropsOldPictures() throws Exception {
        WallpaperController.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        WallpaperController.screenWidth = 3840;
        WallpaperController.screenHeight = 2160;
        File cache = WallpaperController.getCacheDir();
        cache.mkdirs();
        // Same market as before, so only the pruning after the index can drop the old picture.
        Files.write(new File(cache, "market").toPath(), "en-US".getBytes(StandardCharsets.UTF_8));
        File stale = new File(cache, "20000101.jpg");
        Files.write(stale.toPath(), new byte[] {1});

        try (DailyPhotoServer server = DailyPhotoServer.start()) {
            // WallpaperController.refreshDaily runs this lambda on Dispatchers.IO.
            Object ok = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new FetchDailyPhotos(2, null, 2));
            assertEquals(Boolean.TRUE, ok);
            // A screen above 1080p asks for the UHD pictures.
            assertTrue(server.asked.get(1).endsWith("_UHD.jpg"));
        }

        JSONArray index = new JSONArray(new String(Files.readAllBytes(new File(cache, "index.json").toPath()), StandardCharsets.UTF_8));
        assertEquals(8, index.length());
        for (int i = 0; i < index.length(); i++) {
            assertTrue(new File(cache, index.getJSONObject(i).getString("date") + ".jpg").isFile());
        }
        // A picture without a title takes its caption up to the bracket.
        assertEquals("Picture of " + index.getJSONObject(1).getString("date"), index.getJSONObject(1).getString("title"));
        assertFalse(stale.exists());
    }

    /** After a change of market (the last run was for zh-CN, this one is en-US) the pictures kept are fetched again. */
    @Test
    public void aNewMarketFetchesTheKeptPicturesAgain() throws Exception {
        WallpaperController.INSTANCE.setApp(RuntimeEnvironment.getApplication());
        File cache = WallpaperController.getCacheDir();
        cache.mkdirs();
        Files.write(new File(cache, "market").toPath(), "zh-CN".getBytes(StandardCharsets.UTF_8));
        File today = new File(cache, java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + ".jpg");
        Files.write(today.toPath(), new byte[] {1});

        try (DailyPhotoServer server = DailyPhotoServer.start()) {
            assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new FetchDailyPhotos(2, null, 2)));
        }
        assertTrue("the kept picture is gone or replaced by the en-US one", today.length() != 1);
        assertEquals("en-US", new String(Files.readAllBytes(new File(cache, "market").toPath()), StandardCharsets.UTF_8));
    }
}
