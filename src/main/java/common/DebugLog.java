package common;

import app.aerial.ComposeLocalState;

/**
 * What IconDrawer runs when drawing into its off-screen context throws, before it rethrows: the
 * end of the scaled block, as on success (the canvas saved before the scale is restored and the
 * context gets its size back).
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void logRestoreFailure(ComposeLocalState state, long snapshot) {
        state.canvas().restore();
        state.restoreSnapshot(snapshot);
    }
}
