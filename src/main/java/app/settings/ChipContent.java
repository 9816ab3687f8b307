package app.settings;

import A.B0_2;
import A.o1_2;

import app.film.DecorationLambda;
import app.film.GlassModifiers;
import app.film.GlassState;

import k.X_2;

import ui.ColorValues;
import ui.IconKind;
import ui.Palette;
import ui.SymbolIcons;
import ui.TextStyles;

/**
 * Row content for three chip-like buttons inside a Pressable. Variant 0 is a full-width choice
 * row, variant 1 a compact chip, and any other value a start button with a play icon. The meaning
 * of selected differs per variant.
 */
public final class ChipContent implements o3.g_2 {
    public final int variant;
    public final String label;
    public final boolean selected;

    /**
     * Always builds variant 0.
     */
    public ChipContent(String label, boolean selected) {
        variant = 0;
        this.label = label;
        this.selected = selected;
    }

    @Override
    public final Object j(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    r.o_2 rowScope = (r.o_2) scopeArg;
                    GlassState glassState = (GlassState) stateArg;
                    A.v_2 composer = (A.v_2) composerArg;
                    Integer changed = (Integer) changedArg;
                    p3.j_2.e(rowScope, "$this$Pressable");
                    p3.j_2.e(glassState, "state");
                    o1_2 background = X_2.a(glassState.getActive() ? ColorValues.focusedSurface : T.u_2.f,
                            l.d_2.l(140, 2, Palette.easing), "choice-bg", composer);
                    long contentColor = glassState.getActive() ? ColorValues.onFocusedSurface : ColorValues.onSurface;
                    M.m_2 fillWidth = androidx.compose.foundation.layout.a_2.c(M.j_2.a, 1.0F);
                    // The background reader is cached in the composer. It is rebuilt only when the
                    // background state object changes or nothing was stored yet.
                    boolean backgroundChanged = composer.f(background);
                    Object cached = composer.N();
                    if (backgroundChanged || cached == A.o_2.a) {
                        cached = new StateValueReader(background, 0);
                        composer.i0(cached);
                    }
                    M.m_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(GlassModifiers.glassBackground(fillWidth,
                            (o3.a_2) cached, 12), 44), 14, 0);
                    M.d_2 centerVertically = M.b_2.s;
                    r.E_2 measurePolicy = r.D_2.a(r.f_2.a, centerVertically, composer, 48);
                    // Folds the 64-bit key into an int by XORing its high and low halves. For
                    // example, 0x0000000100000002 gives 3.
                    long keyHash = composer.T;
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    B0_2 locals = composer.l();
                    M.m_2 materialized = a.a_2.I(composer, rowModifier);
                    l0.f_2.f.getClass();
                    l0.w_2 constructor = l0.e_2.b;
                    // The node is either created through constructor or reused, depending on
                    // composer.S. It then receives the measure policy, locals, hash and modifier,
                    // in that order.
                    composer.b0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    A.b_2.A(composer, measurePolicy, l0.e_2.e);
                    A.b_2.A(composer, locals, l0.e_2.d);
                    l0.d_2 setHash = l0.e_2.f;
                    // The hash is rewritten only when composer.S is set or the stored value
                    // differs from it.
                    if (composer.S || !p3.j_2.a(composer.N(), hash)) {
                        A.k_2.H(hash, composer, hash, setHash);
                    }
                    A.b_2.A(composer, materialized, l0.e_2.c);
                    app.text.convert.K_2 textStyle = app.text.convert.K_2.a(TextStyles.labelMedium, contentColor, 0L, null, 0L, null, 0, 16777214);
                    M.m_2 textModifier = k1.e_2.q();
                    j1.g_2.d(label, textModifier, textStyle, null, 0, false, 0, 0, composer, 0, 1016);
                    // Both branches pass a distinct key to composer.Y, and composer.p(false)
                    // follows either way, so the two calls must stay paired.
                    if (selected) {
                        composer.Y(322463980);
                        SymbolIcons.Icon(IconKind.Check, contentColor, 16, null, 0.0F, composer, 390, 24);
                    } else {
                        composer.Y(1356850743);
                    }
                    composer.p(false);
                    composer.p(true);
                    break;
                }
            case 1:
                {
                    r.o_2 rowScope = (r.o_2) scopeArg;
                    GlassState glassState = (GlassState) stateArg;
                    A.v_2 composer = (A.v_2) composerArg;
                    Integer changed = (Integer) changedArg;
                    p3.j_2.e(rowScope, "$this$Pressable");
                    p3.j_2.e(glassState, "state");
                    boolean active = glassState.getActive();
                    boolean isSelected = selected;
                    // Focus wins over selection: an active chip uses focusedSurface even when it
                    // is selected.
                    o1_2 background = X_2.a(active ? ColorValues.focusedSurface : isSelected ? ColorValues.accentSurface : ColorValues.surface,
                            l.d_2.l(140, 2, Palette.easing), "kids-chip", composer);
                    long contentColor = glassState.getActive() ? ColorValues.onFocusedSurface : ColorValues.onSurface;
                    w.d_2 shape = w.e_2.a();
                    M.m_2 clipped = androidx.compose.ui.graphics.a_2.b(M.j_2.a, shape, 518143);
                    boolean backgroundChanged = composer.f(background);
                    Object cached = composer.N();
                    if (backgroundChanged || cached == A.o_2.a) {
                        cached = new DecorationLambda(background, 6);
                        composer.i0(cached);
                    }
                    M.m_2 chipModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.ui.draw.a_2.a(clipped, (o3.c_2) cached),
                            36);
                    // The same 12 is also passed as the check icon size below.
                    float padding = 12;
                    M.m_2 paddedModifier = androidx.compose.foundation.layout.a_2.j(chipModifier, padding, 0);
                    M.d_2 centerVertically = M.b_2.s;
                    r.E_2 measurePolicy = r.D_2.a(r.f_2.g(5), centerVertically, composer, 54);
                    long keyHash = composer.T;
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    B0_2 locals = composer.l();
                    M.m_2 materialized = a.a_2.I(composer, paddedModifier);
                    l0.f_2.f.getClass();
                    l0.w_2 constructor = l0.e_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    A.b_2.A(composer, measurePolicy, l0.e_2.e);
                    A.b_2.A(composer, locals, l0.e_2.d);
                    l0.d_2 setHash = l0.e_2.f;
                    if (composer.S || !p3.j_2.a(composer.N(), hash)) {
                        A.k_2.H(hash, composer, hash, setHash);
                    }
                    A.b_2.A(composer, materialized, l0.e_2.c);
                    // In this variant the check icon comes before the label. In variant 0 it
                    // follows the label.
                    if (isSelected) {
                        composer.Y(812984756);
                        SymbolIcons.Icon(IconKind.Check, contentColor, padding, null, 0.0F, composer, 390, 24);
                    } else {
                        composer.Y(-579581137);
                    }
                    composer.p(false);
                    app.text.convert.K_2 textStyle = app.text.convert.K_2.a(TextStyles.labelSmall, contentColor, 0L, null, 0L, null, 0, 16777214);
                    j1.g_2.d(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 954);
                    composer.p(true);
                    break;
                }
            default:
                {
                    r.o_2 rowScope = (r.o_2) scopeArg;
                    GlassState glassState = (GlassState) stateArg;
                    A.v_2 composer = (A.v_2) composerArg;
                    Integer changed = (Integer) changedArg;
                    p3.j_2.e(rowScope, "$this$Pressable");
                    p3.j_2.e(glassState, "state");
                    o1_2 background = X_2.a(glassState.getActive() ? ColorValues.focusedSurface : ColorValues.accentSurface,
                            l.d_2.l(140, 2, Palette.easing), "ss-start", composer);
                    long contentColor = glassState.getActive() ? ColorValues.onFocusedSurface : ColorValues.onSurface;
                    w.d_2 shape = w.e_2.a();
                    M.j_2 base = M.j_2.a;
                    M.m_2 clipped = androidx.compose.ui.graphics.a_2.b(base, shape, 518143);
                    boolean backgroundChanged = composer.f(background);
                    Object cached = composer.N();
                    if (backgroundChanged || cached == A.o_2.a) {
                        cached = new DecorationLambda(background, 11);
                        composer.i0(cached);
                    }
                    M.m_2 decorated = androidx.compose.ui.draw.a_2.a(clipped, (o3.c_2) cached);
                    float height = 40;
                    M.m_2 sized = androidx.compose.foundation.layout.a_2.d(decorated, height);
                    // For the start button, selected means show the icon only, with no label.
                    boolean iconOnly = selected;
                    // icon-only buttons are square, otherwise the label gets horizontal padding
                    M.m_2 buttonModifier = sized.d(iconOnly ? androidx.compose.foundation.layout.a_2.q(base, height)
                            : androidx.compose.foundation.layout.a_2.j(base, 20, 0));
                    M.d_2 centerVertically = M.b_2.s;
                    // The arrangement also depends on iconOnly: r.f_2.d for a bare icon, and
                    // r.f_2.g(8) when a label follows.
                    r.E_2 measurePolicy = r.D_2.a(iconOnly ? r.f_2.d : r.f_2.g(8), centerVertically, composer, 48);
                    long keyHash = composer.T;
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    B0_2 locals = composer.l();
                    M.m_2 materialized = a.a_2.I(composer, buttonModifier);
                    l0.f_2.f.getClass();
                    l0.w_2 constructor = l0.e_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    A.b_2.A(composer, measurePolicy, l0.e_2.e);
                    A.b_2.A(composer, locals, l0.e_2.d);
                    l0.d_2 setHash = l0.e_2.f;
                    if (composer.S || !p3.j_2.a(composer.N(), hash)) {
                        A.k_2.H(hash, composer, hash, setHash);
                    }
                    A.b_2.A(composer, materialized, l0.e_2.c);
                    // The play icon is always drawn. Only the label depends on iconOnly.
                    SymbolIcons.Icon(IconKind.Play, contentColor, 14, null, 0.0F, composer, 390, 24);
                    if (!iconOnly) {
                        composer.Y(-1216019044);
                        app.text.convert.K_2 textStyle = app.text.convert.K_2.a(TextStyles.labelMedium, contentColor, 0L, null, 0L, null, 0, 16777214);
                        j1.g_2.d(label, null, textStyle, null, 0, false, 1, 0, composer, 1572864, 954);
                    } else {
                        composer.Y(884102120);
                    }
                    composer.p(false);
                    composer.p(true);
                    break;
                }
        }
        return Z2.o_2.a;
    }

    /**
     * General constructor. Any variant other than 0 or 1 gives the start button.
     */
    public ChipContent(boolean selected, String label, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.label = label;
    }
}
