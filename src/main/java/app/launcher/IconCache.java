/*
 * Stores custom icons as PNG files in one directory and announces changes to them. open fixes the
 * directory. fileFor maps an id to a file there, using the name directly for package-like ids and
 * a SHA-1 hex digest otherwise. writeIcon copies an input stream to a temp file, decodes it scaled
 * and saves it as PNG, and loadIcon decodes it back. invalidate raises a Compose counter and runs
 * each registered listener. fileFor throws until open has run, while hasIcon, loadIcon and
 * lastModified check dir first.
 */
package app.launcher;

import androidx.compose.runtime.MutableIntState;
import app.wallpaper2.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public abstract class IconCache {
    /**
     * Stays null until open runs. While it is null, fileFor throws, hasIcon returns false and
     * lastModified returns 0.
     */
    public static File dir;
    /**
     * Compose snapshot counter; anything that reads its value is refreshed each time invalidate
     * raises it.
     */
    public static final MutableIntState version = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    /**
     * The copy-on-write list lets invalidate iterate over a snapshot while listeners are added or
     * removed.
     */
    public static final CopyOnWriteArrayList<Function0> listeners = new CopyOnWriteArrayList<>();

    public static void invalidate() {
        MutableIntState counterState = version;
        // The counter is raised before any listener runs, so listeners already see the new value.
        counterState.setIntValue(counterState.getIntValue() + 1);
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((Function0) it.next()).invoke();
        }
    }

    public static File fileFor(String str) {
        try {
            // Package-like ids map to their own name, so com.example.app becomes
            // com.example.app.png.
            if (isPackageName(str)) {
                File file = dir;
                if (file == null) {
                    // This call throws, so the null assignment after it is never used as a
                    // directory.
                    Intrinsics.throwUninitializedPropertyAccessException("dir");
                    file = null;
                }
                return new File(file, str + ".png");
            }
            File file2 = dir;
            if (file2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dir");
                file2 = null;
            }
            // Ids that are not package names are stored under their SHA-1 hex digest.
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            byte[] digest = instance.digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each of the 20 digest bytes becomes two lowercase hex digits, so the file name
                // is input- followed by 40 characters.
                hex.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            return new File(file2, "input-" + hex + ".png");
        } catch (Throwable t) {
            // Any failure, including the uninitialized-dir exception or a missing digest
            // algorithm, reaches the caller unchanged.
            throw rethrow(t);
        }
    }

    public static boolean hasIcon(String str) {
        // The short-circuit keeps fileFor from throwing before open has set dir.
        return dir != null && fileFor(str).exists();
    }

    public static boolean isPackageName(String str) {
        // At least two parts are required, each made only of letters, digits and underscores. A
        // bare word such as app, or a name containing a hyphen, falls to the digest path.
        Pattern compile = Pattern.compile("^[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)+$");
        return compile.matcher(str).matches();
    }

    public static Bitmap loadIcon(String str) {
        if (hasIcon(str)) {
            // BitmapFactory returns null when the file cannot be decoded, so a null result does
            // not prove the icon is absent.
            return BitmapFactory.decodeFile(fileFor(str).getPath());
        }
        return null;
    }

    public static boolean writeIcon(String pkg, FileInputStream input, File tempDir) throws IOException {
        // The stream is first copied to a file in tempDir so it can be decoded from a path. The
        // finally block deletes that file on every path, including the false return and
        // exceptions.
        File temp = File.createTempFile("icon", ".bin", tempDir);
        try {
            try (FileOutputStream out = new FileOutputStream(temp)) {
                ByteStreamsKt.copyTo(input, out, 8192);
            }
            // A null decode leaves any existing icon for pkg untouched and reports false.
            Bitmap bitmap = ImageUtils.decodeScaled(temp, 1280, 720);
            if (bitmap == null) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(fileFor(pkg))) {
                // This overwrites any earlier icon for pkg. PNG is lossless, so the quality value
                // of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            bitmap.recycle();
            return true;
        } finally {
            temp.delete();
        }
    }

    public static long lastModified(String str) {
        // It returns 0 when open has not run, and File.lastModified also gives 0 when the file
        // does not exist.
        return dir != null ? fileFor(str).lastModified() : 0L;
    }

    /**
     * Points dir at filesDir/icons, creating it, unless dir is already set.
     */
    public static void open(android.content.Context context) {
        // Only the first call takes effect; later calls keep the first directory even when given
        // another context.
        if (dir == null) {
            File icons = new File(context.getFilesDir(), "icons");
            icons.mkdirs();
            dir = icons;
        }
    }

    /**
     * The icon library's fetch lock (IconCache2.fetchDispatcher): one index refresh and icon
     * download pass runs at a time.
     */
    public static final class FetchDispatcher extends java.util.concurrent.locks.ReentrantLock {
    }

    // ---- Names other callers use for the members above (each hands on to it). ----

    public static long stamp(String id) {
        return lastModified(id);
    }

    public static boolean hasCustom(String id) {
        return hasIcon(id);
    }

    public static File iconFile(String id) {
        return fileFor(id);
    }

    public static Bitmap load(String id) {
        return loadIcon(id);
    }

    public static boolean save(String id, FileInputStream input, File tempDir) throws IOException {
        return writeIcon(id, input, tempDir);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
