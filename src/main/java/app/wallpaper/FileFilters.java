package app.wallpaper;

import java.io.File;
import java.io.FileFilter;

/**
 * File filters chosen by kind. Kind 0 keeps the media codec lists of a firmware directory
 * (media_codecs*.xml), which FilmSupport.initialize scans for Amlogic's decoder.
 */
public final class FileFilters implements FileFilter {
    public final int kind;

    public FileFilters(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.kind) {
            case 0: {
                String name = file.getName();
                return file.isFile() && name.startsWith("media_codecs") && name.endsWith(".xml");
            }
            default:
                throw new UnsupportedOperationException("FileFilters kind " + this.kind + " is not written yet");
        }
    }
}
