/*
 * Renders and caches rounded, rimmed copies of a source image at given pixel sizes. The cache maps
 * each source ImageBitmap, weakly, to a map from packed size keys to rendered results, so a
 * source's entries can go once nothing else holds that source. render looks up, draws on a miss
 * and stores; getCached only looks up; trimToActive and clear shrink the cache. All map access is
 * synchronized on the cache itself.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import androidx.compose.runtime.MutableIntState;
import effects.ShapeUtils;
import androidx.compose.ui.geometry.Rect;
import graphics.BitmapAccess;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;

public abstract class ScaledBitmapCache {
    public static volatile boolean cacheEnabled;
    /**
     * The packed size key that trimToActive keeps, in the same width-high, height-low packing that
     * render uses.
     */
    public static volatile long currentKey;
    public static final WeakHashMap cache = new WeakHashMap<>();
    public static final MutableIntState counter = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    // The callers' other names for the counter.
    public static final MutableIntState monitor = counter;
    public static final MutableIntState cacheLock = counter;

    public static ImageBitmap render(ImageBitmap back, int width, int height, float cornerRadius, float rimSize) {
        // Cache key packs the width into the upper and the height into the lower 32 bits
        long key = (long) width << 32 | height;
        WeakHashMap cache = ScaledBitmapCache.cache;
        ImageBitmap cached;
        synchronized (cache) {
            // Only this lookup and the later insert hold the lock; the drawing in between runs
            // unlocked.
            HashMap map = (HashMap) cache.get(back);
            if (map != null) {
                cached = (ImageBitmap) map.get(key);
            } else {
                cached = null;
            }
        }
        if (cached != null) {
            return cached;
        }
        Bitmap source = BitmapAccess.asBitmap(back);
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(3);
        Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        float targetWidth = width;
        // The shader matrix scales each axis separately to the target size, so aspect ratio is not
        // kept. A 3840×2160 source at 1920×1080 gives 0.5 on both axes, but at 1080×1080 it gives
        // about 0.28 and 0.5.
        float scaleX = targetWidth / source.getWidth();
        float targetHeight = height;
        matrix.setScale(scaleX, targetHeight / source.getHeight());
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Drawing the rounded path with the shader paint fills only the inside of the corners and
        // leaves the rest transparent; the rim bitmap is then drawn over it at the origin.
        canvas.drawPath(ShapeUtils.roundedPath(new Rect(0.0F, 0.0F, targetWidth, targetHeight), cornerRadius, 0.0F, 12).getInternalPath(),
                paint);
        canvas.drawBitmap(BitmapAccess.asBitmap(BackCallbackBase.createRim(width, height, cornerRadius, rimSize, 0.07F)),
                0.0F, 0.0F, null);
        Bitmap result = ShapeUtils.convertBitmap(target);
        ImageBitmap art = AndroidImageBitmap_androidKt.asImageBitmap(result);
        synchronized (cache) {
            Object sizes = cache.get(back);
            // A source's size map is created on its first stored size and reused after that.
            if (sizes == null) {
                sizes = new HashMap<>(2);
                cache.put(back, sizes);
            }
            ((Map) sizes).put(key, art);
        }
        return art;
    }

    public static ImageBitmap getCached(ImageBitmap back, int width, int height) {
        WeakHashMap cache = ScaledBitmapCache.cache;
        ImageBitmap cached;
        synchronized (cache) {
            HashMap map = (HashMap) cache.get(back);
            // Same key as render: width 1920 and height 1080 give 1920 × 2^32 + 1080. A miss
            // returns null and never renders.
            cached = map != null ? (ImageBitmap) map.get(Long.valueOf(height | (long) width << 32)) : null;
        }
        return cached;
    }

    // Drops every cached size except the active one
    public static void trimToActive() {
        WeakHashMap cache = ScaledBitmapCache.cache;
        synchronized (cache) {
            long active = currentKey;
            // Inner maps stay in place even when all their sizes are removed, so their sources
            // remain as keys with empty maps.
            for (HashMap map : (Collection<HashMap>) cache.values()) {
                Set keys = map.keySet();
                Iterator iterator = ((Iterable) keys).iterator();
                while (iterator.hasNext()) {
                    Long key = (Long) iterator.next();
                    if (key.longValue() != active) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    // ---- Names other callers use for the members above (each hands on to it). ----

    public static ImageBitmap getOrCreateScaledBitmap(ImageBitmap back, int width, int height, float cornerRadius, float rimSize) {
        // Forwards unchanged; the same holds for the two forwarding methods below.
        return render(back, width, height, cornerRadius, rimSize);
    }

    public static ImageBitmap getCachedBitmap(ImageBitmap back, int width, int height) {
        return getCached(back, width, height);
    }

    public static void clearExceptCurrent() {
        trimToActive();
    }

    // Drops every cached size of every source (low memory).
    public static void clear() {
        // Clearing under the lock keeps it from interleaving with render's lookup and insert.
        WeakHashMap cache = ScaledBitmapCache.cache;
        synchronized (cache) {
            cache.clear();
        }
    }
}
