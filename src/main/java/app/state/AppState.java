package app.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.ranges.IntRange;

/** A list's first visible index and the index range kept composed around it. */
public final class AppState {
    public int index;
    public final MutableState<IntRange> visibleRange =
            SnapshotStateKt.mutableStateOf(new IntRange(0, -1), SnapshotStateKt.structuralEqualityPolicy());
}
