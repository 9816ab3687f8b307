/*
 * Builds the PIN dialog in Compose. PinDialog animates a full-screen layer in and out, keeps the
 * last non-null PinMode and passes it to PinContent. PinContent holds the entered digits, a
 * pending first PIN, an error message id and the chosen input style. Digits come either from the
 * on-screen keypad, whose keys KeyButton draws, or from key events on the root box, and the
 * keypad's digits go through appendDigit. appendDigit fills the PIN up to four characters, then
 * checks, unlocks or stores it according to the mode.
 */
package app.wallpaper;

import android.os.SystemClock;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.LayoutModifiers;
import androidx.compose.ui.focus.FocusModifiers;
import androidx.compose.ui.graphics.GraphicsModifiers;
import androidx.compose.ui.input.key.KeyInputModifiers;

import activity.BackHandlerKt;
import animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import animation.StringResources;
import app.core.AppHelper;
import app.film.LiquidGlass;
import actions.StateAction;
import aerial.mitv.TransformMapper;
import app.restriction.AppSettings;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import graphics.Color;
import graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import graphics.SolidColor;
import graphics.TransformOrigin;
import androidx.compose.runtime.internal.ComposableLambda;
import internal.ComposableLambdas;
import jvm.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import layout.Arrangement;
import layout.BoxKt;
import layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowKt;

import material.Widgets;
import modifier.Alignment;

import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;

import node.ComposeUiNodeCompanion;
import node.NodeFactory;
import node.NodeSetter;
import runtime.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import androidx.compose.runtime.CompositionLocalMap;

import runtime.FocusEffectLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import shape.RoundedCornerShapeKt;
import spec.AnimationSpecs;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import androidx.compose.ui.text.TextStyle;
import ui.ColorValues;
import ui.Easings;
import ui.TextStyles;

public abstract class PinScreen {
    /**
     * Typed as Object, so readers must cast it to a Map. Codes other than 19 to 22 have no entry
     * and look up as null.
     */
    public static final Object keyMap;

    static {
        // D-pad key codes mapped to direction letters.
        keyMap = MapsKt.mapOf(new Pair(19, 'U'), new Pair(20, 'D'), new Pair(21, 'L'), new Pair(22, 'R'));
    }

