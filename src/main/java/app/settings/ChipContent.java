/*
 * Composes the content of a pressable row in one of three layouts picked by variant, using a
 * RowScope and a GlassState whose getActive() switches to the focused colors. Variant 0 shows the
 * label followed by a check icon when selected. Variant 1 draws its background through a
 * DecorationLambda over a shape and puts the check icon before the label. Any other variant draws
 * a play icon and shows the label only when selected is false. Each layout derives a background
 * State and a content color, remembers an object built from that State, builds a modifier chain,
 * then emits one row node that holds the children.
 */
package app.settings;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;

import app.film.DecorationLambda;
import app.film.SmoothCornersKt;
import app.film.GlassState;

import k.X_2;

import ui.ColorValues;
import ui.IconKind;
import ui.Palette;
import ui.SymbolIcons;
import ui.TextStyles;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Implements o3.g_2 so that callers invoke j with four untyped arguments. j casts them to
 * RowScope, GlassState, Composer and Integer, so an argument of any other type fails with
 * ClassCastException.
 */
public final class ChipContent implements o3.g_2 {
    /**
     * Selects the layout in j. Values 0 and 1 have their own cases and every other value falls to
     * the default play-icon case. The two-argument constructor always stores 0.
     */
    public final int variant;
    public final String label;
    /**
     * Shows a check icon in variants 0 and 1. In the default case the same value is read as
     * iconOnly and hides the label.
     */
    public final boolean selected;

    public ChipContent(String label, boolean selected) {
        variant = 0;
        this.label = label;
        this.selected = selected;
    }

