/*
 * Packs many small closures into one Action. The kind chosen at construction picks which branch of
 * invoke runs, and p1 to p3 carry the three values that branch casts and uses. The branches cover
 * a scoped swap of slot and app state, slot-list assembly, screen routing, callback forwarding,
 * bring-into-view bounds, draining scroll requests, item-factory building, switching a TV input
 * before a launch, and label-and-intent lookup. Branches that run only for effect return Unit;
 * kinds 1, 6, 8 and 9 and the default branch return a computed value, and kind 9 and the default
 * can return null. The casts are unchecked, so pairing a kind with non-null values of other types
 * fails with ClassCastException.
 */
package app.aerial;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.orchard.tv.MainActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import base.Results;
import kotlin.Unit;
import callbacks.AerialCallback;
import app.launcher.AppEntry;
import app.launcher.ArtSpec;
import app.launcher.Folder;
import collections.ArrayUtils;
import collections.CollectionUtils;
import kotlin.collections.ArrayDeque;
import entries.SlotEntry;
import factories.ListFactory;
import frames.Frame;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;
import app.core.AppHelper;
import items.ItemContent;
import items.ItemFactory;
import items.ItemProvider;
import items.ItemScope;
import keys.KeyIndexMap;
import lang.Intrinsics;
import layout.Coordinates;
import layout.LayoutNodes;
import nodes.NodeCoordinates;
import kotlin.ranges.IntProgression;
import app.home.AppScreen;
import app.home.AppsViewModel;
import app.home.IntentLaunchTask;
import app.home.Route;
import scrolling.Request;
import scrolling.RequestQueue;
import scrolling.ScrollSpec;
import scrolling.ScrollState;
import scrolling.ViewportNode;
import slots.Holder;
import slots.Slot;
import slots.SlotKeyed;
import aerial.mitv.AerialLog;
import aerial.mitv.KonkaSources;
import aerial.mitv.TvSource;
import states.DerivedState;
import vectors.GrowableVector;
import nodes.CoroutineTrackingNode;
import viewmodel.AerialViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import functions.Action;

public final class AerialTransmitter implements Action {
    /**
     * Selects the branch in invoke: 0 to 11 each have their own branch, and any other value falls
     * to the default lookup branch.
     */
    public final int kind;
    public final Object p1;
    public final Object p2;
    public final Object p3;

