package app.input;

import app.render.DrawBuffer;

/** Tracks which targets each pointer hit and dispatches a pointer step to them. */
public interface PointerHandler {
    /** Records the targets in hits for the pointer id; pressed says the pointer is down. */
    void record(long id, DrawBuffer hits, boolean pressed);

    /** Dispatches the step; returns whether any target consumed it. */
    boolean consume(PointerResult step, boolean force);
}
