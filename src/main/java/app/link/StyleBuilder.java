package app.link;

import app.text.convert.StyleSpec;

/**
 * Compose's text-link styles as the merged branch app.aerial.DispatchTask 21 applies them: the builder each edit runs
 * on.
 * app.aerial.DispatchTask 21 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class StyleBuilder {
    public StyleSpec style;

    public StyleBuilder(StyleSpec style) {
        this.style = style;
    }
}