    /**
     * Fixes kind 0, so p1 to p3 are the AppState, Holder and Scope that the state-swap branch
     * casts back.
     */
    public AerialTransmitter(AppState appState, Holder holder, Scope scope, Marker marker) {
        this.kind = 0;
        this.p1 = appState;
        this.p2 = holder;
        this.p3 = scope;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        if (i == 0) {
            AppState appState = (AppState) this.p1;
            Holder holder = (Holder) this.p2;
            Scope scope = (Scope) this.p3;
            Slot slot = appState.slot;
            Holder previousHolder = slot.holder;
            // Each swapped field is restored in its own finally block, innermost first. The
            // enabled flag, then scope, offsets and frame, then the slot holder get back their
            // prior values even when the body throws.
            try {
                slot.holder = holder;
                Scope previousScope = appState.scope;
                int[] previousOffsets = appState.offsets;
                Frame previousFrame = appState.frame;
                // Offsets and frame are cleared rather than replaced while the new scope is
                // active, and the saved copies are put back on exit.
                appState.offsets = null;
                appState.frame = null;
                try {
                    appState.scope = scope;
                    boolean wasEnabled = slot.enabled;
                    try {
                        slot.enabled = false;
                        throw null;
                    } finally {
                        slot.enabled = wasEnabled;
                    }
                } finally {
                    appState.scope = previousScope;
                    appState.offsets = previousOffsets;
                    appState.frame = previousFrame;
                }
            } finally {
                slot.holder = previousHolder;
            }
        } else if (i == 1) {
            // Builds a slot list in three steps: an optional seek to the anchor, the slot indices
            // from start onward, then the keyed transitions that follow the last collected index.
            ChunkAnchor anchor = (ChunkAnchor) this.p1;
            ChunkIterable2 chunkIterable2 = (ChunkIterable2) this.p2;
            SlotKeyed slotKeyed = (SlotKeyed) this.p3;
            if (anchor != null) {
                // The seek argument is the anchor's index relative to start; an anchor at 12 with
                // start 10 seeks to 2.
                chunkIterable2.seek(chunkIterable2.indexOf(anchor) - chunkIterable2.start);
            }
            List lists = AppHelper.collectSlotIndices(chunkIterable2, null, chunkIterable2.start, null);
            SlotEntry last = (SlotEntry) CollectionUtils.lastOrNull(lists);
            Integer index;
            if (last != null) {
                index = last.index;
            } else {
                index = null;
            }
            // When no slot entries were collected, a null index is still passed through, and the
            // rewrite below then does not run.
            List collectSlotTransitions = slotKeyed.collectSlotTransitions(index);
            // When both exist, the first transition is swapped for SlotEntry(null, index) and the
            // rest are kept. For example, last index 7 and transitions [a, b, c] give lists
            // followed by [SlotEntry(null, 7), b, c].
            if (index != null && !collectSlotTransitions.isEmpty()) {
                SlotEntry first = (SlotEntry) CollectionUtils.first(collectSlotTransitions);
                List second = CollectionUtils.drop(1, collectSlotTransitions);
                first.getClass();
                collectSlotTransitions = CollectionUtils.plus(ListFactory.listOf(new SlotEntry(null, index)), second);
            }
            return CollectionUtils.plus(lists, collectSlotTransitions);
        } else if (i == 2) {
            AppScreen appScreen = (AppScreen) this.p1;
            Function0 action = (Function0) this.p2;
            AppsViewModel appsViewModel = (AppsViewModel) this.p3;
            // Ordinal 0 runs the supplied action instead of routing, 1, 3 and 4 set a Main route,
            // and 2 sets an Inputs route; any other ordinal throws NoWhenBranchMatchedException.
            int ordinal = appScreen.ordinal();
            if (ordinal == 0) {
                action.invoke();
            } else if (ordinal == 1) {
                appsViewModel.routeState.setValue(new Route(AppScreen.Main, null, 6));
            } else if (ordinal == 2) {
                appsViewModel.routeState.setValue(new Route(AppScreen.Inputs, null, 4));
            } else {
                if (ordinal != 3 && ordinal != 4) {
                    throw new NoWhenBranchMatchedException();
                }
                appsViewModel.routeState.setValue(new Route(AppScreen.Main, null, 6));
            }
        } else if (i == 3) {
            Function2 suspendFunction2 = (Function2) this.p1;
            AppEntry entry = (AppEntry) this.p2;
            Folder folder = (Folder) this.p3;
            // Passes the app's package name and the folder's id, in that order, to the
            // two-argument function.
            suspendFunction2.invoke(entry.packageName, folder.id);
        } else if (i == 4) {
            TvSource channel = (TvSource) this.p1;
            Function2 suspendFunction22 = (Function2) this.p2;
            ArtSpec artSpec = (ArtSpec) this.p3;
            // A null channel makes the branch a no-op; otherwise the channel id and art spec go to
            // the function.
            if (channel != null) {
                suspendFunction22.invoke(channel.id, artSpec);
            }
        } else if (i == 5) {
            Folder folder2 = (Folder) this.p1;
            Function2 suspendFunction23 = (Function2) this.p2;
            String logo = (String) this.p3;
            // A null folder is skipped, but when a folder is present a null logo fails
            // checkNotNull before the function is called.
            if (folder2 != null) {
                String id = folder2.id;
                Intrinsics.checkNotNull(logo);
                suspendFunction23.invoke(id, logo);
            }
        } else if (i == 6) {
            CoroutineTrackingNode bringIntoViewRequestNode = (CoroutineTrackingNode) this.p1;
            NodeCoordinates nodeCoordinates = (NodeCoordinates) this.p2;
            Function0 boundsProvider = (Function0) this.p3;
            // Throws CancellationException rather than returning, so the caller sees a
            // cancellation instead of bounds for a target that is gone or unplaced.
            if (!bringIntoViewRequestNode.attached || !bringIntoViewRequestNode.placed || !nodeCoordinates.isAttached()) {
                throw new CancellationException("Bring-into-view target is no longer placed");
            }
            Coordinates coordinates = LayoutNodes.requireCoordinates(bringIntoViewRequestNode);
            // The provider's rectangle is local to the target; translating it by the target's
            // top-left inside the node's coordinates moves it into the node's space.
            Rect defaultArt = (Rect) boundsProvider.invoke();
            if (defaultArt == null) {
                throw new CancellationException("Bring-into-view target no longer has bounds");
            }
            Rect origin = coordinates.boundsOf(nodeCoordinates, false);
            float left = origin.getLeft();
            // Left goes in the high 32 bits and top in the low 32. Masking top keeps a negative
            // top's sign extension from overwriting the left bits.
            float top = origin.getTop();
            // The offset's x and y are packed as float bits into one long.
            Rect result = S.c_2.translate(defaultArt, (long) Float.floatToRawIntBits(left) << 32
                    | Float.floatToRawIntBits(top) & 0xffffffffL);
            // Only the height is limited, and the top edge is kept. With a viewport 400 high, a
            // rect from top 100 to bottom 700 becomes 100 to 500; a viewport height of 0 or less
            // skips the clamp.
            int maxHeight = bringIntoViewRequestNode.scrollHost.viewport.height();
            if (maxHeight > 0) {
                float bottom = result.getBottom();
                float resultTop = result.getTop();
                float limit = maxHeight;
                if (bottom - resultTop > limit) {
                    result = new Rect(result.getLeft(), resultTop, result.getRight(), limit + resultTop);
                }
            }
            return result;
        } else if (i == 7) {
            ViewportNode viewportNode = (ViewportNode) this.p1;
            ScrollState scrollState = (ScrollState) this.p2;
            ScrollSpec scrollSpec = (ScrollSpec) this.p3;
            // Runs after a scroll step in three stages: it settles requests that need no more
            // scrolling, clears focus tracking once the focused rect is visible, then recomputes
            // the scroll target.
            RequestQueue requests = viewportNode.requests;
            // Resumes the newest requests while their bounds are missing or already visible.
            while (true) {
                GrowableVector vector = requests.vector;
                int size = vector.size;
                if (size == 0) {
                    break;
                }
                if (size == 0) {
                    throw new NoSuchElementException("MutableVector is empty.");
                }
                size--;
                // Only the last request is peeked. The loop therefore stops at the newest one
                // whose bounds exist and are off screen, leaving it and every older request
                // queued.
                Rect bounds = (Rect) ((Request) vector.content[size]).bounds.invoke();
                if (bounds == null ? false : !viewportNode.isVisible(bounds, viewportNode.viewportSize)) {
                    break;
                }
                GrowableVector pending = requests.vector;
                ((Request) pending.removeAt(pending.size - 1)).continuation.resume(unit);
            }
            // Focus tracking ends only when the focused bounds exist and lie within the viewport;
            // otherwise the flag stays set for the next pass.
            if (viewportNode.trackingFocus) {
                Rect focused = viewportNode.focusedBounds();
                if (focused != null && viewportNode.isVisible(focused, viewportNode.viewportSize)) {
                    viewportNode.trackingFocus = false;
                }
            }
            // The target is recomputed from the node and the spec after the queue and the focus
            // flag have been updated.
            scrollState.target = ViewportNode.computeOffset(viewportNode, scrollSpec);
        } else if (i == 8) {
            TianciService tianci = (TianciService) this.p1;
            ItemProvider itemProvider = (ItemProvider) this.p2;
            ItemScope itemScope = (ItemScope) this.p3;
            ItemContent itemContent = (ItemContent) tianci.getValue();
            // Reads the provider's derived range at call time, so each invocation builds its key
            // map for the range current at that moment, together with the content from tianci.
            KeyIndexMap keyIndexMap = new KeyIndexMap((IntProgression) ((DerivedState) itemProvider.state.range).getValue(), itemContent);
            return new ItemFactory(itemProvider, itemContent, itemScope, keyIndexMap);
        } else if (i == 9) {
            AerialViewModel aerialViewModel = (AerialViewModel) this.p1;
            Rect bounds = AerialViewModel.boundsFor(aerialViewModel, (Coordinates) this.p2, (AerialCallback) this.p3);
            // When boundsFor finds no bounds, the branch returns null instead of passing a null
            // rect to the spec's adjust.
            if (bounds != null) {
                return aerialViewModel.spec.adjust(bounds);
            }
            return null;
        } else if (i == 10) {
            // Tries to switch the TV input named by the intent, then posts the intent's launch to
            // the UI thread whether or not the switch worked.
            Context context = (Context) this.p1;
            Intent intent = (Intent) this.p2;
            MainActivity activity = (MainActivity) this.p3;
            boolean active = MainActivity.active;
            ComponentName componentName = KonkaSources.rootActivity;
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullParameter(intent, "intent");
            // The input index comes from the "source" extra and defaults to -1 when the extra is
            // absent.
            int intExtra = intent.getIntExtra("source", -1);
            Object outcome;
            try {
                // The manager and its input-source enum are reached by reflection. On devices
                // without those classes, Class.forName throws and the catch below turns the error
                // into a failure result.
                Class<?> cls = Class.forName("com.konka.android.tv.KKCommonManager");
                Class<?> cls2 = Class.forName("com.konka.android.tv.KKCommonManager$EN_KK_INPUT_SOURCE");
                Object[] enumConstants = cls2.getEnumConstants();
                Object inputSource;
                // The extra is an index into the enum's constants. With no constants, or nothing
                // at that index, an IllegalStateException naming the index is thrown and caught
                // below.
                if (enumConstants == null || (inputSource = ArrayUtils.getOrNull(intExtra, enumConstants)) == null) {
                    throw new IllegalStateException(("no input " + intExtra).toString());
                }
                // getInstance is static, hence the null receiver, and it receives the application
                // context; setInputSource is then called on the instance it returns, with the
                // chosen constant.
                Object manager = cls.getMethod("getInstance", Context.class).invoke(null, context.getApplicationContext());
                Object switchResult = cls.getMethod("setInputSource", cls2).invoke(manager, inputSource);
                ArrayDeque logSink = AerialLog.logLines;
                AerialLog.log("konka: switched to " + inputSource + " before its page: " + switchResult);
                outcome = unit;
            } catch (Throwable th) {
                // Catching Throwable turns any lookup, reflection or switching error into a
                // failure value. Such an error is only logged as a warning and never stops the
                // launch.
                outcome = ListFactory.failure(th);
            }
            Throwable failure = Results.exceptionOrNull(outcome);
            if (failure != null) {
                Log.w("AerialKonkaSources", "Could not switch the Konka input to " + intExtra, failure);
            }
            // The launch task runs on the UI thread even when this branch is invoked from another
            // thread.
            activity.runOnUiThread(new IntentLaunchTask(activity, intent, 0));
        } else if (i == 11) {
            MainActivity activity = (MainActivity) this.p1;
            AppEntry entry = (AppEntry) this.p2;
            Rect bounds = (Rect) this.p3;
            boolean active = MainActivity.active;
            activity.openApp(entry, bounds);
        } else {
            // Resolves a display name and a launch intent. A non-null source id is looked up among
            // the view model's TV sources; otherwise entryId names an app entry.
            String sourceId = (String) this.p1;
            MainActivity mainActivity = (MainActivity) this.p2;
            String entryId = (String) this.p3;
            if (sourceId != null) {
                boolean active = MainActivity.active;
                Iterator it = mainActivity.getViewModel().getSources().iterator();
                Object found;
                // A linear scan that stops at the first source whose id equals sourceId; with no
                // match, found stays null and the branch returns null.
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (Intrinsics.areEqual(((TvSource) found).id, sourceId)) {
                        break;
                    }
                }
                TvSource channel = (TvSource) found;
                if (channel != null) {
                    String name = channel.label;
                    Intent sourceIntent = channel.intent;
                    return new Pair(name, sourceIntent);
                }
                return null;
            } else {
                boolean active = MainActivity.active;
                AppsViewModel appsViewModel = mainActivity.getViewModel();
                // With sourceId null, entryId must be non-null or checkNotNull throws. An unknown
                // id gives null; a known one gives the entry's label and the intent from toIntent.
                Intrinsics.checkNotNull(entryId);
                AppEntry entry = appsViewModel.findItem(entryId);
                if (entry != null) {
                    String name = entry.label;
                    Intent launchIntent = entry.toIntent();
                    return new Pair(name, launchIntent);
                }
                return null;
            }
        }
        return unit;
    }

    /**
     * General constructor that takes kind last; invoke relies on p1 to p3 matching the types that
     * kind's branch casts.
     */
    public AerialTransmitter(Object p1, Object p2, Object p3, int kind) {
        this.kind = kind;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
