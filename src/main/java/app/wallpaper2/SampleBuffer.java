/*
 * Collects the sample bytes an extractor writes into one growing array, appending at size. Each
 * commitSample marks where the finished sample ends and keeps a copy of the first complete key
 * frame, with the current format, as chunk. It then shifts any bytes written after that sample to
 * the front of the array.
 */
package app.wallpaper2;

import app.emoji.EmojiProcessor;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import app.media.extract.SampleMeta;
import app.media.extract.TrackOutput;
import app.media.util.ByteSource;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * 收集 sample 位元組的 [TrackOutput]
 * 第一個完整的關鍵影格會連同 [format] 存成 [chunk]
 */
public final class SampleBuffer implements TrackOutput {
    public byte[] data = new byte[0];
    public int size;
    public Format format;

    /** 第一個關鍵影格的 sample 資料 */
    public Chunk chunk;

    /** 容量不足時至少加倍擴充，上限 8 MB */
    public void ensureCapacity(int more) {
        // Growth at least doubles the array. With 524,288 bytes, size 500,000 and 100,000 more,
        // the array becomes 1,048,576 bytes. A total over 8,388,608 bytes throws instead.
        if (size + more <= data.length) return;
        if (size + more > 8_388_608) throw new IllegalStateException("sample over 8192 KB");
        data = Arrays.copyOf(data, Math.max(data.length * 2, size + more));
    }

    @Override public void appendBytes(ByteSource from, int length, int sampleDataPart) {
        ensureCapacity(length);
        from.readInto(data, size, length);
        size += length;
    }
    @Override public void appendSample(int length, ByteSource source) { appendBytes(source, length, 0); }
    @Override public int readFromInput(DataReader input, int length, boolean allowEndOfInput) throws IOException { return readFromStream(input, length, allowEndOfInput); }
    @Override public int readFromStream(DataReader input, int length, boolean allowEndOfInput) throws IOException {
        ensureCapacity(length);
        // May read fewer than length bytes; only the bytes actually read are counted and returned.
        int n = input.read(data, size, length);
        if (n == -1) {
            if (allowEndOfInput) return -1;
            throw new EOFException();
        }
        size += n;
        return n;
    }

    @Override
    public void setFormat(Format f) {
        format = f;
    }

    @Override
    public void commitSample(long pts, int flags, int length, int offset, SampleMeta encryption) {
        // offset counts the bytes written after this sample's end. With size 1000, length 300 and
        // offset 100, the sample spans 600..900.
        int end = size - offset;
        int begin = end - length;

        // 第一個完整的關鍵影格存下來
        if (chunk == null && (flags & 1) != 0 && begin >= 0 && format != null) {
            EmojiProcessor.checkRangeEnd(end, data.length);
            chunk = new Chunk(format, Arrays.copyOfRange(data, begin, end), pts);
        }

        // 把尚未提交的尾端位元組搬到陣列開頭
        System.arraycopy(data, end, data, 0, offset);
        size = offset;
    }
}
