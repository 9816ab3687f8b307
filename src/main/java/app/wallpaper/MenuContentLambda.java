/*
 * Composes the item menu's popover: a fixed-width, padded, scrollable glass panel holding a column
 * layout node that is emitted by hand, a title line, then one icon-and-text button per action for
 * the Screen currently held in state. The title and the button set are both chosen by switching on
 * that Screen's ordinal, and any ordinal outside 0 to 3 throws. Every button's click handler is
 * built once, kept in the composer's remembered slots, and rebuilt only when the callback or the
 * values it captures report a change. The root screen's buttons depend on whether a destination
 * folder exists, whether the entry has a TV source, the showExtra and showPhoto flags, the entry's
 * shortcut and its removable flag. The other three screens list folders, default folder titles or
 * art specs, with the current choice placed first where there is one.
 */
package app.wallpaper;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.CompositionLocalMap;
import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.aerial.DispatchTask;
import app.aerial.DispatchTask2;

import androidx.compose.runtime.MutableState;
import app.aerial.SharedHolder;
import app.core.AppHelper;
import app.film.LiquidGlass;
import app.film.ValueGetter;
import app.launcher.ArtSpec;
import app.launcher.AppEntry;
import app.launcher.Folder;
import app.launcher.SourceLook;
import app.launcher.SourceLookStore;
import app.restriction.AppSettings;
import aerial.mitv.TvSource;
import androidx.compose.ui.text.TextStyle;
import ui.IconKind;
import ui.TextStyles;
import composeui.Alignment;
import androidx.compose.ui.Modifier;
import composeui.ModifierCompanion;
import layout.Arrangement;
import layout.ColumnSpec;
import androidx.compose.ui.layout.MeasurePolicy;
import layoutnode.ComposeNodeConstants;
import layoutnode.ComposeNodeFactory;
import layoutnode.ComposeNodeFactory2;
import layoutnode.NodeSetter;
import androidx.compose.animation.AnimatedVisibilityScope;
import compose.StringResources;
import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import lists.ResultKt;
import collections.CollectionUtils;
import collections.ListFactory;
import internal.Intrinsics;
import j1.ComposeHelpersKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import functions.Action;

/**
 * Content of the item menu's animated popover: a column with a title line followed by the
 * buttons of the current {@link Screen} (root actions, folder list, chooser list or art list).
 */
public final class MenuContentLambda implements Function3 {
    /**
     * Scroll state handed to scrollableLayoutModifier, so the panel scrolls when its buttons
     * overflow.
     */
    public final ScrollState modifier;
    public final AppEntry item;
    public final Folder destination;
    public final Function1 onMove;
    /**
     * Focus requester given only to the first button of each screen: the move button on the root
     * screen, the new-folder button on screen 1, and row index 0 on screens 2 and 3.
     */
    public final FocusRequester ripple;
    /**
     * Holds the current Screen. It is read once for the title and again for the buttons, and it is
     * captured by the ValueGetter actions of the buttons that show the "›" text.
     */
    public final MutableState state;
    public final Function1 onRename;
    /**
     * When true, the root screen without a destination adds a button wired to onShare, placed
     * after the move button.
     */
    public final boolean showExtra;
    public final Function1 onShare;
    /**
     * When true, the root screen without a destination adds a Photo-icon button wired to onPhoto,
     * in both the source and the non-source layout.
     */
    public final boolean showPhoto;
    public final Function1 onPhoto;
    /**
     * Invoked by the EyeSlash-icon button on the root screen, but only when the entry has a TV
     * source.
     */
    public final Function1 onAction;
    /**
     * Invoked by the EyeSlash-icon button on the root screen when the entry has no TV source.
     */
    public final Function1 onEdit;
    public final Function1 onInfo;
    /**
     * Despite its name, this is the callback behind the boot-entry button, whose icon and label
     * switch between Check and Power.
     */
    public final Function1 onDelete;
    public final Function1 onTrash;
    /**
     * Used on screen 1 twice: with the entry alone for the new-folder button, and with the entry
     * and a folder for each folder row.
     */
    public final Function2 onFolder;
    /**
     * Folders listed on screen 1. Any folder whose id equals selectedItem's id is left out.
     */
    public final ArrayList items;
    public final Folder selectedItem;
    public final Function2 onItemClick;
    public final Function2 onItemSelect;

