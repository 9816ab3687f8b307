/*
 * Builds, when run as a coroutine, a solid-colour image cropped to a rounded rectangle. The
 * constructor captures a theme flag, a rectangle, a density and a state holding path metrics.
 * invoke makes a fresh copy through create and runs invokeSuspend on it. invokeSuspend picks the
 * highlight colour in dark mode and the shadow colour otherwise, fills a one-pixel bitmap with
 * that colour and passes it to cropBitmapToRect.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import results.ResultKt;
import androidx.compose.ui.geometry.Rect;
import shapes.PathMetrics;
import androidx.compose.ui.unit.Density;

public final class GlowBitmapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isDark;
    public final Density $density;
    public final MutableState $scaleMetrics;
    public final Rect $tintColor;

    /**
     * The rectangle argument is stored in $tintColor. create passes the same four captured values
     * on, so every run sees identical inputs.
     */
    public GlowBitmapLambda(boolean isDark, Rect defaultArt, Density density, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$isDark = isDark;
        this.$tintColor = defaultArt;
        this.$density = density;
        this.$scaleMetrics = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((GlowBitmapLambda) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GlowBitmapLambda(this.$isDark, this.$tintColor, this.$density, this.$scaleMetrics, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int color;
        ImageBitmap bitmapArt;
        // A failure delivered as the resume value is rethrown before any bitmap work starts.
        ResultKt.throwOnFailure(result);
        if (this.$isDark)
            color = WidgetContentKt.highlightColor;
        else
            color = WidgetContentKt.shadowColor;

        // A single pixel of the chosen color, stretched over the rounded area.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmapArt = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
        // The size is read from the state's current value each time this runs. The corner radius
        // is converted to pixels through the captured density.
        return WidgetContentKt.cropBitmapToRect(bitmapArt,
                ((PathMetrics) $scaleMetrics.getValue()).packedSize,
                $tintColor,
                $density.toPx(WidgetContentKt.radiusExtraLarge),
                G0.c_2.m($density, 1.2f), true);
    }
}
