package R;

/** A focus direction by its number (3 Left, 4 Right, 5 Up, 6 Down), as the key handler picks it. */
public final class FocusDirection {
    public final int value;

    public FocusDirection(int value) {
        this.value = value;
    }
}
