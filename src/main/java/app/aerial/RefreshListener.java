package app.aerial;

import androidx.compose.runtime.RememberObserver;

/**
 * Compose's RememberObserver under the name RefreshCallbacks (merged library code) implements:
 * the three calls a remembered object gets from the composition.
 */
public interface RefreshListener extends RememberObserver {
}
