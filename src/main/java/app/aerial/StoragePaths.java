package app.aerial;

import app.util.FileTarget;

import java.io.File;
import java.io.IOException;

/**
 * An index file and its backup. openTarget() moves an existing primary to the backup (unless a
 * backup is already there) and opens the primary for writing; the caller deletes the backup once
 * the write is complete.
 */
public final class StoragePaths {
    public final Object primary;
    public final Object backup;

    public StoragePaths(File primary) {
        this.primary = primary;
        this.backup = new File(primary.getPath() + ".bak");
    }

    public FileTarget openTarget() throws IOException {
        File file = (File) primary;
        File old = (File) backup;
        if (file.exists()) {
            if (old.exists()) {
                file.delete();
            } else if (!file.renameTo(old)) {
                throw new IOException("could not back up " + file);
            }
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return new FileTarget(file);
    }
}
