package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The icon library: its index, the choice of icon per app and which one is shown. */
@RunWith(RobolectricTestRunner.class)
public class IconLibraryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void chosenDownloadedIconIsShown() throws Exception {
        IconCache2.INSTANCE.setPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("icon_library", 0));
        IconCache2.INSTANCE.setIconDir(folder.getRoot());
        String index = "{\"icons\":{},\"choices\":{\"com.example.tv\":["
                + "{\"p\":\"p/a.png\",\"id\":\"a\",\"by\":\"x\"},{\"p\":\"p/b.png\",\"id\":\"b\",\"by\":\"y\"},"
                + "{\"p\":\"p/../c.png\",\"id\":\"c\",\"by\":\"z\"}]},\"credits\":{\"x\":{}}}";
        IconCache2.packages = IconCache2.parseIndex(index).getFirst();
        // The path that leaves the icon folder is dropped.
        assertEquals(2, IconCache2.packages.get("com.example.tv").size());

        // Nothing downloaded yet: no icon, and nothing to show.
        assertNull(IconCache2.getSelectedIcon("com.example.tv"));
        folder.newFile("a.png");
        folder.newFile("b.png");
        assertEquals("a", IconCache2.getSelectedIcon("com.example.tv").id);

        IconCache2.saveSelection("com.example.tv", AppOrigin.Library, "b", null);
        assertEquals("b", IconCache2.getSelectedIcon("com.example.tv").id);
        assertTrue(IconCache2.usesRemoteIcons("com.example.tv"));
        assertEquals("b.png", IconCache2.findIconFile("com.example.tv", null).getName());

        // The app's own icon turns the library off for it.
        IconCache2.saveSelection("com.example.tv", AppOrigin.Own, null, null);
        assertFalse(IconCache2.usesRemoteIcons("com.example.tv"));
    }
}
