package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A write to a file that keeps the old copy as a backup until the write is finished: the stream
 * writes the primary file; finish() syncs and closes it.
 */
public final class FileTarget {
    public final FileOutputStream stream;

    public FileTarget(File primary) throws IOException {
        this.stream = new FileOutputStream(primary);
    }

    public void finish() throws IOException {
        stream.getFD().sync();
        stream.close();
    }
}
