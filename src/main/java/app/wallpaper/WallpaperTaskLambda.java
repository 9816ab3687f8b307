/*
 * Runs one of three coroutine bodies chosen by caseIndex. Case 0 returns a grayscale copy of an
 * ImageBitmap cropped to a Rect. Case 1 turns a list of ScreensaverVideo films into media entries
 * and starts the given Player on them, resuming the film and position named by a Pair. Case 2
 * writes home and overlay bitmaps plus a hash key into WallpaperController's files directory, then
 * reloads the backdrop. create copies the captured arguments into a fresh instance, and invoke
 * runs that instance.
 */
package app.wallpaper;

import kotlin.Pair;
import base.Result;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import media.PositionHolder;
import app.wallpaper2.ScreensaverVideo;
import app.wallpaper2.WallpaperController;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import aerial.mitv.AerialLog;
import collections.IterablesKt;
import kotlin.collections.ArrayDeque;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.unit.Density;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import result.ResultKt;
import io.StringResources;
import player.AudioSessionManager;
import androidx.media3.common.Player;
import immutable.MediaConfig;
import immutable.MediaDefaults;
import immutable.RepeatMode;
import media.MetadataBuilder;
import media.TimingMode;
import media.SourceSpec;
import media.MediaEntry;
import media.PositionSource;
import media.MetadataHolder;
import media.PlaybackFlag;
import files.FilesKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * value and the three arg fields mean different things per caseIndex; the casts in create and
 * invokeSuspend must match the order in which each constructor call stores them.
 */
