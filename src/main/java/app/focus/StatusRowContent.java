package app.focus;

import A.B0_2;
import A.h0_2;
import A.l0_2;

import Z2.NoWhenBranchMatchedException;
import Z2.Unit;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import aerial.mitv.StandbyPolicy;
import updates.AerialUpdater;
import app.wallpaper.ContentLambda;
import p3.Intrinsics;
import ui.Palette;
import ui.TextStyles;

/**
 * Draws the status group in this order: current version field, update check field with its status
 * line, a second action field, a divider, and a row with the standby policy label and a colored
 * indicator.
 */
public final class StatusRowContent implements o3.Function4 {
    public final StandbyPolicy standbyPolicy;
    public final o3.Function0 action;
    public final R.t_2 firstRequester;
    public final R.t_2 secondRequester;
    public final o3.Function2 handler;
    public final o3.Function1 callback;
    public final z3.A_2 scope;
    public final n.U_2 holder;
    public final R.t_2 thirdRequester;
    public final l0_2 sharedState;

    public StatusRowContent(StandbyPolicy standbyPolicy, o3.Function0 action, R.t_2 firstRequester, R.t_2 secondRequester, o3.Function2 handler, o3.Function1 callback, z3.A_2 scope, n.U_2 holder, R.t_2 thirdRequester, l0_2 sharedState) {
        this.standbyPolicy = standbyPolicy;
        this.action = action;
        this.firstRequester = firstRequester;
        this.secondRequester = secondRequester;
        this.handler = handler;
        this.callback = callback;
        this.scope = scope;
        this.holder = holder;
        this.thirdRequester = thirdRequester;
        this.sharedState = sharedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object noteArg, Object composerArg, Object changedArg) {
        r.t_2 groupScope = (r.t_2) scopeArg;
        final o3.Function1 note = (o3.Function1) noteArg;
        final A.v_2 composer = (A.v_2) composerArg;
        int dirty = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
        Intrinsics.checkNotNullParameter(note, "note");
        // Same note-bit handling as SettingsGroupContent: 16 or 32 is added only when neither bit
        // is set.
        if ((dirty & 48) == 0) {
            dirty |= (composer.h(note) ? 32 : 16);
        }
        // When composer.Q returns false, only composer.T runs and nothing below is emitted.
        if (!composer.Q(dirty & 1, (dirty & 145) != 144)) {
            composer.T();
        } else {
            String latest = AerialUpdater.INSTANCE.getLatestVersion();
            String current = A.k_2.A(k.z_2.F(2131492900, new Object[]{AerialUpdater.currentVersion}, composer), "");
            I.e_2 valueContent = I.k_2.e(1723912964, new ContentLambda(latest, this.action, this.firstRequester, this.secondRequester, this.handler, this.callback), composer);
            // These shifted note bits are shared by all three LabeledField calls.
            int noteFlags = (dirty << 3) & 896;
            HomeSettingsComposablesKt.LabeledField(2131492899, null, note, true, current, valueContent, composer, noteFlags | 0x30c30, 0);
            // Four state holders follow: checked, has-update, error text and checking. Each is
            // created only when its slot read returns the marker, and the reads run in the same
            // order on every call.
            Object remembered = composer.N();
            h0_2 empty = A.o_2.a;
            if (remembered == empty) {
                remembered = A.b_2.t(Boolean.FALSE);
                composer.i0(remembered);
            }
            final l0_2 checkedState = (l0_2) remembered;
            Object remembered2 = composer.N();
            if (remembered2 == empty) {
                remembered2 = A.b_2.t(Boolean.FALSE);
                composer.i0(remembered2);
            }
            final l0_2 hasUpdateState = (l0_2) remembered2;
            Object remembered3 = composer.N();
            String statusText = null;
            if (remembered3 == empty) {
                remembered3 = A.b_2.t(null);
                composer.i0(remembered3);
            }
            final l0_2 errorState = (l0_2) remembered3;
            Object remembered4 = composer.N();
            if (remembered4 == empty) {
                remembered4 = A.b_2.t(Boolean.FALSE);
                composer.i0(remembered4);
            }
            final l0_2 checkingState = (l0_2) remembered4;
            final Context context = ((Context) composer.j(AndroidCompositionLocals_androidKt.b)).getApplicationContext();
            // The status text follows a fixed order: an error wins, then checking, then checked.
            // Before any check, statusText stays null and no caption is drawn.
            if ((String) errorState.getValue() != null) {
                composer.Y(-2119666183);
                String error = (String) errorState.getValue();
                // errorState is read a second time here, so the value is checked for null again.
                Intrinsics.checkNotNull(error);
                statusText = k.z_2.F(2131493056, new Object[]{error}, composer);
                composer.p(false);
            } else if ((Boolean) checkingState.getValue()) {
                statusText = A.k_2.y(composer, -2119662806, 2131493055, composer, false);
            } else if (!(Boolean) checkedState.getValue()) {
                composer.Y(-1284864131);
                composer.p(false);
            } else {
                statusText = A.k_2.y(composer, -2119659861, 2131493054, composer, false);
            }
            // The four states are passed to ActionRowContent, and the status text above reads the
            // same states.
            HomeSettingsComposablesKt.LabeledField(2131493057, null, note, false, null,
                    I.k_2.e(-1798333075, new ActionRowContent(this.scope, context, this.secondRequester, hasUpdateState, checkedState, checkingState, errorState), composer), composer,
                    noteFlags | 0x30030, 24);
            M.j_2 modifier = M.j_2.a;
            if (statusText == null) {
                composer.Y(-1282980075);
                composer.p(false);
            } else {
                composer.Y(-1282980074);
                app.text.convert.K_2 statusStyle = app.text.convert.K_2.a(TextStyles.caption, Palette.textSecondary, 0L, null, 0L, null, 0, 16777214);
                j1.g_2.d(statusText,
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.c(modifier, 1.0F), 18,
                        8), statusStyle, null, 0, false, 0, 0, composer, 48, 1016);
                composer.p(false);
            }
            HomeSettingsComposablesKt.LabeledField(2131492928, k.z_2.E(2131492929, composer), note, false, null,
                    I.k_2.e(1250726284, new ActionRowContent(this.scope, this.holder, this.thirdRequester, this.secondRequester, this.handler, this.sharedState, this.callback), composer), composer,
                    noteFlags | 0x30000, 24);
            long statusColor;
            int statusLabel;
            // Ordinals 0 and 1 both use the danger color with different labels, and 2 uses the
            // accent color. Any other ordinal throws NoWhenBranchMatchedException, so a new
            // StandbyPolicy constant needs its own case.
            switch (this.standbyPolicy.ordinal()) {
            case 0:
                statusColor = Palette.danger;
                statusLabel = 2131492909;
                break;
            case 1:
                statusColor = Palette.danger;
                statusLabel = 2131492910;
                break;
            case 2:
                statusColor = Palette.accent;
                statusLabel = 2131492911;
                break;
            default:
                throw new NoWhenBranchMatchedException();
            }
            // Passed both as the divider's start inset and as the row's start padding, so both get
            // the same value of 18.
            float startPadding = 18;
            M.m_2 dividerModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.a_2.m(modifier,
                    startPadding, 0.0F, 0.0F, 0.0F, 14), 1.0F), 1);
            long dividerColor = Palette.divider;
            T.L_2 rectangle = T.M_2.a;
            r.l_2.a(androidx.compose.foundation.a_2.a(dividerModifier, dividerColor, rectangle), composer, 6);
            M.m_2 rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.c(modifier,
                    1.0F), 58), startPadding, 0.0F, 24, 0.0F, 10);
            M.d_2 vertical = M.b_2.s;
            r.E_2 rowPolicy = r.D_2.a(r.f_2.a, vertical, composer, 48);
            // Emits the status row as a layout node
            long keyHash = composer.T;
            // Folds the 64-bit composer.T into an int by XOR-ing its high and low halves. For
            // example, 0x1_0000_0002 gives 3.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            B0_2 localMap = composer.l();
            M.m_2 materialized = a.a_2.I(composer, rowModifier);
            l0.f_2.f.getClass();
            l0.w_2 factory = l0.e_2.b;
            composer.b0();
            // composer.S chooses composer.k(factory) over composer.l0(). The A.b_2.A calls below
            // run in either case, before any child content.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.l0();
            }
            A.b_2.A(composer, rowPolicy, l0.e_2.e);
            A.b_2.A(composer, localMap, l0.e_2.d);
            l0.d_2 setCompositeKey = l0.e_2.f;
            // setCompositeKey runs when composer.S is true or the value read from the slot differs
            // from compositeKey.
            if (composer.S || !Intrinsics.areEqual(composer.N(), compositeKey)) {
                A.k_2.H(compositeKey, composer, compositeKey, setCompositeKey);
            }
            A.b_2.A(composer, materialized, l0.e_2.c);
            String title = k.z_2.E(statusLabel, composer);
            app.text.convert.K_2 titleStyle = TextStyles.label;
            j1.g_2.d(title, k1.e_2.q(), titleStyle, null, 0, false, 1, 0, composer, 1573248, 952);
            r.l_2.a(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.o(modifier,
                    10), w.e_2.a, 518143), statusColor, rectangle), composer, 0);
            // This composer.p(true) follows the title and indicator and matches the composer.b0
            // call made before the row.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
