package app.link;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.text.convert.StyleSpec;

/**
 * Compose's text-link styles as the merged branch app.aerial.DispatchTask 21 applies them: the style and the edits
 * still to run on it.
 * app.aerial.DispatchTask 21 is the library's own code merged into that class; the app never builds that
 * branch, and nothing in the app makes or implements this type.
 */
public final class LinkStyleState {
    public final SnapshotStateList modifiers = new SnapshotStateList();
    public StyleSpec style;
}
