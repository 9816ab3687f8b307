/*
 * Coroutine body that produces a wallpaper picture for one video at one position. When enabled is
 * false and FilmSupport reports neither filmInApp nor an extractor for the context, it finds the
 * video whose id equals path and decodes one frame with MediaMetadataRetriever. It center-crops
 * that frame to width by height and makes it a mutable ARGB_8888 bitmap. If no frame comes out of
 * that path, it asks WallpaperController for a poster instead. The result is a Pair of bitmap and
 * positionMs, or null when both sources fail. VideoWallpaperHelper.paused is true exactly while a
 * retriever is in use.
 */
package app.wallpaper;

import app.wallpaper2.ImageUtils;
import app.wallpaper2.ScreensaverVideo;
import app.wallpaper2.ScreensaverVideoStore;
import app.wallpaper2.WallpaperController;
import aerial.mitv.AerialLog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import p3.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import kotlin.collections.ArrayDeque;

public final class VideoFrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Context context;
    public final String path;
    public final long positionMs;
    public final int width;
    public final int height;

    public VideoFrameLoader(boolean enabled, Context context, String path, long positionMs, int width, int height, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.context = context;
        this.path = path;
        this.positionMs = positionMs;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Builds a fresh instance bound to the given continuation and runs its body straight away
        // with Unit, so each call starts from the captured fields.
        return ((VideoFrameLoader) k((Continuation) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return k(completion, value);
    }

    /**
     * Copies every captured field into the new instance; the value argument is not used.
     */
    public Continuation k(Continuation continuation, Object obj) {
        return new VideoFrameLoader(this.enabled, this.context, this.path, this.positionMs, this.width, this.height, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        return m(obj);
    }

    public Object m(Object obj) {
        P.f_2.b0(obj);

        Pair frame = null;
        Bitmap bitmapExtractFrame = null;
        // When enabled is true, frame decoding is skipped and the poster fallback below decides
        // the result.
        if (!this.enabled) {
            Context context = this.context;
            int misses = WallpaperKt.consecutiveMisses;
            Intrinsics.e(context, "context");

            FilmSupport.initialize(context);

            // FilmSupport must be initialized first, since filmInApp is read right after
            // initialize.
            if (!FilmSupport.filmInApp && !FilmSupport.hasTclExtractor(context)) {
                Context videoContext = this.context;
                String path = this.path;
                long positionMs = this.positionMs;
                int width = this.width;
                int height = this.height;
                ConcurrentHashMap concurrentHashMap = VideoWallpaperHelper.frameCache;

                // Linear scan for the first video whose id equals path; entry stays null when no
                // video matches.
                Iterator iterator = ScreensaverVideoStore.instance.listVideos(videoContext).iterator();
                Object entry;
                do {
                    if (!iterator.hasNext()) {
                        entry = null;
                        break;
                    }
                    entry = iterator.next();
                } while (!((ScreensaverVideo) entry).id.equals(path));

                ScreensaverVideo video = (ScreensaverVideo) entry;
                if (video != null) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    // Set before any retriever work and reset in the finally block, so it is
                    // cleared whether decoding succeeds, returns no frame, or throws.
                    VideoWallpaperHelper.paused = true;
                    try {
                        retriever.setDataSource(video.file.getPath());
                        // The position is given in microseconds: 2500 ms becomes 2,500,000. Option
                        // 3 is MediaMetadataRetriever.OPTION_CLOSEST, which asks for the frame
                        // nearest that time and not only a sync frame.
                        Bitmap frameAtTime = retriever.getFrameAtTime(positionMs * 1000, 3);
                        if (frameAtTime != null) {
                            Bitmap cropped = ImageUtils.centerCrop(frameAtTime, width, height);
                            // The cropped bitmap is kept when it is already mutable ARGB_8888;
                            // otherwise a mutable ARGB_8888 copy is made.
                            Bitmap bitmapCopy = cropped.isMutable() && cropped.getConfig() == Bitmap.Config.ARGB_8888 ? cropped : cropped.copy(Bitmap.Config.ARGB_8888, true);

                            bitmapExtractFrame = bitmapCopy;
                        }
                    } catch (Exception e) {
                        // Decode errors are logged by their class name only, and
                        // bitmapExtractFrame stays null so the poster fallback runs.
                        ArrayDeque entries = AerialLog.entries;
                        AerialLog.log("video wallpaper frame not decoded: " + e.getClass().getSimpleName());
                    } finally {
                        try {
                            // A failure in release is passed to P.f_2.t and does not stop paused
                            // from being reset on the next line.
                            retriever.release();
                        } catch (Throwable th) {
                            P.f_2.t(th);
                        }
                        VideoWallpaperHelper.paused = false;
                    }
                }
            }
        }

        // A decoded frame wins; the poster is loaded only when no frame exists.
        if (bitmapExtractFrame != null) {
            frame = new Pair(bitmapExtractFrame, new Long(this.positionMs));
        } else {
            WallpaperController controller = WallpaperController.instance;
            String path = this.path;
            // The poster is asked for at the same width and height as the crop, so both sources
            // give pictures of the requested size.
            Bitmap poster = WallpaperController.loadMinePoster(this.width, this.height, path);
            if (poster != null) {
                frame = new Pair(poster, new Long(this.positionMs));
            }
        }

        // Both pairs use positionMs as their second value, even when the picture is a poster.
        return frame;
    }
}
