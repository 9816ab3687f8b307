/*
 * A single Action type whose invoke runs one of many small tasks, chosen by the kind set at
 * construction. It uses two Object slots that invoke casts to whatever that kind expects. The
 * tasks range from UI callbacks such as drawer, back navigation, focus and selection updates, to
 * data work such as walking a packed hash table, searching a composition's slot table for an
 * object, rebuilding a link style and opening URLs. The generic constructor lets callers pick any
 * kind, and the link constructor always produces kind 22. If the kind and the slot types don't
 * match, invoke fails with ClassCastException.
 */
package app.aerial;

import app.wallpaper.Screen;

import aerial.mitv.IntentBuffer;
import aerial.mitv.TvInputSources;
import aerial.mitv.TvSource;
import kotlin.Unit;
import app.channels.Sender;
import app.collections.CollectionUtils;
import app.collections.DefaultValues;
import kotlin.collections.EmptyList;
import app.core.AppHelper;
import app.data.Config;
import app.data.Repo;
import app.film.ValueGetter;
import app.focus.Key;
import app.foundation.ElementNode;
import app.foundation.ShapeNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.home.AppsViewModel;
import app.home.Route;
import app.home.Selection;
import app.inspect.CompositionHandle;
import app.inspect.SlotLocation;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.launcher.AppEntry;
import app.launcher.Folder;
import app.link.LinkStyleState;
import app.link.StyleBuilder;
import app.platform.UriOpener;
import app.scatter.Callback;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import app.stream.Flow;
import app.text.convert.AnnotatedRange;
import app.text.convert.LinkAnnotation;
import app.text.convert.StyleSpec;
import app.text.convert.UrlLink;
import app.ui.layout.LayoutLocals;
import app.ui.node.DrawContext;
import app.ui.node.NodeLocals;
import updates.AerialUpdater;
import app.util.StringResources;
import app.wallpaper.HomeScreenKt;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.functions.Action;

public final class DispatchTask implements Action {
    public final int kind;
    public final Object closeFn;
    public final Object keyDispatcher;

    /**
     * closeFn and keyDispatcher must hold the types that the chosen kind casts them to.
     */
    public DispatchTask(Object closeFn, int kind, Object keyDispatcher) {
        this.kind = kind;
        this.closeFn = closeFn;
        this.keyDispatcher = keyDispatcher;
    }

