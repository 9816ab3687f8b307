/*
 * Supplies the video renderers: a(...) configures one MediaCodecVideoRenderer.Builder and adds a
 * single NoCodecRenderer built from it to the list.
 */
package app.wallpaper2;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class RendererFactory extends q1.k_2 {
    public RendererFactory(final Context context) {
        super(context);
    }

    @Override
    public final void a(final Context context, final Handler handler, final VideoRendererEventListener videoRendererEventListener, final ArrayList list) {
        p3.j_2.e(context, "context");
        final MediaCodecVideoRenderer.Builder videoRendererConfig = new MediaCodecVideoRenderer.Builder(context);
        // Allows up to 5000 ms to join and sends listener events through the given handler; the
        // listener is told of dropped frames once 50 have built up.
        videoRendererConfig.setAllowedJoiningTimeMs(5000L);
        videoRendererConfig.setEventHandler(handler);
        videoRendererConfig.setEventListener(videoRendererEventListener);
        videoRendererConfig.setMaxDroppedFramesToNotify(50);
        list.add(new NoCodecRenderer(videoRendererConfig));
    }
}
