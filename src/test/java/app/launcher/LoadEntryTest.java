package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** An installed activity becomes a tile: label, component, art, and the memory cache. */
@RunWith(RobolectricTestRunner.class)
public class LoadEntryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void installedActivityBecomesACachedTile() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo activity = install(pm, "com.example.tv", " Example TV ");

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

    /**
     * Asked for from the caches only, a tile kept on disk under the app's stamp stands in with its
     * label and colour; one kept under another stamp does not, and the tile is drawn, its blank label
     * read as the package name.
     */
    @Test
    public void onlyATileKeptUnderTheAppsStampStandsInAndABlankLabelIsThePackage() throws Exception {
        TileCache.dir = folder.newFolder("tiles");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo activity = install(pm, "com.example.blank", "  ");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(16, 9, android.graphics.Bitmap.Config.ARGB_8888);
        AerialTile kept = new AerialTile(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap), null,
                new androidx.compose.ui.geometry.Rect(0f, 0f, 1f, 1f), ((long) 0xFF336699) << 32, null, false);

        // The app's stamp here is its update time (no icon of its own, no library icon).
        new v.c_2(activity.packageName, TileCache.versionKey(1000L), "Kept", kept, null, 1).invoke(null, null);
        AppEntry placeholder = AppTiles.loadEntry(pm, activity, true, new HashMap(), false, true);
        assertEquals("Kept", placeholder.label);
        assertTrue(placeholder.art.dimmed);

        new v.c_2(activity.packageName, TileCache.versionKey(999L), "Kept", kept, null, 1).invoke(null, null);
        AppEntry drawn = AppTiles.loadEntry(pm, activity, true, new HashMap(), false, true);
        assertEquals("com.example.blank", drawn.label);
        assertFalse(drawn.art.dimmed);
    }

    /** A TV activity's banner is its tile only when it is at least 4:3; a banner of a non-TV activity is not used. */
    @Test
    public void onlyAWideBannerOfATvActivityIsItsTile() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        android.content.res.Resources resources = RuntimeEnvironment.getApplication().getResources();
        String[] packages = {"com.example.wide", "com.example.square", "com.example.phone"};
        int[][] bannerSizes = {{320, 180}, {100, 100}, {320, 180}};
        boolean[] tv = {true, true, false};
        for (int i = 0; i < packages.length; i++) {
            ActivityInfo activity = install(pm, packages[i], "App");
            activity.banner = 0x7f010001;
            activity.icon = 0x7f010002;
            android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(bannerSizes[i][0], bannerSizes[i][1], android.graphics.Bitmap.Config.ARGB_8888);
            red.eraseColor(android.graphics.Color.RED);
            android.graphics.Bitmap blue = android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888);
            blue.eraseColor(android.graphics.Color.BLUE);
            Shadows.shadowOf(pm).addDrawableResolution(activity.packageName, activity.banner, new android.graphics.drawable.BitmapDrawable(resources, red));
            Shadows.shadowOf(pm).addDrawableResolution(activity.packageName, activity.icon, new android.graphics.drawable.BitmapDrawable(resources, blue));

            android.graphics.Bitmap tile = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(
                    AppTiles.loadEntry(pm, activity, tv[i], new HashMap(), false, false).art.image);
            int center = tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
            assertEquals(packages[i], i == 0, android.graphics.Color.red(center) > 200 && android.graphics.Color.blue(center) < 50);
        }
    }

    /** Installs pkg (updated at 1000) with its activity pkg.Main labelled label. */
    private static ActivityInfo install(PackageManager pm, String pkg, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        info.lastUpdateTime = 1000L;
        Shadows.shadowOf(pm).installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.applicationInfo = app;
        activity.nonLocalizedLabel = label;
        return activity;
    }
}
