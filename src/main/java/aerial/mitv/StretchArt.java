package aerial.mitv;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The art TransformMapper kind 27 stretches over a canvas (its top 18% and bottom 30%). The code
 * names no picture for it and nothing constructs that kind: a placeholder, one solid grey square.
 */
public final class StretchArt {
    public static final Lazy art = LazyKt.lazy(() -> {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
    });

    private StretchArt() {
    }
}
