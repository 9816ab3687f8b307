package app.input;

/** One pointer step: its changes and whether a target consumed it. */
public final class PointerResult {
    public final PointerChangeList changes;
    public boolean consumed;

    public PointerResult(PointerChangeList changes) {
        this.changes = changes;
    }
}
