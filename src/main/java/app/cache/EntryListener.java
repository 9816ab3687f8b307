package app.cache;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/**
 * Storage of a keyed entry index (FolderStore's file part): told of added and removed entries,
 * and loads, saves and deletes the index file.
 */
public interface EntryListener {
    void onEntryAdded(MemoryEntry memoryEntry, boolean changed);

    void onEntryRemoved(MemoryEntry memoryEntry);

    boolean hasSavedData();

    void saveIfDirty(HashMap map) throws IOException;

    void writeToFile(HashMap map) throws IOException;

    void onTimeTick(long time);

    void loadFromFile(HashMap map, SparseArray sparseArray);

    void deleteFiles();
}
