package app.cache;

import app.util.FileTarget;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A buffered output over a FileTarget that can be pointed at a new target and reused. Closing it
 * finishes the target (FileTarget.finish).
 */
public final class AtomicFileOutput extends OutputStream {
    private FileTarget target;
    private BufferedOutputStream out;

    public AtomicFileOutput(FileTarget target) throws IOException {
        retarget(target);
    }

    public void retarget(FileTarget target) throws IOException {
        this.target = target;
        this.out = new BufferedOutputStream(target.stream);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.flush();
        target.finish();
    }
}
