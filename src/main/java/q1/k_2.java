package q1;

import android.content.Context;
import android.os.Handler;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import java.util.ArrayList;

/**
 * Media3's DefaultRenderersFactory under its R8 name: a real subclass whose buildVideoRenderers
 * hook is reached as a(context, eventHandler, eventListener, out), the shape subclasses here
 * override (the other arguments were unused by them and dropped by R8).
 */
public abstract class k_2 extends DefaultRenderersFactory {
    public k_2(Context context) {
        super(context);
    }

    @Override
    protected final void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener, long allowedVideoJoiningTimeMs, ArrayList out) {
        a(context, eventHandler, eventListener, out);
    }

    /** Adds the video renderers to out. */
    public abstract void a(Context context, Handler eventHandler, VideoRendererEventListener eventListener, ArrayList out);
}
