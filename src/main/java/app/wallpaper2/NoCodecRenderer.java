/*
 * Video renderer built from a MediaCodecVideoRenderer.Builder whose K0 override answers false for
 * every MediaCodecInfo it is given, whatever codec that describes.
 */
package app.wallpaper2;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public final class NoCodecRenderer extends C1.n_2 {
    public NoCodecRenderer(final MediaCodecVideoRenderer.Builder videoRendererConfig) {
        super(videoRendererConfig);
    }

    @Override
    public final boolean K0(final MediaCodecInfo codecInfo) {
        p3.j_2.e(codecInfo, "codecInfo");
        return false;
    }
}
