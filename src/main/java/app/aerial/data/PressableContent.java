/*
 * Content for a pressable control, in two forms picked by the constructor. Kind 0 draws a box
 * whose fill follows the press state inside the given Shape, then invokes the given content with a
 * pill color chosen from the active and selected flags. Kind 1 draws a column holding a round icon
 * button with an animated background and, when selected, a label below it. Both forms emit layout
 * nodes by hand with the same sequence: start, create or reuse, setter calls, end.
 */
package app.aerial.data;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import app.aerial.SlotMarkers;
import androidx.compose.runtime.internal.ComposableLambda;
import app.core.AppHelper;
import app.film.DecorationLambda;
import app.film.GlassState;
import app.text.convert.TextAppearance;
import animation.ColorAnimator;
import kotlin.Unit;
import color.ArtVersion;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import layout.Arrangements;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnSpec;
import layout.LocalContentColors;
import androidx.compose.foundation.layout.RowScope;
import modifier.Alignments;

import modifier.ModifierCompanion;
import androidx.compose.ui.Modifier;
import node.ComposeNodeConstants;
import node.ComposeNodeFactory;
import node.NodeConstructor;
import node.NodeSetter;
import shapes.CommonShapes;
import androidx.compose.ui.graphics.Shape;
import spec.AnimationSpecs2;
import support.Checks;
import ui.ColorValues;
import ui.IconKind;
import ui.Palette;
import ui.SymbolIcons;
import ui.TextStyles;
import j1.ComposeHelpersKt;

public final class PressableContent implements Function4 {
    /**
     * 0 means a Shape and composable content are held, and 1 means a label string and an icon are
     * held. interactionSource and content change type to match.
     */
    public final int kind;
    public final Object interactionSource;
    public final boolean selected;
    public final Object content;

    public PressableContent(Shape interactionSource, boolean selected, ComposableLambda content) {
        kind = 0;
        this.interactionSource = interactionSource;
        this.selected = selected;
        this.content = content;
    }

