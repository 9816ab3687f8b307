package app.launcher;

import comparisons.EmojiProcessor;

import java.io.File;
import java.util.Comparator;

// mode 0 compares app entries by package name, any other mode compares files by name
public final class ModeComparator implements Comparator {
    public final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The caller must pass objects matching the mode. Otherwise the casts throw
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return EmojiProcessor.compare(((AppEntry) obj).packageName, ((AppEntry) obj2).packageName);
            default:
                return EmojiProcessor.compare(((File) obj).getName(), ((File) obj2).getName());
        }
    }
}