    public DispatchTask(LinkStyleState state, AnnotatedRange closeFn, UriOpener keyDispatcher) {
        this.kind = 22;
        this.closeFn = closeFn;
        this.keyDispatcher = keyDispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Callback callback = (Callback) closeFn;
                Dispatcher assigner = (Dispatcher) keyDispatcher;
                Object[] keys = callback.elements;
                long[] metadata = callback.metadata;
                // packed is the index of the last metadata word that is scanned. With a 4-word
                // array it is 2, so words 0 to 2 are read and word 3 never is.
                int packed = metadata.length - 2;
                // Walks the packed metadata groups and dispatches every occupied slot.
                if (packed >= 0) {
                    int sourceStart = 0;
                    while (true) {
                        long destinationKeyIndex = metadata[sourceStart];
                        // Skips a word whose eight marker bytes show no occupied slot, which
                        // avoids the per-byte loop.
                        if ((((~destinationKeyIndex) << 7) & destinationKeyIndex & -9187201950435737472L) != -9187201950435737472L) {
                            // Every word but the last scans 8 bytes. When sourceStart equals
                            // packed, ~0 >>> 31 gives 1, so the last word scans only 7.
                            int destinationPosition = 8 - ((~(sourceStart - packed)) >>> 31);
                            for (int i2 = 0; i2 < destinationPosition; i2++) {
                                // A marker byte below 128 marks an occupied slot, whose key sits
                                // at index word*8 + byte.
                                if ((destinationKeyIndex & 255) < 128) {
                                    assigner.dispatch(keys[(sourceStart << 3) + i2]);
                                }
                                // Shifting brings the next slot's marker into the low byte.
                                destinationKeyIndex >>= 8;
                            }
                            // Only the last word scans fewer than 8 bytes, so this ends the walk
                            // there.
                            if (destinationPosition != 8) {
                                break;
                            }
                        }
                        if (sourceStart == packed) {
                            break;
                        }
                        sourceStart++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ContentResolver contentResolver = (ContentResolver) closeFn;
                final Uri uri = (Uri) keyDispatcher;
                try {
                    // A missing file surfaces as FileNotFoundException, thrown unchecked through
                    // rethrow, so callers of invoke see it without a throws clause.
                    return contentResolver.openInputStream(uri);
                } catch (FileNotFoundException e) {
                    throw rethrow(e);
                }
            }
            case 2: {
                final AppsViewModel viewModel = (AppsViewModel) closeFn;
                final TvSource source = (TvSource) keyDispatcher;
                // Records the selected TV source id as the boot target, with a null first
                // argument.
                viewModel.setBootTarget(null, source.id);
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 onTvSourceSelected = (Function1) closeFn;
                final TvSource target = (TvSource) keyDispatcher;
                // Hands only the source's intent to the selection callback.
                onTvSourceSelected.invoke(target.intent);
                return Unit.INSTANCE;
            }
            case 4: {
                final State vertical = (State) closeFn;
                State horizontal = (State) keyDispatcher;
                // True only when both values exceed 0.01, so a zero or near-zero value on either
                // axis gives false.
                return (((Number) vertical.getValue()).floatValue() > 0.01f && ((Number) horizontal.getValue()).floatValue() > 0.01f) ? true : false;
            }
            case 5: {
                final AppsViewModel appsViewModel = (AppsViewModel) closeFn;
                final MutableState drawerOpenFlow = (MutableState) keyDispatcher;
                // The drawer state is opened before a new Route is set on sortOrder.
                drawerOpenFlow.setValue(true);
                appsViewModel.sortOrder.setValue(new Route(null, null, 7));
                return Unit.INSTANCE;
            }
            case 6: {
                HomeScreenKt.updateSelection((AppsViewModel) closeFn, (Selection) keyDispatcher);
                return Unit.INSTANCE;
            }
            case 7: {
                final Context context = (Context) closeFn;
                Function1 onSettingsReady = (Function1) keyDispatcher;
                // The global settings query and the poll time are stored in IntentBuffer before
                // the resolved settings intent reaches the callback.
                IntentBuffer.pendingIntents = TvInputSources.queryGlobalSettings(context);
                IntentBuffer.lastPollMillis = SystemClock.uptimeMillis();
                onSettingsReady.invoke(TvInputSources.resolveSettingsIntent(context));
                return Unit.INSTANCE;
            }
            case 8: {
                final Function1 emit = (Function1) closeFn;
                final MutableState source = (MutableState) keyDispatcher;
                emit.invoke(new ValueGetter(source, 2));
                return Unit.INSTANCE;
            }
            case 9: {
                final Function2 delete = (Function2) closeFn;
                final AppEntry app = (AppEntry) keyDispatcher;
                // Deletion is requested by package name, with a null second argument.
                delete.invoke(app.packageName, null);
                return Unit.INSTANCE;
            }
            case 10: {
                final Function1 onFolderClick = (Function1) closeFn;
                final Folder folder = (Folder) keyDispatcher;
                onFolderClick.invoke(folder.id);
                return Unit.INSTANCE;
            }
            case 11: {
                final Function0 proceed = (Function0) closeFn;
                final MutableState drawerOpen = (MutableState) keyDispatcher;
                // Back handling: any screen other than Main returns to Main, and proceed runs only
                // when already on Main.
                Screen currentValue = (Screen) drawerOpen.getValue();
                Screen screen = Screen.Main;
                if (currentValue != screen) {
                    drawerOpen.setValue(screen);
                } else {
                    proceed.invoke();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ((Function1) closeFn).invoke((Key) keyDispatcher);
                return Unit.INSTANCE;
            }
            case 13: {
                ((Function1) closeFn).invoke(((ArrayList) keyDispatcher).size());
                return Unit.INSTANCE;
            }
            case 14: {
                String res = (String) closeFn;
                Function0 onUpdateClick = (Function0) keyDispatcher;
                // A non-null result string triggers the update click; null asks the updater for a
                // new check.
                if (res != null) {
                    onUpdateClick.invoke();
                } else {
                    AerialUpdater.INSTANCE.requestCheck(6);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ((Function1) closeFn).invoke(keyDispatcher);
                return Unit.INSTANCE;
            }
            case 16: {
                CompositionHandle composer = (CompositionHandle) closeFn;
                // Searches the slot table for keyDispatcher, matched by identity either directly
                // or as a SlotWrapper's value. It returns the ancestors of the match plus the
                // state's extras, and an empty list in every other case.
                SlotLocation anchor = null;
                AppState appState = composer.state;
                SlotTable slots = appState.slots;
                boolean isComposing = appState.composing;
                Collection values = EmptyList.INSTANCE;
                // Nothing is searched unless the state is composing.
                if (isComposing) {
                    SlotReader reader = slots.openReader();
                    int i = 0;
                    try {
                        int endIndex;
                        search:
                        for (; i < slots.groupsSize; i = endIndex) {
                            nodeCheck: {
                                // A node group matches on its node. A match ends the search with
                                // no slot index, and a miss falls through to scan the group's
                                // slots.
                                if (reader.isNode(i)) {
                                    Object slot = reader.node(i);
                                    if (slot != keyDispatcher) {
                                        SlotWrapper wrapper = slot instanceof SlotWrapper ? (SlotWrapper) slot : null;
                                        if ((wrapper != null ? wrapper.value : null) != keyDispatcher) {
                                            break nodeCheck;
                                        }
                                    }
                                    anchor = new SlotLocation(i, null);
                                    // This unlabeled break leaves the for loop, since nodeCheck is
                                    // only a block.
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int size = GroupUtils.dataAnchor(groups, i);
                            endIndex = i + 1;
                            // The group's slot count is the next group's value at offset 4 of its
                            // five-int record, or slotsSize for the last group, minus this group's
                            // data anchor.
                            int endSlotForGroup = (endIndex < reader.groupsSize ? groups[endIndex * 5 + 4] : reader.slotsSize) - size;
                            int index = 0;
                            while (index < endSlotForGroup) {
                                Object slot = reader.slot(i, index);
                                if (slot != keyDispatcher) {
                                    SlotWrapper wrapper = slot instanceof SlotWrapper ? (SlotWrapper) slot : null;
                                    if ((wrapper != null ? wrapper.value : null) != keyDispatcher) {
                                        index++;
                                        continue;
                                    }
                                }
                                // The first matching slot wins and is recorded with both its group
                                // and slot index.
                                anchor = new SlotLocation(i, index);
                                break search;
                            }
                        }
                    } finally {
                        // The reader is closed even when a lookup throws.
                        reader.close();
                    }
                    SlotLocation location = anchor;
                    if (location != null) {
                        int i2 = location.group;
                        Integer i3 = location.slot;
                        // Ancestors are gathered only if the state is still composing, but extras
                        // are appended whenever a location was found.
                        if (appState.composing) {
                            SlotReader reader2 = slots.openReader();
                            try {
                                values = AppHelper.collectAncestors(reader2, i2, i3);
                            } finally {
                                reader2.close();
                            }
                        }
                        values = CollectionUtils.plus(values, appState.getExtras());
                    }
                }
                return values;
            }
            case 17: {
                ((Sender) closeFn).send(keyDispatcher);
                return Unit.INSTANCE;
            }
            case 18: {
                ShapeNode modifierNode = (ShapeNode) closeFn;
                DrawContext drawParams = (DrawContext) keyDispatcher;
                // The outline is recomputed from the current draw size, layout direction and draw
                // params, and cached on the node.
                modifierNode.outline = modifierNode.shape.createOutline(drawParams.drawScope.drawContext.getSize(), drawParams.getLayoutDirection(), drawParams);
                return Unit.INSTANCE;
            }
            case 19: {
                ((ObjectRef) closeFn).element = NodeLocals.read((ElementNode) keyDispatcher, LayoutLocals.DEFAULT);
                return Unit.INSTANCE;
            }
            case 20: {
                Repo repository = (Repo) closeFn;
                Config config = (Config) keyDispatcher;
                // Builds a Flow over the repository with default values and the given config.
                return new Flow(repository, DefaultValues.INSTANCE, config);
            }
            case 21: {
                final LinkStyleState state = (LinkStyleState) closeFn;
                StyleSpec bounds = (StyleSpec) keyDispatcher;
                if (state != null) {
                    SnapshotStateList edits = state.modifiers;
                    StyleSpec window;
                    // Pending modifier functions are applied in list order to a builder seeded
                    // with the current style, and the result replaces state.style.
                    if (edits.isEmpty()) {
                        window = state.style;
                    } else {
                        StyleBuilder builder = new StyleBuilder(state.style);
                        int size = edits.size();
                        for (int i = 0; i < size; i++) {
                            ((Function1) edits.get(i)).invoke(builder);
                        }
                        window = builder.style;
                    }
                    state.style = window;
                    // The rebuilt style is returned when non-null. Otherwise, and also when state
                    // is null, the passed-in style comes back unchanged.
                    if (window != null) {
                        bounds = window;
                    }
                }
                return bounds;
            }
            case 22: {
                final AnnotatedRange link = (AnnotatedRange) closeFn;
                final UriOpener displayLogger = (UriOpener) keyDispatcher;
                LinkAnnotation uri2 = (LinkAnnotation) link.item;
                // Only URL annotations are opened. An IllegalArgumentException from the opener is
                // swallowed, so a malformed URL does nothing.
                if (uri2 instanceof UrlLink) {
                    try {
                        displayLogger.open(((UrlLink) uri2).url);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind matches the raw string against the Pattern held in the ref and
                // hands the matcher to findMatch, starting at 0.
                ObjectRef formatter = (ObjectRef) closeFn;
                String raw = (String) keyDispatcher;
                Matcher matcher2 = ((Pattern) formatter.element).matcher(raw);
                return StringResources.findMatch(matcher2, 0, raw);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
