/*
 * Supplies the body of an AnimatedVisibility block in one of two forms, chosen by variant. The
 * first is a lock overlay that shows why use is blocked and offers either an unlock button or a
 * row of action buttons. The second is a screensaver body that picks a backdrop, film, wallpaper
 * or gallery screen from a remembered state and the WallpaperController mode. Each call to g runs
 * inside Jetpack Compose composition and reads remembered slots from the Composer by position, so
 * each branch must make its rememberedValue and changed calls in the same order on every pass.
 * Layout nodes are opened with startReusableNode, given a measure policy, composition locals, key
 * hash and modifier, and closed with endNode in the reverse order of opening.
 */
package app.wallpaper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.time.LocalDateTime;

import java.util.Arrays;
import java.util.List;

import app.film.FlagAction;
import app.focus.FocusRequestEffect;
import app.log.AppLog;
import app.restriction.KidsRestrictions;
import app.restriction.LateLock;
import app.restriction.DayUsedLock;
import app.restriction.RestrictionKind;
import app.restriction.LockState;
import app.restriction.BreakLock;
import app.wallpaper2.DailyFilm;
import app.wallpaper2.DailyFilmProvider;
import app.wallpaper2.WallpaperController;
import app.wallpaper2.Wallpaper;
import ui.ColorValues;
import ui.IconKind;
import ui.SymbolIcons;
import ui.TextStyles;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.ArrayDeque;
import kotlin.Unit;

/**
 * Implements o3.f_2 through the three-argument g method. One instance holds the captured values
 * for whichever branch variant selects, so this class serves both composables.
 */
public final class SleepTimerContent implements o3.f_2 {
    /**
     * 0 selects the lock overlay; every other value, including negatives, falls through to the
     * screensaver branch.
     */
    public final int variant;
    /**
     * In variant 0 this keys the remembered focus effect, so flipping it rebuilds that effect. In
     * the other branch, true resets the flow state to its initial value on every pass and hides
     * the film-steps hint.
     */
    public final boolean active;
    /**
     * Variant 0 expects a MutableState holding a LockState or null. The other branch expects the
     * SettingsMarker used as the starting screensaver state.
     */
    public final Object first;
    /**
     * Variant 0 expects a MutableState of Boolean that tells whether the lock was unlocked. The
     * other branch expects the LocalDateTime passed to every screen.
     */
    public final Object second;
    /**
     * Variant 0 expects the Function1 captured by the unlock action. The other branch expects the
     * A.I_2 whose j_3 value is passed to the screens as their key.
     */
    public final Object third;
    /**
     * Variant 0 expects the Function0 behind the profile button. The other branch expects the List
     * handed to the gallery.
     */
    public final Object fourth;