@SuppressWarnings("unchecked,cast,unused")
public final class WallpaperTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Not final because case 2 fills it after construction with the coroutine receiver, while
     * cases 0 and 1 keep their first captured argument here.
     */
    public Object value;
    public final int caseIndex;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Case 0 returns whatever invokeSuspend produces, the cropped bitmap; cases 1 and 2 run
        // the body only for its effects and always return Unit.
        switch (this.caseIndex) {
            case 0:
                return ((WallpaperTaskLambda) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                WallpaperTaskLambda deferred = (WallpaperTaskLambda) create((Continuation) continuation, (CoroutineScope) scope);
                Unit unit = Unit.INSTANCE;
                deferred.invokeSuspend(unit);
                return unit;
            }
            default: {
                WallpaperTaskLambda deferred = (WallpaperTaskLambda) create((Continuation) continuation, (CoroutineScope) scope);
                Unit unit = Unit.INSTANCE;
                deferred.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Swaps the argument order so both create overloads share one implementation; value here
        // is the receiver, which only case 2 keeps.
        return create(completion, value);
    }

    public final Continuation create(Continuation continuation, Object receiver) {
        switch (this.caseIndex) {
            case 0:
                return new WallpaperTaskLambda((ImageBitmap) this.value, (Rect) this.arg1, (Density) this.arg2, (MutableState) this.arg3, continuation, 0);
            case 1:
                return new WallpaperTaskLambda((List) this.value, (Function0) this.arg1, (Pair) this.arg2, (Player) this.arg3, continuation, 1);
            default:
                // The case 2 constructor has no slot for the receiver, so it is assigned to the
                // new instance afterwards.
                WallpaperTaskLambda lambda = new WallpaperTaskLambda((String) this.arg1, (Bitmap) this.arg2, (Bitmap) this.arg3, continuation);
                lambda.value = receiver;
                return lambda;
        }
    }

    /**
     * Constructor for cases 0 and 1; arity 2 matches Function2, the first object becomes value and
     * the rest become arg1 to arg3.
     */
    public WallpaperTaskLambda(Object obj, Object obj2, Object obj3, Object obj4, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.value = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    /**
     * value stays null here until create assigns the receiver scope.
     */
    public WallpaperTaskLambda(String hash, Bitmap home, Bitmap overlay, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 2;
        this.arg1 = hash;
        this.arg2 = home;
        this.arg3 = overlay;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Grayscales value first, then crops it using arg3's current state value, the Rect
                // in arg1, a value derived from arg2 and radiusExtraLarge, zero and false; the
                // crop's result is the coroutine's result.
                return WidgetContentKt.cropBitmapToRect(WidgetContentKt.grayscaleBitmap((ImageBitmap) this.value), ((MutableState) this.arg3).getValue(), (Rect) this.arg1, G0.c_2.m((Density) this.arg2, WidgetContentKt.radiusExtraLarge), 0.0f, false);

            case 1:
                Player player = (Player) this.arg3;
                Pair<String, Long> resumeFilm = (Pair<String, Long>) this.arg2;
                ResultKt.throwOnFailure(result);
                List films = (List) this.value;
                // A null list does nothing; a non-empty list starts playback, and only an empty
                // one falls through to the arg1 callback.
                if (films != null) {
                    ArrayDeque<String> logSink = AerialLog.logLines;
                    AerialLog.log("local screensaver: " + films.size() + " films");
                    if (!films.isEmpty()) {
                        // Find the film the wallpaper was showing, if any.
                        Iterator iterator = films.iterator();
                        // Linear search for the first film whose id equals resumeFilm's first
                        // element; with no match, or a null resumeFilm so ids are compared with
                        // null, index ends at -1. For films a, b, c and resumeFilm (b, 4200),
                        // index is 1.
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (((ScreensaverVideo) iterator.next()).id.equals(resumeFilm != null ? resumeFilm.getFirst() : null)) {
                                break;
                            }
                            index++;
                        }
                        if (index >= 0) {
                            ArrayDeque<String> logSink2 = AerialLog.logLines;
                            AerialLog.log("local screensaver goes on from the wallpaper: " + (resumeFilm != null ? resumeFilm.getFirst() : null) + " at " + (resumeFilm != null ? resumeFilm.getSecond() : null) + " ms");
                        }
                        List captured = films;
                        int size = IterablesKt.collectionSizeOrDefault(captured, 10);
                        ArrayList mediaItems = new ArrayList(size);
                        for (Object obj2 : captured) {
                            // Each film becomes one MediaEntry keyed by its id and pointing at its
                            // local file through Uri.fromFile, with default config, empty extras
                            // and repeat off; the list keeps film order so the search index still
                            // lines up.
                            ScreensaverVideo video = (ScreensaverVideo) obj2;
                            PositionHolder xcontext = new PositionHolder();
                            MediaConfig config = MediaDefaults.EMPTY;
                            RepeatMode repeatMode = RepeatMode.OFF;
                            List extras = Collections.EMPTY_LIST;
                            RepeatMode sourceRepeatMode = RepeatMode.OFF;
                            MetadataBuilder metadataBuilder = new MetadataBuilder();
                            TimingMode timingMode = TimingMode.DEFAULT;
                            Uri uri = Uri.fromFile(video.file);
                            String id = video.id;
                            SourceSpec source;
                            if (uri != null) {
                                source = new SourceSpec(uri, null, null, extras, null, sourceRepeatMode, -9223372036854775807L);
                            } else {
                                source = null;
                            }
                            mediaItems.add(new MediaEntry(id, new PositionSource(xcontext), source, new MetadataHolder(metadataBuilder), PlaybackFlag.DEFAULT, timingMode));
                        }
                        // An unmatched film starts at the first item from position 0; in the
                        // example above playback starts at film b, 4200 ms in.
                        int resumeIndex = index >= 0 ? index : 0;
                        long resumePosition = (index < 0 || resumeFilm == null) ? 0L : resumeFilm.getSecond().longValue();
                        // Items are set before prepare, and setPlayWhenReady(true) then lets
                        // playback begin once prepared.
                        AudioSessionManager player2 = new AudioSessionManager(player);
                        player2.setMediaItems(mediaItems, resumeIndex, resumePosition);
                        player2.prepare();
                        player2.setPlayWhenReady(true);
                        return Unit.INSTANCE;
                    }
                    ((Function0) this.arg1).invoke();
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope scope = (CoroutineScope) this.value;
                ResultKt.throwOnFailure(result);
                String hash = (String) this.arg1;
                Bitmap home = (Bitmap) this.arg2;
                Bitmap deferred = (Bitmap) this.arg3;
                // The key is removed first so a half-written backdrop is never taken as current.
                Object outcome;
                // Order is: delete key, write home.jpg as JPEG at quality 95, write frost.png as
                // PNG, then write the new hash into key, so key is rewritten only after both
                // images are written.
                try {
                    WallpaperController companion = WallpaperController.Companion;
                    new File(WallpaperController.getFilesDir(), "key").delete();
                    FileOutputStream output = new FileOutputStream(new File(WallpaperController.getFilesDir(), "home.jpg"));
                    try {
                        // If compress throws, closeFinally closes the stream with that throwable
                        // and it is rethrown to the outer catch; on success the stream is closed
                        // explicitly below.
                        home.compress(Bitmap.CompressFormat.JPEG, 95, output);
                    } catch (Throwable throwable) {
                        StringResources.closeFinally(output, throwable);
                        throw throwable;
                    }
                    output.close();
                    FileOutputStream overlay = new FileOutputStream(new File(WallpaperController.getFilesDir(), "frost.png"));
                    try {
                        deferred.compress(Bitmap.CompressFormat.PNG, 100, overlay);
                    } catch (Throwable throwable) {
                        StringResources.closeFinally(overlay, throwable);
                        throw throwable;
                    }
                    overlay.close();
                    FilesKt.writeText(new File(WallpaperController.getFilesDir(), "key"), hash);
                    outcome = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    outcome = ResultKt.createFailure(throwable);
                }
                Throwable error = Result.exceptionOrNull(outcome);
                if (error != null) {
                    Log.w("AerialWallpaper", "could not keep the baked backdrop", error);
                }
                // Runs whether or not the write succeeded; after a failure the key file may
                // already be deleted.
                WallpaperController.reloadBackdrop();
                return Unit.INSTANCE;
        }
    }
}