    /**
     * Draws one pressable key. Bits 2, 4 and 8 of defaults mark the focus requester, size and
     * description as omitted, and each omitted one is replaced before drawing. The content is
     * wrapped with the resolved size and passed, with onClick, the focus requester and a 1.08F
     * factor, to AppHelper.PressableSurface.
     */
    public static final void KeyButton(Function0 onClick, FocusRequester focusRequester, float size, String contentDescription, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1541074186);
        int dirty;
        // Each parameter owns a 3-bit slot in changed and dirty. Within a slot, 4 means the value
        // differs from last time and 2 means it is the same. A slot that is already nonzero in
        // changed is used as given instead of asking the composer.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int focusDefault = defaults & 2;
        // An omitted argument gets both bits of its slot (48 here), so it is never treated as
        // changed.
        if (focusDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(focusRequester) ? 32 : 16;
        }
        int sizeDefault = defaults & 4;
        if (sizeDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(size) ? 256 : 128;
        }
        int descriptionDefault = defaults & 8;
        int flags;
        String description;
        if (descriptionDefault != 0) {
            flags = dirty | 3072;
            description = contentDescription;
        } else {
            description = contentDescription;
            flags = dirty | (composer.changed(contentDescription) ? 2048 : 1024);
        }
        FocusRequester usedFocus;
        String usedDescription;
        // The body is skipped only when every slot reads "same" (9362 in total) and bit 0, which
        // forces a run, is clear. For example, a new size sets 256 instead of 128, the check
        // fails, and the key is redrawn.
        if (composer.shouldExecute((flags & 9363) != 9362, flags & 1)) {
            usedDescription = null;
            // Defaults used in this file: digit keys pass 12, so size becomes 64 and the
            // description null while their focus requester is kept. The erase key passes 6, so
            // focus becomes null and size 64. The second mode choice passes 10 and keeps its size
            // of 150.
            if (focusDefault != 0) {
                focusRequester = null;
            }
            if (sizeDefault != 0) {
                size = 64;
            }
            if (descriptionDefault == 0) {
                usedDescription = description;
            }
            ComposableLambda buttonContent = ComposableLambdas.rememberComposableLambda(-152022328, new PinKeyButtonContent(size, content), composer);
            usedFocus = focusRequester;
            // The mask 38 marks PressableSurface's second, third and sixth arguments as omitted.
            // The shifts move this function's slots into the matching slots of that call: bits 4–6
            // for focus go to bits 10–12, and bits 10–12 for the description go to bits 19–21.
            AppHelper.PressableSurface(onClick, null, false, usedFocus, 1.08F, null, usedDescription, buttonContent, composer,
                    (flags & 14) | 12607488 | ((flags << 6) & 7168) | ((flags << 9) & 3670016), 38);
        } else {
            // When skipped, the arguments stay exactly as passed, so the restart lambda receives
            // them unchanged.
            composer.skipToGroupEnd();
            usedFocus = focusRequester;
            usedDescription = description;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a lambda that reruns only this KeyButton with the same arguments. The
            // original changed and defaults are reused, so omitted arguments are filled in again.
            scope.updateScope(new PinPanelInvoker(onClick, usedFocus, size, usedDescription, content, changed, defaults));
        }
    }

    /**
     * Shows PinContent in an animated full-screen layer while visible is true, and sends the back
     * action to onCancel only while it is visible.
     */
    public static final void PinDialog(boolean visible, PinMode pinMode, Function0 onDone, Function0 onCancel, Composer composer, int changed) {
        composer.startRestartGroup(892247495);
        // pinMode is compared by ordinal, with -1 for null, so switching to another mode or to
        // null marks its slot as different.
        int dirty = changed | (composer.changed(visible) ? 4 : 2) | (composer.changed(pinMode == null ? -1 : pinMode.ordinal()) ? 32 : 16) | (composer.changedInstance(onDone) ? 256 : 128)
                | (composer.changedInstance(onCancel) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            int visibleBits = dirty & 14;
            // (dirty >> 6) & 112 moves the onCancel slot from bits 10–12 into BackHandler's
            // second-argument slot at bits 4–6.
            BackHandlerKt.BackHandler(visible, onCancel, composer, ((dirty >> 6) & 112) | visibleBits);
            // The shown mode is remembered once. Later calls overwrite it only with a non-null
            // pinMode, so after the caller passes null the content keeps drawing the last mode.
            Object modeValue = composer.rememberedValue();
            if (modeValue == ComposerCompanion.Empty) {
                modeValue = ComposeHelpers.mutableStateOf(pinMode);
                composer.updateRememberedValue(modeValue);
            }
            MutableState shownMode = (MutableState) modeValue;
            if (pinMode != null) {
                shownMode.setValue(pinMode);
            }
            Easing fadeEasing = Easings.fadeEasing;
            // Entering combines a fade-in with a scale up from 0.94 about the centre, on tweens of
            // 200 and 300. Leaving combines a fade-out and a scale-out, both on 150 tweens with
            // the fade easing.
            EnterTransition fadeIn = EnterExitTransitionKt.fadeIn(AnimationSpecs.tween(200, 2, fadeEasing), 2);
            TweenSpec scaleSpec = AnimationSpecs.tween(300, 2, Easings.scaleEasing);
            EnterTransition enter = fadeIn.plus(EnterExitTransitionKt.scaleIn(0.94F, TransformOrigin.Center, scaleSpec));
            ExitTransition exit = EnterExitTransitionKt.fadeOut(AnimationSpecs.tween(150, 2, fadeEasing), 2).plus(EnterExitTransitionKt.scaleOut(AnimationSpecs.tween(150, 2, fadeEasing)));
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(1068060319, new StatusAnimatedVisibility(shownMode, onDone, onCancel), composer);
            // b_2.c receives visible, the full-size modifier, both transitions and the content.
            // The final 16 marks its fifth argument, passed as null, as omitted.
            androidx.compose.animation.b_2.c(visible, LayoutModifiers.FillMaxSize, enter, exit, null, content, composer,
                    visibleBits | 200112, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionDispatcher(visible, pinMode, onDone, onCancel, changed, 4));
        }
    }

    /**
     * Draws the PIN panel and holds the state that appendDigit works on. Each remembered value is
     * created on first composition and kept afterwards unless a rebuild condition below says
     * otherwise. Unlike PinDialog, this method calls pinMode.ordinal() directly, so pinMode must
     * not be null.
     */
    public static final void PinContent(PinMode pinMode, Function0 onDone, Function0 onDismiss, Composer composer, int changed) {
        androidx.compose.ui.Alignment.Vertical centerVertically = Alignment.CenterVertically;
        composer.startRestartGroup(908526034);
        int dirty = changed | (composer.changed(pinMode.ordinal()) ? 4 : 2) | (composer.changedInstance(onDone) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Object pinValue = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (pinValue == empty) {
                // Holds the digits typed so far, from empty up to four characters.
                pinValue = ComposeHelpers.mutableStateOf("");
                composer.updateRememberedValue(pinValue);
            }
            MutableState pin = (MutableState) pinValue;
            Object firstPinValue = composer.rememberedValue();
            if (firstPinValue == empty) {
                // Holds the first entry of a new PIN while it waits for confirmation. It is null
                // until the first four digits are accepted in that flow, and null again after a
                // mismatch.
                firstPinValue = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(firstPinValue);
            }
            MutableState firstPin = (MutableState) firstPinValue;
            Object errorValue = composer.rememberedValue();
            if (errorValue == empty) {
                // Holds the resource id of the current error message, or null to show the hint
                // instead.
                errorValue = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(errorValue);
            }
            MutableState errorRes = (MutableState) errorValue;
            Object arrowModeValue = composer.rememberedValue();
            PinMode create = PinMode.Create;
            if (arrowModeValue == empty) {
                Boolean initial;
                // arrowMode stays null until an input style is picked. In Create mode it starts
                // null, so the choice row is shown. In other modes it starts from the stored
                // AppSettings.pinArrows value.
                if (pinMode != create) {
                    initial = (Boolean) AppSettings.pinArrows.getValue();
                } else {
                    initial = null;
                }
                arrowModeValue = ComposeHelpers.mutableStateOf(initial);
                composer.updateRememberedValue(arrowModeValue);
            }
            MutableState arrowMode = (MutableState) arrowModeValue;
            Object firstKeyValue = composer.rememberedValue();
            // Each focus requester is read from its slot if already stored; on first composition
            // newFocusRequester supplies it.
            FocusRequester firstKeyFocus = (FocusRequester) (firstKeyValue == empty ? ComposeRuntime.newFocusRequester(composer) : firstKeyValue);
            Object modeFocusValue = composer.rememberedValue();
            FocusRequester modeFocus = (FocusRequester) (modeFocusValue == empty ? ComposeRuntime.newFocusRequester(composer) : modeFocusValue);
            Object dotsFocusValue = composer.rememberedValue();
            FocusRequester dotsFocus = (FocusRequester) (dotsFocusValue == empty ? ComposeRuntime.newFocusRequester(composer) : dotsFocusValue);
            Boolean arrowModeKey = (Boolean) arrowMode.getValue();
            Object effect = composer.rememberedValue();
            if (effect == empty) {
                effect = new FocusEffectLambda(modeFocus, dotsFocus, firstKeyFocus, arrowMode, null, 4);
                composer.updateRememberedValue(effect);
            }
            // Keyed on the current arrowMode value, so the effect is launched again each time the
            // style changes. The lambda itself is created once and reads arrowMode through the
            // state, together with the three focus requesters.
            ComposeHelpers.LaunchedEffect(composer, arrowModeKey, (Function2) effect);
            // In Create mode the title switches to a second id once the first four digits are held
            // in firstPin; every other mode uses one fixed title.
            int titleRes = pinMode != create ? 2131493097 : (String) firstPin.getValue() == null ? 2131493095 : 2131493094;
            // The hint follows arrowMode. One id is used while no style is picked. TRUE and FALSE
            // each have a Create and a non-Create variant; for example, Create with FALSE picks
            // 2131493096.
            int hintRes = (Boolean) arrowMode.getValue() == null ? 2131493101
                    : Intrinsics.areEqual((Boolean) arrowMode.getValue(), Boolean.TRUE) ? pinMode == create ? 2131493092 : 2131493093
                    : pinMode == create ? 2131493096 : 2131493098;
            // A click anywhere on the full-screen area, with no ripple, calls onDismiss. The area
            // is drawn under black at 45% alpha.
            Modifier dismissArea = AppHelper.clickableWithoutRipple(LayoutModifiers.FillMaxSize, onDismiss);
            long scrim = Color.withAlpha(0.45F, Color.Black);
            Shape rectangle = RectangleShapeKt.RectangleShape;
            Modifier backdrop = FoundationModifiers.background(dismissArea, scrim, rectangle);
            int modeBits = dirty & 14;
            int doneBits = dirty & 112;
            // The key handler captures pinMode and onDone, so it is rebuilt when either slot reads
            // 4 or 32 ("different"). The state holders it also captures are remembered and keep
            // their identity.
            int keyHandlerChanged = (modeBits == 4 ? 1 : 0) | (doneBits == 32 ? 1 : 0);
            Object keyHandler = composer.rememberedValue();
            if (keyHandlerChanged != 0 || keyHandler == empty) {
                keyHandler = new KeyEventHandler2(arrowMode, pin, pinMode, onDone, errorRes, firstPin);
                composer.updateRememberedValue(keyHandler);
            }
            // Key events from a focused element inside this box pass through this handler, which
            // is why the dots row is made focusable in arrow mode.
            Modifier rootModifier = KeyInputModifiers.onKeyEvent(backdrop, (Function1) keyHandler);
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.Center);
            long rootHashLong = composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key hash into an int by XOR-ing its upper and lower
            // halves.
            int rootHash = (int) (rootHashLong ^ rootHashLong >>> 32);
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = AppHelper.materializeModifier(composer, rootModifier);
            NodeFactory constructor = ComposeUiNodeCompanion.Constructor;
            // Every layout node here is emitted the same way. It is created when inserting and
            // reused otherwise. It then gets its measure policy, composition locals, key hash
            // (only when inserting or when the stored hash differs) and modifier. Each start is
            // matched by an endNode further down.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy;
            ComposeHelpers.setNodeValue(composer, boxPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeUiNodeCompanion.SetResolvedCompositionLocals;
            ComposeHelpers.setNodeValue(composer, rootLocals, setLocals);
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                ComposeRuntime.setCompositeKeyHash(rootHash, composer, rootHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNodeCompanion.SetModifier;
            ComposeHelpers.setNodeValue(composer, rootMaterialized, setModifier);
            Modifier.Companion base = ModifierCompanion.INSTANCE;
            Modifier panel = AppHelper.panelModifier(base);
            Object focusProps = composer.rememberedValue();
            if (focusProps == empty) {
                // TransformMapper(25) is remembered once and applied as the panel's focus
                // properties. focusGroup then makes the panel a single focus group.
                focusProps = new TransformMapper(25);
                composer.updateRememberedValue(focusProps);
            }
            Modifier focusGroupModifier = FoundationModifiers.focusGroup(FocusModifiers.focusProperties(panel, (Function1) focusProps));
            float corner = 28;
            Modifier panelPadding = LayoutModifiers.padding(LiquidGlass.liquidGlass(focusGroupModifier, corner, false, 6), 36, corner);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = Alignment.CenterHorizontally;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, centerHorizontally, composer, 48);
            long columnHashLong = composer.getCompositeKeyHashCode();
            int columnHash = (int) (columnHashLong ^ columnHashLong >>> 32);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = AppHelper.materializeModifier(composer, panelPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setNodeValue(composer, columnPolicy, setMeasurePolicy);
            ComposeHelpers.setNodeValue(composer, columnLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                ComposeRuntime.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            ComposeHelpers.setNodeValue(composer, columnMaterialized, setModifier);
            // This group is opened once and must be closed exactly once on every path: after the
            // choice row, right after the dots in arrow mode, or after the keypad.
            composer.startReplaceGroup(674853876);
            Widgets.Text(StringResources.stringResource(titleRes, composer), null, TextStyles.title, null, 0, false, 0, 0, composer, 384, 1018);
            Widgets.Spacer(composer, LayoutModifiers.height(base, 6));
            Integer error = (Integer) errorRes.getValue();
            // An error id takes precedence over the hint, and the text uses the error colour while
            // one is set.
            String message = StringResources.stringResource(error != null ? error.intValue() : hintRes, composer);
            TextStyle messageStyle = app.text.convert.K_2.a(TextStyles.body, (Integer) errorRes.getValue() != null ? ColorValues.error : ColorValues.secondary, 0L, null, 0L, null,
                    3, 16744446);
            Widgets.Text(message, LayoutModifiers.widthIn(0.0F, 340, 1), messageStyle, null, 0, false, 0, 0, composer, 48, 1016);
            // With no style picked, two choice keys of size 150 replace the dots and keypad. Only
            // the first is given modeFocus. Both actions are remembered StateAction instances over
            // arrowMode that differ only in their int argument.
            if ((Boolean) arrowMode.getValue() == null) {
                composer.startReplaceGroup(675195309);
                Widgets.Spacer(composer, LayoutModifiers.height(base, 22));
                MeasurePolicy choiceRowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(12), centerVertically, composer, 6);
                long choiceHashLong = composer.getCompositeKeyHashCode();
                int choiceHash = (int) (choiceHashLong ^ choiceHashLong >>> 32);
                CompositionLocalMap choiceLocals = composer.getCurrentCompositionLocalMap();
                Modifier choiceMaterialized = AppHelper.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.setNodeValue(composer, choiceRowPolicy, setMeasurePolicy);
                ComposeHelpers.setNodeValue(composer, choiceLocals, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), choiceHash)) {
                    ComposeRuntime.setCompositeKeyHash(choiceHash, composer, choiceHash, setKeyHash);
                }
                ComposeHelpers.setNodeValue(composer, choiceMaterialized, setModifier);
                Object firstChoice = composer.rememberedValue();
                if (firstChoice == empty) {
                    firstChoice = new StateAction(arrowMode, 9);
                    composer.updateRememberedValue(firstChoice);
                }
                Function0 firstChoiceAction = (Function0) firstChoice;
                float choiceSize = 150;
                KeyButton(firstChoiceAction, modeFocus, choiceSize, null, ComposableConstants.firstModeContent, composer, 25014, 8);
                Object secondChoice = composer.rememberedValue();
                if (secondChoice == empty) {
                    secondChoice = new StateAction(arrowMode, 10);
                    composer.updateRememberedValue(secondChoice);
                }
                KeyButton((Function0) secondChoice, null, choiceSize, null, ComposableConstants.secondModeContent, composer, 24966, 10);
                composer.endNode();
                // The first end closes the choice group; the second closes the outer group opened
                // before the title.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                // This empty group has its own key, which keeps this branch's slot structure
                // separate from the choice branch.
                composer.startReplaceGroup(666796820);
                composer.endReplaceGroup();
                Widgets.Spacer(composer, LayoutModifiers.height(base, 18));
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical dotsSpacing = Arrangement.spacedBy(16);
                // Only in arrow mode does the dots row take dotsFocus and become focusable. No
                // keypad is shown then, and something inside the panel must hold focus for key
                // events to reach the root handler.
                Modifier dotsModifier = Intrinsics.areEqual((Boolean) arrowMode.getValue(), Boolean.TRUE)
                        ? FoundationModifiers.focusable(FocusModifiers.focusRequester(base, dotsFocus), false, 3) : base;
                MeasurePolicy dotsPolicy = RowKt.rowMeasurePolicy(dotsSpacing, centerVertically, composer, 6);
                long dotsHashLong = composer.getCompositeKeyHashCode();
                int dotsHash = (int) (dotsHashLong ^ dotsHashLong >>> 32);
                CompositionLocalMap dotsLocals = composer.getCurrentCompositionLocalMap();
                Modifier dotsMaterialized = AppHelper.materializeModifier(composer, dotsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.setNodeValue(composer, dotsPolicy, setMeasurePolicy);
                ComposeHelpers.setNodeValue(composer, dotsLocals, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), dotsHash)) {
                    ComposeRuntime.setCompositeKeyHash(dotsHash, composer, dotsHash, setKeyHash);
                }
                ComposeHelpers.setNodeValue(composer, dotsMaterialized, setModifier);
                composer.startReplaceGroup(-82472902);
                // One dot per PIN digit. With pin "12", dots 0 and 1 are filled with the accent
                // colour and dots 2 and 3 stay transparent; every dot has a 1.5 accent border.
                for (int dot = 0; dot < 4; dot++) {
                    Modifier dotSize = LayoutModifiers.size(base, 14);
                    RoundedCornerShape circle = RoundedCornerShapeKt.CircleShape;
                    // Entered digits are shown as filled dots.
                    Modifier dotModifier = FoundationModifiers.background(GraphicsModifiers.graphicsLayer(dotSize, circle, 518143),
                            dot < ((String) pin.getValue()).length() ? ColorValues.accent : Color.Transparent, rectangle);
                    long borderColor = ColorValues.accent;
                    SolidColor borderBrush = new SolidColor(borderColor);
                    BoxKt.Box(PinBorders.border(dotModifier, (float) 1.5, borderBrush, circle), composer, 0);
                }
                composer.endReplaceGroup();
                composer.endNode();
                // Arrow mode ends here with no keypad, so input then arrives only through key
                // events.
                if (Intrinsics.areEqual((Boolean) arrowMode.getValue(), Boolean.TRUE)) {
                    composer.endReplaceGroup();
                } else {
                    Widgets.Spacer(composer, LayoutModifiers.height(base, 22));
                    // Each string lays out one row of keys: digits become digit keys, '<' the
                    // erase key, and ' ' a 64 by 48 spacer. That spacer matches a default key's 64
                    // width, so "0" lines up under "8".
                    Iterable keypadRows = CollectionsKt.listOf(new String[]{"123", "456", "789", " 0<"});
                    float keySpacing = 12;
                    MeasurePolicy keypadPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(keySpacing), Alignment.Start, composer, 6);
                    long keypadHashLong = composer.getCompositeKeyHashCode();
                    int keypadHash = (int) (keypadHashLong ^ keypadHashLong >>> 32);
                    CompositionLocalMap keypadLocals = composer.getCurrentCompositionLocalMap();
                    Modifier keypadMaterialized = AppHelper.materializeModifier(composer, base);
                    NodeFactory keypadConstructor = ComposeUiNodeCompanion.Constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(keypadConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.setNodeValue(composer, keypadPolicy, ComposeUiNodeCompanion.SetMeasurePolicy);
                    ComposeHelpers.setNodeValue(composer, keypadLocals, ComposeUiNodeCompanion.SetResolvedCompositionLocals);
                    NodeSetter keypadKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keypadHash)) {
                        ComposeRuntime.setCompositeKeyHash(keypadHash, composer, keypadHash, keypadKeyHash);
                    }
                    ComposeHelpers.setNodeValue(composer, keypadMaterialized, ComposeUiNodeCompanion.SetModifier);
                    composer.startReplaceGroup(85507882);
                    for (String row : (Iterable<String>) keypadRows) {
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(keySpacing), centerVertically, composer, 6);
                        long rowHashLong = composer.getCompositeKeyHashCode();
                        int rowHash = (int) (rowHashLong ^ rowHashLong >>> 32);
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = AppHelper.materializeModifier(composer, base);
                        NodeFactory rowConstructor = ComposeUiNodeCompanion.Constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.setNodeValue(composer, rowPolicy, ComposeUiNodeCompanion.SetMeasurePolicy);
                        ComposeHelpers.setNodeValue(composer, rowLocals, ComposeUiNodeCompanion.SetResolvedCompositionLocals);
                        NodeSetter rowKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                            ComposeRuntime.setCompositeKeyHash(rowHash, composer, rowHash, rowKeyHash);
                        }
                        ComposeHelpers.setNodeValue(composer, rowMaterialized, ComposeUiNodeCompanion.SetModifier);
                        composer.startReplaceGroup(-773482030);
                        for (int index = 0; index < row.length(); index++) {
                            char key = row.charAt(index);
                            if (key != ' ') {
                                if (key != '<') {
                                    composer.startReplaceGroup(-1712489449);
                                    // Like the key handler, each digit action captures pinMode and
                                    // onDone and is rebuilt when either changes.
                                    int handlerChanged = (modeBits == 4 ? 1 : 0) | (doneBits == 32 ? 1 : 0);
                                    Object lastKey = composer.rememberedValue();
                                    int keyChanged;
                                    // The key character is kept in its own slot. A different
                                    // character at this position also forces a new action, since
                                    // the action captures it.
                                    if (lastKey instanceof Character && key == ((Character) lastKey).charValue()) {
                                        keyChanged = 0;
                                    } else {
                                        composer.updateRememberedValue(key);
                                        keyChanged = 1;
                                    }
                                    int digitChanged = keyChanged | handlerChanged;
                                    Object digitValue = composer.rememberedValue();
                                    if (digitChanged != 0 || digitValue == empty) {
                                        digitValue = new LabelPlacementAction(key, pin, errorRes, firstPin, arrowMode, pinMode, onDone);
                                        composer.updateRememberedValue(digitValue);
                                    }
                                    Function0 digitAction = (Function0) digitValue;
                                    // Only key '1' gets firstKeyFocus, the same requester that is
                                    // handed to FocusEffectLambda.
                                    FocusRequester keyFocus = key == '1' ? firstKeyFocus : null;
                                    ComposableLambda label = ComposableLambdas.rememberComposableLambda(1012543114, new CharTextRenderer(key), composer);
                                    KeyButton(digitAction, keyFocus, 0.0F, null, label, composer, 24576, 12);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(-1712494732);
                                    Object eraseValue = composer.rememberedValue();
                                    if (eraseValue == empty) {
                                        // Remembered once, since the pin state it wraps keeps its
                                        // identity.
                                        eraseValue = new PinEraseFunction(pin);
                                        composer.updateRememberedValue(eraseValue);
                                    }
                                    // Unlike the digit keys, the erase key gets a content
                                    // description from resources.
                                    KeyButton((Function0) (FunctionReferenceImpl) eraseValue, null, 0.0F, StringResources.stringResource(2131492864, composer), ComposableConstants.backspaceContent, composer, 24582, 6);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(-1712497218);
                                Widgets.Spacer(composer, LayoutModifiers.size(base, 64, 48));
                                composer.endReplaceGroup();
                            }
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }
            // Closes the panel column, then the root box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StateChangeHandler(pinMode, onDone, onDismiss, changed, 2));
        }
    }

    /**
     * Adds one digit and acts only when the fourth digit arrives; a call while four digits are
     * already held does nothing. For ordinal 2, a first "1234" is stored in firstPin. A second
     * "1234" is saved through setPin with the arrow flag, and then onDone is called. A second
     * "1243" clears firstPin and sets an error, so entry starts over.
     */
    public static final void appendDigit(char digit, MutableState pin, MutableState errorRes, MutableState firstPin, MutableState arrowMode, PinMode pinMode, Function0 onDone) {
        if (((String) pin.getValue()).length() < 4) {
            pin.setValue((String) pin.getValue() + digit);
            if (((String) pin.getValue()).length() == 4) {
                String entered = (String) pin.getValue();
                Integer wrongPinMessage = 2131493103;
                // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
                int ordinal = pinMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        String first = (String) firstPin.getValue();
                        if (first == null) {
                            firstPin.setValue(entered);
                            errorRes.setValue(null);
                        } else if (first.equals(entered)) {
                            AppSettings.setPin(entered, Intrinsics.areEqual((Boolean) arrowMode.getValue(), Boolean.TRUE));
                            onDone.invoke();
                        } else {
                            firstPin.setValue(null);
                            errorRes.setValue(2131493102);
                        }
                    } else {
                        // When no PIN hash is stored, this branch always reports the error rather
                        // than comparing against null.
                        if (AppSettings.pinHash != null && Intrinsics.areEqual(AppSettings.hashPin(entered), AppSettings.pinHash)) {
                            onDone.invoke();
                        } else {
                            errorRes.setValue(wrongPinMessage);
                        }
                    }
                } else {
                    // A match stores the unlock deadline on the elapsedRealtime clock. That clock
                    // counts on through deep sleep and is not affected by wall-clock changes.
                    if (!Intrinsics.areEqual(AppSettings.hashPin(entered), AppSettings.pinHash)) {
                        errorRes.setValue(wrongPinMessage);
                    } else {
                        // Stays unlocked for ten minutes.
                        AppSettings.pinLockUntil = SystemClock.elapsedRealtime() + 600000L;
                        onDone.invoke();
                    }
                }
                // The entry is cleared after every four-digit check, whether it succeeded or
                // failed, and even after onDone has run.
                pin.setValue("");
            }
        }
    }

    // The digit keys' name for appendDigit.
    public static final void onDigitEntered(char digit, MutableState pin, MutableState errorRes, MutableState firstPin, MutableState arrowMode, PinMode pinMode, Function0 onDone) {
        appendDigit(digit, pin, errorRes, firstPin, arrowMode, pinMode, onDone);
    }
}
