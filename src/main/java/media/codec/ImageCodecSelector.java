/*
 * Media3 extractor that wraps one image extractor chosen at construction and forwards sniff, init,
 * read and seek to it. The one-argument constructor always uses type 2 and picks a JPEG extractor
 * from bit 0 of its argument. The two-argument constructor uses its first argument as the type: 1
 * gives PNG and any other value gives BMP. release forwards only when the type is not 0 or 1.
 */
package media.codec;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.jpeg.JpegExtractor;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

public final class ImageCodecSelector implements Extractor {

    public final int type;
    public final Extractor delegate;

    /**
     * An odd argument gives a SingleSampleExtractor for image/jpeg, and an even one gives
     * JpegExtractor. For example, 3 selects the single-sample path and 4 selects JpegExtractor.
     */
    public ImageCodecSelector(int sizeSeed) {
        this.type = 2;
        if ((sizeSeed & 1) != 0) {
            this.delegate = new SingleSampleExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new JpegExtractor();
        }
    }

    @Override
    public final void release() {
        // Only the delegate of type 2 is released.
        switch (this.type) {
            case 0:
            case 1:
                break;
            default:
                this.delegate.release();
                break;
        }
    }

    private final void flushBuffers() {
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        // Returns the wrapper itself, not the delegate.
        return this;
    }

    private final void releaseResources() {
    }

    @Override
    public final void seek(long offset, long state) {
        this.delegate.seek(offset, state);
    }

    @Override
    public final void init(ExtractorOutput listenerArg) {
        this.delegate.init(listenerArg);
    }

    @Override
    public final List getSniffFailureDetails() {
        // No sniff failure details are ever reported, even after a failed sniff.
        return ImmutableList.of();
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
        return this.delegate.read(input, seekPositionHolder);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        return this.delegate.sniff(input);
    }

    /**
     * The byte parameter only distinguishes this constructor from the other one, and is never
     * read. For example, (1, 0) builds a PNG extractor whose release does nothing, while (2, 0)
     * builds a BMP extractor whose release forwards.
     */
    public ImageCodecSelector(int dummy, byte unused) {
        this.type = dummy;
        Extractor frameResult;
        switch (dummy) {
            case 1:
                frameResult = new SingleSampleExtractor(35152, 2, "image/png");
                break;
            default:
                frameResult = new SingleSampleExtractor(16973, 2, "image/bmp");
                break;
        }
        this.delegate = frameResult;
    }
}
