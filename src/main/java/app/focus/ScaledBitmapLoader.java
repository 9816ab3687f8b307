/*
 * Coroutine body that loads a wallpaper's thumbnail and returns it as a Compose ImageBitmap with
 * rounded corners. invokeSuspend first passes the incoming result to StdlibHelpers.throwOnFailure,
 * then asks WallpaperController.loadThumbnail for a bitmap by wallpaper id. When a bitmap comes
 * back, SmoothCornersKt.createRoundedBitmap builds one at width by height with cornerRadius, and
 * asImageBitmap wraps it. invoke makes a fresh instance for the given continuation and runs
 * invokeSuspend on it directly.
 */
package app.focus;

import android.graphics.Bitmap;

import app.film.SmoothCornersKt;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlinx.coroutines.CoroutineScope;
import util.StdlibHelpers;

public final class ScaledBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Wallpaper wallpaper;

    public final int width;

    public final int height;

    public final float cornerRadius;

    public ScaledBitmapLoader(Wallpaper wallpaper, int width, int height, float cornerRadius, Continuation continuation) {
        super(2, continuation);
        this.wallpaper = wallpaper;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ScaledBitmapLoader) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The two-argument create swaps its parameters into the overload below. That overload
        // copies the captured wallpaper, size and radius into a new instance bound to the given
        // continuation.
        return create(completion, value);
    }

    public final Continuation create(Continuation continuation, Object obj) {
        return new ScaledBitmapLoader(this.wallpaper, this.width, this.height, this.cornerRadius, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StdlibHelpers.throwOnFailure(obj);
        WallpaperController controller = WallpaperController.instance;
        Bitmap loadThumbnail = WallpaperController.loadThumbnail(this.wallpaper.id);
        // A missing thumbnail yields null rather than an exception, so callers must handle a null
        // image.
        if (loadThumbnail != null) {
            Bitmap b = SmoothCornersKt.createRoundedBitmap(loadThumbnail, this.width, this.height, this.cornerRadius);
            return AndroidImageBitmap_androidKt.asImageBitmap(b);
        }
        return null;
    }
}
