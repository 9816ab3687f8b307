package ids;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The semantics id counter as TileComponents reads it (R8 left a bare read of it beside the
 * semantics modifier it builds). Compose keeps its own counter, which it uses for the node; this
 * one only gives that read a target.
 */
public final class IdGenerator {
    public static final AtomicInteger nextId = new AtomicInteger(0);

    private IdGenerator() {
    }
}
