/*
 * Accepts regular files last modified before cutoff, a millisecond time in the form
 * File.lastModified returns, and only when the name passes the x3.o_2.g0 check for "upload",
 * "icon" or "NanoHTTPD-". Directories, newer files and other names are rejected.
 */
package app.wallpaper2;

import java.io.File;
import java.io.FileFilter;

public final class StaleFileFilter implements FileFilter {
    public final long cutoff;

    public StaleFileFilter(long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public final boolean accept(File file) {
        if (file.isFile() && file.lastModified() < this.cutoff) {
            String name = file.getName();
            p3.j_2.d(name, "getName(...)");
            if (!x3.o_2.g0(name, "upload")) {
                String name2 = file.getName();
                p3.j_2.d(name2, "getName(...)");
                if (!x3.o_2.g0(name2, "icon")) {
                    String name3 = file.getName();
                    p3.j_2.d(name3, "getName(...)");
                    if (!x3.o_2.g0(name3, "NanoHTTPD-")) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
