package app.lookup;

import app.restriction.RestrictionKind;

/** Finds a stored restriction kind by its key. */
public abstract class KindLookup {
    /** A missing or unknown key gives Kids. */
    public static RestrictionKind fromKey(String key) {
        for (RestrictionKind kind : RestrictionKind.values()) {
            if (kind.key.equals(key)) {
                return kind;
            }
        }
        return RestrictionKind.Kids;
    }
}
