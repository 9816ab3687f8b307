/*
 * When both flags are true, takes the pending film request from AerialFlows and clears it. It then
 * asks WallpaperController to resume that film at the saved position with its prepared frames. A
 * line is logged only if resumeAt reports success. Calls run i, which builds a copy through k with
 * the new continuation and the same flags, then runs m on that copy.
 */
package app.wallpaper;

import aerial.mitv.AerialLog;
import app.wallpaper2.WallpaperController;
import app.wallpaper2.FramePair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.ArrayDeque;

public final class ScreensaverReturnCoroutine extends g3.i_2 implements Function2<Object, Object, Object> {

    public final boolean isVideoWallpaper;
    public final boolean isReturning;

    public ScreensaverReturnCoroutine(boolean isVideoWallpaper, boolean isReturning, Continuation continuation) {
        super(2, continuation);
        this.isVideoWallpaper = isVideoWallpaper;
        this.isReturning = isReturning;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ScreensaverReturnCoroutine) k((Continuation) obj2, (CoroutineScope) obj)).m(Z2.o_2.a);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ScreensaverReturnCoroutine(isVideoWallpaper, isReturning, continuation);
    }

    @Override
    public final Object m(Object obj) {
        P.f_2.b0(obj);
        // With either flag false, or with no pending request, the method returns without touching
        // AerialFlows.
        if (isVideoWallpaper) {
            if (isReturning) {
                FilmRequest filmRequest = AerialFlows.pendingRequest;
                if (filmRequest != null) {
                    // Cleared before resuming, so the same request is used at most once, even when
                    // resumeAt returns false.
                    AerialFlows.pendingRequest = null;
                    WallpaperController instance = WallpaperController.INSTANCE;
                    FramePair framePair = filmRequest.prepared;
                    String film = filmRequest.film;
                    // A false result only skips the log line; the request stays cleared and is not
                    // retried.
                    boolean refreshed = instance.resumeAt(filmRequest.position, framePair, film);
                    if (refreshed) {
                        ArrayDeque lines = AerialLog.logLines;
                        StringBuilder sb = new StringBuilder();
                        sb.append("video wallpaper: back from the screensaver onto its picture (");
                        sb.append(filmRequest.film);
                        sb.append(" at ");
                        // The position goes into the log as a raw number followed by ms.
                        long position = filmRequest.position;
                        sb.append(position);
                        sb.append(" ms)");
                        String msg = sb.toString();
                        AerialLog.log(msg);
                    }
                }
            }
        }
        return Z2.o_2.a;
    }
}
