package app.film;

import androidx.compose.runtime.MutableState;

/** MemoryEntry's hidden-layers state (a set of layer names, empty by default) under the name TileComponents reads it by. */
public final class LayerConstants {
    public static final MutableState defaultSpec = MemoryEntry.defaultSpec;

    private LayerConstants() {
    }
}