    /**
     * Stores the values without checks. A value of the wrong type only shows up as a
     * ClassCastException when g casts it during composition.
     */
    public SleepTimerContent(boolean active, Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.active = active;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object g(Object receiver, Object composerObject, Object flags) {
        int variant = this.variant;
        Unit unit = Z2.o_2.a;
        Shape rectangle = T.M_2.a;
        Modifier fillElement = androidx.compose.foundation.layout.a_2.c;
        // Sentinel compared with each rememberedValue result. When a slot returns it, the slot is
        // empty, so the value is built once and stored with updateRememberedValue. Slots are
        // positional: adding, removing or reordering a read shifts every later one.
        Object emptyMarker = A.o_2.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean active = this.active;
        switch (variant) {
            case 0:
                {
                    State restrictionState = (MutableState) first;
                    State unlockedState = (MutableState) second;
                    Function1 onUnlock = (Function1) third;
                    Function0 onProfileAction = (Function0) fourth;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) receiver;
                    Composer composer = (Composer) composerObject;
                    ((Integer) flags).intValue();
                    p3.j_2.e(scope, "$this$AnimatedVisibility");
                    // A null restriction emits nothing, not even the box, so the animated content
                    // stays empty.
                    LockState restriction = (LockState) restrictionState.getValue();
                    if (restriction != null) {
                        // First slot of this branch: one FocusRequester shared with whichever
                        // button comes first, either the unlock button or the first button of the
                        // row.
                        Object rememberedFocus = composer.rememberedValue();
                        FocusRequester focusRequester = (FocusRequester) (rememberedFocus == emptyMarker ? A.k_2.v(composer) : rememberedFocus);
                        Boolean unlocked = (Boolean) unlockedState.getValue();
                        unlocked.booleanValue();
                        Boolean activeKey = active;
                        // changed() records active in the slot table, so the effect is rebuilt
                        // only when active differs from the last pass. The effect is then handed
                        // to A.b_2.h together with unlocked and active.
                        boolean activeChanged = composer.changed(active);
                        Object focusEffect = composer.rememberedValue();
                        if (activeChanged || focusEffect == emptyMarker) {
                            focusEffect = new FocusRequestEffect(active, focusRequester, null, 4);
                            composer.updateRememberedValue(focusEffect);
                        }
                        A.b_2.h(unlocked, activeKey, (o3.e_2) focusEffect, composer);
                        // The clock starts at the wall-clock time of the first composition. Later
                        // passes reuse the same MutableLongState, whose value feeds the countdown
                        // for BreakLock.
                        Object clock = composer.rememberedValue();
                        if (clock == emptyMarker) {
                            long currentTimeMillis = System.currentTimeMillis();
                            clock = androidx.compose.runtime.SnapshotLongStateKt.mutableLongStateOf(currentTimeMillis);
                            composer.updateRememberedValue(clock);
                        }
                        MutableLongState clockState = (MutableLongState) clock;
                        // Only BreakLock carries an until time, so only it gets the TickEffect and
                        // the Sun icon. The other lock types get the Moon icon.
                        boolean timed = restriction instanceof BreakLock;
                        if (timed) {
                            // Each branch opens exactly one replace group, each with its own key,
                            // so the single endReplaceGroup below stays balanced. The slots of the
                            // timed branch are also kept apart from the untimed one.
                            composer.startReplaceGroup(-1738662812);
                            Object tickEffect = composer.rememberedValue();
                            if (tickEffect == emptyMarker) {
                                // Built once with no keys around it. It holds the clock state and
                                // is passed to A.b_2.f together with the restriction object.
                                tickEffect = new TickEffect(clockState, null, 0);
                                composer.updateRememberedValue(tickEffect);
                            }
                            A.b_2.f(composer, restriction, (o3.e_2) tickEffect);
                        } else {
                            composer.startReplaceGroup(1918108376);
                        }
                        composer.endReplaceGroup();
                        // Full-screen box with a dimmed background
                        Modifier background = androidx.compose.foundation.a_2.a(a.a_2.s(fillElement), T.u_2.b(0.86F, T.u_2.b), rectangle);
                        // Opens the box node. Measure policy, composition locals, key hash and
                        // modifier are written to it in this order, and it stays open until the
                        // last endNode of the branch.
                        MeasurePolicy boxPolicy = r.l_2.d(M.b_2.m);
                        long boxHash = composer.getCompositeKeyHashCode();
                        // Folds the 64-bit key hash into an int by XOR-ing its high and low
                        // halves. For 0x0000000100000002 the result is 1 ^ 2 = 3.
                        int boxKeyHash = (int) (boxHash ^ boxHash >>> 32);
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = a.a_2.I(composer, background);
                        l0.f_2.f.getClass();
                        l0.w_2 nodeConstructor = l0.e_2.b;
                        // On first composition getInserting is true, so a new node is built with
                        // nodeConstructor. On recomposition useNode reuses the existing node, and
                        // the setters below update it in place.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        l0.d_2 setMeasurePolicy = l0.e_2.e;
                        A.b_2.A(composer, boxPolicy, setMeasurePolicy);
                        l0.d_2 setLocals = l0.e_2.d;
                        A.b_2.A(composer, boxLocals, setLocals);
                        l0.d_2 setKeyHash = l0.e_2.f;
                        // The key hash is written only when inserting or when the stored value
                        // differs from boxKeyHash, so an unchanged hash causes no write.
                        if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                            A.k_2.H(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        l0.d_2 setModifier = l0.e_2.c;
                        A.b_2.A(composer, boxModifier, setModifier);
                        Alignment.Horizontal centerHorizontally = M.b_2.v;
                        // Column node nested in the box. The first of the two endNode calls at the
                        // end of the branch closes it.
                        Modifier columnSize = androidx.compose.foundation.layout.a_2.r(0.0F, 620, 1);
                        MeasurePolicy columnPolicy = r.q_2.a(r.f_2.c, centerHorizontally, composer, 48);
                        long columnHash = composer.getCompositeKeyHashCode();
                        int columnKeyHash = (int) (columnHash ^ columnHash >>> 32);
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = a.a_2.I(composer, columnSize);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        A.b_2.A(composer, columnPolicy, setMeasurePolicy);
                        A.b_2.A(composer, columnLocals, setLocals);
                        if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                            A.k_2.H(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        A.b_2.A(composer, columnModifier, setModifier);
                        SymbolIcons.icon(timed ? IconKind.Sun : IconKind.Moon, ColorValues.accent, 44, null, 0.0F, composer, 432, 24);
                        Modifier companion = M.j_2.a;
                        j1.g_2.n(composer, androidx.compose.foundation.layout.a_2.d(companion, 18));
                        Pair texts;
                        // Picks heading and detail by lock type, each in its own replace group, so
                        // the slots for different lock types never mix. DayUsedLock and LateLock
                        // are matched with equals against their single instances.
                        if (restriction.equals(DayUsedLock.INSTANCE)) {
                            composer.startReplaceGroup(-1233892351);
                            String heading = k.z_2.E(2131493033, composer);
                            // The daily limit for the current time is multiplied by 60000 as a
                            // long before formatting, so a limit of 90 reaches
                            // SchedulePanels.formatMinutes as 5,400,000.
                            String detail = k.z_2.F(2131493034, new Object[]{SchedulePanels.formatMinutes(KidsRestrictions.dailyLimit(System.currentTimeMillis()) * 60000L, composer)}, composer);
                            texts = new Pair(heading, detail);
                            composer.endReplaceGroup();
                        } else if (restriction.equals(LateLock.INSTANCE)) {
                            composer.startReplaceGroup(-1233886378);
                            String heading = k.z_2.E(2131493035, composer);
                            // start is split with / 60 and % 60, and %02d pads the second part.
                            // For start 1290 the text is 21:30, and for 545 it is 9:05.
                            int start = KidsRestrictions.getRules().start;
                            String startText = String.format("%d:%02d",
                                    Arrays.copyOf(new Object[]{Integer.valueOf(start / 60), Integer.valueOf(start % 60)}, 2));
                            int end = KidsRestrictions.getRules().end;
                            // end is formatted the same way, and both times fill the two arguments
                            // of the detail text.
                            String detail = k.z_2.F(2131493036,
                                    new Object[]{startText,
                                    String.format("%d:%02d",
                                    Arrays.copyOf(new Object[]{Integer.valueOf(end / 60), Integer.valueOf(end % 60)}, 2))},
                                    composer);
                            texts = new Pair(heading, detail);
                            composer.endReplaceGroup();
                        } else {
                            // Any other LockState type throws NoWhenBranchMatchedException. An
                            // empty group is opened and closed first so the group stack stays
                            // balanced when the exception leaves.
                            if (!timed) {
                                composer.startReplaceGroup(-1233893559);
                                composer.endReplaceGroup();
                                throw new NoWhenBranchMatchedException();
                            }
                            composer.startReplaceGroup(404469903);
                            // Remaining seconds, never negative
                            long remaining = (((BreakLock) restriction).until - clockState.getLongValue()) / 1000;
                            long seconds = remaining < 0L ? 0L : remaining;
                            String heading = k.z_2.E(2131493031, composer);
                            long secondsPerMinute = 60;
                            // Worked case: until 1,125,500 and clock 1,000,000 leave 125,500 ms,
                            // which integer division turns into 125 s, shown as 2:05. Java
                            // division truncates toward zero, so anything from -999 to 0 ms
                            // already gives 0; larger negatives are clamped to 0 and show 0:00.
                            String detail = k.z_2.F(2131493032,
                                    new Object[]{String.format("%d:%02d",
                                    Arrays.copyOf(new Object[]{Long.valueOf(seconds / secondsPerMinute), Long.valueOf(seconds % secondsPerMinute)}, 2))}, composer);
                            texts = new Pair(heading, detail);
                            composer.endReplaceGroup();
                        }
                        // The pair's halves become title and message. The message uses the body
                        // style with ColorValues.muted.
                        String title = (String) texts.getFirst();
                        String message = (String) texts.getSecond();
                        j1.g_2.d(title, null, app.text.convert.K_2.a(TextStyles.title, 0L, 0L, null, 0L, null, 3, 16744447), null, 0, false, 0,
                                0, composer, 0, 1018);
                        j1.g_2.n(composer, androidx.compose.foundation.layout.a_2.d(companion, 8));
                        j1.g_2.d(message, null, app.text.convert.K_2.a(TextStyles.body, ColorValues.muted, 0L, null, 0L, null, 3, 16744446), null, 0,
                                false, 0, 0, composer, 0, 1018);
                        j1.g_2.n(composer, androidx.compose.foundation.layout.a_2.d(companion, 30));
                        // The unlocked flag picks between a single unlock button and the caption,
                        // row and profile controls, each in its own replace group.
                        if (!(Boolean) unlockedState.getValue()) {
                            composer.startReplaceGroup(405077193);
                            String unlockLabel = k.z_2.E(2131493040, composer);
                            // The non-short-circuit | makes both changed() calls run on every
                            // pass, so both slots are always recorded. With ||, a true first
                            // result would skip the second call and shift the slots that follow.
                            boolean unlockChanged = composer.changed(onUnlock) | composer.changed(unlockedState);
                            Object unlockAction = composer.rememberedValue();
                            if (unlockChanged || unlockAction == emptyMarker) {
                                // Captures onUnlock and unlockedState and is rebuilt whenever
                                // either of them changes.
                                unlockAction = new A.L0_2(onUnlock, 8, unlockedState);
                                composer.updateRememberedValue(unlockAction);
                            }
                            Function0 onUnlockClick = (Function0) unlockAction;
                            // This button gets focusRequester, so while locked the focus effect
                            // targets it.
                            SchedulePanels.actionButton(unlockLabel, IconKind.Shield, focusRequester, onUnlockClick, composer, 432, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(405309507);
                            j1.g_2.d(k.z_2.E(2131493019, composer), null, TextStyles.caption, null, 0, false, 0, 0, composer, 384, 1018);
                            j1.g_2.n(composer, androidx.compose.foundation.layout.a_2.d(companion, 12));
                            float spacing = 10;
                            // Opens a row node with a spacing of 10 between children. The endNode
                            // after the fourth button closes it, so the profile button below sits
                            // in the column instead.
                            MeasurePolicy rowPolicy = r.D_2.a(r.f_2.g(spacing), M.b_2.r, composer, 6);
                            long rowHash = composer.getCompositeKeyHashCode();
                            int rowKeyHash = (int) (rowHash ^ rowHash >>> 32);
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = a.a_2.I(composer, companion);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            A.b_2.A(composer, rowPolicy, setMeasurePolicy);
                            A.b_2.A(composer, rowLocals, setLocals);
                            if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                                A.k_2.H(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            A.b_2.A(composer, rowModifier, setModifier);
                            // The same k.z_2.F id is filled with 15, 30 and 60 to build the labels
                            // of the first three buttons.
                            String label15 = k.z_2.F(2131493017, new Object[]{15}, composer);
                            Object action15 = composer.rememberedValue();
                            if (action15 == emptyMarker) {
                                // Built once and never rebuilt, because no changed() key guards
                                // it. Only this first button of the row gets focusRequester; the
                                // others pass null.
                                action15 = new A.J_2(23);
                                composer.updateRememberedValue(action15);
                            }
                            SchedulePanels.actionButton(label15, null, focusRequester, (Function0) action15, composer, 3504, 0);
                            String label30 = k.z_2.F(2131493017, new Object[]{30}, composer);
                            Object action30 = composer.rememberedValue();
                            if (action30 == emptyMarker) {
                                action30 = new A.J_2(18);
                                composer.updateRememberedValue(action30);
                            }
                            SchedulePanels.actionButton(label30, null, null, (Function0) action30, composer, 3120, 4);
                            String label60 = k.z_2.F(2131493017, new Object[]{60}, composer);
                            Object action60 = composer.rememberedValue();
                            if (action60 == emptyMarker) {
                                action60 = new A.J_2(19);
                                composer.updateRememberedValue(action60);
                            }
                            SchedulePanels.actionButton(label60, null, null, (Function0) action60, composer, 3120, 4);
                            // The fourth button has its own label and its own once-built action.
                            String otherLabel = k.z_2.E(2131493018, composer);
                            Object otherAction = composer.rememberedValue();
                            if (otherAction == emptyMarker) {
                                otherAction = new A.J_2(20);
                                composer.updateRememberedValue(otherAction);
                            }
                            SchedulePanels.actionButton(otherLabel, null, null, (Function0) otherAction, composer, 3120, 4);
                            composer.endNode();
                            j1.g_2.n(composer, androidx.compose.foundation.layout.a_2.d(companion, spacing));
                            // The label depends on whether the current profile is
                            // RestrictionKind.Kids, and that is read again on every composition.
                            String profileLabel = k.z_2.E(KidsRestrictions.getProfile() == RestrictionKind.Kids ? 2131492925 : 2131492908, composer);
                            boolean profileChanged = composer.changed(onProfileAction);
                            Object profileAction = composer.rememberedValue();
                            if (profileChanged || profileAction == emptyMarker) {
                                // Wraps onProfileAction and is rebuilt only when changed() reports
                                // a new value for it.
                                profileAction = new CallbackAction(onProfileAction, 1);
                                composer.updateRememberedValue(profileAction);
                            }
                            SchedulePanels.actionButton(profileLabel, null, null, (o3.a_2) profileAction, composer, 48, 4);
                            composer.endReplaceGroup();
                        }
                        // Closes the column and then the box, in reverse order of opening.
                        composer.endNode();
                        composer.endNode();
                    }
                    return unit;
                }
            default:
                {
                    // Screensaver branch: first is the starting SettingsMarker, second the time,
                    // third the source whose j_3 is passed on, and fourth the gallery list.
                    SettingsMarker initialState = (SettingsMarker) first;
                    LocalDateTime time = (LocalDateTime) second;
                    A.I_2 source = (A.I_2) third;
                    List list = (List) fourth;
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) receiver;
                    Composer composer = (Composer) composerObject;
                    ((Integer) flags).intValue();
                    p3.j_2.e(scope, "$this$AnimatedVisibility");
                    // flowState takes initialState on first composition and afterwards keeps its
                    // current value, except when active resets it.
                    Object storedState = composer.rememberedValue();
                    if (storedState == emptyMarker) {
                        storedState = A.b_2.t(initialState);
                        composer.updateRememberedValue(storedState);
                    }
                    MutableState flowState = (MutableState) storedState;
                    // With active true, the state is set back to initialState on every pass. With
                    // active false, initialState only supplies the first value.
                    if (active) {
                        flowState.setValue(initialState);
                    }
                    SettingsMarker state = (SettingsMarker) flowState.getValue();
                    // Dispatches on the concrete type, each case in its own replace group.
                    // BackdropSource, FilmWrapper and FilmStateHolder each have a screen or
                    // effect, any other non-null value throws, and null falls to the mode-driven
                    // content below.
                    if (state instanceof BackdropSource) {
                        composer.startReplaceGroup(-1904261218);
                        Screensaver.stateScreen(((BackdropSource) state).source, time, source.j_3, composer, 0);
                        composer.endReplaceGroup();
                    } else if (state instanceof FilmWrapper) {
                        composer.startReplaceGroup(-1904151633);
                        C3.x_2 sourceKey = source.j_3;
                        // The | makes both changedInstance calls record their slots. The effect is
                        // rebuilt when source or state is a different object, and A.b_2.f receives
                        // it keyed by source.j_3.
                        boolean changed = composer.changedInstance(source) | composer.changedInstance(state);
                        Object filmEffect = composer.rememberedValue();
                        if (changed || filmEffect == emptyMarker) {
                            // This branch emits no screen of its own; only the effect object is
                            // created and handed on.
                            filmEffect = new A.l1_2(source, (FilmWrapper) state, null, 6);
                            composer.updateRememberedValue(filmEffect);
                        }
                        A.b_2.f(composer, sourceKey, (Function2) filmEffect);
                        composer.endReplaceGroup();
                    } else if (state instanceof FilmStateHolder) {
                        composer.startReplaceGroup(-1903968113);
                        C3.x_2 sourceKey = source.j_3;
                        FilmStateHolder holder = (FilmStateHolder) state;
                        // The holder is passed twice: once as its film field and once as itself.
                        Screensaver.wallpaperScreen(time, sourceKey, holder.film, holder, composer, 0, 0);
                        composer.endReplaceGroup();
                    } else {
                        if (state != null) {
                            composer.startReplaceGroup(1324043777);
                            composer.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.startReplaceGroup(1324058368);
                        composer.endReplaceGroup();
                        // Context is read before the two flags, so the slot order stays fixed. It
                        // is used only when the film of the day is first chosen.
                        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                        // Two separate flags, both false at first. The first hides the film of the
                        // day and the second the film-steps preview; each is captured by a
                        // FlagAction built once below.
                        Object filmFlag = composer.rememberedValue();
                        if (filmFlag == emptyMarker) {
                            filmFlag = A.b_2.t(Boolean.FALSE);
                            composer.updateRememberedValue(filmFlag);
                        }
                        MutableState filmDismissed = (MutableState) filmFlag;
                        Object previewFlag = composer.rememberedValue();
                        if (previewFlag == emptyMarker) {
                            previewFlag = A.b_2.t(Boolean.FALSE);
                            composer.updateRememberedValue(previewFlag);
                        }
                        MutableState previewDismissed = (MutableState) previewFlag;
                        // Full-size box that holds whatever the mode switch emits. The endNode
                        // after the switch closes it.
                        Modifier background = androidx.compose.foundation.a_2.a(fillElement, T.u_2.b, rectangle);
                        MeasurePolicy boxPolicy = r.l_2.d(M.b_2.i);
                        long boxHash = composer.getCompositeKeyHashCode();
                        int boxKeyHash = (int) (boxHash ^ boxHash >>> 32);
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = a.a_2.I(composer, background);
                        l0.f_2.f.getClass();
                        l0.w_2 nodeConstructor = l0.e_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        A.b_2.A(composer, boxPolicy, l0.e_2.e);
                        A.b_2.A(composer, boxLocals, l0.e_2.d);
                        l0.d_2 setKeyHash = l0.e_2.f;
                        if (composer.getInserting() || !p3.j_2.a(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                            A.k_2.H(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        A.b_2.A(composer, boxModifier, l0.e_2.c);
                        WallpaperController controller = WallpaperController.INSTANCE;
                        // Branches on the ordinal of WallpaperController.getMode(). 0 is the film
                        // of the day, 1 a single wallpaper, 2, 4 and 5 the gallery, 3 the
                        // film-steps preview, and any other value throws.
                        switch (WallpaperController.getMode().ordinal()) {
                            case 0:
                                composer.startReplaceGroup(-511175881);
                                // Once the flag is true, the wallpaper screen with no item and no
                                // holder replaces the film.
                                if ((Boolean) filmDismissed.getValue()) {
                                    composer.startReplaceGroup(-511175694);
                                    Screensaver.wallpaperScreen(time, source.j_3, null, null, composer, 0, 12);
                                } else {
                                    // This inner group and the case's outer group are both closed
                                    // by the two endReplaceGroup calls after the if.
                                    composer.startReplaceGroup(-511174269);
                                    C3.x_2 sourceKey = source.j_3;
                                    Object dismissAction = composer.rememberedValue();
                                    if (dismissAction == emptyMarker) {
                                        dismissAction = new FlagAction(filmDismissed, 11);
                                        composer.updateRememberedValue(dismissAction);
                                    }
                                    o3.a_2 onDismiss = (o3.a_2) dismissAction;
                                    // The film is chosen only while the slot is empty and reused
                                    // after that. A daily film that becomes available later does
                                    // not replace it until the slot is created again.
                                    Object film = composer.rememberedValue();
                                    if (film == emptyMarker) {
                                        // Prepares the player when an instance exists; with no
                                        // instance this step is skipped.
                                        PlayerHolder2 player = PlayerHolder2.instance;
                                        if (player != null) {
                                            player.prepare();
                                        }
                                        p3.j_2.e(context, "context");
                                        DailyFilmProvider provider = DailyFilmProvider.INSTANCE;
                                        DailyFilm dailyFilm;
                                        // A daily film takes priority. It is loaded only when
                                        // isAvailable reports true, then logged, passed to
                                        // WallpaperController.select with 0 and true, and paired
                                        // with a start position of 0.
                                        if (DailyFilmProvider.isAvailable(context)) {
                                            dailyFilm = provider.load(context);
                                        } else {
                                            dailyFilm = null;
                                        }
                                        if (dailyFilm != null) {
                                            String filmId = dailyFilm.id;
                                            ArrayDeque logger = AppLog.logger;
                                            AppLog.debug("today's new film ".concat(filmId));
                                            WallpaperController.select(0L, filmId, true);
                                            Long startPosition = 0L;
                                            film = new Pair(filmId, startPosition);
                                        } else {
                                            // Fallback order: the film reported by the current
                                            // player, then WallpaperController.lastFilm(), then
                                            // fallbackFilm(). Each later source is tried only when
                                            // there is no player or the earlier one returns null.
                                            PlayerHolder2 currentPlayer = PlayerHolder2.instance;
                                            Pair lastFilm;
                                            if (currentPlayer == null || (lastFilm = currentPlayer.currentFilm()) == null) {
                                                lastFilm = WallpaperController.lastFilm();
                                                if (lastFilm == null) {
                                                    lastFilm = WallpaperController.fallbackFilm();
                                                }
                                            }
                                            film = lastFilm;
                                        }
                                        // Storing the result means later passes skip the player,
                                        // provider and controller calls above.
                                        composer.updateRememberedValue(film);
                                    }
                                    Screensaver.filmOfDay(time, sourceKey, onDismiss, (Pair) film, composer, 3456);
                                }
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                                break;
                            case 1:
                                composer.startReplaceGroup(-511161504);
                                C3.x_2 sourceKey = source.j_3;
                                Object item = composer.rememberedValue();
                                if (item == emptyMarker) {
                                    // The current wallpaper item is read once and kept in the slot
                                    // for later passes.
                                    item = controller.currentItem();
                                    composer.updateRememberedValue(item);
                                }
                                Screensaver.wallpaperScreen(time, sourceKey, (Wallpaper) item, null, composer, 384, 8);
                                composer.endReplaceGroup();
                                break;
                            case 2:
                                composer.startReplaceGroup(-511156341);
                                Screensaver.gallery(list, time, composer, 0);
                                composer.endReplaceGroup();
                                break;
                            case 3:
                                composer.startReplaceGroup(-511154178);
                                if ((Boolean) previewDismissed.getValue()) {
                                    composer.startReplaceGroup(-511153710);
                                    Screensaver.wallpaperScreen(time, source.j_3, null, null, composer, 0, 12);
                                } else {
                                    composer.startReplaceGroup(-511152566);
                                    C3.x_2 previewKey = source.j_3;
                                    // The hint is shown only when active is false.
                                    boolean showHint = !active;
                                    Object previewAction = composer.rememberedValue();
                                    if (previewAction == emptyMarker) {
                                        previewAction = new FlagAction(previewDismissed, 12);
                                        composer.updateRememberedValue(previewAction);
                                    }
                                    FilmSupport.showFilmSteps(previewKey, showHint, (functions.Action) previewAction, composer, 384);
                                }
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                                break;
                            case 4:
                            case 5:
                                // Modes 4 and 5 show the gallery with the same list and time as
                                // mode 2.
                                composer.startReplaceGroup(-511156341);
                                Screensaver.gallery(list, time, composer, 0);
                                composer.endReplaceGroup();
                                break;
                            default:
                                // Unknown ordinal: an empty group is opened and closed so the
                                // groups stay balanced, then the exception is thrown.
                                composer.startReplaceGroup(-511177755);
                                composer.endReplaceGroup();
                                throw new NoWhenBranchMatchedException();
                        }
                        // Closes the box opened before the mode switch, after whichever case ran.
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
