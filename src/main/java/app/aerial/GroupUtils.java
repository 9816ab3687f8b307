package app.aerial;

/** The data start of a group in the packed group array (five ints a group, the fifth the start), as app.aerial.DispatchTask 16 reads it. */
public final class GroupUtils {
    private GroupUtils() {
    }

    public static int dataAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
