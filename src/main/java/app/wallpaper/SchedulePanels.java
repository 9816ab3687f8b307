/*
 * Builds Jetpack Compose screens for a restriction mode: a grid of app entries with a count
 * heading and an availability message, an animated child panel, an animated candidate picker, and
 * a settings panel of rows, a hint line and buttons. Every composable follows the same pattern: it
 * opens a restart group, folds per-parameter change bits into a dirty mask, and skips its body
 * when that mask shows nothing changed. It then registers a restart lambda carrying its own
 * arguments so the runtime can rerun it alone. DeviceSettingsContent builds its rows from
 * SettingsRow and its buttons from SectionButton, and shares one hint state across all rows. The
 * lowercase and alias methods near the end only forward to these composables.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.orchard.tv.guard.HomeGuardService;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Easing;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The settings, child and picker panels plus their row widgets.
public abstract class SchedulePanels {

    /**
     * Option values kept as boxed Integers. Like bedtimeOptions and snoozeOptions, the list starts
     * with 0.
     */
    public static final List timerOptions = P.f_2.N(new Integer[]{0, 30, 60, 90, 120});

    // Times of day in minutes: 20:00, 21:00, 22:00.
    public static final List bedtimeOptions = P.f_2.N(new Integer[]{0, 1200, 1260, 1320});

    public static final List snoozeOptions = P.f_2.N(new Integer[]{0, 30, 45, 60});

    /**
     * Lays out a column with a heading that shows how many ids are in the restriction item order,
     * then a message, then a weighted, padded column holding rows of pressable entries. Each entry
     * gets its position in the item order.
     */
    public static final void ShowItemGrid(List items, Modifier modifier, Composer composer, int changed) {
        Alignment.Horizontal startAlignment = M.b_2.u;
        composer.startRestartGroup(-1449287332);
        // Each parameter owns three bits starting at bit 1: 4 or 32 marks items or modifier as
        // changed, and 2 or 16 marks them unchanged. The caller's changed bits are merged in.
        int dirty = (composer.changedInstance(items) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        // Mask 0x13 keeps bit 0 plus the low bit of each parameter slot. The result equals 18 (2 +
        // 16) only when both parameters are unchanged and no forced recompose is requested, and
        // only then is the body skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            List itemOrder = app.restriction.KidsRestrictions.getItemOrder();
            MeasurePolicy columnPolicy = r.q_2.a(r.f_2.c, startAlignment, composer, 0);
            long keyHash = composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into 32 bits by XOR-ing its high half onto its
            // low half. For a hash of 0x0000000100000002 this gives 3.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a.a_2.I(composer, modifier);
            l0.w_2 constructor = l0.e_2.b;
            composer.startReusableNode();
            // A node is created on first insertion and reused on later recompositions. Its measure
            // policy, locals, key and modifier are written after this point either way.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, columnPolicy, l0.e_2.e);
            A.b_2.A(composer, localMap, l0.e_2.d);
            l0.d_2 setCompositeKey = l0.e_2.f;
            // The key is written again only on insertion or when the remembered key differs, which
            // avoids redundant updates on stable recompositions.
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                A.k_2.H(compositeKey, composer, compositeKey, setCompositeKey);
            }
            A.b_2.A(composer, materialized, l0.e_2.c);
            // The heading's format argument is the size of the item order list, not of items, so
            // it counts ordered ids even when items is shorter.
            j1.g_2.d(k.z_2.F(2131493007, new Object[]{Integer.valueOf(itemOrder.size())}, composer), null, theme.AppType.heading, null, 0, false, 0, 0, composer, 384, 1018);
            boolean syncedAvailable = false;
            // The scan stops at the first entry that has sync info and whose id is in the item
            // order. With no such entry the flag stays false and the muted message is used.
            if (items == null || !items.isEmpty()) {
                Iterator iterator = items.iterator();

                while (iterator.hasNext()) {
                    app.launcher.AppEntry candidate = (app.launcher.AppEntry) iterator.next();
                    if (candidate.syncInfo != null && itemOrder.contains(candidate.id)) {
                        syncedAvailable = true;
                        break;
                    }
                }
            }
            // One flag picks both the message text and its color, accent or muted, so the text and
            // its color always agree.
            String localMsg = k.z_2.E(syncedAvailable ? 2131493042 : 2131493008, composer);
            TextStyle messageStyle = app.text.convert.K_2.a(theme.AppType.body, (syncedAvailable ? theme.AppColors.accent : theme.AppColors.muted), 0L, null, 0L, null, 0, 16777214);
            j1.g_2.d(localMsg, androidx.compose.foundation.layout.a_2.m(M.j_2.a, 0.0F, 2, 0.0F, 8, 5), messageStyle, null, 2, false, 2, 0, composer, 1597488, 936);
            // LayoutWeightElement needs a weight above zero. The constant 1 meets this, so the
            // error call is not reached.
            if (!(1.0F > 0.0)) {
                s.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set makes this inner column take the space left after the
            // heading and message.
            Modifier gridModifier = j1.g_2.Z(new LayoutWeightElement(1.0F, true), j1.g_2.T(composer));
            float gridPadding = 6;
            Modifier paddedGrid = androidx.compose.foundation.layout.a_2.j(gridModifier, gridPadding, gridPadding);
            MeasurePolicy gridPolicy = r.q_2.a(r.f_2.c, startAlignment, composer, 0);
            long gridKeyHash = composer.getCompositeKeyHashCode();
            int gridKey = (int) (gridKeyHash ^ gridKeyHash >>> 32);
            CompositionLocalMap gridLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier gridMaterialized = a.a_2.I(composer, paddedGrid);
            l0.w_2 gridConstructor = l0.e_2.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(gridConstructor);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, gridPolicy, l0.e_2.e);
            A.b_2.A(composer, gridLocalMap, l0.e_2.d);
            l0.d_2 gridSetCompositeKey = l0.e_2.f;
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(gridKey))) {
                A.k_2.H(gridKey, composer, gridKey, gridSetCompositeKey);
            }
            A.b_2.A(composer, gridMaterialized, l0.e_2.c);
            composer.startReplaceGroup(320080239);

            // Each element yielded here is cast to a list of AppEntry below. Every element
            // therefore becomes one horizontal row with 14 spacing and 12 bottom padding.
            for (Object row : a3.p_2.l0(items, 3)) {
                Arrangement.HorizontalOrVertical rowSpacing = r.f_2.g(14);
                Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(M.j_2.a, 0.0F, 0.0F, 0.0F, 12, 7);
                MeasurePolicy rowPolicy = r.D_2.a(rowSpacing, M.b_2.r, composer, 6);
                long rowKeyHash = composer.getCompositeKeyHashCode();
                int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = a.a_2.I(composer, rowModifier);
                l0.w_2 rowConstructor = l0.e_2.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                A.b_2.A(composer, rowPolicy, l0.e_2.e);
                A.b_2.A(composer, rowLocalMap, l0.e_2.d);
                l0.d_2 rowSetCompositeKey = l0.e_2.f;
                if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                    A.k_2.H(rowKey, composer, rowKey, rowSetCompositeKey);
                }
                A.b_2.A(composer, rowMaterialized, l0.e_2.c);
                // A replace group wraps each row's entries so the composer can match entries when
                // a row's contents change.
                composer.startReplaceGroup(524203989);

                for (app.launcher.AppEntry item : (Iterable<app.launcher.AppEntry>) (List) row) {
                    // Gives -1 for an entry whose id is not in the item order. That value goes to
                    // the entry's content as is.
                    int index = itemOrder.indexOf(item.id);
                    // The click callback is rebuilt only when this item instance changes, or when
                    // nothing was remembered yet. Otherwise the stored callback is reused across
                    // recompositions.
                    boolean selected = composer.changedInstance(item);
                    Object selectedKey = composer.rememberedValue();
                    if (selected || selectedKey == A.o_2.a) {
                        selectedKey = new A.J0_2(7, item);
                        composer.updateRememberedValue(selectedKey);
                    }
                    a.a_2.f((Function0) selectedKey, null, false, null, 1.08F, null, null, I.k_2.e(1849098661, new app.film.PressableContent(item, index, 1), composer), composer, 12607488, 110);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        } else {
            // With nothing changed the whole group is skipped and its previous output kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores a restart lambda with the same items, modifier and changed bits, so a later
            // invalidation reruns just this function.
            scope.updateScope(new A.y_2(changed, 2, items, modifier));
        }
    }

    // Remembers the last non-null target so the panel can still render while its exit animation plays.
    public static final void AnimatedChildPanel(app.restriction.LockState target, boolean showAll, Function1 onParent, Function0 onLeave, Composer composer, int changed) {
        // Fails fast when a callback is null, before any group is opened.
        p3.j_2.e(onParent, "onParent");
        p3.j_2.e(onLeave, "onLeave");
        composer.startRestartGroup(-1563146910);
        // onLeave's bits come only from changed. The function never asks the composer about
        // onLeave itself.
        int dirty = changed | (composer.changed(target) ? 4 : 2) | (composer.changed(showAll) ? 32 : 16) | (composer.changedInstance(onParent) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object lastTargetHolder = composer.rememberedValue();
            Object empty = A.o_2.a;
            // The holder is created once with the first target seen, and later compositions reuse
            // it.
            if (lastTargetHolder == empty) {
                lastTargetHolder = A.b_2.t(target);
                composer.updateRememberedValue(lastTargetHolder);
            }
            MutableState lastTargetState = (MutableState) lastTargetHolder;
            // A null target leaves the last value in place, so the panel content still has a
            // LockState while it animates away.
            if (target != null) {
                lastTargetState.setValue(target);
            }
            // The shown flag is reset to false each time the target switches between null and
            // non-null, not on every target change.
            boolean targetChanged = composer.changed(target != null);
            Object shownHolder = composer.rememberedValue();
            if (targetChanged || shownHolder == empty) {
                shownHolder = A.b_2.t(Boolean.FALSE);
                composer.updateRememberedValue(shownHolder);
            }
            MutableState panelShown = (MutableState) shownHolder;
            // The back control is active only while a target exists and showAll is false.
            boolean backEnabled = (target != null) && !showAll;
            Object backAction = composer.rememberedValue();
            // The back callback is created once and never rebuilt, since it takes no captured
            // arguments.
            if (backAction == empty) {
                backAction = new A.J_2(22);
                composer.updateRememberedValue(backAction);
            }
            P.f_2.a(backEnabled, (Function0) backAction, composer, 48);
            boolean targetState = target != null;
            // Entry uses a duration of 300 and exit one of 220, both with the shared standard
            // easing.
            EnterTransition newContext = k.J_2.a(l.d_2.l(300, 2, theme.Motion.standardEasing), 2);
            ExitTransition exit = k.J_2.b(l.d_2.l(220, 2, theme.Motion.standardEasing), 2);
            // The content receives the remembered last target rather than the live one, plus the
            // shown flag and both callbacks.
            ComposableLambda block = I.k_2.e(-944824950, new SleepTimerContent(showAll, lastTargetState, panelShown, onParent, onLeave, 0), composer);
            // Visibility is driven by whether a target is present; the content reads
            // lastTargetState for what to show.
            androidx.compose.animation.b_2.c(targetState, androidx.compose.foundation.layout.a_2.c, newContext, exit, null, block, composer, 200112, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionDispatcher(target, showAll, onParent, onLeave, changed));
        }
    }

    // Animated candidate list shown while prompting.
    public static final void CandidatePicker(boolean prompting, List candidates, Function0 onStart, Function0 onDismiss, Composer composer, int changed) {
        // Null arguments fail here, before the composer is touched.
        p3.j_2.e(candidates, "candidates");
        p3.j_2.e(onStart, "onStart");
        p3.j_2.e(onDismiss, "onDismiss");
        composer.startRestartGroup(1825549888);
        int dirty = changed | (composer.changed(prompting) ? 4 : 2) | (composer.changedInstance(candidates) ? 32 : 16) | (composer.changedInstance(onStart) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        // Mask 0x493 covers bit 0 and the low bit of four slots. 1170 (2 + 16 + 128 + 1024) means
        // all four parameters are unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Prompting's bits (dirty & 14) stay in slot 0. Shifting right by 6 moves onDismiss's
            // bits from slot 3 (bits 10 to 12) into slot 1 (bits 4 to 6) for the callee's second
            // parameter.
            P.f_2.a(prompting, onDismiss, composer, (dirty >> 6) & 112 | (dirty & 14));
            Easing easing = theme.Motion.standardEasing;
            // Entry combines an effect of 200 with the standard easing and a second effect taking
            // 0.94 with a 300 emphasized easing. The two are joined with plus so both run
            // together.
            EnterTransition newContext = k.J_2.a(l.d_2.l(200, 2, easing), 2).plus(k.J_2.c(0.94F, T.T_2.b, l.d_2.l(300, 2, theme.Motion.emphasizedEasing)));
            // Exit joins two effects of 150 with the standard easing, so hiding is shorter than
            // showing.
            ExitTransition exit = k.J_2.b(l.d_2.l(150, 2, easing), 2).plus(k.J_2.e(l.d_2.l(150, 2, easing)));
            ComposableLambda block = I.k_2.e(-101918104, new picker.CandidateListContent(candidates, 1, onStart), composer);
            // Prompting's change bits are forwarded in slot 0 next to fixed bits, so the animation
            // reacts when prompting flips.
            androidx.compose.animation.b_2.c(prompting, androidx.compose.foundation.layout.a_2.c, newContext, exit, null, block, composer, (dirty & 14) | 200112, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionDispatcher(prompting, candidates, onStart, onDismiss, changed, 2));
        }
    }

    // Settings panel: header, the rule rows, the hint line and the action buttons.
    public static final void DeviceSettingsContent(boolean kidsMode, Function0 onBack, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2060676736);
        int dirty = changed | (composer.changed(kidsMode) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16);
        // Mask 0x93 checks only kidsMode and onBack. 146 (2 + 16) means both are unchanged, so the
        // modifier alone never forces this body to run.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            Object empty = A.o_2.a;
            // The focus requester is taken from the remembered slot when one is there, otherwise
            // from A.k_2.v.
            FocusRequester focusTarget = (FocusRequester) (remembered == empty ? A.k_2.v(composer) : remembered);
            Object effect = composer.rememberedValue();
            // The effect object wraps the focus requester and is created once. It is then handed
            // to A.b_2.f with the fixed key Z2.o_2.a.
            if (effect == empty) {
                effect = new ReleaseCoroutine(focusTarget, null, 0);
                composer.updateRememberedValue(effect);
            }
            A.b_2.f(composer, Z2.o_2.a, (Function2) effect);
            Object hintHolder = composer.rememberedValue();
            if (hintHolder == empty) {
                // The hint starts as null, so the hint box stays empty until a row's listener puts
                // a string into it.
                hintHolder = A.b_2.t(null);
                composer.updateRememberedValue(hintHolder);
            }
            MutableState hintState = (MutableState) hintHolder;
            // Kids mode here is read from the restriction mode itself, not from the kidsMode
            // parameter. That parameter only picks the empty-list message below.
            boolean loveZoneMode = app.restriction.KidsRestrictions.getMode() == app.restriction.RestrictionKind.Kids;
            app.restriction.RestrictedRules rules = app.restriction.KidsRestrictions.getRules();
            List mChildNames = HomeGuardService.retryDelays;
            boolean love = device.DeviceState.isEnabled();
            Modifier scrollModifier = j1.g_2.Z(modifier, j1.g_2.T(composer));
            androidx.compose.foundation.layout.Arrangement.Vertical groupInt = r.f_2.c;
            Alignment.Horizontal startAlignment = M.b_2.u;
            MeasurePolicy columnPolicy = r.q_2.a(groupInt, startAlignment, composer, 0);
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a.a_2.I(composer, scrollModifier);
            l0.w_2 constructor = l0.e_2.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            l0.d_2 setPolicy = l0.e_2.e;
            A.b_2.A(composer, columnPolicy, setPolicy);
            l0.d_2 setLocalMap = l0.e_2.d;
            A.b_2.A(composer, localMap, setLocalMap);
            l0.d_2 setCompositeKey = l0.e_2.f;
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                A.k_2.H(compositeKey, composer, compositeKey, setCompositeKey);
            }
            l0.d_2 setModifier = l0.e_2.c;
            A.b_2.A(composer, materialized, setModifier);
            j1.g_2.d(k.z_2.E(2131493045, composer), null, theme.AppType.title, null, 0, false, 0, 0, composer, 384, 1018);
            j1.g_2.d(k.z_2.E(2131493021, composer), androidx.compose.foundation.layout.a_2.m(M.j_2.a, 0.0F, 4, 0.0F, 14, 5), theme.AppType.subtitle, null, 0, false, 0, 0, composer, 432, 1016);
            // A full-width card with a faint tint holds the five rule rows in their own column.
            Modifier panelModifier = widgets.PanelModifiers.card(androidx.compose.foundation.layout.a_2.c(M.j_2.a, 1.0F), T.u_2.b(0.05F, T.u_2.c), 16);
            MeasurePolicy panelPolicy = r.q_2.a(groupInt, startAlignment, composer, 0);
            long panelKeyHash = composer.getCompositeKeyHashCode();
            int panelKey = (int) (panelKeyHash ^ panelKeyHash >>> 32);
            CompositionLocalMap panelLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = a.a_2.I(composer, panelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, panelPolicy, setPolicy);
            A.b_2.A(composer, panelLocalMap, setLocalMap);
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(panelKey))) {
                A.k_2.H(panelKey, composer, panelKey, setCompositeKey);
            }
            A.b_2.A(composer, panelMaterialized, setModifier);
            // The mode row's value text follows the current restriction mode.
            String modeValue = k.z_2.E((loveZoneMode ? 2131493027 : 2131493025), composer);
            Object modeListener = composer.rememberedValue();
            if (modeListener == empty) {
                // Every row's listener is built once around the same hint state and differs only
                // in its number. Whichever row last wrote a value decides the hint shown.
                modeListener = new controls.RowHintListener(hintState, 9);
                composer.updateRememberedValue(modeListener);
            }
            ComposableLambda modeContent = I.k_2.e(-690564198, new SettingsContent(loveZoneMode, focusTarget), composer);
            // Only this row passes true for arrows, so only it is drawn without the divider above.
            // Its changed bits 28032 mark the listener, arrows and content slots as static.
            SettingsRow(2131493023, modeValue, (o3.c_2) modeListener, true, modeContent, composer, 28032, 0);
            String stateValue = k.z_2.E((love ? 2131493010 : 2131493011), composer);
            Object stateListener = composer.rememberedValue();
            if (stateListener == empty) {
                stateListener = new controls.RowHintListener(hintState, 10);
                composer.updateRememberedValue(stateListener);
            }
            // With defaults 8 this row takes the arrows default of false, whatever is passed, so a
            // divider is drawn above it.
            SettingsRow(2131493009, stateValue, (Function1) stateListener, false, SchedulePanelLambdas.staticRowContent, composer, 24960, 8);
            // One value string is shared by the next two rule rows; only their labels and picker
            // content differ.
            String sharedValue = k.z_2.E(2131493038, composer);
            Object firstRuleListener = composer.rememberedValue();
            if (firstRuleListener == empty) {
                firstRuleListener = new controls.RowHintListener(hintState, 11);
                composer.updateRememberedValue(firstRuleListener);
            }
            SettingsRow(2131493049, sharedValue, (Function1) firstRuleListener, false, I.k_2.e(-1495562862, new PickerItems(rules, 2), composer), composer, 24960, 8);
            Object secondRuleListener = composer.rememberedValue();
            if (secondRuleListener == empty) {
                secondRuleListener = new controls.RowHintListener(hintState, 12);
                composer.updateRememberedValue(secondRuleListener);
            }
            SettingsRow(2131493050, sharedValue, (Function1) secondRuleListener, false, I.k_2.e(793913555, new PickerItems(rules, 3), composer), composer, 24960, 8);
            int mins = rules.bedtimeMinutes;
            // Splits the bedtime into hours and zero-padded minutes. For 1290 this gives 21 and 30
            // and formats as 21:30, and 75 would give 1:15.
            String bedtimeValue = k.z_2.F(2131493029, new Object[]{String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(mins / 60), Integer.valueOf(mins % 60)}, 2))}, composer);
            Object bedtimeListener = composer.rememberedValue();
            if (bedtimeListener == empty) {
                bedtimeListener = new controls.RowHintListener(hintState, 13);
                composer.updateRememberedValue(bedtimeListener);
            }
            SettingsRow(2131493028, bedtimeValue, (Function1) bedtimeListener, false, I.k_2.e(-1211577324, new PickerItems(rules, 0), composer), composer, 24960, 8);
            // The limit value goes straight into the format arguments without any conversion here.
            String limitText = k.z_2.F(2131493016, new Object[]{rules.limitValue}, composer);
            Object limitListener = composer.rememberedValue();
            if (limitListener == empty) {
                limitListener = new controls.RowHintListener(hintState, 8);
                composer.updateRememberedValue(limitListener);
            }
            SettingsRow(2131493015, limitText, (Function1) limitListener, false, I.k_2.e(1077899093, new PickerItems(rules, 1), composer), composer, 24960, 8);
            // Closes the card column before the hint box opens, so the hint sits below the card
            // and not inside it.
            composer.endNode();
            // The box keeps a fixed height of 38 even with no hint, so the buttons below do not
            // jump when a hint appears.
            Modifier hintHeight = androidx.compose.foundation.layout.a_2.d(M.j_2.a, 38);
            Modifier hintModifier = androidx.compose.foundation.layout.a_2.m(hintHeight, 16, 7, 0.0F, 0.0F, 12);
            MeasurePolicy boxPolicy = r.l_2.d(M.b_2.i);
            long hintKeyHash = composer.getCompositeKeyHashCode();
            int hintKey = (int) (hintKeyHash ^ hintKeyHash >>> 32);
            CompositionLocalMap hintLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier hintMaterialized = a.a_2.I(composer, hintModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, boxPolicy, setPolicy);
            A.b_2.A(composer, hintLocalMap, setLocalMap);
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(hintKey))) {
                A.k_2.H(hintKey, composer, hintKey, setCompositeKey);
            }
            A.b_2.A(composer, hintMaterialized, setModifier);
            String value = (String) hintState.getValue();
            // Each branch uses its own replace group key, so switching between an empty and a
            // filled hint stays tracked correctly.
            if (value == null) {
                composer.startReplaceGroup(503285862);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(503285863);
                j1.g_2.d(value, null, app.text.convert.K_2.a(theme.AppType.body, theme.AppColors.secondary, 0L, null, 0L, null, 0, 16777214), null, 2, false, 2, 0, composer, 1597440, 938);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The exit label follows the restriction mode, just like the mode row.
            String exitLabel = k.z_2.E((loveZoneMode ? 2131493044 : 2131493043), composer);
            MeasurePolicy buttonRowPolicy = r.D_2.a(r.f_2.a, M.b_2.s, composer, 48);
            long buttonKeyHash = composer.getCompositeKeyHashCode();
            int buttonKey = (int) (buttonKeyHash ^ buttonKeyHash >>> 32);
            CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = a.a_2.I(composer, M.j_2.a);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, buttonRowPolicy, setPolicy);
            A.b_2.A(composer, buttonLocalMap, setLocalMap);
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(buttonKey))) {
                A.k_2.H(buttonKey, composer, buttonKey, setCompositeKey);
            }
            A.b_2.A(composer, buttonMaterialized, setModifier);
            // onBack's slot spans bits 4 to 6. A value of 32 there is the changed flag (4 shifted
            // by 3), so the click action is rebuilt only when a new onBack instance arrives.
            boolean backChanged = (dirty & 0x70) == 32;
            Object backAction = composer.rememberedValue();
            if (backChanged || backAction == empty) {
                backAction = new ClickAction(onBack, 2);
                composer.updateRememberedValue(backAction);
            }
            SectionButton(exitLabel, ui.IconKind.Kids, null, (Function0) backAction, composer, 48, 4);
            j1.g_2.n(composer, androidx.compose.foundation.layout.a_2.q(M.j_2.a, 14));
            // With no ordered items, a message picked by kidsMode takes the reset button's place.
            // Otherwise a reset button appears only when a reset is allowed.
            if (app.restriction.KidsRestrictions.getItemOrder().isEmpty()) {
                composer.startReplaceGroup(-1661437167);
                j1.g_2.d(k.z_2.E((kidsMode ? 2131493041 : 2131493030), composer), null, app.text.convert.K_2.a(theme.AppType.body, theme.AppColors.accent, 0L, null, 0L, null, 0, 16777214), null, 0, false, 2, 0, composer, 1572864, 954);
                composer.endReplaceGroup();
            } else {
                if (app.restriction.KidsRestrictions.canReset()) {
                    composer.startReplaceGroup(-1661165297);
                    String resetLabel = k.z_2.E(2131493046, composer);
                    Object resetAction = composer.rememberedValue();
                    if (resetAction == empty) {
                        // The reset action is created once and reused, since it captures nothing
                        // from this composition.
                        resetAction = new A.J_2(21);
                        composer.updateRememberedValue(resetAction);
                    }
                    SectionButton(resetLabel, null, null, (Function0) resetAction, composer, 3120, 4);
                    composer.endReplaceGroup();
                } else {
                    // An empty group under a separate key keeps the three branches distinct for
                    // the composer.
                    composer.startReplaceGroup(-1671632664);
                    composer.endReplaceGroup();
                }
            }
            composer.endNode();
            j1.g_2.n(composer, androidx.compose.foundation.layout.a_2.d(M.j_2.a, 12));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries kidsMode, onBack, modifier and the changed bits so this
            // panel can rerun alone.
            scope.updateScope(new controls.SettingsContentRestarter(kidsMode, onBack, modifier, changed));
        }
    }

    // One settings row: a label plus its trailing content; every row but the first gets a divider above it.
    public static final void SettingsRow(int labelRes, String titleDisplay, Function1 interactions, boolean arrows, ComposableLambda subtitle, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2073078766);
        int dirty = (composer.changed(labelRes) ? 4 : 2) | changed | (composer.changed(titleDisplay) ? 32 : 16);
        // Bit 8 of defaults means the caller left arrows out. Its slot is then marked static
        // (3072) and arrows is later forced to false.
        int arrowsDefault = defaults & 8;
        if (arrowsDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(arrows) ? 2048 : 1024;
        }
        // Mask 9363 covers bit 0 and the low bit of five slots; 9362 means every parameter is
        // unchanged.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (arrowsDefault != 0) {
                arrows = false;
            }
            Modifier emptyModifier = M.j_2.a;
            if (!arrows) {
                composer.startReplaceGroup(636136367);
                // The divider is a full-width line of height 1 in the divider color, drawn only
                // when arrows is false and with 16 start padding and 14 bottom padding.
                r.l_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.a_2.m(emptyModifier, 16, 0.0F, 0.0F, 0.0F, 14), 1.0F), 1), theme.AppColors.divider, T.M_2.a), composer, 6);
            } else {
                composer.startReplaceGroup(-1765491248);
            }
            composer.endReplaceGroup();
            // Each row is full width with a fixed height of 52 and horizontal padding.
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.c(emptyModifier, 1.0F), 52), 16, 0.0F, 8, 0.0F, 10);
            // The focus handler captures interactions and titleDisplay. It is rebuilt only when
            // titleDisplay's slot shows a change, when 0x70 masks to 32.
            boolean titleChanged = (dirty & 0x70) == 32;
            Object focusHandler = composer.rememberedValue();
            if (titleChanged || focusHandler == A.o_2.a) {
                focusHandler = new ConditionalAction(interactions, titleDisplay, 0);
                composer.updateRememberedValue(focusHandler);
            }
            // The handler is attached to the row through the focus package helper, so focus
            // changes on the whole row reach it.
            Modifier focusable = androidx.compose.ui.focus.a_2.c(rowModifier, (Function1) focusHandler);
            Alignment.Vertical centerVertically = M.b_2.s;
            MeasurePolicy rowPolicy = r.D_2.a(r.f_2.a, centerVertically, composer, 48);
            long keyHash = composer.getCompositeKeyHashCode();
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = a.a_2.I(composer, focusable);
            l0.w_2 constructor = l0.e_2.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            l0.d_2 setPolicy = l0.e_2.e;
            A.b_2.A(composer, rowPolicy, setPolicy);
            l0.d_2 setLocalMap = l0.e_2.d;
            A.b_2.A(composer, localMap, setLocalMap);
            l0.d_2 setCompositeKey = l0.e_2.f;
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                A.k_2.H(compositeKey, composer, compositeKey, setCompositeKey);
            }
            l0.d_2 setModifier = l0.e_2.c;
            A.b_2.A(composer, materialized, setModifier);
            String label = k.z_2.E(labelRes, composer);
            TextStyle labelStyle = theme.AppType.label;
            j1.g_2.d(label, k1.e_2.q(), labelStyle, null, 2, false, 1, 0, composer, 1597824, 936);
            // The trailing content gets its own row with 6 spacing, placed after the label.
            MeasurePolicy valuePolicy = r.D_2.a(r.f_2.g(6), M.b_2.r, composer, 6);
            long valueKeyHash = composer.getCompositeKeyHashCode();
            int valueKey = (int) (valueKeyHash ^ valueKeyHash >>> 32);
            CompositionLocalMap valueLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier valueMaterialized = a.a_2.I(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            A.b_2.A(composer, valuePolicy, setPolicy);
            A.b_2.A(composer, valueLocalMap, setLocalMap);
            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(valueKey))) {
                A.k_2.H(valueKey, composer, valueKey, setCompositeKey);
            }
            A.b_2.A(composer, valueMaterialized, setModifier);
            // The subtitle lambda is invoked with changed bits 6 inside the trailing row.
            subtitle.invoke(composer, 6);
            composer.endNode();
            // Two endNode calls close the trailing row and then the outer row, in reverse order of
            // opening.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PinPanelBinder(labelRes, titleDisplay, interactions, arrows, subtitle, changed, defaults));
        }
    }

    /**
     * Shows a pressable chip with the label and active state, with an optional focus requester.
     * Bit 4 of defaults means the requester was left out and null is used.
     */
    public static final void ActionButton(String label, boolean active, FocusRequester placeholder, Function0 onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1556099897);
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(active) ? 32 : 16);
        int placeholderDefault = defaults & 4;
        if (placeholderDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(placeholder) ? 256 : 128;
        }
        // onClick's bits are read from the composer only when the caller left them unknown (both
        // bits clear). Otherwise the caller's bits stand.
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        FocusRequester focus;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            focus = placeholderDefault != 0 ? null : placeholder;
            // Shifting right by 9 moves onClick's slot from bits 10 to 12 down to bits 1 to 3 for
            // the callee's first argument. Shifting left by 3 moves the requester's slot from bits
            // 7 to 9 up to bits 10 to 12 for its fourth.
            a.a_2.f(onClick, null, false, focus, 1.06F, null, null, I.k_2.e(-1069019529, new app.settings.ChipContent(active, label, 1), composer), composer, (dirty >> 9) & 14 | 12607488 | (dirty << 3) & 7168, 102);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the original argument is kept, so the restart lambda passes back
            // exactly what the caller gave.
            focus = placeholder;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeRowBlock(label, active, focus, onClick, changed, defaults));
        }
    }

    /**
     * Shows a pressable button with a label and an optional icon kind. The dirty bits track only
     * the label, requester and click callback, and the kind never counts as changed.
     */
    public static final void SectionButton(String label, ui.IconKind kind, FocusRequester placeholder, Function0 onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(474410863);
        int dirty = (composer.changed(label) ? 4 : 2) | changed;
        int placeholderDefault = defaults & 4;
        if (placeholderDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(placeholder) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        FocusRequester focus;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // An omitted requester becomes null for the click target. The restart lambda gets the
            // value actually used.
            focus = placeholderDefault != 0 ? null : placeholder;
            // The same bit moves as in ActionButton pass onClick's and the requester's change bits
            // to the callee's slots 0 and 3.
            a.a_2.f(onClick, null, false, focus, 1.05F, null, null, I.k_2.e(-1965575055, new ButtonContent(kind, label, 0), composer), composer, (dirty >> 9) & 14 | 12607488 | (dirty << 3) & 7168, 102);
        } else {
            composer.skipToGroupEnd();
            focus = placeholder;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda(label, kind, focus, onClick, changed, defaults, 0));
        }
    }

    // Rounds a duration in milliseconds to whole minutes and formats it as minutes, hours, or hours and minutes.
    public static final String formatMinutes(long remaining, Composer composer) {
        // Adding 30000 before dividing rounds to the nearest minute: 89999 ms gives 1 and 90000 ms
        // gives 2. The int cast keeps only the low 32 bits for very large durations.
        int totalMin = (int) ((remaining + 30000L) / 60000L);
        // Java division truncates toward zero, so -100000 ms gives -1 here and is clamped to 0.
        // Any input at or above -29999 ms is already 0 or more.
        if (totalMin < 0) {
            totalMin = 0;
        }
        int hr = totalMin / 60;
        int minutes = totalMin % 60;
        // Under an hour only the minutes format is used: 45 gives the minutes string with 45.
        if (hr == 0) {
            composer.startReplaceGroup(-2068157825);
            String minutesText = k.z_2.F(2131493037, new Object[]{Integer.valueOf(minutes)}, composer);
            composer.endReplaceGroup();
            return minutesText;
        }
        // Whole hours drop the minutes part: 7200000 ms gives 120 minutes, so 2 hours and 0
        // minutes.
        if (minutes == 0) {
            composer.startReplaceGroup(-2068156129);
            String hoursText = k.z_2.F(2131493020, new Object[]{Integer.valueOf(hr)}, composer);
            composer.endReplaceGroup();
            return hoursText;
        }
        // Mixed values use both numbers: 5400000 ms gives 90 minutes, so 1 hour and 30 minutes.
        composer.startReplaceGroup(-2068154493);
        String hoursMinutesText = k.z_2.F(2131493022, new Object[]{Integer.valueOf(hr), Integer.valueOf(minutes)}, composer);
        composer.endReplaceGroup();
        return hoursMinutesText;
    }

    /**
     * Returns the list unchanged when it already holds the value, so no duplicate is added.
     * Otherwise it returns the result of a3.p_2.C0 on the list and the boxed value.
     */
    public static final List appendUnique(int value, List list) {
        return list.contains(Integer.valueOf(value)) ? list : a3.p_2.C0(list, Integer.valueOf(value));
    }

    // The restriction overlay's name for SectionButton.
    public static final void actionButton(String label, ui.IconKind kind, FocusRequester placeholder, Function0 onClick, Composer composer, int changed, int defaults) {
        // All arguments pass straight through, so changed and defaults must use SectionButton's
        // bit layout.
        SectionButton(label, kind, placeholder, onClick, composer, changed, defaults);
    }

    /**
     * The kids chooser's (ComposeLambda kind 1) name for DeviceSettingsContent: the rules panel
     * beside the chosen-app grid, whose empty-list message tells whether there are apps to choose
     * and whose start button is the chooser's onDone.
     */
    public static final void ActionBar(boolean hasEntries, Function0 onDone, Modifier modifier, Composer composer, int changed) {
        // Arguments are forwarded unchanged, so hasEntries becomes kidsMode and only picks the
        // empty-list message.
        DeviceSettingsContent(hasEntries, onDone, modifier, composer, changed);
    }

    /** ListItemCallback's name for ActionButton: a titled option row that shows whether it is the active one. */
    public static final void OptionRow(String label, boolean active, FocusRequester placeholder, Function0 onClick, Composer composer, int changed, int defaults) {
        // The changed and defaults bits are passed as is, so callers must follow ActionButton's
        // slot layout.
        ActionButton(label, active, placeholder, onClick, composer, changed, defaults);
    }
}
