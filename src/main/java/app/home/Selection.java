package app.home;

/**
 * The selection DispatchTask 6 and StateChangeHandler 1 hand to HomeScreenKt.updateSelection. No
 * caller builds either kind; the only thing a file reads from it is its tag.
 */
public final class Selection {

    /**
     * The selection's tag: StateChangeHandler 1 stores a new folder's key only while there is no
     * selection or its tag is null. No file sets it yet.
     */
    public Object tag;
}
