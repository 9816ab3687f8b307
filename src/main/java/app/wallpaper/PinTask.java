/*
 * Holds one cleanup action, chosen by kind, and runs it in dispose(). Kind 0 releases video
 * through VideoWallpaperHelper. Kind 1 removes a saveable-state registry and saves its state. Any
 * other kind removes a key from a snapshot list and from targetSizeMap. What owner, key and value
 * mean depends on kind, and each branch casts them to match.
 */
package app.wallpaper;

import java.util.Map;

import animation.AnimatedContentScope;
import collection.MutableScatterMap;
import runtime.DisposableEffectResult;
import app.aerial.MutableState;
import saveable.SaveableStateHolderImpl;
import saveable.SaveableStateRegistry;
import snapshots.SnapshotStateList;

public final class PinTask implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object value;

    public PinTask(Object owner, Object key, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                VideoWallpaperHelper.releaseVideo((FrameHolder) this.owner, (MutableState) this.key, (MutableState) this.value);
                return;
            case 1:
                {
                    SaveableStateHolderImpl holder = (SaveableStateHolderImpl) this.owner;
                    MutableScatterMap registries = holder.registries;
                    Object contentKey = this.key;
                    Object removed = registries.remove(contentKey);
                    SaveableStateRegistry registry = (SaveableStateRegistry) this.value;
                    // State is saved only if the removed registry is this one, so a newer registry
                    // under the same key is not saved in its place. An empty save deletes the
                    // key's entry instead of storing an empty map.
                    if (removed == registry) {
                        Map savedStates = holder.savedStates;
                        Map saved = registry.performSave();
                        if (saved.isEmpty()) {
                            savedStates.remove(contentKey);
                        } else {
                            savedStates.put(contentKey, saved);
                        }
                    }
                    return;
                }
            default:
                {
                    SnapshotStateList visible = (SnapshotStateList) this.owner;
                    Object contentKey = this.key;
                    visible.remove(contentKey);
                    ((AnimatedContentScope) this.value).targetSizeMap.remove(contentKey);
                    return;
                }
        }
    }
}
