package toggle;

/**
 * A switch's checked flag that ValueHolderAction (mode 1) sets from the switch's Boolean callback.
 * No code in the app creates a holder or reads the flag back, so this keeps only the flag.
 */
public final class ToggleHolder {
    public boolean checked;
}
