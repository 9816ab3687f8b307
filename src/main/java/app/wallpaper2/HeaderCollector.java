package app.wallpaper2;

import android.net.Uri;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.mp4.Mp4Extractor;

/**
 * The index FrameExtractor built for one video (uri and cache key): the extractor that read the
 * header, its sample buffer and the seek map it gave.
 */
public final class HeaderCollector {
    public final Uri uri;
    public final String key;
    public final Mp4Extractor extractor;
    public final SampleBuffer sampleBuffer;
    public final SeekMap mediaIndex;

    public HeaderCollector(Uri uri, String key, Mp4Extractor extractor, SampleBuffer sampleBuffer, SeekMap mediaIndex) {
        this.uri = uri;
        this.key = key;
        this.extractor = extractor;
        this.sampleBuffer = sampleBuffer;
        this.mediaIndex = mediaIndex;
    }
}
