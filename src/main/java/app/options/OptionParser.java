package app.options;

import app.lookup.KindLookup;
import app.lookup.StyleLookup;
import app.restriction.FocusStyle;
import app.restriction.RestrictionKind;

/**
 * The phone page's readers (PhoneWebHandler) for the option keys its forms send: the same lookups
 * the settings use for the stored keys, so an unknown or missing key gives the default.
 */
public final class OptionParser {
    private OptionParser() {
    }

    /** A focus style by its key (StyleLookup): an unknown key gives Standard. */
    public static FocusStyle parseStyle(String key) {
        return StyleLookup.focusStyleFor(key);
    }

    /** A restriction kind by its key (KindLookup): an unknown key gives Kids. */
    public static RestrictionKind parseKind(String key) {
        return KindLookup.fromKey(key);
    }
}
