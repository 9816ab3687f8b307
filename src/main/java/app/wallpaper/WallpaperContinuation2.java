/*
 * Carries fields for VideoWallpaperHelper.decodeKeyFrame between resumptions. m stores the resumed
 * value in result, sets the top bit of state, then calls decodeKeyFrame again with null and zero
 * arguments and itself.
 */
package app.wallpaper;
import kotlin.coroutines.Continuation;

public final class WallpaperContinuation2 extends g3.c_2 {
    public String name;
    public long startTime;
    public long delay;
    public int attempt;
    public int index;
    public Object result;
    public int state;

    public WallpaperContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return VideoWallpaperHelper.decodeKeyFrame(null, null, 0L, 0, 0, this);
    }
}
