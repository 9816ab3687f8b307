package app.lookup;

import app.restriction.FocusStyle;

/** Finds a stored focus style by its key. */
public abstract class StyleLookup {
    /** A missing or unknown key gives Standard. */
    public static FocusStyle focusStyleFor(String key) {
        for (FocusStyle style : FocusStyle.values()) {
            if (style.key.equals(key)) {
                return style;
            }
        }
        return FocusStyle.Standard;
    }
}
