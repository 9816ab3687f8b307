package app.input;

/**
 * One pointer's change in a step: its id, position (packed x/y floats), down state now and
 * before, and whether the position moved.
 */
public final class PointerChange {
    public final long id;
    public final long position;
    public final long previousPosition;
    public final boolean pressed;
    public final boolean previousPressed;
    public final boolean layer;

    public PointerChange(long id, long position, long previousPosition, boolean pressed, boolean previousPressed, boolean layer) {
        this.id = id;
        this.position = position;
        this.previousPosition = previousPosition;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
        this.layer = layer;
    }

    /** The pointer moved, or went down or up, in this step. */
    public boolean hasChanged() {
        return position != previousPosition || pressed != previousPressed;
    }
}
