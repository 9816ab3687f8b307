/*
 * Coroutine body that runs one of seven background jobs, chosen by variant, on the object held in
 * $set. Jobs 0 and 1 touch UI state. Job 2 imports an uploaded image stream as a wallpaper photo,
 * 3 decodes a bitmap file, 4 builds a blurred thumbnail, 5 reads backlight and display mode, and
 * the default job purges stale tile cache files. invoke makes a fresh copy through create and runs
 * it at once, so $set must always hold the type that create casts it to for that variant.
 */
package app.focus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.film.GlassState;
import app.home.AppsViewModel;
import app.launcher.TileCache;
import app.text.StringUtils;
import app.tv.settings.TvUiUtils;
import app.view.ModalDialog;
import app.wallpaper2.ImageUtils;
import app.wallpaper2.WallpaperController;
import aerial.mitv.BacklightUtils;
import j1.ComposeHelpersKt;
import cleanup.Closeables;
import kotlin.jvm.functions.Function2;
import intrinsics.Intrinsics;
import util.ResultKt;
import graphics.BitmapAccess;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;

public final class FileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks both the job and the type of $set: 0 GlassState, 1 ModalDialog, 2 InputStream, 3 File,
     * 4 ImageBitmap, 5 AppsViewModel, and anything else a HashSet of tile names to keep.
     */
    public final int variant;
    public final Object $set;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0, 1 and the default discard the body's result and return Unit. Variants 2 to 5
        // return what runSuspend produces, which is a photo key, a Bitmap, a Pair or null.
        switch (this.variant) {
            case 0:
                FileCoroutine fileCoroutine = (FileCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit = Unit.INSTANCE;
                fileCoroutine.runSuspend(unit);
                return unit;
            case 1:
                FileCoroutine fileCoroutine2 = (FileCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit2 = Unit.INSTANCE;
                fileCoroutine2.runSuspend(unit2);
                return unit2;
            case 2:
                return ((FileCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).runSuspend(Unit.INSTANCE);
            case 3:
                return ((FileCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).runSuspend(Unit.INSTANCE);
            case 4:
                return ((FileCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).runSuspend(Unit.INSTANCE);
            case 5:
                return ((FileCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).runSuspend(Unit.INSTANCE);
            default:
                FileCoroutine fileCoroutine3 = (FileCoroutine) create((Continuation) obj2, (CoroutineScope) obj);
                Unit unit3 = Unit.INSTANCE;
                fileCoroutine3.runSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /**
     * Builds a new coroutine with the same variant and $set and the given continuation. The
     * variant number is written out literally, and the cast checks $set against the type that job
     * expects.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new FileCoroutine((GlassState) this.$set, continuation, 0);
            case 1:
                return new FileCoroutine((ModalDialog) this.$set, continuation, 1);
            case 2:
                return new FileCoroutine((InputStream) this.$set, continuation, 2);
            case 3:
                return new FileCoroutine((File) this.$set, continuation, 3);
            case 4:
                return new FileCoroutine((ImageBitmap) this.$set, continuation, 4);
            case 5:
                return new FileCoroutine((AppsViewModel) this.$set, continuation, 5);
            default:
                return new FileCoroutine((HashSet) this.$set, continuation, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return runSuspend(result);
    }

    /**
     * Each case first rethrows a failed resumption result, then does its work without suspending.
     * Any throwable escapes unchanged through rethrowUnchecked.
     */
    public final Object runSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    ResultKt.throwIfFailed(obj);
                    ((GlassState) this.$set).getActive();
                    return Unit.INSTANCE;
                case 1:
                    ResultKt.throwIfFailed(obj);
                    ((ModalDialog) this.$set).show();
                    return Unit.INSTANCE;
                case 2:
                    ResultKt.throwIfFailed(obj);
                    // Job 2 needs the application context for its cache directory. If the context
                    // has not been set, this fails with an uninitialized-property error.
                    Context context = WallpaperController.app;
                    if (context == null) {
                        Intrinsics.throwUninitializedProperty("app");
                        throw null;
                    }
                    // The stream is staged in a temp file so that BitmapFactory can read it twice,
                    // once for the bounds and once for the pixels. The finally block deletes this
                    // file on every exit path.
                    File tempFile = File.createTempFile("upload", ".bin", context.getCacheDir());
                    try {
                        Intrinsics.checkNotNull(tempFile);
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        try {
                            // If copying fails, closeFinally closes the output stream with the
                            // failure attached, and the original throwable is rethrown.
                            ComposeHelpersKt.copyStream((InputStream) this.$set, fileOutputStream);
                        } catch (Throwable th) {
                            Closeables.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        fileOutputStream.close();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // This first pass reads only the width and height, without allocating any
                        // pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(tempFile.getPath(), options);
                        // A width of zero or less means the data is not a decodable image, so the
                        // job returns null.
                        if (options.outWidth <= 0) {
                            return null;
                        }
                        // The EXIF orientation is read from the temp file before decoding, because
                        // the sampled decode does not apply it.
                        int orientation = ImageUtils.readExifOrientation(tempFile);
                        // Example: an 8000x6000 image gives maxSide 8000. 8000/2 is 4000, which is
                        // at least 2560, so i becomes 2. 8000/4 is 2000, which stops the loop. The
                        // image decodes at about 4000x3000.
                        int maxSide = Math.max(options.outWidth, options.outHeight);
                        // Largest power-of-two sample size that keeps the longer side at 2560 or more.
                        int i = 1;
                        while (maxSide / (i * 2) >= 2560) {
                            i *= 2;
                        }
                        String path = tempFile.getPath();
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = i;
                        Bitmap decoded = BitmapFactory.decodeFile(path, options2);
                        // A failed full decode also returns null. The finally block still removes
                        // the temp file.
                        if (decoded == null) {
                            return null;
                        }
                        Bitmap oriented = ImageUtils.applyOrientation(decoded, orientation);
                        ComposeHelpersKt.checkRadix(36);
                        // The current time in base 36 is both the photo's file name and the key
                        // returned below. Two imports in the same millisecond would share a name.
                        String string = Long.toString(System.currentTimeMillis(), 36);
                        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                        WallpaperController wallpaperController = WallpaperController.INSTANCE;
                        FileOutputStream fileOutputStream2 = new FileOutputStream(new File(WallpaperController.getPhotoDir(), string.concat(".jpg")));
                        try {
                            // The photo is saved as JPEG at quality 90 into the controller's photo
                            // directory. If compress throws, the stream is closed first.
                            oriented.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream2);
                        } catch (Throwable th) {
                            Closeables.closeFinally(fileOutputStream2, th);
                            throw th;
                        }
                        fileOutputStream2.close();
                        // The oriented bitmap is recycled once it has been written, because only
                        // the key is returned.
                        oriented.recycle();
                        // The result is the text photo: followed by the base-36 name, which is the
                        // file name without .jpg.
                        return "photo:".concat(string);
                    } finally {
                        tempFile.delete();
                    }
                case 3:
                    ResultKt.throwIfFailed(obj);
                    File file = (File) this.$set;
                    // Job 3 returns null for a missing file. For a file that exists, it returns
                    // whatever decodeFile yields, which is null when the file cannot be decoded.
                    if (file.exists()) {
                        return BitmapFactory.decodeFile(file.getPath());
                    }
                    return null;
                case 4:
                    ResultKt.throwIfFailed(obj);
                    Bitmap bitmap = BitmapAccess.load((ImageBitmap) this.$set);
                    // The image is shrunk in two steps, first to a quarter size and then to a
                    // fixed 16x9, before blurredThumbnail. A 1920x1080 source becomes 480x270 and
                    // then 16x9. A side smaller than 4 pixels gives 0 here, and createScaledBitmap
                    // rejects a size of 0.
                    Bitmap quarterBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, true);
                    Intrinsics.checkNotNullExpressionValue(quarterBitmap, "createScaledBitmap(...)");
                    float[] vignetteAlphas = ImageUtils.vignetteAlphas;
                    Bitmap tinyBitmap = Bitmap.createScaledBitmap(quarterBitmap, 16, 9, true);
                    Intrinsics.checkNotNullExpressionValue(tinyBitmap, "createScaledBitmap(...)");
                    return ImageUtils.blurredThumbnail(tinyBitmap);
                case 5:
                    ResultKt.throwIfFailed(obj);
                    // Pairs the backlight level, read through the view model's app context, with
                    // the lens display mode.
                    return new Pair(BacklightUtils.getBacklightLevel(((AppsViewModel) this.$set).getAppContext(), true), TvUiUtils.readLensDispMode());
                default:
                    ResultKt.throwIfFailed(obj);
                    // The default job needs TileCache.dir to be set, or it fails with an
                    // uninitialized-property error.
                    File file2 = TileCache.dir;
                    if (file2 == null) {
                        Intrinsics.throwUninitializedProperty("dir");
                        throw null;
                    }
                    File[] files = file2.listFiles();
                    // listFiles returns null when the directory cannot be listed. In that case
                    // nothing is deleted.
                    if (files != null) {
                        HashSet hashSet = (HashSet) this.$set;
                        for (File file3 : files) {
                            String name = file3.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            // The file name is stripped of .tile and then .tmp, so abc.tile and
                            // abc.tmp both map to abc. Any file whose base name is not in the set
                            // is deleted.
                            String baseName = StringUtils.removeSuffix(StringUtils.removeSuffix(name, ".tile"), ".tmp");
                            if (!hashSet.contains(baseName)) {
                                file3.delete();
                            }
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th2) {
            // Sends the throwable on unchanged, so callers see the original exception type.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable as it is, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public FileCoroutine(Object obj, Continuation continuation, int i) {
        // The arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.variant = i;
        this.$set = obj;
    }
}
