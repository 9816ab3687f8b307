package app.text.convert;

/**
 * Compose's text-link styles as the merged branch app.aerial.DispatchTask 21 applies them: a link's style.
 * app.aerial.DispatchTask 21 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public abstract class StyleSpec {
}
