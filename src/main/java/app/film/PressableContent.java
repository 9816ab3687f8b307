/*
 * Implements a four-argument content lambda that branches on kind. Kind 0 forwards the second
 * argument and the Composer to a captured ComposableLambda, with changed flags built from
 * this.flags and the incoming integer. Any other kind emits an app tile: a column node holding a
 * box node, then a spacer and the entry's label. The box holds the entry's icon plus either a
 * numbered badge or a box filled with Colors.dark at 0.35 alpha. For tiles, flags holds the
 * position, where a negative value means no position, and the GlassState argument supplies the
 * pressed state.
 */
package app.film;

import boxes.Arrangements;
import androidx.compose.ui.layout.MeasurePolicy;
import boxes.ColumnSpec;
import boxes.LocalContentColors;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import graphics.Colors;
import androidx.compose.ui.graphics.Shape;
import graphics.ShapeDefaults;

import icons.AppIcon;

import internal.Intrinsics;

import app.launcher.AppEntry;

import app.core.AppHelper;


import modifier.Alignments;

import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;

import node.ComposeNodeConstants;
import node.NodeConstructor;
import node.NodeSetter;

import androidx.compose.runtime.CompositionLocalMap;
import runtime.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;

import shapes.RoundShapes;

import text.TextLook;

import theme.Palette;
import ui.TextStyles;

import j1.ComposeHelpersKt;

// Content lambdas: forwarding animated content, or a pressable app tile with its icon, position badge and label.
public final class PressableContent implements Function4 {
    public final int kind;
    public final Object content;
    public final int flags;

    public PressableContent(Object content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object item, Object value, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    ComposableLambda composableLambda = (ComposableLambda) this.content;
                    Composer composer = (Composer) composerArg;
                    int n = (Integer) changedArg;
                    // flags & 8 keeps a single bit of the captured flags. n >> 3 & 0xE shifts the
                    // incoming bits down three places and keeps bits 1 to 3. With flags 8 and n
                    // 0x30, this gives 8 | 6 = 14.
                    composableLambda.invoke(value, composer, this.flags & 8 | n >> 3 & 0xE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AppEntry entry = (AppEntry) this.content;
                    GlassState state = (GlassState) value;
                    Composer composer = (Composer) composerArg;
                    androidx.compose.ui.Alignment.Horizontal columnAlign = Alignments.columnAlign;
                    MeasurePolicy columnPolicy = ColumnSpec.policy(Arrangements.top, columnAlign, composer, 48);
                    long hashBits = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key hash into an int by XOR-ing its high and low
                    // halves. 0x0000000100000002 gives 3.
                    int keyHash = (int) (hashBits ^ hashBits >>> 32);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion companion = ModifierCompanion.INSTANCE;
                    Modifier columnModifier = AppHelper.materialize(composer, companion);
                    NodeConstructor constructor = ComposeNodeConstants.constructor;
                    // Every node here follows the same sequence. Start a reusable node, then
                    // create it when inserting or reuse the existing one. Next update the measure
                    // policy, the locals, the key hash and the modifier. Finally end it with
                    // endNode, in the reverse order of opening.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeConstants.setMeasurePolicy;
                    ComposeHelpers.update(composer, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNodeConstants.setLocals;
                    ComposeHelpers.update(composer, locals, setLocals);
                    NodeSetter setKeyHash = ComposeNodeConstants.setKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so recomposing with an unchanged hash skips the setter.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeRuntime.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeConstants.setModifier;
                    ComposeHelpers.update(composer, columnModifier, setModifier);
                    // The second node is a box nested inside the column. It holds the icon and
                    // either the badge or the translucent box.
                    MeasurePolicy boxPolicy = LocalContentColors.policyFor(Alignments.stackAlign);
                    long boxHashBits = composer.getCompositeKeyHashCode();
                    int boxKeyHash = (int) (boxHashBits ^ boxHashBits >>> 32);
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = AppHelper.materialize(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.update(composer, boxPolicy, setMeasurePolicy);
                    ComposeHelpers.update(composer, boxLocals, setLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                        ComposeRuntime.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    ComposeHelpers.update(composer, boxModifier, setModifier);
                    // The icon's pressed look is read from GlassState.getActive at composition
                    // time.
                    boolean pressed = state.getActive();
                    // tileWidth is passed both to the icon's modifier and to the label's modifier.
                    float tileWidth = 112;
                    AppIcon.draw(entry, pressed, androidx.compose.foundation.layout.a_2.p(companion, tileWidth, 63), composer, 384);
                    Shape rectangle = ShapeDefaults.rectangle;
                    int position = this.flags;
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    // A position of 0 or more shows a badge, and any negative position shows the
                    // translucent box instead.
                    if (position >= 0) {
                        // Badge with the tile's one-based position.
                        composer.startReplaceGroup(-1650326972);
                        Modifier badgeModifier = androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.i(boxScope.b(companion,
                                Alignments.cornerAlign), 4), 20), RoundShapes.pill, 518143), Palette.badge, rectangle);
                        MeasurePolicy badgePolicy = LocalContentColors.policyFor(Alignments.badgeAlign);
                        long badgeHashBits = composer.getCompositeKeyHashCode();
                        int badgeKeyHash = (int) (badgeHashBits ^ badgeHashBits >>> 32);
                        CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                        Modifier badgeNodeModifier = AppHelper.materialize(composer, badgeModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.update(composer, badgePolicy, setMeasurePolicy);
                        ComposeHelpers.update(composer, badgeLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), badgeKeyHash)) {
                            ComposeRuntime.applyKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
                        }
                        ComposeHelpers.update(composer, badgeNodeModifier, setModifier);
                        ComposeHelpersKt.TextLabel(String.valueOf(position + 1), null,
                                TextLook.copy(TextStyles.bodySmall, Colors.light, 0L, null, 0L, null, 3, 16744446), null, 0, false, 0, 0, composer,
                                0, 1018);
                        // Closes the badge node before its replace group, because nodes and groups
                        // must nest.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1649710754);
                        LocalContentColors.emptyBox(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(boxScope.a(),
                                RoundShapes.rounded(10), 518143), Colors.withAlpha(0.35F, Colors.dark), rectangle), composer, 0);
                        composer.endReplaceGroup();
                    }
                    // Closes the box node, so the spacer and the label that follow become children
                    // of the column.
                    composer.endNode();
                    ComposeHelpersKt.SpacerBox(composer, androidx.compose.foundation.layout.a_2.d(companion, 5));
                    String label = entry.label;
                    // The label is muted only when the tile is inactive and has no position. An
                    // active tile, or any tile with a position, uses the primary color.
                    androidx.compose.ui.text.TextStyle labelStyle = TextLook.copy(TextStyles.bodySmall, !state.getActive() && position < 0 ? Palette.muted : Palette.primary, 0L, null, 0L, null, 0,
                            16777214);
                    ComposeHelpersKt.TextLabel(label, androidx.compose.foundation.layout.a_2.q(companion, tileWidth), labelStyle, null, 2, false, 1, 0, composer,
                            1597488, 936);
                    // Closes the column node that was opened first.
                    composer.endNode();
                    return Unit.INSTANCE;
                }
        }
    }
}
