/*
 * Builds a modal chooser as a Compose content lambda. The parts are a full-screen box whose tinted
 * background dismisses on click, a glass-styled card inside it with a title and a subtitle, and a
 * scrollable column that lays the entries out in rows of up to four pressable tiles. Choosing a
 * tile passes that entry's id to onSelect. Each layout node is opened by hand on the composer with
 * startReusableNode and closed with endNode, so the box, card, list and every row must be closed
 * in the reverse order of opening.
 */
package app.wallpaper;

import androidx.compose.foundation.layout.LayoutWeightElement;

import anim.StringResources;
import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.aerial.SharedHolder;
import app.core.AppHelper;
import app.launcher.AppEntry;
import collections.CollectionUtils;
import content.EntryContent;
import kotlin.Unit;
import app.film.LiquidGlass;
import errors.ErrorReporter;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import graphics.ColorUtils;
import graphics.Shapes;
import intrinsics.Intrinsics;
import lambdas.ComposableLambdas;
import layouts.Arrangements;
import layouts.BoxPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import layouts.ColumnPolicies;
import layouts.RowPolicies;


import modifier.Alignment;

import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import support.Checks;
import androidx.compose.ui.text.TextStyle;
import ui.TextStyles;
import widgets.Widgets;

import java.util.ArrayList;
import java.util.List;

public final class AnimatedChoiceContent implements Function3 {
    public final Function0 onDismiss;
    /**
     * Read as a list of AppEntry; an empty list still shows the card, with the alternate subtitle
     * and no tiles.
     */
    public final List entries;
    public final Function1 onSelect;
    public final FocusRequester focusTarget;

