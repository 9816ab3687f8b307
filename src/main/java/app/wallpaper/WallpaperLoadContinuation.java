package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Resumption frame for loadWallpaper. It holds that call's locals across suspension points.
 */
public final class WallpaperLoadContinuation extends g3.c_2 {
    public Context context;
    public A.l0_2 state;
    public l.c_2 animation;
    public q1.q_2 player;
    public String path;
    public Bitmap bitmap;
    public long startTime;
    public long endTime;
    public Object result;
    public int suspendFlags;
    

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entering loadWallpaper, passing only this continuation and
        // nulls for the rest.
        this.suspendFlags |= 0x80000000;
        return WallpaperScreen.loadWallpaper(null, null, null, null, null, null, this);
    }
    public WallpaperLoadContinuation(e3.c_2 continuation) {
        super(continuation);
    }
}
