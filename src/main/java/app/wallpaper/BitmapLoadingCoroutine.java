/*
 * Loads wallpaper bitmaps as a Kotlin suspend lambda whose variant picks one of three loads for
 * the same Wallpaper. Variant 0 loads at screen size. Variant 1 does the same except for photos:
 * these are decoded from their file and either center-cropped or, if their orientation differs
 * from the screen's, fitted over a dimmed, blurred copy. Variant 2 returns a Pair of a display
 * bitmap and a blurred thumbnail. invoke makes a fresh copy through create and runs invokeSuspend
 * on it, and no branch suspends.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;

import app.tv.settings.TvUiUtils;
import app.wallpaper2.ImageUtils;
import app.wallpaper2.Wallpaper;
import app.wallpaper2.WallpaperController;
import app.wallpaper2.WallpaperKind;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import support.Checks;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BitmapLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the work in invokeSuspend and is carried unchanged into every instance create makes.
     */
    public final int variant;
    public final Wallpaper params;

    public BitmapLoadingCoroutine(Wallpaper wallpaper, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.params = wallpaper;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) o1;
        Continuation continuation = (Continuation) o2;
        switch (variant) {
            case 0:
                // Each case builds a new instance bound to the given continuation and runs its
                // body at once with Unit as the resumed result; all three cases take the same
                // path.
                return ((BitmapLoadingCoroutine) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BitmapLoadingCoroutine) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BitmapLoadingCoroutine) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Kotlin's coroutine start calls create(value, completion); this hands on to the form below.
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /**
     * Copies params and keeps the variant, mapping any value other than 0 and 1 to 2, which
     * invokeSuspend's default branch handles.
     */
    public final Continuation create(Continuation continuation, Object value) {
        switch (variant) {
            case 0:
                return new BitmapLoadingCoroutine(params, continuation, 0);
            case 1:
                return new BitmapLoadingCoroutine(params, continuation, 1);
            default:
                return new BitmapLoadingCoroutine(params, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Wallpaper wallpaper = this.params;
        switch (variant) {
            case 0:
                {
                    Checks.throwOnFailure(result);
                    Bitmap bitmap = WallpaperController.loadBitmap(wallpaper, WallpaperController.screenWidth,
                            WallpaperController.screenHeight);
                    // Returns null when loadBitmap gives null; otherwise the bitmap is wrapped as
                    // a Compose ImageBitmap.
                    return bitmap != null ? AndroidImageBitmap_androidKt.asImageBitmap(bitmap) : null;
                }
            case 1:
                {
                    Checks.throwOnFailure(result);
                    int width = WallpaperController.screenWidth;
                    int height = WallpaperController.screenHeight;
                    Bitmap bitmap;
                    // Non-photo kinds go straight to loadBitmap; a photo with no file, a missing
                    // file or a failed decode yields null.
                    if (wallpaper.kind == WallpaperKind.Photo) {
                        File file = WallpaperController.fileFor(wallpaper);
                        if (file != null) {
                            if (!file.exists()) {
                                file = null;
                            }
                            if (file != null) {
                                Bitmap decoded = ImageUtils.decodeSampled(file, width, height);
                                if (decoded != null) {
                                    // A square photo counts as not portrait, and so does a square
                                    // screen, so both fall in with landscape.
                                    boolean photoPortrait = decoded.getWidth() < decoded.getHeight();
                                    boolean screenPortrait = height > width;
                                    if (photoPortrait == screenPortrait) {
                                        // decoded is recycled only when centerCrop returned a
                                        // different bitmap, because the same object may be the one
                                        // being returned.
                                        bitmap = ImageUtils.centerCrop(decoded, width, height);
                                        if (bitmap != decoded) {
                                            decoded.recycle();
                                        }
                                    } else {
                                        // Orientation differs: fit the photo over a dimmed, blurred copy of itself
                                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                        // The cropped copy fills the screen, is blurred, and is
                                        // stretched over the whole canvas and darkened by
                                        // drawColor before the sharp photo goes on top. cropped is
                                        // recycled right after blurring unless it is decoded
                                        // itself, which is still needed for the foreground.
                                        Canvas canvas = new Canvas(bitmap);
                                        Paint paint = new Paint(2);
                                        Bitmap cropped = ImageUtils.centerCrop(decoded, width, height);
                                        Bitmap blurred = ImageUtils.blurredThumbnail(cropped);
                                        if (cropped != decoded) {
                                            cropped.recycle();
                                        }
                                        canvas.drawBitmap(blurred, (Rect) null, new Rect(0, 0, width, height), paint);
                                        blurred.recycle();
                                        canvas.drawColor(1711276032);
                                        // The photo is fitted inside the screen and then shrunk by
                                        // 1.12 to leave a blurred margin. Example: screen
                                        // 1920×1080 and decoded 1080×1440 give min(1.778, 0.75) /
                                        // 1.12 ≈ 0.670, so about 723×964 drawn at left 598, top
                                        // 58.
                                        float scale = Math.min((float) width / decoded.getWidth(),
                                                (float) height / decoded.getHeight()) / 1.12F;
                                        int scaledWidth = TvUiUtils.roundFloat(decoded.getWidth() * scale);
                                        int scaledHeight = TvUiUtils.roundFloat(decoded.getHeight() * scale);
                                        int left = (width - scaledWidth) / 2;
                                        int top = (height - scaledHeight) / 2;
                                        canvas.drawBitmap(decoded, (Rect) null,
                                                new Rect(left, top, scaledWidth + left, scaledHeight + top), paint);
                                        // decoded is recycled only after its last draw; the result
                                        // is the new canvas bitmap.
                                        decoded.recycle();
                                    }
                                } else {
                                    bitmap = null;
                                }
                            } else {
                                bitmap = null;
                            }
                        } else {
                            bitmap = null;
                        }
                    } else {
                        bitmap = WallpaperController.loadBitmap(wallpaper, width, height);
                    }
                    return bitmap != null ? AndroidImageBitmap_androidKt.asImageBitmap(bitmap) : null;
                }
            default:
                {
                    Checks.throwOnFailure(result);
                    Bitmap bitmap;
                    // A null wallpaper is accepted here and ends as a Pair of two nulls.
                    if (wallpaper != null) {
                        bitmap = WallpaperController.loadBitmap(wallpaper, WallpaperController.screenWidth,
                                WallpaperController.screenHeight);
                    } else {
                        bitmap = null;
                    }
                    Bitmap blurred;
                    if (bitmap != null) {
                        blurred = ImageUtils.blurredThumbnail(bitmap);
                    } else {
                        blurred = null;
                    }
                    Pair pair;
                    // Live and video wallpapers keep the plain frame; others get a vignette
                    if ((wallpaper != null ? wallpaper.kind : null) != WallpaperKind.Live
                            && (wallpaper != null ? wallpaper.kind : null) != WallpaperKind.Video) {
                        // The blurred second element always comes from the plain bitmap, made
                        // before any vignette; a null wallpaper also takes this branch.
                        Object vignetted = bitmap != null ? ImageUtils.addVignette(bitmap) : null;
                        pair = new Pair(vignetted, blurred);
                    } else {
                        pair = new Pair(bitmap, blurred);
                    }
                    return pair;
                }
        }
    }
}