    public AnimatedChoiceContent(Function0 onDismiss, List entries, Function1 onSelect, FocusRequester focusTarget) {
        this.onDismiss = onDismiss;
        this.entries = entries;
        this.onSelect = onSelect;
        this.focusTarget = focusTarget;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o4) {
        // Only the second argument, the composer, is read; the first and third arguments are
        // ignored.
        Composer composer = (Composer) o2;
        // Dimmed full-screen backdrop that dismisses the chooser when clicked
        Modifier backdrop = androidx.compose.foundation.a_2.a(
                AppHelper.dismissOnOutsideClick(androidx.compose.foundation.layout.a_2.c, this.onDismiss),
                ColorUtils.withAlpha(0.35F, ColorUtils.baseColor), Shapes.defaultShape);
        // The backdrop box positions its single child, the card, by Alignment.boxAlignment.
        MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignment.boxAlignment);
        long boxHash = composer.getCompositeKeyHashCode();
        // Folds the 64-bit composite key into an int by XOR of its high and low halves; for
        // example 0x0000000100000002 gives 1 ^ 2 = 3. The same fold is repeated for the card, the
        // list and each row.
        int boxKeyHash = (int) (boxHash ^ boxHash >>> 32);
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = AppHelper.rememberModifierGroup(composer, backdrop);
        NodeFactory factory = NodeSetters.factory;
        // Every node follows the same sequence: start a reusable node, create it on first
        // composition or reuse the existing one on recomposition, then apply measure policy,
        // locals, key hash and modifier through the node setters.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
        ComposeHelpers.set(composer, boxPolicy, setMeasurePolicy);
        NodeSetter setLocals = NodeSetters.setLocals;
        ComposeHelpers.set(composer, boxLocals, setLocals);
        NodeSetter setKeyHash = NodeSetters.setKeyHash;
        // The key hash is written only on first insertion or when the remembered value differs, so
        // it is not re-set on every recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
            ComposeRuntime.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        NodeSetter setModifier = NodeSetters.setModifier;
        ComposeHelpers.set(composer, boxModifier, setModifier);
        Modifier.Companion companion = ModifierCompanion.INSTANCE;
        Modifier cardSize = androidx.compose.foundation.layout.a_2.e(
                AppHelper.withFocusGroup(androidx.compose.foundation.layout.a_2.q(companion, 660)), 480);
        // The same radius value goes to liquidGlass and to the modifier call after it, so changing
        // it here changes both.
        float cornerRadius = 28;
        Modifier card = androidx.compose.foundation.layout.a_2.i(LiquidGlass.liquidGlass(cardSize, cornerRadius, false, 6),
                cornerRadius);
        androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.top;
        androidx.compose.ui.Alignment.Horizontal start = Alignment.columnAlignment;
        // The card is a top-arranged, start-aligned column; the same top and start values are
        // reused for the inner list column.
        MeasurePolicy cardPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
        long cardHash = composer.getCompositeKeyHashCode();
        int cardKeyHash = (int) (cardHash ^ cardHash >>> 32);
        CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
        Modifier cardModifier = AppHelper.rememberModifierGroup(composer, card);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeHelpers.set(composer, cardPolicy, setMeasurePolicy);
        ComposeHelpers.set(composer, cardLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardKeyHash)) {
            ComposeRuntime.applyCompositeKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash);
        }
        ComposeHelpers.set(composer, cardModifier, setModifier);
        Widgets.text(StringResources.getString(2131492998, composer), null, TextStyles.title, null, 0, false, 0, 0,
                composer, 384, 1018);
        List entries = this.entries;
        // The subtitle resource is chosen by whether entries is empty, so an empty chooser gets
        // different wording.
        String subtitle = StringResources.getString(entries.isEmpty() ? 2131492996 : 2131492997, composer);
        TextStyle bodyStyle = TextStyles.body;
        // rowSpacing (20) serves twice: it is passed to the subtitle's modifier and used as the
        // gap between tiles in each row.
        float rowSpacing = 20;
        Widgets.text(subtitle, androidx.compose.foundation.layout.a_2.m(companion, 0.0F, 4, 0.0F, rowSpacing, 5),
                bodyStyle, null, 0, false, 0, 0, composer, 432, 1016);
        if (!(1.0F > 0.0)) {
            ErrorReporter.throwIllegalArgument("invalid weight; must be greater than zero");
        }
        // A weight of 1 makes the list take the card height left after the title and subtitle.
        // verticalScroll with a remembered scroll state lets a long list scroll and keeps its
        // position across recompositions.
        Modifier scrollArea = Widgets.verticalScroll(new LayoutWeightElement(1.0F, false),
                Widgets.rememberScrollState(composer));
        float padding = 8;
        Modifier listArea = androidx.compose.foundation.layout.a_2.j(scrollArea, padding, padding);
        MeasurePolicy listPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
        long listHash = composer.getCompositeKeyHashCode();
        int listKeyHash = (int) (listHash ^ listHash >>> 32);
        CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
        Modifier listModifier = AppHelper.rememberModifierGroup(composer, listArea);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeHelpers.set(composer, listPolicy, setMeasurePolicy);
        ComposeHelpers.set(composer, listLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), listKeyHash)) {
            ComposeRuntime.applyCompositeKeyHash(listKeyHash, composer, listKeyHash, setKeyHash);
        }
        ComposeHelpers.set(composer, listModifier, setModifier);
        // The row loop sits in a replace group so the changing number of rows is tracked as one
        // group; its endReplaceGroup comes just before the list node is closed.
        composer.startReplaceGroup(-698620795);
        // Entries are laid out in rows of four
        ArrayList rows = CollectionUtils.chunked(entries, 4);
        // Example: ten entries give rows of sizes 4, 4 and 2, so the loop runs three times with
        // rowIndex 0, 1 and 2; no entries give no rows and an empty list column.
        int size = rows.size();
        int index = 0;
        int rowIndex = 0;
        while (index < size) {
            Object row = rows.get(index);
            index++;
            int nextRowIndex = rowIndex + 1;
            // rowIndex only goes negative if the counter wraps past Integer.MAX_VALUE; the check
            // then throws rather than carry on with a wrong index. The column check below works
            // the same way.
            if (rowIndex < 0) {
                Checks.throwIndexOverflow();
                throw null;
            }
            Iterable rowEntries = (List) row;
            // Each row is its own Row node with its own composite key hash, and its tiles are
            // spaced by rowSpacing.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = Arrangements.spacedBy(rowSpacing);
            Modifier rowArea = androidx.compose.foundation.layout.a_2.m(companion, 0.0F, 0.0F, 0.0F, 18, 7);
            MeasurePolicy rowPolicy = RowPolicies.measurePolicy(spacing, Alignment.rowAlignment, composer, 6);
            long rowHash = composer.getCompositeKeyHashCode();
            int rowKeyHash = (int) (rowHash ^ rowHash >>> 32);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = AppHelper.rememberModifierGroup(composer, rowArea);
            NodeFactory rowFactory = NodeSetters.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(composer, rowPolicy, NodeSetters.setMeasurePolicy);
            ComposeHelpers.set(composer, rowLocals, NodeSetters.setLocals);
            NodeSetter rowSetKeyHash = NodeSetters.setKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeRuntime.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
            }
            ComposeHelpers.set(composer, rowModifier, NodeSetters.setModifier);
            composer.startReplaceGroup(1987356935);
            int column = 0;
            for (Object item : rowEntries) {
                int nextColumn = column + 1;
                if (column < 0) {
                    Checks.throwIndexOverflow();
                    throw null;
                }
                AppEntry entry = (AppEntry) item;
                Function1 onSelect = this.onSelect;
                // The click action is rebuilt only when onSelect or the entry instance changes, or
                // on first composition when the slot holds SharedHolder.empty. Otherwise the
                // remembered action is reused, so PressableSurface receives the same lambda.
                boolean changed = composer.changed(onSelect) | composer.changedInstance(entry);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == SharedHolder.empty) {
                    // Variant 0 of StringCallbackAction calls onSelect with entry.id when the tile
                    // is pressed.
                    onClick = new StringCallbackAction(onSelect, entry, 0);
                    composer.updateRememberedValue(onClick);
                }
                // Only the first entry receives the focus target
                AppHelper.PressableSurface((Function0) onClick, null, false,
                        rowIndex == 0 && column == 0 ? this.focusTarget : null, 1.1F, null, null,
                        ComposableLambdas.remember(780769683, new EntryContent(1, entry), composer), composer, 12607488,
                        102);
                column = nextColumn;
            }
            // Closes the tile group and then the row node, matching the order they were opened.
            composer.endReplaceGroup();
            composer.endNode();
            rowIndex = nextRowIndex;
        }
        // Closing mirrors opening: the rows' group first, then the list, card and box nodes, each
        // endNode matching one startReusableNode above.
        composer.endReplaceGroup();
        composer.endNode();
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
