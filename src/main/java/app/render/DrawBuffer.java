package app.render;

import java.util.ArrayList;

/** The targets a hit test found, in hit order; cleared between pointers. */
public final class DrawBuffer {
    public final ArrayList<Object> commands = new ArrayList<>();

    public void clear() {
        commands.clear();
    }
}
