/*
 * Decodes one frame of a video stored as a local file, handing FrameExtractor.decodeFrame a plain
 * file source, a "video:"-prefixed key, the position and the target size.
 */
package app.wallpaper2;

import androidx.media3.datasource.FileDataSource;
import android.net.Uri;
import android.os.Process;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class FileSampleLoader implements o3.a_2 {
    public final File file;
    public final String name;
    public final long position;
    public final int width;
    public final int height;

    public FileSampleLoader(final File file, final String name, final long position, final int width, final int height) {
        this.file = file;
        this.name = name;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object b() {
        final int threadPriority = Process.getThreadPriority(Process.myTid());
        // Priority 10 is Android's background level, so decoding yields to foreground threads; the
        // finally block restores the caller's priority even when decoding throws.
        Process.setThreadPriority(10);
        try {
            final FileDataSource.Factory fileDataSource = new FileDataSource.Factory();
            final Uri fromFile = Uri.fromFile(this.file);
            p3.j_2.d(fromFile, "fromFile(...)");
            return FrameExtractor.decodeFrame(fileDataSource, fromFile, "video:" + this.name, this.position, this.width, this.height);
        }
        finally {
            Process.setThreadPriority(threadPriority);
        }
    }
}
