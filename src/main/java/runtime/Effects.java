/*
 * Static Compose entry points for node updates, state and effects; setNodeValue goes through
 * ComposeHelpers, and the rest call the runtime directly without shared state.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;

/** Compose runtime functions under the names the callers use; each hands on to the real one. */
public final class Effects {
    private Effects() {
    }

    /** Updater.set. */
    public static void setNodeValue(Composer composer, Object value, Function2 block) {
        // Applies block to the node only when inserting or when value differs from the remembered
        // value.
        ComposeHelpers.setNodeValue(composer, value, block);
    }

    public static MutableState mutableStateOf(Object value) {
        // With structural equality, setting an equal value does not invalidate readers.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** LaunchedEffect(key, block). */
    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** produceState(initialValue, key1, key2, producer). */
    public static State produceState(Object initialValue, Object key1, Object key2, Function2 producer, Composer composer, int changed) {
        // Unlike launchedEffect, the caller's changed bits are passed on; a change of key1 or key2
        // restarts producer.
        return SnapshotStateKt.produceState(initialValue, key1, key2, producer, composer, changed);
    }
}
