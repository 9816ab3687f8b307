/*
 * Tests IconCache2's icon library in two ways. The first feeds it an index by hand and creates
 * picture files in a temporary folder. The second runs the real library sync against a local
 * IconLibraryServer. IconCache2 is one shared object: its preferences and folder must be set
 * before any parse, lookup or sync uses them. Its packages map and version are static state that
 * the calls read and write in turn.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.wallpaper.BackgroundRefreshJobKt;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import javax.imageio.ImageIO;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.web.IconLibraryServer;

/** The icon library: its index, the choice of icon per app and which one is shown. */
@RunWith(RobolectricTestRunner.class)
public class IconLibraryTest {
    /**
     * Each test gets a fresh folder, which is removed afterwards, so no picture or index carries
     * over.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void chosenDownloadedIconIsShown() throws Exception {
        // The preferences hold each app's saved selection; they and the folder are set first, as
        // every later lookup reads them.
        IconCache2.INSTANCE.setPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("icon_library", 0));
        IconCache2.INSTANCE.setIconDir(folder.getRoot());
        // Three choices for one app; the third path climbs out of its folder with "..".
        String index = "{\"icons\":{},\"choices\":{\"com.example.tv\":["
                + "{\"p\":\"p/a.png\",\"id\":\"a\",\"by\":\"x\"},{\"p\":\"p/b.png\",\"id\":\"b\",\"by\":\"y\"},"
                + "{\"p\":\"p/../c.png\",\"id\":\"c\",\"by\":\"z\"}]},\"credits\":{\"x\":{}}}";
        // parseIndex returns a pair, and only its first part, the package-to-choices map, is used
        // here.
        IconCache2.packages = IconCache2.parseIndex(index).getFirst();
        // The path that leaves the icon folder is dropped.
        assertEquals(2, IconCache2.packages.get("com.example.tv").size());

        // Nothing downloaded yet: no icon, and nothing to show.
        assertNull(IconCache2.getSelectedIcon("com.example.tv"));
        // Files named after the paths' last segments make those choices count as downloaded.
        folder.newFile("a.png");
        folder.newFile("b.png");
        // With both pictures present and nothing chosen, a, listed first, is shown.
        assertEquals("a", IconCache2.getSelectedIcon("com.example.tv").id);

        // The fourth argument is null here, as no other app is named for the icon.
        IconCache2.saveSelection("com.example.tv", AppOrigin.Library, "b", null);
        assertEquals("b", IconCache2.getSelectedIcon("com.example.tv").id);
        assertTrue(IconCache2.usesRemoteIcons("com.example.tv"));
        // A null id looks up the file of the current selection, b.png.
        assertEquals("b.png", IconCache2.findIconFile("com.example.tv", null).getName());

        // The app's own icon turns the library off for it.
        IconCache2.saveSelection("com.example.tv", AppOrigin.Own, null, null);
        assertFalse(IconCache2.usesRemoteIcons("com.example.tv"));
    }

    /**
     * The library sync the home's loader starts with the ids of its apps (BackgroundRefreshJob
     * kind 10, AerialTask 13): it reads the index, fetches the pictures of those apps only and
     * steps the version so their tiles redraw.
     */
    @Test
    @Config(instrumentedPackages = {"app.orchard.tv.ico1"})
    public void theSyncFetchesThePicturesOfTheHomesApps() throws Exception {
        File library = folder.newFolder("library");
        IconCache2.INSTANCE.setPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("icon_library", 0));
        // The sync writes index.json and the pictures under this folder.
        IconCache2.INSTANCE.setDir(library);
        File served = folder.newFolder("served");
        // The server's tree is laid out as package/id.png: two pictures for video, one for music.
        picture(served, "com.example.video", "blue", 0x2040c0);
        picture(served, "com.example.video", "red", 0xc02020);
        picture(served, "com.example.music", "green", 0x20c040);

        // Only video is on the home, so the sync is given that id alone.
        HashSet<String> home = new HashSet<>(Arrays.asList("com.example.video"));
        // The server is closed as soon as the blocking sync returns, so every check below reads
        // only what was stored locally.
        try (IconLibraryServer server = IconLibraryServer.start(served)) {
            // runBlocking keeps this thread waiting until the sync job has finished.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, BackgroundRefreshJobKt.BackgroundRefreshJob(home, null, 10));
        }
        // A single sync steps the version once, to 1.
        assertEquals(1, IconCache2.version.getIntValue());
        assertTrue(new File(library, "index.json").exists());
        // The index is kept whole and lists both packages, even though only video's pictures were
        // fetched.
        assertEquals(2, IconCache2.packages.size());
        assertEquals(2, IconCache2.getAvailableIconsFor("com.example.video").size());
        assertEquals("blue", IconCache2.getSelectedIcon("com.example.video").id);
        // Music is listed in the index, but with none of its pictures fetched it has no icon to
        // show.
        assertNull("not on the home", IconCache2.getSelectedIcon("com.example.music"));
    }

    /**
     * Writes an 8 by 8 PNG filled with one colour to root/pkg/id.png, the layout the server serves
     * from.
     */
    private static void picture(File root, String pkg, String id, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) image.setRGB(x, y, rgb);
        File dir = new File(root, pkg);
        dir.mkdirs();
        ImageIO.write(image, "png", new File(dir, id + ".png"));
    }
}