    /**
     * Each case closes its node with endNode before break, so every call leaves the composer's
     * node nesting balanced.
     */
    @Override
    public final Object j(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    RowScope rowScope = (RowScope) scopeArg;
                    GlassState glassState = (GlassState) stateArg;
                    Composer composer = (Composer) composerArg;
                    Integer changed = (Integer) changedArg;
                    p3.j_2.e(rowScope, "$this$Pressable");
                    p3.j_2.e(glassState, "state");
                    // Background target is focusedSurface while active and T.u_2.f otherwise.
                    // X_2.a receives it together with 140 and "choice-bg" and returns a State,
                    // which is read later rather than a plain color.
                    State background = X_2.a(glassState.getActive() ? ColorValues.focusedSurface : T.u_2.f,
                            l.d_2.l(140, 2, Palette.easing), "choice-bg", composer);
                    long contentColor = glassState.getActive() ? ColorValues.onFocusedSurface : ColorValues.onSurface;
                    Modifier fillWidth = androidx.compose.foundation.layout.a_2.c(M.j_2.a, 1.0F);
                    // The remembered object captures the background State, so a different State
                    // instance forces a new StateValueReader and an unchanged one reuses the
                    // cached object. The slot is also filled on first composition, when it still
                    // holds A.o_2.a.
                    boolean backgroundChanged = composer.changed(background);
                    Object cached = composer.rememberedValue();
                    if (backgroundChanged || cached == A.o_2.a) {
                        cached = new StateValueReader(background, 0);
                        composer.updateRememberedValue(cached);
                    }
                    // The remembered reader and 12 go to SmoothCornersKt.smoothBackground, and the
                    // two outer a_2 calls then add 44 and (14, 0) around it.
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(SmoothCornersKt.smoothBackground(fillWidth,
                            (o3.a_2) cached, 12), 44), 14, 0);
                    Alignment.Vertical centerVertically = M.b_2.s;
                    MeasurePolicy measurePolicy = r.D_2.a(r.f_2.a, centerVertically, composer, 48);
                    // Folds the 64-bit composite key into an int by XOR of its high and low
                    // halves. For example, 0x0000000100000002 gives 1 ^ 2 = 3.
                    long keyHash = composer.getCompositeKeyHashCode();
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = a.a_2.I(composer, rowModifier);
                    l0.f_2.f.getClass();
                    l0.w_2 constructor = l0.e_2.b;
                    // startReusableNode opens a node that endNode closes further down. createNode
                    // runs only while inserting; on recomposition useNode reuses the existing node
                    // instead of making a new one.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    A.b_2.A(composer, measurePolicy, l0.e_2.e);
                    A.b_2.A(composer, locals, l0.e_2.d);
                    l0.d_2 setHash = l0.e_2.f;
                    // The hash is passed on only when inserting or when the remembered slot holds
                    // a different value, so a recomposition with the same key hash skips that
                    // call.
                    if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), hash)) {
                        A.k_2.H(hash, composer, hash, setHash);
                    }
                    A.b_2.A(composer, materialized, l0.e_2.c);
                    // The label color follows contentColor, so it switches with getActive() at the
                    // same time as the background target.
                    TextStyle textStyle = app.text.convert.K_2.a(TextStyles.labelMedium, contentColor, 0L, null, 0L, null, 0, 16777214);
                    Modifier textModifier = k1.e_2.q();
                    j1.g_2.d(label, textModifier, textStyle, null, 0, false, 0, 0, composer, 0, 1016);
                    // Each branch opens a replace group with its own key, and the single
                    // endReplaceGroup below closes whichever one opened. Toggling selected
                    // therefore swaps the icon's slots instead of misreading them.
                    if (selected) {
                        composer.startReplaceGroup(322463980);
                        SymbolIcons.Icon(IconKind.Check, contentColor, 16, null, 0.0F, composer, 390, 24);
                    } else {
                        composer.startReplaceGroup(1356850743);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    break;
                }
            case 1:
                {
                    RowScope rowScope = (RowScope) scopeArg;
                    GlassState glassState = (GlassState) stateArg;
                    Composer composer = (Composer) composerArg;
                    Integer changed = (Integer) changedArg;
                    p3.j_2.e(rowScope, "$this$Pressable");
                    p3.j_2.e(glassState, "state");
                    boolean active = glassState.getActive();
                    boolean isSelected = selected;
                    // Three-way choice in which active wins over selected. For example,
                    // active=false with selected=true gives accentSurface, and active=true gives
                    // focusedSurface whatever selected is.
                    State background = X_2.a(active ? ColorValues.focusedSurface : isSelected ? ColorValues.accentSurface : ColorValues.surface,
                            l.d_2.l(140, 2, Palette.easing), "kids-chip", composer);
                    long contentColor = glassState.getActive() ? ColorValues.onFocusedSurface : ColorValues.onSurface;
                    RoundedCornerShape shape = w.e_2.a();
                    Modifier clipped = androidx.compose.ui.graphics.a_2.b(M.j_2.a, shape, 518143);
                    boolean backgroundChanged = composer.changed(background);
                    Object cached = composer.rememberedValue();
                    if (backgroundChanged || cached == A.o_2.a) {
                        // Unlike variant 0, the remembered object here is a Function1
                        // DecorationLambda built with 6, applied after the shape from w.e_2.a().
                        // The value 36 then goes to a_2.d.
                        cached = new DecorationLambda(background, 6);
                        composer.updateRememberedValue(cached);
                    }
                    Modifier chipModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.ui.draw.a_2.a(clipped, (Function1) cached),
                            36);
                    // 12 serves twice, as horizontal padding and as the third argument of the
                    // check icon, so changing it moves both.
                    float padding = 12;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.j(chipModifier, padding, 0);
                    Alignment.Vertical centerVertically = M.b_2.s;
                    // Children get r.f_2.g(5), and the icon is composed before the label, which is
                    // the reverse of variant 0's order.
                    MeasurePolicy measurePolicy = r.D_2.a(r.f_2.g(5), centerVertically, composer, 54);
                    long keyHash = composer.getCompositeKeyHashCode();
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = a.a_2.I(composer, paddedModifier);
                    l0.f_2.f.getClass();
                    l0.w_2 constructor = l0.e_2.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    A.b_2.A(composer, measurePolicy, l0.e_2.e);
                    A.b_2.A(composer, locals, l0.e_2.d);
                    l0.d_2 setHash = l0.e_2.f;
                    if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), hash)) {
                        A.k_2.H(hash, composer, hash, setHash);
                    }
                    A.b_2.A(composer, materialized, l0.e_2.c);
                    if (isSelected) {
                        composer.startReplaceGroup(812984756);
                        SymbolIcons.Icon(IconKind.Check, contentColor, padding, null, 0.0F, composer, 390, 24);
                    } else {
                        composer.startReplaceGroup(-579581137);
                    }
                    composer.endReplaceGroup();
                    // The label is composed after the replace group closes, so it keeps the same
                    // slot position whether or not the icon was drawn.
                    TextStyle textStyle = app.text.convert.K_2.a(TextStyles.labelSmall, contentColor, 0L, null, 0L, null, 0, 16777214);
                    j1.g_2.d(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 954);
                    composer.endNode();
                    break;
                }
            default:
                {
                    RowScope rowScope = (RowScope) scopeArg;
                    GlassState glassState = (GlassState) stateArg;
                    Composer composer = (Composer) composerArg;
                    Integer changed = (Integer) changedArg;
                    p3.j_2.e(rowScope, "$this$Pressable");
                    p3.j_2.e(glassState, "state");
                    // Background ignores selected here: it is accentSurface when idle and
                    // focusedSurface while active.
                    State background = X_2.a(glassState.getActive() ? ColorValues.focusedSurface : ColorValues.accentSurface,
                            l.d_2.l(140, 2, Palette.easing), "ss-start", composer);
                    long contentColor = glassState.getActive() ? ColorValues.onFocusedSurface : ColorValues.onSurface;
                    RoundedCornerShape shape = w.e_2.a();
                    Modifier base = M.j_2.a;
                    Modifier clipped = androidx.compose.ui.graphics.a_2.b(base, shape, 518143);
                    boolean backgroundChanged = composer.changed(background);
                    Object cached = composer.rememberedValue();
                    if (backgroundChanged || cached == A.o_2.a) {
                        cached = new DecorationLambda(background, 11);
                        composer.updateRememberedValue(cached);
                    }
                    Modifier decorated = androidx.compose.ui.draw.a_2.a(clipped, (Function1) cached);
                    // The same 40 goes to a_2.d and, when iconOnly, to a_2.q, so those two sizes
                    // always stay equal.
                    float height = 40;
                    Modifier sized = androidx.compose.foundation.layout.a_2.d(decorated, height);
                    boolean iconOnly = selected;
                    // icon-only buttons are square, otherwise the label gets horizontal padding
                    Modifier buttonModifier = sized.then(iconOnly ? androidx.compose.foundation.layout.a_2.q(base, height)
                            : androidx.compose.foundation.layout.a_2.j(base, 20, 0));
                    Alignment.Vertical centerVertically = M.b_2.s;
                    // The arrangement follows the mode: r.f_2.d when only the icon is shown, and
                    // r.f_2.g(8) when the label follows it.
                    MeasurePolicy measurePolicy = r.D_2.a(iconOnly ? r.f_2.d : r.f_2.g(8), centerVertically, composer, 48);
                    long keyHash = composer.getCompositeKeyHashCode();
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = a.a_2.I(composer, buttonModifier);
                    l0.f_2.f.getClass();
                    l0.w_2 constructor = l0.e_2.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    A.b_2.A(composer, measurePolicy, l0.e_2.e);
                    A.b_2.A(composer, locals, l0.e_2.d);
                    l0.d_2 setHash = l0.e_2.f;
                    if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), hash)) {
                        A.k_2.H(hash, composer, hash, setHash);
                    }
                    A.b_2.A(composer, materialized, l0.e_2.c);
                    // The play icon is composed in both modes, so it always occupies the first
                    // child slot.
                    SymbolIcons.Icon(IconKind.Play, contentColor, 14, null, 0.0F, composer, 390, 24);
                    // The label sits in a keyed replace group, like the check icon in the other
                    // cases, so flipping selected replaces only the text's slots.
                    if (!iconOnly) {
                        composer.startReplaceGroup(-1216019044);
                        TextStyle textStyle = app.text.convert.K_2.a(TextStyles.labelMedium, contentColor, 0L, null, 0L, null, 0, 16777214);
                        j1.g_2.d(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 954);
                    } else {
                        composer.startReplaceGroup(884102120);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    break;
                }
        }
        // Every case returns this same Z2.o_2.a.
        return Z2.o_2.a;
    }

    /**
     * Constructor for any layout. Its argument order differs from the two-argument constructor,
     * which fixes variant 0.
     */
    public ChipContent(boolean selected, String label, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.label = label;
    }
}
