package C1;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

/**
 * Media3's MediaCodecVideoRenderer under its R8 name: a real subclass whose
 * shouldUsePlaceholderSurface hook (whether the codec may start on a placeholder surface before
 * the view's surface is there) is reached as K0, the name subclasses here override.
 */
public class n_2 extends MediaCodecVideoRenderer {
    protected n_2(MediaCodecVideoRenderer.Builder builder) {
        super(builder);
    }

    @Override
    protected final boolean shouldUsePlaceholderSurface(MediaCodecInfo codecInfo) {
        return K0(codecInfo);
    }

    /** shouldUsePlaceholderSurface(codecInfo). */
    public boolean K0(MediaCodecInfo codecInfo) {
        return super.shouldUsePlaceholderSurface(codecInfo);
    }
}