    /**
     * Only stores references. All composition work happens later, in invoke.
     */
    public MenuContentLambda(ScrollState modifier, AppEntry item, Folder destination, Function1 onMove, FocusRequester ripple, MutableState state, Function1 onRename, boolean showExtra, Function1 onShare, boolean showPhoto, Function1 onPhoto, Function1 onAction, Function1 onEdit, Function1 onInfo, Function1 onDelete, Function1 onTrash, Function2 onFolder, ArrayList items, Folder selectedItem, Function2 onItemClick, Function2 onItemSelect) {
        this.modifier = modifier;
        this.item = item;
        this.destination = destination;
        this.onMove = onMove;
        this.ripple = ripple;
        this.state = state;
        this.onRename = onRename;
        this.showExtra = showExtra;
        this.onShare = onShare;
        this.showPhoto = showPhoto;
        this.onPhoto = onPhoto;
        this.onAction = onAction;
        this.onEdit = onEdit;
        this.onInfo = onInfo;
        this.onDelete = onDelete;
        this.onTrash = onTrash;
        this.onFolder = onFolder;
        this.items = items;
        this.selectedItem = selectedItem;
        this.onItemClick = onItemClick;
        this.onItemSelect = onItemSelect;
    }

    /**
     * Composes the menu panel for the current {@code Screen} state.
     */
    @Override
    public final Object invoke(Object obj, Object composer, Object obj2) {
        // The entry's TV source is read once here; whether it is null steers both the root screen
        // and screen 3.
        AppEntry appEntry = this.item;
        TvSource tvSource = appEntry.source;
        AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
        Composer $composer = (Composer) composer;
        ((Integer) obj2).getClass();
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");

        float f = AppMenus.MenuWidth;
        Modifier.Companion modifierCompanion = ModifierCompanion.INSTANCE;
        // The chain starts from MenuWidth, adds the focus group, then the liquid-glass effect,
        // then scrolling bound to the stored scroll state. Padding is applied afterwards, so it
        // sits inside the scrollable area.
        Modifier panelModifier = ComposeHelpersKt.scrollableLayoutModifier(LiquidGlass.liquidGlass(AppHelper.withFocusGroup(androidx.compose.foundation.layout.a_2.q(modifierCompanion, f)), 20, false, 6), this.modifier);
        float padding = 8;
        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(panelModifier, padding);
        // Children stack from the top and align to the start edge.
        MeasurePolicy measurePolicy = ColumnSpec.columnMeasurePolicy(Arrangement.Top, Alignment.Start, $composer, 0);
        long j = $composer.getCompositeKeyHashCode();
        // Folds the 64-bit composite key hash into an int by XOR-ing its two halves. For example,
        // 0x0000000100000002 becomes 1 ^ 2 = 3.
        int i = (int) (j ^ (j >>> 32));
        CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
        Modifier materialized = AppHelper.rememberModifierGroup($composer, paddedModifier);
        ComposeNodeFactory.nodeFactoryStorage.getClass();
        ComposeNodeFactory2 constructor = ComposeNodeConstants.constructor;
        // Opens the column node by hand. It must stay paired with endNode at the end of invoke, or
        // the composer's node stack is left unbalanced.
        $composer.startNode();
        // On first composition the node is created from the factory; on recomposition the existing
        // node is reused.
        if ($composer.getInserting()) {
            $composer.createNode(constructor);
        } else {
            $composer.useNode();
        }
        ComposeHelpers.set($composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy);
        ComposeHelpers.set($composer, compositionLocalMap, ComposeNodeConstants.setCompositionLocals);
        NodeSetter setter = ComposeNodeConstants.setKeyHash;
        // The key hash is written only on insert, or when the remembered value differs, which
        // avoids a redundant node update on each recomposition.
        if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), Integer.valueOf(i))) {
            ComposeRuntime.updateNodeKey(i, $composer, i, setter);
        }
        ComposeHelpers.set($composer, materialized, ComposeNodeConstants.setModifier);
        MutableState mutableState = this.state;
        // The title depends only on the Screen ordinal. Ordinal 0 uses the entry's own label; each
        // other ordinal reuses the string resource that labels the root button carrying the "›"
        // text for that same screen.
        Screen screen = (Screen) mutableState.getValue();
        String title;
        switch (screen.ordinal()) {
            case 0:
                // Each branch opens and closes its own replaceable group with a distinct key, so
                // the composer can tell branches apart when the screen changes between
                // recompositions.
                $composer.startReplaceableGroup(665845723);
                $composer.endReplaceableGroup();
                title = appEntry.label;
                break;
            case 1:
                $composer.startReplaceableGroup(665847229);
                title = StringResources.getString(2131493077, $composer);
                $composer.endReplaceableGroup();
                break;
            case 2:
                $composer.startReplaceableGroup(665849761);
                title = StringResources.getString(2131493073, $composer);
                $composer.endReplaceableGroup();
                break;
            case 3:
                $composer.startReplaceableGroup(665852417);
                title = StringResources.getString(2131493075, $composer);
                $composer.endReplaceableGroup();
                break;
            default:
                $composer.startReplaceableGroup(665844127);
                $composer.endReplaceableGroup();
                // Reached only for an ordinal the switch does not cover. The group is still closed
                // before throwing.
                throw new NoWhenBranchMatchedException();
        }
        TextStyle labelStyle = TextStyles.labelLarge;
        float horizontalPadding = 14;
        // The title gets 14 of padding on both sides, 8 above and 6 below.
        ComposeHelpersKt.TextLabel(title, androidx.compose.foundation.layout.a_2.l(modifierCompanion, horizontalPadding, padding, horizontalPadding, 6), labelStyle, null, 2, false, 1, 0, $composer, 1597824, 936);
        // State is read a second time for the button section. Within one composition this yields
        // the same Screen as the title read.
        Screen screen3 = (Screen) mutableState.getValue();
        IconKind pencilIcon = IconKind.Pencil;
        IconKind inputIcon = IconKind.Input;
        IconKind checkIcon = IconKind.Check;
        IconKind folderIcon = IconKind.Folder;
        Folder destination = this.destination;
        FocusRequester ripple = this.ripple;
        // Sentinel for a remembered slot that has never been written. Comparing against it decides
        // whether a cached action must be built for the first time.
        Object empty = SharedHolder.Empty;
        switch (screen3.ordinal()) {
            case 0: {
                $composer.startReplaceableGroup(665867541);
                IconKind moveIcon = IconKind.Move;
                Function1 onMove = this.onMove;
                // With a destination folder the root screen offers exactly three buttons: move,
                // the "›" button with the same label as screen 2's title, and a Folder-icon button
                // that passes the destination to onRename.
                if (destination != null) {
                    $composer.startReplaceableGroup(-832978419);
                    String moveLabel = StringResources.getString(2131493070, $composer);
                    // The non-short-circuit "|" makes both changed checks run on every
                    // composition, which keeps the composer's slot reads in a fixed order. With
                    // "||" a true first result would skip the second read and misalign later
                    // slots.
                    boolean moveChanged = $composer.changedInstance(onMove) | $composer.changed(appEntry);
                    Object moveAction = $composer.rememberedValue();
                    if (moveChanged || moveAction == empty) {
                        // Each StringCallbackAction call site passes a distinct integer tag (6
                        // here, 7 in the other branch), so the two move buttons produce separate
                        // action objects even though they wrap the same callback and entry.
                        moveAction = new StringCallbackAction(onMove, appEntry, 6);
                        $composer.updateRememberedValue(moveAction);
                    }
                    // Carries the shared focus requester, as the first button of the root screen.
                    AppMenus.IconTextButton(moveIcon, moveLabel, (Action) moveAction, null, ripple, false, null, null, null, $composer, 24582, 488);
                    String chooserLabel = StringResources.getString(2131493073, $composer);
                    boolean chooserChanged = $composer.changedInstance(mutableState);
                    Object chooserAction = $composer.rememberedValue();
                    if (chooserChanged || chooserAction == empty) {
                        chooserAction = new ValueGetter(mutableState, 6);
                        $composer.updateRememberedValue(chooserAction);
                    }
                    // Buttons that take mutableState instead of a callback pass "›" as the extra
                    // text. Here the cached action depends only on the state object.
                    AppMenus.IconTextButton(pencilIcon, chooserLabel, (Action) chooserAction, null, null, false, "›", null, null, $composer, 1572870, 440);
                    String renameLabel = StringResources.getString(2131493078, $composer);
                    Function1 onRename = this.onRename;
                    boolean renameChanged = $composer.changedInstance(onRename) | $composer.changed(destination);
                    Object renameAction = $composer.rememberedValue();
                    if (renameChanged || renameAction == empty) {
                        // Captures the destination folder rather than the entry, so the cache key
                        // checks onRename and destination.
                        renameAction = new DispatchTask(onRename, 10, destination);
                        $composer.updateRememberedValue(renameAction);
                    }
                    AppMenus.IconTextButton(folderIcon, renameLabel, (Function0) renameAction, null, null, false, null, null, null, $composer, 6, 504);
                    $composer.endReplaceableGroup();
                } else {
                    // Without a destination, the move button is followed by optional share, the
                    // folder-list "›" button, then either the source layout or the app layout,
                    // then the boot button and an optional trash button.
                    $composer.startReplaceableGroup(-832465772);
                    String moveLabel = StringResources.getString(2131493070, $composer);
                    boolean moveChanged = $composer.changedInstance(onMove) | $composer.changed(appEntry);
                    Object moveAction = $composer.rememberedValue();
                    if (moveChanged || moveAction == empty) {
                        moveAction = new StringCallbackAction(onMove, appEntry, 7);
                        $composer.updateRememberedValue(moveAction);
                    }
                    AppMenus.IconTextButton(moveIcon, moveLabel, (Action) moveAction, null, ripple, false, null, null, null, $composer, 24582, 488);
                    if (this.showExtra) {
                        $composer.startReplaceableGroup(665889273);
                        String shareLabel = StringResources.getString(2131493072, $composer);
                        Function1 onShare = this.onShare;
                        boolean shareChanged = $composer.changedInstance(onShare) | $composer.changed(appEntry);
                        Object shareAction = $composer.rememberedValue();
                        if (shareChanged || shareAction == empty) {
                            shareAction = new StringCallbackAction(onShare, appEntry, 8);
                            $composer.updateRememberedValue(shareAction);
                        }
                        AppMenus.IconTextButton(folderIcon, shareLabel, (Action) shareAction, null, null, false, null, null, null, $composer, 6, 504);
                    } else {
                        // The shared key -844332820 opens an empty group whenever an optional
                        // button is skipped, so the endReplaceableGroup that follows always has a
                        // group to close.
                        $composer.startReplaceableGroup(-844332820);
                    }
                    $composer.endReplaceableGroup();
                    String folderListLabel = StringResources.getString(2131493077, $composer);
                    boolean folderListChanged = $composer.changedInstance(mutableState);
                    Object folderListAction = $composer.rememberedValue();
                    if (folderListChanged || folderListAction == empty) {
                        folderListAction = new ValueGetter(mutableState, 7);
                        $composer.updateRememberedValue(folderListAction);
                    }
                    AppMenus.IconTextButton(folderIcon, folderListLabel, (Action) folderListAction, null, null, false, "›", null, null, $composer, 1572870, 440);
                    IconKind hideIcon = IconKind.EyeSlash;
                    IconKind photoIcon = IconKind.Photo;
                    boolean showPhoto = this.showPhoto;
                    Function1 onPhoto = this.onPhoto;
                    // Entries backed by a TV source get the "›" button whose label matches screen
                    // 3's title, an optional photo button, and an EyeSlash button wired to
                    // onAction.
                    if (tvSource != null) {
                        $composer.startReplaceableGroup(-831962270);
                        String inputLabel = StringResources.getString(2131493075, $composer);
                        boolean inputChanged = $composer.changedInstance(mutableState);
                        Object inputAction = $composer.rememberedValue();
                        if (inputChanged || inputAction == empty) {
                            inputAction = new ValueGetter(mutableState, 8);
                            $composer.updateRememberedValue(inputAction);
                        }
                        AppMenus.IconTextButton(inputIcon, inputLabel, (Action) inputAction, null, null, false, "›", null, null, $composer, 1572870, 440);
                        if (showPhoto) {
                            $composer.startReplaceableGroup(-831682681);
                            String photoLabel = StringResources.getString(2131493074, $composer);
                            boolean photoChanged = $composer.changedInstance(onPhoto) | $composer.changed(appEntry);
                            Object photoAction = $composer.rememberedValue();
                            if (photoChanged || photoAction == empty) {
                                // Tag 9 here versus tag 2 in the non-source branch keeps the two
                                // photo actions distinct even though they wrap the same callback
                                // and entry.
                                photoAction = new StringCallbackAction(onPhoto, appEntry, 9);
                                $composer.updateRememberedValue(photoAction);
                            }
                            AppMenus.IconTextButton(photoIcon, photoLabel, (Action) photoAction, null, null, false, null, null, null, $composer, 6, 504);
                        } else {
                            $composer.startReplaceableGroup(-844332820);
                        }
                        $composer.endReplaceableGroup();
                        String hideLabel = StringResources.getString(2131493080, $composer);
                        Function1 onAction = this.onAction;
                        boolean hideChanged = $composer.changedInstance(onAction) | $composer.changed(appEntry);
                        Object hideAction = $composer.rememberedValue();
                        if (hideChanged || hideAction == empty) {
                            hideAction = new StringCallbackAction(onAction, appEntry, 10);
                            $composer.updateRememberedValue(hideAction);
                        }
                        AppMenus.IconTextButton(hideIcon, hideLabel, (Action) hideAction, null, null, false, null, null, null, $composer, 6, 504);
                        $composer.endReplaceableGroup();
                    } else {
                        // Entries without a TV source get an EyeSlash button wired to onEdit, an
                        // optional photo button, and an info button when the entry has no
                        // shortcut.
                        $composer.startReplaceableGroup(-831343634);
                        String hideLabel = StringResources.getString(2131493068, $composer);
                        Function1 onEdit = this.onEdit;
                        boolean hideChanged = $composer.changedInstance(onEdit) | $composer.changed(appEntry);
                        Object hideAction = $composer.rememberedValue();
                        if (hideChanged || hideAction == empty) {
                            hideAction = new StringCallbackAction(onEdit, appEntry, 1);
                            $composer.updateRememberedValue(hideAction);
                        }
                        AppMenus.IconTextButton(hideIcon, hideLabel, (Action) hideAction, null, null, false, null, null, null, $composer, 6, 504);
                        if (showPhoto) {
                            $composer.startReplaceableGroup(-831093433);
                            String photoLabel = StringResources.getString(2131493074, $composer);
                            boolean photoChanged = $composer.changedInstance(onPhoto) | $composer.changed(appEntry);
                            Object photoAction = $composer.rememberedValue();
                            if (photoChanged || photoAction == empty) {
                                photoAction = new StringCallbackAction(onPhoto, appEntry, 2);
                                $composer.updateRememberedValue(photoAction);
                            }
                            AppMenus.IconTextButton(photoIcon, photoLabel, (Action) photoAction, null, null, false, null, null, null, $composer, 6, 504);
                        } else {
                            $composer.startReplaceableGroup(-844332820);
                        }
                        $composer.endReplaceableGroup();
                        // The info button appears only when the shortcut is null; otherwise an
                        // empty group stands in for it.
                        if (appEntry.shortcut == null) {
                            $composer.startReplaceableGroup(665934439);
                            String infoLabel = StringResources.getString(2131493069, $composer);
                            Function1 onInfo = this.onInfo;
                            boolean infoChanged = $composer.changedInstance(onInfo) | $composer.changed(appEntry);
                            Object infoAction = $composer.rememberedValue();
                            if (infoChanged || infoAction == empty) {
                                infoAction = new StringCallbackAction(onInfo, appEntry, 3);
                                $composer.updateRememberedValue(infoAction);
                            }
                            AppMenus.IconTextButton(IconKind.Info, infoLabel, (Action) infoAction, null, null, false, null, null, null, $composer, 6, 504);
                        } else {
                            $composer.startReplaceableGroup(-844332820);
                        }
                        $composer.endReplaceableGroup();
                        // Closes the group opened for the non-source layout (-831343634). The line
                        // above closes the inner shortcut group.
                        $composer.endReplaceableGroup();
                    }
                    // The boot entry is compared against the source id for inputs, the package otherwise.
                    String currentId;
                    // The boot setting consulted depends on the entry type: the boot source when a
                    // TV source is present, the boot app otherwise.
                    String bootId;
                    if (tvSource != null) {
                        currentId = tvSource.id;
                        AppSettings appSettings = AppSettings.instance;
                        bootId = AppSettings.getBootSource();
                    } else {
                        currentId = appEntry.packageName;
                        AppSettings appSettings = AppSettings.instance;
                        bootId = AppSettings.getBootApp();
                    }
                    // For example, a source whose id equals getBootSource() shows the Check icon
                    // and the first label resource; any mismatch, including one null side, shows
                    // Power and the second label.
                    boolean isBoot = Intrinsics.areEqual(currentId, bootId);
                    IconKind bootIcon = !isBoot ? IconKind.Power : checkIcon;
                    String bootLabel = StringResources.getString(isBoot ? 2131493066 : 2131493067, $composer);
                    Function1 onDelete = this.onDelete;
                    // The cached action captures only onDelete and the entry, so a change in boot
                    // status switches the icon and label without rebuilding the action.
                    boolean bootChanged = $composer.changedInstance(onDelete) | $composer.changed(appEntry);
                    Object bootAction = $composer.rememberedValue();
                    if (bootChanged || bootAction == empty) {
                        bootAction = new StringCallbackAction(onDelete, appEntry, 4);
                        $composer.updateRememberedValue(bootAction);
                    }
                    AppMenus.IconTextButton(bootIcon, bootLabel, (Action) bootAction, null, null, false, null, null, null, $composer, 0, 504);
                    // The trash button is shown only for removable entries. It is the only button
                    // here that passes true as the sixth argument.
                    if (appEntry.removable) {
                        $composer.startReplaceableGroup(-830146724);
                        String trashLabel = StringResources.getString(2131493079, $composer);
                        Function1 onTrash = this.onTrash;
                        boolean trashChanged = $composer.changedInstance(onTrash) | $composer.changed(appEntry);
                        Object trashAction = $composer.rememberedValue();
                        if (trashChanged || trashAction == empty) {
                            trashAction = new StringCallbackAction(onTrash, appEntry, 5);
                            $composer.updateRememberedValue(trashAction);
                        }
                        AppMenus.IconTextButton(IconKind.Trash, trashLabel, (Action) trashAction, null, null, true, null, null, null, $composer, 196614, 472);
                    } else {
                        $composer.startReplaceableGroup(-844332820);
                    }
                    $composer.endReplaceableGroup();
                    // Closes the no-destination group (-832465772). The next end closes the root
                    // screen's group (665867541).
                    $composer.endReplaceableGroup();
                }
                $composer.endReplaceableGroup();
                break;
            }
            // Screen 1 shows a new-folder button first, carrying the focus requester, then one
            // button per remaining folder.
            case 1: {
                $composer.startReplaceableGroup(-829875505);
                String newFolderLabel = StringResources.getString(2131493071, $composer);
                Function2 onFolder = this.onFolder;
                boolean newFolderChanged = $composer.changedInstance(onFolder) | $composer.changed(appEntry);
                Object newFolderAction = $composer.rememberedValue();
                if (newFolderChanged || newFolderAction == empty) {
                    newFolderAction = new DispatchTask(onFolder, 9, appEntry);
                    $composer.updateRememberedValue(newFolderAction);
                }
                AppMenus.IconTextButton(folderIcon, newFolderLabel, (Function0) newFolderAction, null, ripple, false, null, null, null, $composer, 24582, 488);
                // Filters by id rather than by identity. For example, with items [a, b, c] and
                // selectedItem b, the rows are a and c. With no selectedItem, only folders whose
                // id is null are dropped.
                ArrayList moveRows = new ArrayList();
                for (Object entry : this.items) {
                    String id = ((Folder) entry).id;
                    Folder selected = this.selectedItem;
                    if (!Intrinsics.areEqual(id, selected != null ? selected.id : null)) {
                        moveRows.add(entry);
                    }
                }
                for (Object entry : moveRows) {
                    Folder folder = (Folder) entry;
                    String folderName = folder.name;
                    // Each row's cached action is keyed on the callback, the entry and that row's
                    // folder, so reordering folders rebuilds the affected actions.
                    boolean rowChanged = $composer.changedInstance(onFolder) | $composer.changed(appEntry) | $composer.changed(folder);
                    Object rowAction = $composer.rememberedValue();
                    if (rowChanged || rowAction == empty) {
                        rowAction = new DispatchTask2(onFolder, appEntry, folder, 3);
                        $composer.updateRememberedValue(rowAction);
                    }
                    AppMenus.IconTextButton(folderIcon, folderName, (Action) rowAction, null, null, false, null, null, null, $composer, 6, 504);
                }
                $composer.endReplaceableGroup();
                break;
            }
            case 2: {
                $composer.startReplaceableGroup(-828169296);
                // Reads the default folder titles from the current Context's resources; the
                // Context is taken from the local composition value.
                String[] stringArray = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources().getStringArray(app.orchard.tv.R.array.folder_default_titles);
                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                Iterable names = ListFactory.asList(stringArray);
                String currentName;
                if (destination != null) {
                    currentName = destination.name;
                } else {
                    currentName = null;
                }
                // Holds the destination's current name when there is one, and is empty otherwise,
                // so the current name always comes first.
                List leading = ResultKt.listOfNullable(currentName);
                ArrayList others = new ArrayList();
                for (Object name : names) {
                    // For example, with titles [X, Y, Z] and current name Y the rows are [Y, X,
                    // Z]; with current name W they are [W, X, Y, Z]; with no destination they are
                    // [X, Y, Z].
                    if (!Intrinsics.areEqual((String) name, currentName)) {
                        others.add(name);
                    }
                }
                ArrayList rows = CollectionUtils.concat(leading, others);
                int index = 0;
                for (Object row : rows) {
                    int nextIndex = index + 1;
                    // Guards against the index wrapping negative after integer overflow; the
                    // helper throws, so the following throw is never reached.
                    if (index < 0) {
                        ResultKt.throwIndexOverflow();
                        throw null;
                    }
                    String name = (String) row;
                    // Only the row equal to the current name gets the Check icon; every other row
                    // gets Pencil.
                    IconKind rowIcon = Intrinsics.areEqual(name, currentName) ? checkIcon : pencilIcon;
                    Intrinsics.checkNotNull(name);
                    Function2 onItemSelect = this.onItemSelect;
                    // Keyed on the destination, the callback and the row's name, so each row keeps
                    // its own cached action.
                    boolean rowChanged = $composer.changed(destination) | $composer.changedInstance(onItemSelect) | $composer.changedInstance(name);
                    Object rowAction = $composer.rememberedValue();
                    if (rowChanged || rowAction == empty) {
                        rowAction = new DispatchTask2(destination, onItemSelect, name, 5);
                        $composer.updateRememberedValue(rowAction);
                    }
                    // Only the first row, which is the current name when one exists, receives the
                    // focus requester.
                    AppMenus.IconTextButton(rowIcon, name, (Action) rowAction, null, index == 0 ? ripple : null, false, null, null, null, $composer, 0, 488);
                    index = nextIndex;
                }
                $composer.endReplaceableGroup();
                break;
            }
            case 3: {
                $composer.startReplaceableGroup(-829371414);
                ArtSpec currentArt;
                // A current art exists only for a TV-source entry with a stored look, and it is
                // taken from that look's device field; in every other case it is null.
                if (tvSource != null) {
                    MutableState providerValue = SourceLookStore.looks;
                    SourceLook look = SourceLookStore.getLook(tvSource.id);
                    if (look != null) {
                        currentArt = look.device;
                    } else {
                        currentArt = null;
                    }
                } else {
                    currentArt = null;
                }
                // The current art first, then the source's own look (null), then the rest.
                ArrayList leading = CollectionUtils.concat(ResultKt.listOfNullable(currentArt), ResultKt.emptyListOrNull(null));
                // Compares by identity. For example, with currentArt A and ArtSpec.all [A, B, C],
                // the remaining rows are B and C.
                ArrayList others = new ArrayList();
                for (Object spec : ArtSpec.all) {
                    if (((ArtSpec) spec) != currentArt) {
                        others.add(spec);
                    }
                }
                ArrayList rows = CollectionUtils.concat(leading, others);
                int index = 0;
                for (Object row : rows) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        ResultKt.throwIndexOverflow();
                        throw null;
                    }
                    ArtSpec artSpec = (ArtSpec) row;
                    IconKind rowIcon = artSpec == currentArt ? checkIcon : inputIcon;
                    String rowLabel;
                    // A null row has no label resource, so it falls through to the source's label,
                    // or to an empty string when there is no source or no label.
                    if (artSpec == null) {
                        $composer.startReplaceableGroup(-1351254971);
                        $composer.endReplaceableGroup();
                        rowLabel = null;
                    } else {
                        $composer.startReplaceableGroup(-1351254970);
                        rowLabel = StringResources.getString(artSpec.labelRes, $composer);
                        $composer.endReplaceableGroup();
                    }
                    if (rowLabel == null) {
                        if (tvSource != null) {
                            rowLabel = tvSource.label;
                            if (rowLabel == null) {
                                rowLabel = "";
                            }
                        } else {
                            rowLabel = "";
                        }
                    }
                    Function2 onItemClick = this.onItemClick;
                    // The art spec is keyed by its ordinal, with -1 standing for the null row,
                    // alongside the source and the callback.
                    boolean rowChanged = $composer.changed(tvSource) | $composer.changedInstance(onItemClick) | $composer.changed(artSpec == null ? -1 : artSpec.ordinal());
                    Object rowAction = $composer.rememberedValue();
                    if (rowChanged || rowAction == empty) {
                        // Captures the source, the callback and the row's spec, which may be null,
                        // so clicking a row passes that choice on.
                        rowAction = new DispatchTask2(tvSource, onItemClick, artSpec, 4);
                        $composer.updateRememberedValue(rowAction);
                    }
                    Action action = (Action) rowAction;
                    FocusRequester rowFocus = index == 0 ? ripple : null;
                    String trailing;
                    // Only the null row gets trailing text, from its own string resource; every
                    // spec row has none.
                    if (artSpec == null) {
                        $composer.startReplaceableGroup(-2121789786);
                        trailing = StringResources.getString(2131493076, $composer);
                        $composer.endReplaceableGroup();
                    } else {
                        $composer.startReplaceableGroup(-1350927487);
                        $composer.endReplaceableGroup();
                        trailing = null;
                    }
                    AppMenus.IconTextButton(rowIcon, rowLabel, action, null, rowFocus, false, trailing, null, null, $composer, 0, 424);
                    index = nextIndex;
                }
                $composer.endReplaceableGroup();
                break;
            }
            default:
                $composer.startReplaceableGroup(665868462);
                $composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // Closes the column node opened with startNode above, after every branch has emitted its
        // children.
        $composer.endNode();
        return Unit.INSTANCE;
    }
}
