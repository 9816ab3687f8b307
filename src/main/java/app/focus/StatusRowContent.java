/*
 * Renders a settings group body in order: a version field showing the current version with the
 * latest version in its value content, then an update-check field backed by four remembered
 * states. An optional status line derived from those states follows, then a further action field
 * tied to the scroll holder, and finally a divider and a row that reports the StandbyPolicy with a
 * coloured indicator. The note function's change bits decide whether the whole body is skipped,
 * and the same shifted note flags are passed to every LabeledField.
 */
package app.focus;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.MutableState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import aerial.mitv.StandbyPolicy;
import updates.AerialUpdater;
import app.wallpaper.ContentLambda;
import p3.Intrinsics;
import ui.Palette;
import ui.ColorValues;
import ui.TextStyles;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class StatusRowContent implements Function4 {
    public final StandbyPolicy standbyPolicy;
    public final Function0 action;
    public final FocusRequester firstRequester;
    public final FocusRequester secondRequester;
    public final Function2 handler;
    public final Function1 callback;
    public final CoroutineScope scope;
    public final androidx.compose.foundation.ScrollState holder;
    public final FocusRequester thirdRequester;
    /**
     * Not read here directly; it is only handed to the second ComposableActionLambda.
     */
    public final MutableState sharedState;

    public StatusRowContent(StandbyPolicy standbyPolicy, Function0 action, FocusRequester firstRequester, FocusRequester secondRequester, Function2 handler, Function1 callback, CoroutineScope scope, androidx.compose.foundation.ScrollState holder, FocusRequester thirdRequester, MutableState sharedState) {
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
        ColumnScope groupScope = (ColumnScope) scopeArg;
        final Function1 note = (Function1) noteArg;
        final Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
        Intrinsics.checkNotNullParameter(note, "note");
        // Bits 16 and 32 record whether note changed, and they are filled in by comparing
        // instances only when the caller left them empty.
        if ((dirty & 48) == 0) {
            dirty |= (composer.changedInstance(note) ? 32 : 16);
        }
        // The body is skipped only when dirty & 145 equals 144, meaning note is known to be
        // unchanged, bit 128 is set and bit 0 does not force a run.
        if (!composer.shouldExecute((dirty & 145) != 144, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            // latest goes to the value content, while current is the formatted current-version
            // string passed through A.k_2.A with an empty string.
            String latest = AerialUpdater.INSTANCE.getLatestVersion();
            String current = A.k_2.A(k.z_2.F(2131492900, new Object[]{AerialUpdater.INSTANCE.getCurrentVersion()}, composer), "");
            androidx.compose.runtime.internal.ComposableLambda valueContent = I.k_2.e(1723912964, new ContentLambda(latest, this.action, this.firstRequester, this.secondRequester, this.handler, this.callback), composer);
            // Shifts note's change bits from 16 to 64 into 128 to 512; for example, dirty 16 gives
            // 128.
            int noteFlags = (dirty << 3) & 896;
            HomeSettingsComposablesKt.LabeledField(2131492899, null, note, true, current, valueContent, composer, noteFlags | 0x30c30, 0);
            // Four states are remembered in a fixed order. rememberedValue reads slots in
            // sequence, so reordering or conditionally skipping any of them would give a state the
            // wrong slot on recomposition.
            Object remembered = composer.rememberedValue();
            Object empty = A.o_2.a;
            if (remembered == empty) {
                remembered = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final MutableState checkedState = (MutableState) remembered;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(remembered2);
            }
            final MutableState hasUpdateState = (MutableState) remembered2;
            Object remembered3 = composer.rememberedValue();
            String statusText = null;
            if (remembered3 == empty) {
                remembered3 = A.b_2.t(null);
                composer.updateRememberedValue(remembered3);
            }
            final MutableState errorState = (MutableState) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(remembered4);
            }
            final MutableState checkingState = (MutableState) remembered4;
            // The update action receives the application context rather than the local one.
            final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getApplicationContext();
            // An error message wins, then the checking text, then a third fixed string once
            // checkedState is true. With none of these, statusText stays null and no line is
            // drawn.
            if ((String) errorState.getValue() != null) {
                composer.startReplaceGroup(-2119666183);
                String error = (String) errorState.getValue();
                Intrinsics.checkNotNull(error);
                statusText = k.z_2.F(2131493056, new Object[]{error}, composer);
                composer.endReplaceGroup();
            } else if ((Boolean) checkingState.getValue()) {
                statusText = A.k_2.y(composer, -2119662806, 2131493055, composer, false);
            } else if (!(Boolean) checkedState.getValue()) {
                composer.startReplaceGroup(-1284864131);
                composer.endReplaceGroup();
            } else {
                statusText = A.k_2.y(composer, -2119659861, 2131493054, composer, false);
            }
            // The action content receives the scope, the application context, secondRequester and
            // all four states. The status line above is derived from their values at this
            // composition.
            HomeSettingsComposablesKt.LabeledField(2131493057, null, note, false, null,
                    I.k_2.e(-1798333075, new ComposableActionLambda(this.scope, context, this.secondRequester, hasUpdateState, checkedState, checkingState, errorState), composer), composer,
                    noteFlags | 0x30030, 24);
            Modifier modifier = M.j_2.a;
            // The empty and non-empty branches use adjacent group keys, so the optional text keeps
            // its own slots.
            if (statusText == null) {
                composer.startReplaceGroup(-1282980075);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1282980074);
                TextStyle statusStyle = app.text.convert.K_2.a(TextStyles.caption, Palette.textSecondary, 0L, null, 0L, null, 0, 16777214);
                // Drawn in caption style with the secondary text colour.
                j1.g_2.d(statusText,
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.c(modifier, 1.0F), 18,
                        8), statusStyle, null, 0, false, 0, 0, composer, 48, 1016);
                composer.endReplaceGroup();
            }
            // This field's action content gets the scroll holder, thirdRequester and
            // secondRequester, the handler, sharedState and the callback.
            HomeSettingsComposablesKt.LabeledField(2131492928, k.z_2.E(2131492929, composer), note, false, null,
                    I.k_2.e(1250726284, new ComposableActionLambda(this.scope, this.holder, this.thirdRequester, this.secondRequester, this.handler, this.sharedState, this.callback), composer), composer,
                    noteFlags | 0x30000, 24);
            long statusColor;
            int statusLabel;
            // Ordinals 0 and 1 are shown in the error colour and 2 in the accent colour, each with
            // its own label; any further ordinal throws NoWhenBranchMatchedException.
            switch (this.standbyPolicy.ordinal()) {
            case 0:
                statusColor = ColorValues.error;
                statusLabel = 2131492909;
                break;
            case 1:
                statusColor = ColorValues.error;
                statusLabel = 2131492910;
                break;
            case 2:
                statusColor = ColorValues.accent;
                statusLabel = 2131492911;
                break;
            default:
                throw new NoWhenBranchMatchedException();
            }
            // The same startPadding value is given to both the divider and the row modifier, so
            // their leading edges line up.
            float startPadding = 18;
            Modifier dividerModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.a_2.m(modifier,
                    startPadding, 0.0F, 0.0F, 0.0F, 14), 1.0F), 1);
            long dividerColor = Palette.divider;
            Shape rectangle = T.M_2.a;
            // The divider is filled with Palette.divider in a rectangle shape and sits between the
            // fields above and the policy row.
            r.l_2.a(androidx.compose.foundation.a_2.a(dividerModifier, dividerColor, rectangle), composer, 6);
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.c(modifier,
                    1.0F), 58), startPadding, 0.0F, 24, 0.0F, 10);
            Alignment.Vertical vertical = M.b_2.s;
            MeasurePolicy rowPolicy = r.D_2.a(r.f_2.a, vertical, composer, 48);
            // Emits the status row as a layout node
            long keyHash = composer.getCompositeKeyHashCode();
            // Folds the hash by XORing its high and low 32 bits, so 0x0000000500000001 becomes 4.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a.a_2.I(composer, rowModifier);
            l0.f_2.f.getClass();
            l0.w_2 factory = l0.e_2.b;
            composer.startReusableNode();
            // The row node is created only during insertion and reused otherwise. The policy,
            // locals, key and modifier are then applied, with the key written only when the node
            // is new or the key has changed.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, rowPolicy, l0.e_2.e);
            A.b_2.A(composer, localMap, l0.e_2.d);
            l0.d_2 setCompositeKey = l0.e_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                A.k_2.H(compositeKey, composer, compositeKey, setCompositeKey);
            }
            A.b_2.A(composer, materialized, l0.e_2.c);
            String title = k.z_2.E(statusLabel, composer);
            TextStyle titleStyle = TextStyles.label;
            // The policy title comes first, followed by the indicator filled with statusColor,
            // both inside the row node that endNode closes.
            j1.g_2.d(title, k1.e_2.q(), titleStyle, null, 0, false, 1, 0, composer, 1573248, 952);
            r.l_2.a(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.o(modifier,
                    10), w.e_2.a, 518143), statusColor, rectangle), composer, 0);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