    public PressableContent(boolean selected, String text, IconKind content) {
        kind = 1;
        this.selected = selected;
        this.interactionSource = text;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (kind) {
            case 0: {
                Modifier modifier;
                // Kind 0 reads its stored fields back as the Shape and content lambda given to the
                // first constructor.
                Shape source = (Shape) this.interactionSource;
                ComposableLambda content = (ComposableLambda) this.content;
                RowScope $this$Pressable = (RowScope) p1;
                GlassState state = (GlassState) p2;
                Composer $composer = (Composer) p3;
                Integer bits = (Integer) p4;
                Checks.checkParam($this$Pressable, "$this$Pressable");
                Checks.checkParam(state, "state");
                // The fill color follows state.isActive(), using the active fill when active and
                // the idle fill otherwise.
                // The pressable's row scope is not known to add anything to the box here, so the
                // fill starts from the plain Modifier.
                modifier = androidx.compose.foundation.a_2.a(Modifier.Companion, state.isActive() ? ColorValues.activeFill : ColorValues.idleFill, source);
                MeasurePolicy measurePolicy = LocalContentColors.boxPolicy(Alignments.center);
                // The 64-bit composite key is folded to 32 bits by XORing its two halves.
                long hash = $composer.getCompositeKeyHashCode();
                int keyHash = (int) (hash ^ hash >>> 32);
                CompositionLocalMap localValues = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = AppHelper.materialize($composer, modifier);
                ComposeNodeFactory.COMPANION.getClass();
                NodeConstructor factory = ComposeNodeConstants.constructor;
                // A node is created when the composer is inserting and reused otherwise. The
                // setters below then update it before its children are composed.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposeHelpers.set($composer, measurePolicy, ComposeNodeConstants.setMeasurePolicy);
                ComposeHelpers.set($composer, localValues, ComposeNodeConstants.setLocalValues);
                NodeSetter currentCompositeKeyHash = ComposeNodeConstants.setKeyHash;
                // The key hash is written on insertion or when the remembered value differs from
                // it, so it is not rewritten on every recomposition.
                if ($composer.getInserting() || !Checks.same($composer.rememberedValue(), keyHash)) {
                    ComposeRuntime.applyKeyHash(keyHash, $composer, keyHash, currentCompositeKeyHash);
                }
                ComposeHelpers.set($composer, materialized, ComposeNodeConstants.setModifier);
                boolean bgAlpha = state.isActive();
                boolean nested = selected;
                // Active and selected gives full activeContent, active alone gives it at 0.45
                // alpha, and inactive picks primary or secondary depending on selected.
                long pillColor = bgAlpha
                    ? (nested ? ColorValues.activeContent : ArtVersion.withAlpha(0.45f, ColorValues.activeContent))
                    : (nested ? ColorValues.primary : ColorValues.secondary);
                // The color is boxed for the generic content lambda, and flags 0 pass no change
                // information.
                content.invoke(T.u_2.box(pillColor), $composer, 0);
                // Closes the box node, which makes the content above its child.
                $composer.endNode();
                break;
            }
            default: {
                // Kind 1 reads back the label string and icon kind stored by the second
                // constructor.
                String text = (String) this.interactionSource;
                IconKind iconKind = (IconKind) this.content;
                RowScope $this$Pressable = (RowScope) p1;
                GlassState state = (GlassState) p2;
                Composer $composer = (Composer) p3;
                Integer bits = (Integer) p4;
                Checks.checkParam($this$Pressable, "$this$Pressable");
                Checks.checkParam(state, "state");
                long bgAlpha = state.isActive()
                    ? ColorValues.activeFill
                    : ColorValues.idleFill;
                // The fill animates between idle and active over a 140 ms tween labelled round-bg,
                // so a state change fades instead of jumping.
                State bgState = ColorAnimator.animateColor(bgAlpha, AnimationSpecs2.tween(140, 2, Palette.easing), "round-bg", $composer);
                androidx.compose.ui.Alignment.Horizontal clipShape = Alignments.centerHorizontally;
                Modifier.Companion companion = ModifierCompanion.INSTANCE;
                Modifier pillFill = androidx.compose.foundation.layout.a_2.q(companion, 64);
                // The outer column stacks its children from the top, centered horizontally.
                MeasurePolicy pillRadius = ColumnSpec.measurePolicy(Arrangements.top, clipShape, $composer, 48);
                long hash = $composer.getCompositeKeyHashCode();
                int keyHash = (int) (hash ^ hash >>> 32);
                CompositionLocalMap thickness = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = AppHelper.materialize($composer, pillFill);
                ComposeNodeFactory.COMPANION.getClass();
                NodeConstructor factory = ComposeNodeConstants.constructor;
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                NodeSetter setPolicy = ComposeNodeConstants.setMeasurePolicy;
                ComposeHelpers.set($composer, pillRadius, setPolicy);
                NodeSetter setLocals = ComposeNodeConstants.setLocalValues;
                ComposeHelpers.set($composer, thickness, setLocals);
                NodeSetter setKeyHash = ComposeNodeConstants.setKeyHash;
                if ($composer.getInserting() || !Checks.same($composer.rememberedValue(), keyHash)) {
                    ComposeRuntime.applyKeyHash(keyHash, $composer, keyHash, setKeyHash);
                }
                NodeSetter setModifier = ComposeNodeConstants.setModifier;
                ComposeHelpers.set($composer, materialized, setModifier);
                // Modifier for the round button, with the circle shape. The animated fill is drawn
                // through the decoration below.
                Modifier circle = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.o(companion, 48),
                        CommonShapes.circle, 518143);
                // the background drawer is remembered and rebuilt only when the animated color state changes
                boolean stateChanged = $composer.changedInstance(bgState);
                Object decoration = $composer.rememberedValue();
                // The EMPTY marker means nothing has been remembered yet, so a drawer is also
                // built on first composition.
                if (stateChanged || decoration == SlotMarkers.EMPTY) {
                    decoration = new DecorationLambda(bgState, 1);
                    $composer.updateRememberedValue(decoration);
                }
                Modifier decorated = androidx.compose.ui.draw.a_2.a(circle, (Function1) decoration);
                // The inner box centers the icon inside the circle.
                MeasurePolicy measurePolicy = LocalContentColors.boxPolicy(Alignments.center);
                long innerHash = $composer.getCompositeKeyHashCode();
                int innerKeyHash = (int) (innerHash ^ innerHash >>> 32);
                CompositionLocalMap innerLocals = $composer.getCurrentCompositionLocalMap();
                Modifier innerMaterialized = AppHelper.materialize($composer, decorated);
                // The inner box node uses the same factory and setters as the outer column.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposeHelpers.set($composer, measurePolicy, setPolicy);
                ComposeHelpers.set($composer, innerLocals, setLocals);
                if ($composer.getInserting() || !Checks.same($composer.rememberedValue(), innerKeyHash)) {
                    ComposeRuntime.applyKeyHash(innerKeyHash, $composer, innerKeyHash, setKeyHash);
                }
                ComposeHelpers.set($composer, innerMaterialized, setModifier);
                int iconSize = 20;
                // The icon is tinted activeContent when active and primary otherwise.
                long bgColor2 = state.isActive() ? ColorValues.activeContent : ColorValues.primary;
                int borderW = 24;
                SymbolIcons.Icon(iconKind, bgColor2, iconSize, null, 0.0F, $composer, 384, borderW);
                // Closes the inner box, while the outer column stays open for the optional label.
                $composer.endNode();
                if (selected) {
                    // Each branch has its own group key, which keeps the label's slots apart from
                    // the empty branch, so toggling selected replaces the group instead of
                    // mismatching it.
                    $composer.startReplaceGroup(-1692362239);
                    Modifier ringPadded = androidx.compose.foundation.layout.a_2.d(companion, 6);
                    ComposeHelpersKt.spacer($composer, ringPadded);
                    long textColor = state.isActive() ? ColorValues.primary : ColorValues.secondary;
                    // The label sits under a spacer and is colored primary or secondary, following
                    // the active state.
                    ComposeHelpersKt.text(text, null, TextAppearance.copy(TextStyles.buttonLabel, textColor, 0L, null, 0L, null, 3, 16744446), null, 2, false, 1, 0, $composer, 1597440, 938);
                } else {
                    $composer.startReplaceGroup(-1726319639);
                }
                $composer.endReplaceGroup();
                // Closes the outer column after the replace group has ended.
                $composer.endNode();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
