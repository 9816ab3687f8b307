package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** An installed activity becomes a tile: label, component, art, and the memory cache. */
@RunWith(RobolectricTestRunner.class)
public class LoadEntryTest {
    @Test
    public void installedActivityBecomesACachedTile() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "com.example.tv";
        app.nonLocalizedLabel = "Example";
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.tv";
        info.applicationInfo = app;
        info.lastUpdateTime = 1000L;
        Shadows.shadowOf(pm).installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = "com.example.tv";
        activity.name = "com.example.tv.Main";
        activity.applicationInfo = app;
        activity.nonLocalizedLabel = " Example TV ";

        AppEntry entry = AppTiles.loadEntry(pm, activity, true, new HashMap(), false, false);
        assertEquals("com.example.tv", entry.packageName);
        assertEquals("Example TV", entry.label);
        assertEquals(new ComponentName("com.example.tv", "com.example.tv.Main"), entry.component);
        assertNotNull(entry.art.image);
        assertFalse(entry.art.dimmed);

        // The same stamp and canvas width reuse the drawn art.
        AppEntry again = AppTiles.loadEntry(pm, activity, true, new HashMap(), false, false);
        assertSame(entry.art, again.art);
    }
}
