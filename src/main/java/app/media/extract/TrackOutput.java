package app.media.extract;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import app.media.util.ByteSource;

import java.io.IOException;

/**
 * Media3's TrackOutput under the member names SampleBuffer implements: an instance is a real
 * androidx.media3.extractor.TrackOutput, each real member handing on to the name written here.
 */
public interface TrackOutput extends androidx.media3.extractor.TrackOutput {
    /** sampleData(data, length, sampleDataPart) */
    void appendBytes(ByteSource from, int length, int sampleDataPart);

    /** sampleData(data, length) */
    void appendSample(int length, ByteSource source);

    /** sampleData(input, length, allowEndOfInput) */
    int readFromInput(DataReader input, int length, boolean allowEndOfInput) throws IOException;

    /** sampleData(input, length, allowEndOfInput, sampleDataPart) */
    int readFromStream(DataReader input, int length, boolean allowEndOfInput) throws IOException;

    /** format(format) */
    void setFormat(Format format);

    /** sampleMetadata(timeUs, flags, size, offset, cryptoData) */
    void commitSample(long timeUs, int flags, int size, int offset, SampleMeta cryptoData);

    @Override
    default void format(Format format) {
        setFormat(format);
    }

    @Override
    default int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return readFromInput(input, length, allowEndOfInput);
    }

    @Override
    default int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        return readFromStream(input, length, allowEndOfInput);
    }

    @Override
    default void sampleData(ParsableByteArray data, int length) {
        appendSample(length, new ByteSource(data));
    }

    @Override
    default void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        appendBytes(new ByteSource(data), length, sampleDataPart);
    }

    @Override
    default void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        commitSample(timeUs, flags, size, offset, cryptoData == null ? null : new SampleMeta(cryptoData));
    }
}
