package app.wallpaper2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Hands out the film to queue next (FilmListCollector inserts it after the current film;
 * PlayerHolder2 hands it to its FilmLambda listener, which adds it to the player). Films come from
 * the aerial catalog, SourceStore. The code never shows how the film is chosen; like the photo
 * screensaver, which shuffles its pool, a random catalog film is taken (a guess). An empty catalog
 * has no film to give: then NoSuchElementException is thrown.
 */
public class BitmapCache {
    public static final BitmapCache INSTANCE = new BitmapCache();
    /** The callers' other name for the instance. */
    public static final BitmapCache instance = INSTANCE;

    BitmapCache() {
    }

    public VideoSource nextSource(Context context) {
        List<VideoSource> films = SourceStore.INSTANCE.load(context);
        if (films.isEmpty()) {
            throw new java.util.NoSuchElementException("the film catalog is empty");
        }
        return films.get(ThreadLocalRandom.current().nextInt(films.size()));
    }

    public VideoSource get(Context context) {
        return nextSource(context);
    }

    /**
     * The QR code of a URL, one pixel a module and no quiet zone (settings' BitmapLoader kinds 0, 1
     * and 3 through PhoneWebHandler's companion; UpdateUrlLoader's links are kinds 0 and 1).
     */
    public static android.graphics.Bitmap load(String name) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(name,
                    com.google.zxing.BarcodeFormat.QR_CODE, 0, 0,
                    java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.MARGIN, 0));
            int size = matrix.getWidth();
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = matrix.get(i % size, i / size) ? 0xff000000 : 0xffffffff;
            }
            return android.graphics.Bitmap.createBitmap(pixels, size, size, android.graphics.Bitmap.Config.ARGB_8888);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
