/*
 * Renders the pane for one AppScreen as the content lambda of an AnimatedContent transition. It
 * receives the scope, the screen to draw, the Composer and an int, and emits a single layout node
 * padded by 16. Inside that node it picks the pane by the screen's ordinal and passes along the
 * view model, time, flags, category and launch callback captured at construction. The captured
 * state screen is compared with the screen being drawn, so the expandable and focus panes get a
 * true enabled flag only for that screen.
 */
package app.settings;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import app.home.AppScreen;
import app.home.AppsViewModel;
import app.home.SettingsCategory;
import app.restriction.KidsRestrictions;
import app.tv.settings.TvUiUtils;
import androidx.compose.animation.AnimatedContentScope;
import o3.Function1;
import kotlin.jvm.functions.Function4;
import p3.Intrinsics;

import java.time.LocalDateTime;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class AnimatedContentContent implements Function4 {
    public final AppsViewModel holder;
    public final LocalDateTime time;
    public final boolean enabled;
    /**
     * Category handed only to the unrestricted HomePane.
     */
    public final SettingsCategory modifier;
    public final Function1 callback;
    /**
     * Screen the content is currently targeting, compared by identity with the screen argument of
     * each invocation.
     */
    public final AppScreen state;
    /**
     * Passed unchanged to ExpandablePane and used nowhere else.
     */
    public final boolean expanded;

    public AnimatedContentContent(AppsViewModel holder, LocalDateTime time, boolean enabled, SettingsCategory modifier, Function1 callback, AppScreen state, boolean expanded) {
        this.holder = holder;
        this.time = time;
        this.enabled = enabled;
        this.modifier = modifier;
        this.callback = callback;
        this.state = state;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // The four parameters arrive untyped, and these casts fix their order as scope, screen,
        // Composer, then the int.
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) p0;
        AppScreen screen = (AppScreen) p1;
        Composer composer = (Composer) p2;
        Integer integer = (Integer) p3;
        Intrinsics.e(AnimatedContent, "$this$AnimatedContent");
        Intrinsics.e(screen, "p");
        Modifier modifier = androidx.compose.foundation.layout.a_2.i(M.j_2.a, 16);
        MeasurePolicy maybeCachedBoxMeasurePolicy = r.l_2.d(M.b_2.i);
        long bits = composer.getCompositeKeyHashCode();
        // Folds the 64-bit composite key hash into an int by XORing the high half into the low
        // half; for bits 0x1_00000002, bits >>> 32 is 1 and the int result is 3.
        int key = (int) (bits ^ bits >>> 32);
        CompositionLocalMap composeCallback = composer.getCurrentCompositionLocalMap();
        Modifier composed = a.a_2.I(composer, modifier);
        l0.f_2.f.getClass();
        l0.w_2 constructor = l0.e_2.b;
        // startReusableNode must be matched by the endNode after the switch, or the composer's
        // group structure is left unbalanced.
        composer.startReusableNode();
        // On first composition a new node is built from the constructor; on recomposition the
        // existing node is reused and only the setters below update it.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        A.b_2.A(composer, maybeCachedBoxMeasurePolicy, l0.e_2.e);
        A.b_2.A(composer, composeCallback, l0.e_2.d);
        l0.d_2 nodeSetter = l0.e_2.f;
        // The key hash is written only when inserting or when the remembered value differs from
        // the current key, so unchanged recompositions skip the write.
        if (composer.getInserting() || !Intrinsics.a(composer.rememberedValue(), key)) {
            A.k_2.H(key, composer, key, nodeSetter);
        }
        A.b_2.A(composer, composed, l0.e_2.c);

        boolean enabledState;
        // Each ordinal opens its own replace group with a distinct key, so moving between screens
        // replaces the group contents instead of reusing another pane's slots.
        switch (screen.ordinal()) {
            case 0:
                composer.startReplaceGroup(-2026492653);

                // Restricted mode shows a reduced home pane that takes no category or callback.
                if (KidsRestrictions.isRestricted()) {
                    composer.startReplaceGroup(1603254466);
                    TvUiUtils.RestrictedHomePane(this.holder, this.time, this.enabled, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1603351558);
                    LocalDateTime localDateTime = this.time;
                    enabledState = this.enabled;
                    // The one enabled flag fills both boolean parameters of HomePane.
                    TvUiUtils.HomePane(this.holder, localDateTime, enabledState, this.modifier, enabledState, this.callback, composer, 0, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                break;
            case 1:
                composer.startReplaceGroup(-2026482778);
                enabledState = this.enabled;
                // True only when the whole content is enabled and this call draws the screen held
                // in state; with enabled true but state naming another screen, the pane gets
                // false.
                if (enabledState && this.state == screen) {
                    enabledState = true;
                } else {
                    enabledState = false;
                }
                TvUiUtils.ExpandablePane(this.holder, enabledState, this.expanded, this.callback, composer, 0);
                composer.endReplaceGroup();
                break;
            case 2:
                composer.startReplaceGroup(-2026479055);
                enabledState = this.enabled;
                if (enabledState && this.state == screen) {
                    enabledState = true;
                } else {
                    enabledState = false;
                }
                TvUiUtils.FocusPane(this.holder, enabledState, composer, 0);
                composer.endReplaceGroup();
                break;
            case 3:
                composer.startReplaceGroup(-2026476227);
                TvUiUtils.StatusPane(this.holder, this.enabled, composer, 0);
                composer.endReplaceGroup();
                break;
            case 4:
                composer.startReplaceGroup(-2026474044);
                TvUiUtils.ActionPane(this.holder, this.enabled, this.callback, composer, 0);
                composer.endReplaceGroup();
                break;
            // An ordinal outside 0..4 opens and closes an empty group before throwing, which keeps
            // the group stack balanced even on this failure.
            default:
                composer.startReplaceGroup(-2026493951);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        composer.endNode();
        return Unit.INSTANCE;
    }

    /**
     * The settings column (CategoryPageContent) hands its launch callback on as a plain Kotlin
     * function; it is kept as the o3.Function1 the panes are given.
     */
    public AnimatedContentContent(AppsViewModel holder, LocalDateTime time, boolean enabled, SettingsCategory modifier, kotlin.jvm.functions.Function1 callback, AppScreen state, boolean expanded) {
        this(holder, time, enabled, modifier, callback instanceof Function1 ? (Function1) callback : (Function1) callback::invoke, state, expanded);
    }
}
