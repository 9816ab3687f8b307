/*
 * Decodes one video frame near a requested time into a bitmap. decodeFrame asks loadIndex for a
 * key frame sample. loadIndex reuses cachedIndex when the uri and cache key match; otherwise
 * searchCodecHeaders runs an MP4 extractor from the file start until a seek map appears.
 * readKeyFrame then picks the nearer seek point, and findIDR reads from there until the
 * SampleBuffer captures a key frame. decodeFrame feeds that sample to the first allowed software
 * codec, waits up to 3000 ms for an image, and yuvToBitmap crops, rotates and scales it. The
 * cached extractor and buffer change state with every read.
 */
package app.wallpaper2;

import app.aerial.ComposeLocalState;
import app.collections.ListFactory;
import app.collections.MapUtils;
import j1.ComposeHelpersKt;
import kotlin.Lazy;
import kotlin.Pair;
import app.core.Result;
import app.emoji.EmojiProcessor;
import app.lambdas.SharedLambda;
import androidx.media3.datasource.cache.Cache.CacheException;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import app.media.IndexCapture;
import app.stdlib.StdlibHelpers;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.SystemClock;

import java.io.InterruptedIOException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** 從影片讀出指定時間附近的關鍵影格，以軟體解碼器解成 bitmap **/
public abstract class FrameExtractor {
    /**
     * Candidate codec names per sample MIME type, tried in list order by decodeFrame.
     * searchCodecHeaders rejects any track whose MIME type is not a key here, so such a track
     * fails before any codec is created.
     */
    public static final Object supportedCodecs = MapUtils.mapOf(
            new Pair("video/avc",  ListFactory.listOf(new String[]{"c2.android.avc.decoder", "OMX.google.h264.decoder"})),
            new Pair("video/hevc", ListFactory.listOf(new String[]{"c2.android.hevc.decoder", "OMX.google.hevc.decoder"})),
            new Pair("video/av01", ListFactory.listOf(new String[]{"c2.android.av1.decoder", "c2.android.av1-dav1d.decoder"}))
    );

    /**
     * 允許使用的解碼器名稱；值為 null 時不過濾
     */
    public static final Lazy lazyAllowedCodecs = EmojiProcessor.lazy(new SharedLambda(7));

