/*
 * A Function1 whose accept runs one of three unrelated callbacks, chosen by the kind that each
 * constructor fixes. The callbacks record snapshot reads for a derived state, wire focus targets
 * for a row of app entries, or place children in a box. The three Object fields and amount carry
 * the inputs for that kind, and accept casts them back to the types its constructor took, so a
 * field only has meaning under its own kind.
 */
package app.aerial;

import app.align.Aligner;
import kotlin.Unit;
import app.functions.Function1;
import app.internal.Intrinsics;
import app.launcher.AppEntry;
import app.layout.BoxMeasurePolicy;
import app.scatter.IntValueMap;
import app.snapshot.TrackedState;
import androidx.compose.ui.focus.FocusProperties;
import app.ui.layout.Placeable;
import androidx.compose.runtime.MutableState;
import app.ui.layout.Placer;
import app.versions.SnapshotInfo;
import app.wallpaper.HomeScreenKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BitmapLoader implements Function1 {
    public final int kind;
    public final Object packageName;
    public final Object onAdd;
    public final Object text;
    public final int amount;

    /**
     * Kind 0: amount is subtracted from the snapshot id each time a read is recorded.
     */
    public BitmapLoader(DerivedState packageName, SnapshotInfo onAdd, IntValueMap text, int amount) {
        this.kind = 0;
        this.packageName = packageName;
        this.onAdd = onAdd;
        this.text = text;
        this.amount = amount;
    }

    /**
     * Kind 1: amount caps how many leading entries count as visible for focus.
     */
    public BitmapLoader(List packageName, int amount, MutableState onAdd, HashMap text) {
        this.kind = 1;
        this.packageName = packageName;
        this.amount = amount;
        this.onAdd = onAdd;
        this.text = text;
    }

    /**
     * Kind 2: amount is the container height used to align each child vertically, and text holds
     * one x offset per placeable, in the same order as the placeables.
     */
    public BitmapLoader(Placeable[] packageName, BoxMeasurePolicy onAdd, int amount, int[] text) {
        this.kind = 2;
        this.packageName = packageName;
        this.onAdd = onAdd;
        this.amount = amount;
        this.text = text;
    }

    @Override
    public final Object accept(Object it) {
        int i = 0;
        switch (this.kind) {
            case 0: {
                final DerivedState newImesList = (DerivedState) packageName;
                final SnapshotInfo snapshot = (SnapshotInfo) onAdd;
                final IntValueMap trackedObservations = (IntValueMap) text;
                Object obj = it;
                // Reading the derived state from inside its own calculation would recurse, so that
                // read is rejected before anything is recorded.
                if (obj == newImesList) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                if (obj instanceof TrackedState) {
                    int knownSnapshot = snapshot.id;
                    int index = trackedObservations.indexOf(obj);
                    // Stores the lower of snapshot.id - amount and any value already kept for this
                    // object, where an absent entry compares as Integer.MAX_VALUE, so repeat reads
                    // keep the earliest value. Example: id 10 and amount 3 give 7, but an existing
                    // 5 stays 5.
                    trackedObservations.set(Math.min(knownSnapshot - amount, index >= 0 ? trackedObservations.values[index] : 2147483647), obj);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final List appEntries = (List) packageName;
                final MutableState enterAloneState = (MutableState) onAdd;
                final HashMap focusedDropAllowList = (HashMap) text;
                final FocusProperties modifier = (FocusProperties) it;
                String focusedPackage = (String) enterAloneState.getValue();
                // Only the first amount entries count. With 10 entries and amount 6, lastIndex is
                // 5; with an empty list it is -1, which skips all focus wiring.
                int lastIndex = Math.min(appEntries.size(), amount) - 1;
                if (focusedPackage != null) {
                    // Linear search for the focused package's index; i ends as -1 when no entry
                    // matches.
                    Iterator iterator = appEntries.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (Intrinsics.areEqual(((AppEntry) next).packageName, focusedPackage)) {
                                break;
                            } else {
                                i++;
                            }
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    // When the focused app lies inside the visible range, up, end and start all
                    // lead back to it.
                    if (i >= 0 && i <= lastIndex) {
                        modifier.setUp(HomeScreenKt.getOrCreateState(focusedDropAllowList, focusedPackage));
                        modifier.setEnd(HomeScreenKt.getOrCreateState(focusedDropAllowList, focusedPackage));
                        modifier.setStart(HomeScreenKt.getOrCreateState(focusedDropAllowList, focusedPackage));
                        return Unit.INSTANCE;
                    }
                }
                // Otherwise end points at the last visible entry and start at the first. In the
                // example above, a focused entry at index 7 falls here and gives end entry 5 and
                // start entry 0.
                if (lastIndex >= 0) {
                    modifier.setEnd(HomeScreenKt.getOrCreateState(focusedDropAllowList, ((AppEntry) appEntries.get(lastIndex)).packageName));
                    modifier.setStart(HomeScreenKt.getOrCreateState(focusedDropAllowList, ((AppEntry) appEntries.get(0)).packageName));
                }
                return Unit.INSTANCE;
            }
            default: {
                final Placeable[] placeables = (Placeable[]) packageName;
                final BoxMeasurePolicy measurePolicy = (BoxMeasurePolicy) onAdd;
                final int[] xOffsets = (int[]) text;
                final Placer proceed = (Placer) it;
                int i2 = 0;
                for (Placeable placeables2 : placeables) {
                    Intrinsics.checkNotNull(placeables2);
                    // prepare is called on each placeable before its height is read.
                    placeables2.prepare();
                    Aligner alignment = measurePolicy.alignment;
                    int height = placeables2.height;
                    // The free vertical space amount - height goes to the aligner, so amount 100
                    // and height 40 align within 60, while the x position comes from xOffsets by
                    // index.
                    int biasAlignment = alignment.align(0, amount - height);
                    Placer.place(proceed, placeables2, xOffsets[i2], biasAlignment);
                    i2++;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
