package app.aerial;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of LiquidGlass.emptyState (kind 9, the only kind any caller builds): the picture
 * GlassBehindLambda stretches over a glass whose backdrop is still pending. Nothing in the code
 * shows what that picture holds, so it is the least that lets the glass draw: one transparent
 * pixel (drawing it changes nothing).
 */
public final class AerialHomes implements Function0 {
    public final int kind;

    public AerialHomes(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AndroidImageBitmap_androidKt.asImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    }
}
