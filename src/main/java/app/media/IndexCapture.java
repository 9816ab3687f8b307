package app.media;

import androidx.media3.common.C;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import kotlin.jvm.internal.Ref;

/**
 * The extractor output that reads only what an index needs: the seek map goes into [index] as soon
 * as the extractor gives it. With a sample sink, the first video track's samples go to it
 * (videoSeen marks that it was handed out); every other track is discarded.
 * PosterStore.parseSegmentIndex uses it without a sink, FrameExtractor with its SampleBuffer.
 */
public final class IndexCapture implements ExtractorOutput {
    public final Ref.ObjectRef<SeekMap> index;
    public final Ref.BooleanRef videoSeen;
    public final TrackOutput samples;

    /** Kind 10: the index only. */
    public IndexCapture(final int kind, final Ref.ObjectRef<SeekMap> index) {
        this.index = index;
        this.videoSeen = new Ref.BooleanRef();
        this.samples = null;
    }

    /** The index and the first video track's samples. */
    public IndexCapture(final Ref.BooleanRef videoSeen, final TrackOutput samples, final Ref.ObjectRef<SeekMap> index) {
        this.index = index;
        this.videoSeen = videoSeen;
        this.samples = samples;
    }

    @Override
    public TrackOutput track(final int id, final int type) {
        if (this.samples != null && type == C.TRACK_TYPE_VIDEO && !this.videoSeen.element) {
            this.videoSeen.element = true;
            return this.samples;
        }
        return new DiscardingTrackOutput();
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void seekMap(final SeekMap seekMap) {
        this.index.element = seekMap;
    }
}
