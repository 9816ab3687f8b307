package media.codec;

import app.collect.EmptyLists;
import app.collect.EmptyTrack;
import app.collect.TrackDefaults;
import app.media.extract.AerialTransmitter;
import app.media.extract.Chunk;
import app.media.extract.FormatExtractor;
import app.media.extract.FrameResult;
import app.media.extract.PositionHolder;
import app.media.passthrough.PassThroughExtractor;

import java.io.IOException;
import java.util.List;

/**
 * Wraps one FrameResult chosen at construction and forwards seek, listener, reading and advance
 * calls to it.
 */
public final class ImageCodecSelector implements FrameResult {

    public final int type;
    public final FrameResult delegate;

    /**
     * Always type 2. An odd seed picks the JPEG FormatExtractor and an even seed picks the
     * PassThroughExtractor.
     */
    public ImageCodecSelector(int sizeSeed) {
        this.type = 2;
        if ((sizeSeed & 1) != 0) {
            this.delegate = new FormatExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new PassThroughExtractor();
        }
    }

    /**
     * The default branch covers every type other than 0 and 1, not just 2.
     */
    @Override
    public final void finish() {
        // Only the delegate of type 2 is released.
        switch (this.type) {
            case 0:
            case 1:
                break;
            default:
                this.delegate.finish();
                break;
        }
    }

    private final void flushBuffers() {
    }

    /**
     * Returns this same instance; the delegate is not reset.
     */
    @Override
    public final FrameResult reset() {
        return this;
    }

    private final void releaseResources() {
    }

    @Override
    public final void seek(long offset, long state) {
        this.delegate.seek(offset, state);
    }

    @Override
    public final void setListener(Chunk listenerArg) {
        this.delegate.setListener(listenerArg);
    }

    /**
     * Always returns the shared empty list, whatever the delegate holds.
     */
    @Override
    public final List getTrackList() {
        EmptyTrack defaults = TrackDefaults.INSTANCE;
        return EmptyLists.EMPTY;
    }

    @Override
    public final int readSample(AerialTransmitter input, PositionHolder seekPositionHolder) throws IOException {
        return this.delegate.readSample(input, seekPositionHolder);
    }

    @Override
    public final boolean advance(AerialTransmitter input) {
        return this.delegate.advance(input);
    }

    /**
     * The type comes from the first argument: 1 selects PNG and any other value selects BMP. With
     * type 0 or 1, finish() never reaches the delegate.
     */
    public ImageCodecSelector(int dummy, byte unused) {
        this.type = dummy;
        FrameResult frameResult;
        switch (dummy) {
            case 1:
                frameResult = new FormatExtractor(35152, 2, "image/png");
                break;
            default:
                frameResult = new FormatExtractor(16973, 2, "image/bmp");
                break;
        }
        this.delegate = frameResult;
    }
}
