package app.cache;

/** One entry of the index FolderStore's file part reads and writes: an id, a name and a value. */
public final class MemoryEntry {
    public final int id;
    public final String name;
    public final Value value;

    public MemoryEntry(int id, String name, Value value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
