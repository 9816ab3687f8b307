/*
 * Two shared constants: a fixed set of eight layer names, and a state that ComposeHelpers.localOf
 * builds from EmptySets.instance.
 */
package app.film;

import base.EmptySets;
import base.SetUtils;

import runtime.ComposeHelpers;
import androidx.compose.runtime.MutableState;

import java.util.Set;

public abstract class MemoryEntry {
    public static final Set layerNames = SetUtils.setOf(new String[]{"picture", "shade", "plate", "clock", "pill", "tiles", "shadow",
            "names"});
    public static final MutableState defaultSpec = ComposeHelpers.localOf(EmptySets.instance);
}
