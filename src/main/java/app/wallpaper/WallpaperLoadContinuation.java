/*
 * The continuation object for the suspending WallpaperScreen.loadWallpaper. Its fields keep that
 * function's working values between suspensions. m stores the resumed result, sets the top bit of
 * suspendFlags, and calls loadWallpaper again with null arguments and this object.
 */
package app.wallpaper;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;

public final class WallpaperLoadContinuation extends g3.c_2 {
    public Context context;
    public MutableState state;
    public Animatable animation;
    public ExoPlayer player;
    public String path;
    public Bitmap bitmap;
    public long startTime;
    public long endTime;
    public Object result;
    public int suspendFlags;
    

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // 0x80000000 sets only bit 31 and leaves any lower bits of suspendFlags unchanged.
        this.suspendFlags |= 0x80000000;
        return WallpaperScreen.loadWallpaper(null, null, null, null, null, null, this);
    }
    public WallpaperLoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