    /**
     * 解出 pts（毫秒）附近的關鍵影格並縮放成 bitmap
     *
     * @param surfaceWidth  輸出寬度上限
     * @param surfaceHeight 輸出高度
     */
    public static DecodedFrame decodeFrame(
            DataSource.Factory f, final Uri uri, final String key, final long pts, final int surfaceWidth, final int surfaceHeight) {
        // Every throwable leaves through sneakyThrow unchanged, including checked ones such as
        // InterruptedException, so the method needs no throws clause.
        try {
            Intrinsics.checkNotNullParameter(key, "key");
            final long t0 = SystemClock.elapsedRealtime();
            HeaderCollector c = cachedIndex;
            // Taken before loadIndex, which can replace cachedIndex. It reports whether the call
            // began with a matching cache entry, and stays true even if that entry then failed and
            // was rebuilt.
            final boolean hit = c != null
                    && c.uri.equals(uri)
                    && Intrinsics.areEqual(c.key, key);

            // Milliseconds become microseconds for the extractor, so 1,500 ms is asked for as
            // 1,500,000 µs. The returned sample is a key frame, and its own time may differ.
            Chunk sample = loadIndex(f, uri, key, pts * 1000);
            final long t1 = SystemClock.elapsedRealtime();

            // t2 follows t1 at once, so t3 − t2 covers codec creation, configuration and the wait
            // for the first output, and t4 − t3 covers the image conversion.
            final long t2 = SystemClock.elapsedRealtime();
            Format format = sample.format;
            byte[] h265 = sample.data;
            String mime = format.sampleMimeType;
            Intrinsics.checkNotNull(mime);
            Object lookupValue = MapUtils.lookup(mime, (Map) supportedCodecs);
            Set allowed = (Set) lazyAllowedCodecs.getValue();

            Object codecResult = null;
            String src = "";
            // Names absent from a non-null allowed set are skipped. A name whose creation throws
            // is dropped and the next one is tried. src holds the last name attempted, even a
            // failed one, and stays empty when no name passes the filter; that case ends at the
            // exception below.
            for (String candName : ((Iterable<String>) lookupValue)) {

                if (allowed == null || allowed.contains(candName)) {
                    src = candName;
                    try {
                        codecResult = MediaCodec.createByCodecName(candName);
                    } catch (Throwable t) {
                        codecResult = StdlibHelpers.failure(t);
                    }

                    Throwable e = Result.exceptionOrNull(codecResult);
                    if (e != null) {
                        codecResult = null;
                    }

                    if (codecResult != null) {
                        break;
                    }
                }
            }
            MediaCodec decoder = (MediaCodec) codecResult;

            if (decoder == null) throw new IllegalStateException(("no software decoder for " + mime).toString());
            long t3 = 0L;
            long t4;
            Bitmap bmp;
            int lastIdx = -1;
            Image image = null;

            try {
                MediaFormat mediaFormat = MediaFormat.createVideoFormat(mime, format.width, format.height);
                Intrinsics.checkNotNullExpressionValue(mediaFormat, "createVideoFormat(...)");
                int i = 0;
                // Each codec-specific data array is handed over as csd-0, csd-1 and so on, in list
                // order. The i < 0 check only fires if the counter overflows.
                for (Object obj : (Iterable) format.initializationData) {
                    int next = i + 1;
                    if (i < 0) {
                        StdlibHelpers.throwIndexOverflow();
                    }
                    ByteBuffer byteBufferWrap = ByteBuffer.wrap((byte[]) obj);
                    mediaFormat.setByteBuffer("csd-" + i, byteBufferWrap);
                    i = next;
                }
                // The output is read through getOutputImage, and yuvToBitmap rejects any image
                // that is not YUV_420_888.
                mediaFormat.setInteger("color-format", 2135033992);
                // Sized so the whole sample fits in one input buffer: a 200,000-byte sample asks
                // for 201,024 bytes.
                mediaFormat.setInteger("max-input-size", h265.length + 1024);
                decoder.configure(mediaFormat, null, null, 0);
                decoder.start();
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // One 3000 ms budget covers both feeding and draining. Each dequeue waits at most
                // 10 ms, so the deadline and the interrupt flag are rechecked often.
                long deadline = SystemClock.elapsedRealtime() + 3000;
                boolean queued = false;
                boolean inEos = false;
                boolean gotOutput = false;
                while (SystemClock.elapsedRealtime() < deadline) {
                    // Thread.interrupted clears the flag. The exception passes through the finally
                    // block, which still stops and releases the codec.
                    if (Thread.interrupted()) throw new InterruptedException();
                    if (!inEos) {
                        int in = decoder.dequeueInputBuffer(10_000);
                        if (in >= 0) {
                            // 第一次送入整個 sample，之後送出結束旗標
                            if (!queued) {
                                ByteBuffer buffer = decoder.getInputBuffer(in);
                                Intrinsics.checkNotNull(buffer);
                                buffer.clear();
                                buffer.put(h265);
                                decoder.queueInputBuffer(in, 0, h265.length, sample.timeUs, 0);
                                queued = true;
                            } else {
                                // The end-of-stream marker goes into the next free input buffer
                                // after the sample. It makes the codec flush its single frame
                                // instead of waiting for more input.
                                decoder.queueInputBuffer(in, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inEos = true;
                            }
                        }
                    }
                    int out = decoder.dequeueOutputBuffer(info, 10_000);
                    if (out >= 0) {
                        // Empty buffers, such as one carrying only the end-of-stream flag, are
                        // released at once, and end of stream before any frame is a failure. A
                        // non-empty buffer stays held so its Image remains valid during
                        // conversion.
                        if (info.size > 0) {
                            lastIdx = out;
                            t3 = SystemClock.elapsedRealtime();
                            image = decoder.getOutputImage(out);
                            gotOutput = true;
                            break;
                        }

                        decoder.releaseOutputBuffer(out, false);
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                            throw new IllegalStateException((src + " gave no frame").toString());
                    }

                }
                // Reached when the deadline passes without any non-empty output buffer.
                if (!gotOutput) throw new IllegalStateException((src + " took over 3000 ms").toString());
                android.graphics.Bitmap bitmap;

                // The image is closed on both the success path and the failure path. Only after
                // that is its output buffer returned to the codec.
                if (image != null) {
                    try {
                        bitmap = yuvToBitmap(image, surfaceWidth, surfaceHeight, format.rotationDegrees, format.pixelWidthHeightRatio);
                    } catch (Throwable e) {
                        ComposeHelpersKt.closeWithSuppressed(image, e);
                        throw e;
                    }
                    ComposeHelpersKt.closeWithSuppressed(image, null);
                } else {
                    bitmap = null;
                }
                // lastIdx is set here, because gotOutput becomes true only after an output index
                // was stored.
                decoder.releaseOutputBuffer(lastIdx, false);
                t4 = SystemClock.elapsedRealtime();
                bmp = bitmap;
                if (bmp == null) throw new IllegalStateException(("no image from " + src).toString());

            }
            finally {
                // Stop and release each run in their own try. A failure in one neither skips the
                // other nor replaces the result or exception already in flight, and the captured
                // failures are discarded.
                try {
                    decoder.stop();
                } catch (Throwable t) {
                    StdlibHelpers.failure(t);
                }

                try {
                    decoder.release();
                } catch (Throwable t5) {
                    StdlibHelpers.failure(t5);
                }

            }

            // Reports the bitmap, the key frame's own time in ms, the codec used, the index-load,
            // decode and conversion times, the sample size in bytes and the cache flag.
            return new DecodedFrame(bmp, sample.timeUs / 1000, src, t1 - t0, t3 - t2, t4 - t3, sample.data.length, hit);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The most recently built index, shared by every caller. It is volatile so each thread reads
     * the latest reference. It is reused only while both the uri and the cache key match, and it
     * is cleared when a read through it fails.
     */
    public static volatile HeaderCollector cachedIndex;

    /**
     * 用快取的索引讀取關鍵影格；快取不符或讀取失敗時重新建立索引
     */
    public static Chunk loadIndex(DataSource.Factory f, Uri uri, String key, long ptsUs)
    {
        try {
            HeaderCollector c = cachedIndex;
            // A matching cache is tried first. Any failure other than an interrupt clears the
            // cache and calls loadIndex again, which then takes the rebuild path below. A stale
            // extractor state therefore costs one rebuild rather than an error.
            if (c != null && c.uri.equals(uri) && Intrinsics.areEqual(c.key, key)) {
                Object cResult;
                try {
                    cResult = readKeyFrame(f, c, ptsUs);
                } catch (Throwable cError) {
                    cResult = StdlibHelpers.failure(cError);
                }

                Throwable e = Result.exceptionOrNull(cResult);
                if (e != null) {
                    // An interrupt is passed up instead of being treated as a stale index.
                    if (e instanceof InterruptedException) throw e;
                    cachedIndex = null;
                    cResult = loadIndex(f, uri, key, ptsUs);
                }
                return (Chunk) cResult;
            }

            HeaderCollector index = searchCodecHeaders(f, uri, key);
            // Stored before the key frame is read, so the index survives even if this first read
            // fails. The next call would then retry it and rebuild if that fails.
            cachedIndex = index;
            return readKeyFrame(f, index, ptsUs);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * 從檔頭開始讀，直到 extractor 給出 seek 索引
     * @return 含 extractor、sample 緩衝與索引的 [HeaderCollector]
     */
    private static HeaderCollector searchCodecHeaders(DataSource.Factory f, Uri uri, String key) throws Exception {
        // IndexCapture receives the extractor's output. After each read, the loop takes the seek
        // map from mediaIndexSink and the format from box. The buffer starts at 524,288 bytes (256
        // × 2048).
        Ref.ObjectRef mediaIndexSink = new Ref.ObjectRef();
        SampleBuffer box = new SampleBuffer();
        box.data = new byte[256 * 2048];

        Ref.BooleanRef iv = new Ref.BooleanRef();
        Mp4Extractor mp4 = new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 0);
        mp4.init(new IndexCapture(iv, box, mediaIndexSink));

        long position = 0L;
        PositionHolder pos = new PositionHolder();
        int input = 0;

        long read;

        // At most 12 data-source opens. Each time the extractor asks to seek (result 1), the
        // source is closed and reopened at the position it names, because the input only reads
        // forward from where it was opened.
        while (input < 12) {
            if (Thread.interrupted()) throw new InterruptedException();
            DataSource source = f.createDataSource();
            HeaderCollector found;
            try {
                // Length -1 reads to the end of the resource, and key is the cache key for the
                // request. When open reports a length, the input's end is made absolute as
                // position + read; otherwise it is left unknown.
                read = source.open(new DataSpec(uri, position, -1L, key));
                ExtractorInput input2 = new DefaultExtractorInput(source, position, read != -1 ? position + read : -1L);
                while (true) {
                    int result = mp4.read(input2, pos);
                    SeekMap mediaIndex = (SeekMap) mediaIndexSink.element;

                    // The seek map is checked before the result code, so an index that arrives
                    // together with a seek or end-of-input result still counts.
                    if (mediaIndex != null) {
                        Format format = box.format;
                        String mime = format != null ? format.sampleMimeType : null;
                        // A missing format gives a null MIME type, which fails this check as
                        // "video is null".
                        if (!((Map) supportedCodecs).containsKey(mime)) throw new IllegalStateException(("video is " + mime).toString());
                        found = new HeaderCollector(uri, key, mp4, box, mediaIndex);
                        break;
                    }

                    if (result == 1) {
                        position = pos.position;
                        found = null;
                        break;
                    }

                    // Result -1 is end of input with no seek map yet. Result 0 keeps reading the
                    // same input.
                    if (result == -1) throw new IllegalStateException("no index".toString());
                }
            }

            finally {
                source.close();
            }

            if (found != null) return found;
            ++input;
        }

        throw new IllegalStateException("no index after 12 reads".toString());
    }

    /**
     * 依索引找出最接近 pts 的 seek 點，讀出該處的關鍵影格
     * @param idx 已建立的索引
     */
    public static Chunk readKeyFrame(DataSource.Factory f, HeaderCollector idx, long pts)
            throws ParserException, InterruptedIOException, UnsupportedEncodingException,
            InterruptedException, DataSourceException, CacheException, IOException {
        // The time passed to getSeekPoints is bounded to 0..max(0, duration − 1), so a zero or
        // negative duration asks for time 0. The nearer-point comparison below uses the unbounded
        // pts.
        SeekMap index = idx.mediaIndex;
        SampleBuffer h265Sink = idx.sampleBuffer;
        Extractor testing = (Extractor) idx.extractor;
        final SeekPoints spec = index.getSeekPoints(ComposeHelpersKt.clampLong(pts, 0L, Math.max(0L, index.getDurationUs() - 1L)));
        Intrinsics.checkNotNullExpressionValue(spec, "getSeekPoints(...)");
        SeekPoint p = spec.first;

        /* 取兩個 seek 點中離 pts 較近的一個 */
        return findIDR(f, testing, h265Sink, idx.uri, idx.key, (pts - p.timeUs) > (spec.second.timeUs-pts)? spec.second : p);
    }

    /**
     * Reads forward from a seek point until the sample buffer holds a committed key frame. It
     * reopens the source on each extractor seek, for at most 12 opens.
     */
    private static Chunk findIDR(
            DataSource.Factory f,
            Extractor e, SampleBuffer h265Sink, Uri uri, String key, SeekPoint seekPoint)
            throws ParserException, InterruptedIOException, UnsupportedEncodingException,
            InterruptedException, DataSourceException, CacheException, IOException {

        long position = seekPoint.position;
        // Seeking resets the extractor's parsing state so that reading restarts at the seek
        // point's byte offset.
        e.seek(position, seekPoint.timeUs);

        // Clearing chunk and size makes the first key frame committed from this offset the result,
        // not one captured by an earlier read. The data array is kept for reuse.
        h265Sink.chunk = null;
        h265Sink.size = 0;

        PositionHolder pos = new PositionHolder();
        long ret;
        for (int inputOpened = 0; inputOpened < 12; ++inputOpened) {
            if (Thread.interrupted()) throw new InterruptedException();

            DataSource source = f.createDataSource();

            try {
                ret = source.open(new DataSpec(uri, position, -1L, key));
                ExtractorInput input2 = new DefaultExtractorInput(source, position, ret != -1 ? position + ret : -1L);
                while (true) {
                    ret = e.read(input2, pos);
                    // Checked after every read and before the result code, so reading stops as
                    // soon as one key frame is committed.
                    if (h265Sink.chunk != null) return h265Sink.chunk;
                    if (ret == 1) {
                        position = pos.position;
                        break;
                    }

                    // End of input came before any key frame was committed.
                    if (ret == -1) throw new IllegalStateException("no key frame".toString());
                }
            } finally {
                source.close();
            }
        }
        throw new IllegalStateException("no key frame after 12 reads".toString());
    }

    /**
     * 把 YUV_420_888 影像依旋轉角度與像素長寬比，裁切縮放成 ARGB bitmap
     */
    public static Bitmap yuvToBitmap(
            final Image image,
            int outWidth,
            int outHeight,
            int rotation,
            float sampleAspectRatio
    ) {

        // Only YUV_420_888 is handled. Its three planes are read as Y, U and V, each with its own
        // row and pixel strides.
        if (image.getFormat() != ImageFormat.YUV_420_888)
            throw new IllegalStateException(("image format " + image.getFormat()).toString());
        final Rect crop = image.getCropRect();
        Image.Plane[] planes = image.getPlanes();
        final Image.Plane y = planes[0];
        final Image.Plane u = planes[1];
        final Image.Plane v = planes[2];
        // Each plane's remaining bytes are copied out once. The sample offsets below are
        // stride-based indexes into these arrays.
        ByteBuffer buf = y.getBuffer();
        byte[] yB = new byte[buf.remaining()];
        buf.get(yB);
        buf = u.getBuffer();
        byte[] uB = new byte[buf.remaining()];
        buf.get(uB);
        buf = v.getBuffer();
        byte[] vB = new byte[buf.remaining()];
        buf.get(vB);

        final int yR = y.getRowStride();
        final int yP = y.getPixelStride();
        final int uR = u.getRowStride();
        final int uP = u.getPixelStride();
        final int vR = v.getRowStride();
        final int vP = v.getPixelStride();

        final int cw = crop.width();
        final int ch = crop.height();
        // Normalises any angle to 0..359, so -90 becomes 270. Only 90, 180 and 270 rotate; other
        // values fall to the unrotated case, and portrait is set only by 90 and 270.
        int rot = ((rotation % 360) + 360) % 360;
        boolean portrait = rot == 90 || rot == 270;

        /* 旋轉後來源的寬度與長寬比（含像素比例） */
        int rW = portrait ? ch : cw;
        double par = 1.0;
        if (sampleAspectRatio > 0) par = sampleAspectRatio;
        // Source aspect after rotation, with the pixel ratio applied to the source width; a ratio
        // of zero or less counts as 1. Example: a 1920×1080 crop with rotation 0 and ratio 1 gives
        // 1.778.
        double rAspect = portrait ? ch / (cw * par) : cw * par / ch;
        double vAspect = (double) outWidth / outHeight; /* 輸出長寬比 */

        /* 來源較寬時裁掉左右，否則裁掉上下 */
        double sw = (rAspect > vAspect) ? (vAspect / rAspect) : 1.0;
        // sw and sh are the kept fractions of source width and height. With 1.778 against a
        // 1080×1920 output (0.5625), sw = 0.3164 and sh = 1, so only the middle part of the width
        // is used.
        double sh = (rAspect > vAspect) ? 1.0 : (rAspect / vAspect);
        // The output is never wider than the kept source columns. For 1920 × 0.3164, maxW is 607,
        // so oW = 607 and oH = 1920 × 607 / 1080 = 1079, which keeps the output aspect. The long
        // product avoids int overflow.
        int maxW = Math.max(1, (int) (rW * sw));
        int oW = Math.min(outWidth, maxW);
        int oH = outHeight;
        if (outWidth > maxW) oH = Math.max(1, (int) ((long) outHeight * maxW / outWidth));

        // fxs and fys are sample centres as fractions of the source, placed inside the kept band.
        // With sw = 0.3164 they run from about 0.342 to 0.658.
        double[] fxs = new double[oW];
        for (int i = 0; i < oW; i++)
            fxs[i] = (i + 0.5) / oW * sw + (0.5 - sw / 2);

        double[] fys = new double[oH];
        for (int r = 0; r < oH; r++) {
            fys[r] = (r + 0.5) / oH * sh + (0.5 - sh / 2);
        }

        int argbPosToSourcePos_a[], argbPosToSourcePos_b[];

        // Each case builds two lookup tables of source coordinates. For 90 and 270, the x table is
        // indexed by output row and the y table by output column, and the portrait loop relies on
        // this. Otherwise x follows the column and y follows the row.
        switch (rot) {

            case 90: /* 來源 x = 輸出 y，來源 y = 1 - 輸出 x */
                argbPosToSourcePos_a = new int[oH];
                for (int r = 0; r < oH; r++) {
                    argbPosToSourcePos_a[r] = cropX(crop, cw, fys[r]);
                }
                argbPosToSourcePos_b = new int[oW];
                for (int i = 0; i < oW; i++) {
                    argbPosToSourcePos_b[i] = cropY(crop, ch, (1 - fxs[i]));
                }
                break;
            case 180: /* 來源 x = 1 - 輸出 x，來源 y = 1 - 輸出 y */
                argbPosToSourcePos_a = new int[oW];
                for (int i = 0; i < oW; i++) {
                    argbPosToSourcePos_a[i] = cropX(crop, cw, 1 - fxs[i]);
                }
                argbPosToSourcePos_b = new int[oH];
                for (int r = 0; r < oH; r++) {
                    argbPosToSourcePos_b[r] = cropY(crop, ch, 1 - fys[r]);
                }
                break;
            case 270: /* 來源 x = 1 - 輸出 y，來源 y = 輸出 x */
                argbPosToSourcePos_a = new int[oH];
                for (int r = 0; r < oH; r++) {
                    argbPosToSourcePos_a[r] = cropX(crop, cw, (1 - fys[r]));
                }
                argbPosToSourcePos_b = new int[oW];
                for (int i = 0; i < oW; i++) {
                    argbPosToSourcePos_b[i] = cropY(crop, ch, fxs[i]);
                }
                break;
            default: // 不旋轉：來源座標 = 輸出座標
                argbPosToSourcePos_a = new int[oW];
                for (int i = 0; i < oW; i++)
                    argbPosToSourcePos_a[i] = cropX(crop, cw, fxs[i]);
                argbPosToSourcePos_b = new int[oH];
                for (int r = 0; r < oH; r++)
                    argbPosToSourcePos_b[r] = cropY(crop, ch, fys[r]);
        }

        final int[] pixels = new int[oW * oH];
        final int[] yScaled = new int[256];
        // Luma is pre-scaled in fixed point with 8 fractional bits, to match the >> 8 below. Byte
        // 16 maps to 128 and byte 235 to 65,390, which become 0 and 255 after shifting.
        for (int k = 0; k < 256; k++) yScaled[k] = (k - 16) * 298 + 128;

        if (portrait) {

            for (int r = 0; r < oH; r++) {
                // Here the source column is fixed for each output row while the source row changes
                // per pixel, so chroma is looked up for every pixel. Chroma indices halve both
                // source coordinates.
                int sx = argbPosToSourcePos_a[r];
                int col = sx / 2;
                int dst = r * oW;
                for (int i = 0; i < oW; i++) {
                    int sy = argbPosToSourcePos_b[i];
                    int row = sy / 2;
                    int up_val = ((uB[(col * uP) + (row * uR)] & 0xff) - 128);
                    int vp_val = ((vB[(col * vP) + (row * vR)] & 0xff) - 128);

                    int luma = yScaled[yB[(sx * yP) + (sy * yR)] & 0xff];
                    int y1 = vp_val * 459 + luma;
                    int y2 = luma - up_val * 55 - vp_val * 136;
                    int y3 = up_val * 541 + luma;
                    // 查表把結果限制在 0~255
                    int yuvUint32 = clampTable[(y3 >> 8) + 384] | (clampTable[(y2 >> 8) + 384] << 8 | (clampTable[(y1 >> 8) + 384] << 16 | 0xff000000));
                    pixels[dst + i] = yuvUint32;
                }
            }

        } else {

            for (int r = 0; r < oH; ++r) {
                // Here the source row is fixed for each output row, so the Y row offset and the
                // chroma row offsets are computed once per row.
                int sy = argbPosToSourcePos_b[r];
                int yRow = sy * yR;
                int row = sy / 2;
                int uOffset = row * uR;
                int vOffset = row * vR;
                int dst = r * oW;
                // -1 matches no column, so the first pixel of each row always computes its chroma.
                int lastCount = -1;
                int red = 0;
                int gre = 0;
                int blu = 0;
                for (int i = 0; i < oW; i++) {
                    int sx = argbPosToSourcePos_a[i];
                    int col = sx / 2;
                    // 相鄰兩個像素共用同一組色度，只在換欄時重算
                    if (col != lastCount) {
                        int up_val = (uB[(col * uP) + uOffset] & 0xFF) - 128;
                        int pr_val = (vB[(col * vP) + vOffset] & 0xFF) - 128;
                        blu = up_val * 541;
                        gre = up_val * -55 - pr_val * 136;
                        lastCount = col;
                        red = pr_val * 459;
                    }
                    int luma = yScaled[yB[(sx * yP) + yRow] & 0xFF];
                    int r1 = luma + red;
                    int g2 = luma + gre;
                    int b3 = luma + blu;
                    int yuvUint32 = clampTable[(g2 >> 8) + 384] << 8 | (clampTable[(r1 >> 8) + 384] << 16 | 0xFF000000) | clampTable[(b3 >> 8) + 384];
                    pixels[dst + i] = yuvUint32;
                }
            }
        }

        // setPixels copies the row-major array, with stride oW, into the new bitmap.
        Bitmap bitmap = Bitmap.createBitmap(oW, oH, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        bitmap.setPixels(pixels, 0, oW, 0, 0, oW, oH);
        return bitmap;
    }

    public static final int cropX(
            Rect crop, final int width, double sourceXMonotonicFraction) {
        // The fraction is scaled to the crop size, truncated, clamped to 0..width−1 and then
        // offset by the crop origin. Width 1920 and fraction 1.0 give 1920, which is clamped to
        // 1919, plus crop.left.
        int sx = crop.left + ComposeHelpersKt.clampInt((int) (sourceXMonotonicFraction * width), 0, width - 1);
        return sx;
    }

    public static final int cropY(
            Rect crop, int height, final double xprimeInSourceFraction) {
        // The same mapping for rows, offset by crop.top.
        int sy = crop.top + ComposeHelpersKt.clampInt((int) (xprimeInSourceFraction * height), 0, height - 1);
        return sy;
    }

    /**
     * 截斷查表：索引 = 數值 + 384，結果限制在 0~255
     */
    public static final int[] clampTable = new int[1024];

    static {
        // Entry i holds i − 384 clamped to 0..255. Entries 0–384 are 0, entries 385–638 rise from
        // 1 to 254, and entries 639–1023 are 255.
        int i = 0;
        do {
            clampTable[i] = ComposeHelpersKt.clampInt(i - 384, 0, 255);
        } while (++i < 1024);
    }

    /** 不宣告 checked exception 直接拋出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast targets an erased type variable, so there is no runtime check and the original
        // throwable propagates. The RuntimeException return type is never produced; it only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
