/*
 * Builds the inside of a pressable chip: a horizontal row holding an optional check icon and a
 * text label. The background and text colours follow the GlassState's active flag and the selected
 * flag. Remembered values keep the per-state coroutine object and the background drawer stable
 * across recompositions, and the row is emitted as a reusable layout node.
 */
package app.focus;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.State;

import kotlin.Unit;
import app.film.DecorationLambda;
import app.film.GlassState;
import p3.Intrinsics;
import ui.IconKind;
import ui.Motion;
import ui.Palette;
import ui.SymbolIcons;
import ui.TextStyles;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ChipButtonContent implements Function4 {
    /**
     * When true, a check icon precedes the label, and the chipSelected colour is used while the
     * chip is not active.
     */
    public final boolean selected;
    /**
     * Chooses the tighter layout: padding 15 instead of 20, and an item gap of 6 instead of 8.
     */
    public final boolean compact;
    public final String label;

    public ChipButtonContent(String label, boolean selected, boolean compact) {
        this.selected = selected;
        this.compact = compact;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        RowScope pressableScope = (RowScope) scopeArg;
        GlassState state = (GlassState) stateArg;
        final Composer composer = (Composer) composerArg;
        Intrinsics.checkNotNullParameter(pressableScope, "$this$Pressable");
        Intrinsics.checkNotNullParameter(state, "state");
        Boolean active = state.getActive();
        boolean changedFocus = composer.changedInstance(state) | composer.changed(null);
        Object focusEffect = composer.rememberedValue();
        Object empty = A.o_2.a;
        // Rebuilt only when a different GlassState instance arrives or the slot is still empty, so
        // the object passed below survives ordinary recompositions.
        if (changedFocus || focusEffect == empty) {
            focusEffect = new FileCoroutine(state, null, 0);
            composer.updateRememberedValue(focusEffect);
        }
        A.b_2.f(composer, active, (Function2) focusEffect);
        boolean isActive = state.getActive();
        boolean isSelected = this.selected;
        // Active wins over selected: active gives chipActive, otherwise selected gives
        // chipSelected, otherwise chipNormal. The chosen colour goes to k.X_2.a together with 140
        // and Motion.easing under the label chip-bg.
        State bgAnim = k.X_2.a(isActive ? Palette.chipActive : isSelected ? Palette.chipSelected : Palette.chipNormal, l.d_2.l(140, 2, Motion.easing), "chip-bg", composer);
        // Text and icon use chipTextActive while active, whatever the selection, and textPrimary
        // otherwise.
        long fg = state.getActive() ? Palette.chipTextActive : Palette.textPrimary;
        RoundedCornerShape shape = w.e_2.a();
        Modifier clipped = androidx.compose.ui.graphics.a_2.b(M.j_2.a, shape, 518143);
        boolean bgChanged = composer.changed(bgAnim);
        Object drawBackground = composer.rememberedValue();
        // The drawer holds bgAnim, so it is recreated only when that State object itself changes
        // or the slot is empty.
        if (bgChanged || drawBackground == empty) {
            drawBackground = new DecorationLambda(bgAnim, 9);
            composer.updateRememberedValue(drawBackground);
        }
        Modifier sized = androidx.compose.foundation.layout.a_2.d(androidx.compose.ui.draw.a_2.a(clipped, (Function1) drawBackground), 40);
        boolean isCompact = this.compact;
        Modifier paddingModifier = androidx.compose.foundation.layout.a_2.j(sized, isCompact ? 15 : 20, 0);
        Alignment.Vertical vertical = M.b_2.s;
        androidx.compose.foundation.layout.Arrangement.Horizontal start = r.f_2.a;
        MeasurePolicy rowPolicy = r.D_2.a(r.f_2.g(isCompact ? 6 : 8), vertical, composer, 48);
        // Emits the chip row as a layout node
        long keyHash = composer.getCompositeKeyHashCode();
        // Folds the 64-bit key hash into an int by XORing its high and low halves; for example,
        // 0x0000000100000002 gives 3.
        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = a.a_2.I(composer, paddingModifier);
        l0.f_2.f.getClass();
        l0.w_2 factory = l0.e_2.b;
        composer.startReusableNode();
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        A.b_2.A(composer, rowPolicy, l0.e_2.e);
        A.b_2.A(composer, localMap, l0.e_2.d);
        l0.d_2 setCompositeKey = l0.e_2.f;
        // The composite key is written only for a new node or when it differs from the stored one.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
            A.k_2.H(compositeKey, composer, compositeKey, setCompositeKey);
        }
        A.b_2.A(composer, materialized, l0.e_2.c);
        // The two branches use distinct replace-group keys, so the icon's slots stay separate from
        // the empty branch when selection toggles.
        if (isSelected) {
            composer.startReplaceGroup(2060421860);
            SymbolIcons.Icon(IconKind.Check, fg, 14, null, 0.0F, composer, 390, 24);
        } else {
            composer.startReplaceGroup(-619658593);
        }
        composer.endReplaceGroup();
        TextStyle labelStyle = app.text.convert.K_2.a(TextStyles.label, fg, 0L, null, 0L, null, 0, 16777214);
        j1.g_2.d(this.label, null, labelStyle, null, 0, false, 0, 0, composer, 0, 1018);
        composer.endNode();
        return Unit.INSTANCE;
    }
}
