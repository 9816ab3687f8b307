/*
 * Composes one launcher tile for an AppEntry as an outer layout node. The node holds an optional
 * shadow layer, an inner focusable node that draws the tile, an optional focus ring and an
 * optional name label, in that order. Tile keeps its state holders in composition slots and
 * derives scale, lift and ring targets from the pressed, lifted and selected flags. It passes the
 * resulting State objects to graphics-layer blocks, which read the animated values when the layer
 * is applied rather than at composition. The key, pointer, focus and semantics handlers share the
 * same layout, press and focus holders, and launchPressAnimation runs three animators together.
 * The static helpers below compute the whole-pixel lift scale and build the rim path, stroke paint
 * and keyed rim bitmap.
 */
package app.wallpaper;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import aerial.mitv.TransformMapper;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import animation.AerialTransition;
import animation.AnimationSpecs2;
import animation.FloatAnimator;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import app.aerial.CaptureLambda;
import androidx.compose.runtime.CompositionLocalMap;
import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.aerial.DispatchTask;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import app.aerial.SharedHolder;
import app.aerial.StateFactory;
import androidx.compose.runtime.State;
import app.core.AppHelper;
import app.extractor.ExtractorLoader;
import app.film.DecorationLambda;
import app.film.LayerConstants;
import app.film.SmoothCornersKt;
import app.launcher.AppEntry;
import app.restriction.AppSettings;
import app.restriction.FocusStyle;
import app.settings.SettingsToggle;
import app.settings.StateUpdater;
import androidx.compose.ui.text.TextStyle;
import app.tv.settings.TvUiUtils;
import box.LocalContentColors;
import collections.ListFactory;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Offset;
import graphics.AnimationSpec;
import graphics.ArtVersion;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import graphics.LayoutInfo;
import graphics.Transform;
import ids.IdGenerator;
import intrinsics.Intrinsics;
import locals.CompositionLocals;
import androidx.compose.ui.layout.MeasurePolicy;
import modifier.Alignment;

import androidx.compose.ui.Modifier;
import modifier.ModifierCompanion;
import node.ComposeNodeConstants;
import node.ComposeNodeFactory;
import node.NodeConstructor;
import node.NodeSetter;
import pointer.PointerInputHelper;
import ui.FontVariations;
import ui.Palette;
import ui.TextStyles;
import j1.ComposeHelpersKt;

import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import functions.Action;

/**
 * Holds only static members, so it is used without creating instances.
 */
public abstract class TileComponents {
    /**
     * Passed as the third argument of the wobble tween in Tile, so every selected tile's wobble
     * uses this one shared object.
     */
    public static final ExtractorLoader tileIndicator = new ExtractorLoader(3);
    public static final float tileCornerRadius = 12;
    public static final float ringStrokeWidth = 5;
    public static final float tileIconSize = 14;
    /**
     * Defined from tileCornerRadius, so changing that constant changes both.
     */
    public static final float defaultCornerRadius = tileCornerRadius;
    public static final float ringInset = 3;

    public static final void Tile(AppEntry entry, float width, float height, FocusRequester receiver, boolean interactive,
            boolean selected, Function0 onActivate, Function0 onFocused, Function1 onClick, Function1 onLongPress,
            Modifier modifier, boolean enabled, boolean showNames, boolean showLabel, Composer composer,
            int changedFlags, int defaultFlags) {
        // These three callbacks must be non-null and are checked before any composer call.
        // onActivate, modifier and the boolean options may instead fall back to defaults through
        // defaultFlags bits 0x40, 0x400, 0x800, 0x1000 and 0x2000.
        Intrinsics.checkNotNullParameter(onFocused, "onFocused");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongPress, "onLongPress");
        // Opened here and closed after both branches below, so this tile can be recomposed from
        // this group alone through the scope registered at the end.
        composer.startRestartGroup(1839981087);
        // Each parameter gets a 3-bit slot in dirty: entry at bits 1-3, width 4-6, height 7-9,
        // receiver 10-12, interactive 13-15 and selected 16-18. In a slot, 4 means changed since
        // the last composition and 2 means unchanged. changedFlags is ORed in first, so bits set
        // by the caller carry through. For example, with only width changed, the six slots give
        // 2|32|128|1024|8192|65536.
        int dirty = changedFlags | (composer.changedInstance(entry) ? 4 : 2) | (composer.changed(width) ? 32 : 16)
                | (composer.changed(height) ? 256 : 128) | (composer.changed(receiver) ? 2048 : 1024)
                | (composer.changed(interactive) ? 16384 : 8192)
                | (composer.changed(selected) ? 131072 : 65536);
        int activateDefault = defaultFlags & 0x40;
        // The callbacks take slots at bits 19, 22, 25 and 28. A defaulted onActivate gets
        // 0x180000, slot value 6, which never equals the 'changed' pattern 0x100000 tested later,
        // so the blocks that capture activate are never rebuilt on its account.
        dirty = (activateDefault != 0 ? dirty | 0x180000 : dirty | (composer.changedInstance(onActivate) ? 1048576 : 524288))
                | (composer.changedInstance(onFocused) ? 8388608 : 4194304)
                | (composer.changedInstance(onClick) ? 67108864 : 33554432)
                | (composer.changedInstance(onLongPress) ? 536870912 : 268435456);
        int modifierDefault = defaultFlags & 0x400;
        int dirty2;
        // The optional parameters go into a second word: modifier at bits 1-3, enabled 4-6,
        // showNames 7-9 and showLabel 10-12. A defaulted one gets 6 in its slot, which also sets
        // its 'unchanged' bit.
        if (modifierDefault != 0) {
            dirty2 = 6;
        } else if (composer.changed(modifier)) {
            dirty2 = 4;
        } else {
            dirty2 = 2;
        }
        int enabledDefault = defaultFlags & 0x800;
        if (enabledDefault != 0) {
            dirty2 |= 0x30;
        } else {
            dirty2 |= composer.changed(enabled) ? 32 : 16;
        }
        int showNamesDefault = defaultFlags & 0x1000;
        if (showNamesDefault != 0) {
            dirty2 |= 0x180;
        } else {
            dirty2 |= composer.changed(showNames) ? 256 : 128;
        }
        int showLabelDefault = defaultFlags & 0x2000;
        if (showLabelDefault != 0) {
            dirty2 |= 0xc00;
        } else {
            dirty2 |= composer.changed(showLabel) ? 2048 : 1024;
        }
        Function0 activate;
        Modifier tileModifier;
        // The body runs unless every slot reads unchanged and bit 0, the forced-recomposition bit,
        // is clear. Mask 0x12492493 keeps bit 0 and the 2-valued bit of all ten slots, and
        // 0x12492492 means all ten are unchanged with no force. dirty2 is tested the same way with
        // 0x493 against 0x492.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170, dirty & 1)) {
            // rememberedValue returns this marker for a slot that has not been filled yet. Each
            // 'value == empty' test therefore creates its object only on the first composition and
            // reuses it afterwards.
            Object empty = SharedHolder.instance;
            if (activateDefault != 0) {
                Object activateValue = composer.rememberedValue();
                if (activateValue == empty) {
                    activateValue = new StateFactory(13);
                    composer.updateRememberedValue(activateValue);
                }
                // A defaulted onActivate resolves to the same remembered StateFactory object on
                // every recomposition.
                activate = (Function0) activateValue;
            } else {
                activate = onActivate;
            }
            Modifier.Companion companion = ModifierCompanion.instance;
            if (modifierDefault != 0) {
                tileModifier = companion;
            } else {
                tileModifier = modifier;
            }
            // Defaults apply only when their defaultFlags bit is set: enabled false, showNames
            // true, showLabel false and modifier the bare Modifier companion.
            if (enabledDefault != 0) {
                enabled = false;
            }
            if (showNamesDefault != 0) {
                showNames = true;
            }
            if (showLabelDefault != 0) {
                showLabel = false;
            }
            // When true, the target scale stays 1.0, the wobble branch is skipped and
            // launchPressAnimation returns without launching anything.
            boolean usesLiteEffects = (Boolean) composer.consume(FontVariations.fontSettings);
            // Each rememberedValue/updateRememberedValue pair reads the next slot in sequence. The
            // pairs must run in the same order on every composition, because a pair inserted or
            // skipped here shifts every later slot onto the wrong object.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = ComposeHelpers.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            FocusManager keyListener = composer.consume(CompositionLocals.keyListenerLocal);
            Object liftedValue = composer.rememberedValue();
            if (liftedValue == empty) {
                liftedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(liftedValue);
            }
            MutableState liftedState = (MutableState) liftedValue;
            Object pressHandledValue = composer.rememberedValue();
            if (pressHandledValue == empty) {
                // A plain one-element array, not a state holder: writes to it persist across
                // recompositions but do not schedule one. Only the inner draw block receives it.
                pressHandledValue = new boolean[]{false};
                composer.updateRememberedValue(pressHandledValue);
            }
            boolean[] pressHandled = (boolean[]) pressHandledValue;
            Object pressedValue = composer.rememberedValue();
            if (pressedValue == empty) {
                pressedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pressedValue);
            }
            MutableState pressedState = (MutableState) pressedValue;
            Object layoutValue = composer.rememberedValue();
            if (layoutValue == empty) {
                // Holds null until something writes it. The same holder goes to the positioned
                // callback and to the key, pointer and semantics handlers, so all four share it.
                layoutValue = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(layoutValue);
            }
            MutableState layoutState = (MutableState) layoutValue;
            Object focusValue = composer.rememberedValue();
            if (focusValue == empty) {
                focusValue = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(focusValue);
            }
            MutableState focusState = (MutableState) focusValue;
            Object keyValue = composer.rememberedValue();
            if (keyValue == empty) {
                keyValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(keyValue);
            }
            MutableState keyState = (MutableState) keyValue;
            Object longPressValue = composer.rememberedValue();
            if (longPressValue == empty) {
                longPressValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(longPressValue);
            }
            MutableState longPressState = (MutableState) longPressValue;
            // The pointer and semantics handlers capture these holders instead of the raw
            // callbacks. The key handler captures onClick and onLongPress directly and is rebuilt
            // when their dirty slots report a change.
            MutableState onClickState = ComposeHelpers.rememberUpdatedState(onClick, composer);
            MutableState onLongPressState = ComposeHelpers.rememberUpdatedState(onLongPress, composer);
            Object pressAnimatorValue = composer.rememberedValue();
            if (pressAnimatorValue == empty) {
                // The same three animator instances are passed to launchPressAnimation's callers,
                // the key handler and every layer block. Recreating any of them would detach
                // running animations from what is drawn.
                pressAnimatorValue = AnimationSpecs2.of(0.0f);
                composer.updateRememberedValue(pressAnimatorValue);
            }
            Animatable pressAnimator = (Animatable) pressAnimatorValue;
            Object tiltAnimatorValue = composer.rememberedValue();
            if (tiltAnimatorValue == empty) {
                tiltAnimatorValue = AnimationSpecs2.of(0.0f);
                composer.updateRememberedValue(tiltAnimatorValue);
            }
            Animatable tiltAnimator = (Animatable) tiltAnimatorValue;
            Object offsetAnimatorValue = composer.rememberedValue();
            if (offsetAnimatorValue == empty) {
                // Unlike the other two animators, this one starts from a boxed 0L with
                // AnimationSpecs2.defaultSpec rather than a float 0.
                offsetAnimatorValue = new Animatable(S.b_2.box(0L), AnimationSpecs2.defaultSpec, null, "Animatable");
                composer.updateRememberedValue(offsetAnimatorValue);
            }
            Animatable offsetAnimator = (Animatable) offsetAnimatorValue;
            float targetScale;
            // Pressed takes priority over lifted or selected. For example, a selected tile being
            // pressed targets 1.05, not 1.15. Lite effects pin the target to 1.0 regardless of
            // state.
            if (!usesLiteEffects) {
                if (isPressed(pressedState)) {
                    targetScale = 1.05f;
                } else if (isLifted(liftedState) || selected) {
                    targetScale = 1.15f;
                } else {
                    targetScale = 1.0f;
                }
            } else {
                targetScale = 1.0f;
            }
            FiniteAnimationSpec scaleSpec;
            // While pressed, the scale follows a tween built from 110; otherwise it follows a
            // spring built from 1.0 and 520, so the release back to rest uses the spring.
            if (isPressed(pressedState)) {
                scaleSpec = AnimationSpecs2.tween(110, 2, Palette.accent);
            } else {
                scaleSpec = AnimationSpecs2.spring(1.0f, 520.0f, null, 4);
            }
            // These return State objects whose values change over frames. The blocks below capture
            // the State rather than a float so they can read the current value each time they run.
            State scale = FloatAnimator.animateFloat(targetScale, scaleSpec, "tile-scale", composer, 3072);
            // Lift is 1 when the tile is lifted or selected and 0 otherwise, so selection alone
            // keeps a tile raised and shadowed.
            State lift = FloatAnimator.animateFloat(!isLifted(liftedState) && !selected ? 0.0f : 1.0f,
                    AnimationSpecs2.spring(1.0f, 380.0f, null, 4), "tile-lift", composer, 3120);
            AppSettings settings = AppSettings.instance;
            // AppSettings.getFocusStyle() is read on each composition, so switching to
            // HighContrast animates ring toward 1 on the next recomposition of the tile.
            State ring = FloatAnimator.animateFloat(AppSettings.getFocusStyle() == FocusStyle.HighContrast ? 1.0f : 0.0f,
                    AnimationSpecs2.tween(200, 2, Palette.accent), "tile-ring", composer, 3120);
            // ringIn uses the same 0/1 target as lift. The spring's second argument is 2400 when
            // the tile is neither lifted nor selected and 700 otherwise.
            float ringTarget = !((Boolean) liftedState.getValue()).booleanValue() && !selected ? 0.0f : 1.0f;
            float ringStiffness;
            InfiniteTransition.TransitionAnimationState wobble;
            // wobble is null in both branches here. It becomes non-null only in the selected,
            // non-lite branch below, and the layer blocks receive null in every other case.
            if (!(Boolean) liftedState.getValue() && !selected) {
                ringStiffness = 2400.0f;
                wobble = null;
            } else {
                wobble = null;
                ringStiffness = 700.0f;
            }
            State ringIn = FloatAnimator.animateFloat(ringTarget, AnimationSpecs2.spring(1.0f, ringStiffness, null, 4),
                    "tile-ring-in", composer, 3072);
            Object showShadowValue = composer.rememberedValue();
            if (showShadowValue == empty) {
                // Derived from lift, so showShadow changes only when the derived result changes,
                // not on every lift frame.
                showShadowValue = ComposeHelpers.derivedStateOf(new StateValueGetter(lift, 0));
                composer.updateRememberedValue(showShadowValue);
            }
            State showShadow = (State) showShadowValue;
            Object showRingValue = composer.rememberedValue();
            if (showRingValue == empty) {
                // Combines ring and ringIn, so the ring node is added or removed only when the
                // combined result changes.
                showRingValue = ComposeHelpers.derivedStateOf(new DispatchTask(ring, 4, ringIn));
                composer.updateRememberedValue(showRingValue);
            }
            State showRing = (State) showRingValue;
            // Endless wobble while the tile is selected
            if (selected && !usesLiteEffects) {
                // The replace groups keep the slot table aligned: the else branch opens and closes
                // an empty group, so remembered values after this point line up whether or not the
                // tile is selected.
                composer.startReplaceGroup(-1787099215);
                Object ownerValue = composer.rememberedValue();
                if (ownerValue == empty) {
                    ownerValue = new InfiniteTransition("InfiniteTransition");
                    composer.updateRememberedValue(ownerValue);
                }
                InfiniteTransition owner = (InfiniteTransition) ownerValue;
                // Called on each composition in this branch to drive the InfiniteTransition that
                // owns the wobble value.
                owner.run$animation_core(composer, 0);
                TweenSpec interpolator = AnimationSpecs2.tween(130, 2, TileComponents.tileIndicator);
                // RepeatMode.Restart starts each cycle over rather than reversing. The value
                // sweeps from -1.3 to 1.3, then jumps back to -1.3.
                InfiniteRepeatableSpec ticker = animation.InfiniteSpecs.infiniteRepeatable(interpolator, RepeatMode.Restart);
                Float start = -1.3f;
                Float end = 1.3f;
                Object tokenValue = composer.rememberedValue();
                if (tokenValue == empty) {
                    // Created only while its slot is empty. The AerialTransition side effect
                    // receives the same start, end and ticker along with this state and is rebuilt
                    // when start or ticker is a new instance.
                    tokenValue = owner.new TransitionAnimationState(start, end, androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE), ticker, "FloatAnimation");
                    composer.updateRememberedValue(tokenValue);
                }
                wobble = (InfiniteTransition.TransitionAnimationState) tokenValue;
                boolean transitionChanged = composer.changedInstance(start) | composer.changedInstance(ticker);
                Object transitionValue = composer.rememberedValue();
                if (transitionChanged || transitionValue == empty) {
                    transitionValue = new AerialTransition(start, wobble, end, ticker);
                    composer.updateRememberedValue(transitionValue);
                }
                ComposeHelpers.sideEffect((Action) transitionValue, composer);
                boolean ownerChanged = composer.changedInstance(owner);
                Object disposeValue = composer.rememberedValue();
                if (ownerChanged || disposeValue == empty) {
                    // Rebuilt only when the InfiniteTransition instance changes; bindEffect ties
                    // this block to wobble.
                    disposeValue = new CaptureLambda(owner, 12, wobble);
                    composer.updateRememberedValue(disposeValue);
                }
                ComposeHelpers.bindEffect(wobble, (Function1) disposeValue, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1786737570);
                composer.endReplaceGroup();
            }
            // Outer box node
            Modifier sized = androidx.compose.foundation.layout.a_2.p(tileModifier, width, height);
            androidx.compose.ui.Alignment center = Alignment.center;
            MeasurePolicy boxPolicy = LocalContentColors.current(center);
            long hashBits = composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XOR-ing its halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int keyHash = (int) (hashBits ^ hashBits >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = AppHelper.rememberModifierGroup(composer, sized);
            ComposeNodeFactory.instance.getClass();
            NodeConstructor nodeFactory = ComposeNodeConstants.nodeFactory;
            composer.startReusableNode();
            // A node is created from the factory only while inserting. On later compositions the
            // existing node is reused and the setters below update its properties in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPosition = ComposeNodeConstants.setPosition;
            ComposeHelpers.setValue(composer, boxPolicy, setPosition);
            NodeSetter setDensity = ComposeNodeConstants.setDensity;
            ComposeHelpers.setValue(composer, locals, setDensity);
            NodeSetter setCompositeKeyHash = ComposeNodeConstants.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the value stored
            // in the slot, which avoids a node update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeRuntime.updateKey(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = ComposeNodeConstants.setModifier;
            ComposeHelpers.setValue(composer, materialized, setModifier);
            // Shadow under the lifted tile
            if ((Boolean) showShadow.getValue() && !AppSettings.usesLiteEffects()
                    && !((Set) LayerConstants.defaultSpec.getValue()).contains("shadow")) {
                composer.startReplaceGroup(1825430778);
                Modifier shadowSize = androidx.compose.foundation.layout.a_2.p(companion, width, height);
                // The block is rebuilt when any captured input reports a change. This includes
                // wobble switching between null and an animation state when selection toggles, and
                // onActivate's slot reading exactly 'changed'.
                boolean shadowInvalid = composer.changed(scale) | composer.changedInstance(pressAnimator)
                        | composer.changedInstance(tiltAnimator) | composer.changed(wobble)
                        | composer.changedInstance(offsetAnimator) | composer.changed(lift)
                        | (dirty & 0x380000) == 1048576;
                Object shadowBlock = composer.rememberedValue();
                if (shadowInvalid || shadowBlock == empty) {
                    shadowBlock = new GraphicsLayerDrawer(pressAnimator, tiltAnimator, wobble, offsetAnimator, activate, scale,
                            lift);
                    composer.updateRememberedValue(shadowBlock);
                }
                Modifier shadowLayer = androidx.compose.ui.graphics.a_2.a(shadowSize, (Function1) shadowBlock);
                Object shadowDraw = composer.rememberedValue();
                if (shadowDraw == empty) {
                    shadowDraw = new TransformMapper(16);
                    composer.updateRememberedValue(shadowDraw);
                }
                ComposeHelpersKt.DrawWithContent(shadowLayer, (Function1) shadowDraw, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1813851689);
                composer.endReplaceGroup();
            }
            // Inner chain order: positioned callback, graphics layer, focus requester, focus
            // observer, key handler, pointer input, focus properties, semantics, then the call
            // taking interactive. Each step wraps the one before it.
            Modifier innerSize = androidx.compose.foundation.layout.a_2.p(companion, width, height);
            Object positionedValue = composer.rememberedValue();
            if (positionedValue == empty) {
                positionedValue = new StateUpdater(layoutState, 2);
                composer.updateRememberedValue(positionedValue);
            }
            Modifier positioned = androidx.compose.ui.layout.a_2.b(innerSize, (Function1) positionedValue);
            int activateBits = dirty & 0x380000;
            boolean layerInvalid = activateBits == 1048576 | composer.changed(scale) | composer.changedInstance(pressAnimator)
                    | composer.changedInstance(tiltAnimator) | composer.changed(wobble)
                    | composer.changedInstance(offsetAnimator);
            Object layerBlock = composer.rememberedValue();
            if (layerInvalid || layerBlock == empty) {
                layerBlock = new TileLayerBlock(activate, pressAnimator, tiltAnimator, wobble, offsetAnimator, scale);
                composer.updateRememberedValue(layerBlock);
            }
            // receiver is attached here, so a caller can move focus to this tile through it. A new
            // receiver rebuilds the pointer handler by way of its dirty slot.
            Modifier requested = androidx.compose.ui.focus.a_2.b(
                    androidx.compose.ui.graphics.a_2.a(positioned, (Function1) layerBlock), receiver);
            // True only when onFocused's slot, bits 22-24, reads exactly 'changed'. An unchanged
            // callback keeps the old handler.
            boolean onFocusedChanged = (dirty & 0x1c00000) == 8388608;
            Object focusHandler = composer.rememberedValue();
            if (onFocusedChanged || focusHandler == empty) {
                // The focus handler gets liftedState and pressedState, the same holders that the
                // scale, lift and ring targets above read.
                focusHandler = new StateEffectLambda(onFocused, liftedState, pressedState, focusState, 0);
                composer.updateRememberedValue(focusHandler);
            }
            Modifier focusObserved = androidx.compose.ui.focus.a_2.c(requested, (Function1) focusHandler);
            // The key handler is rebuilt when the key listener, lite flag, scope or any animator
            // instance changes. The raw onLongPress and onClick slots, bits 28-30 and 25-27, also
            // rebuild it when they read 'changed'.
            boolean keyInvalid = composer.changedInstance(keyListener) | composer.changed(usesLiteEffects)
                    | composer.changedInstance(coroutineScope) | composer.changedInstance(offsetAnimator)
                    | composer.changedInstance(pressAnimator) | composer.changedInstance(tiltAnimator)
                    | (0x70000000 & dirty) == 536870912 | (0xe000000 & dirty) == 67108864;
            Object keyHandler = composer.rememberedValue();
            if (keyInvalid || keyHandler == empty) {
                keyHandler = new DpadKeyHandler(keyListener, onLongPress, coroutineScope, onClick, usesLiteEffects,
                        offsetAnimator, pressAnimator, tiltAnimator, longPressState, layoutState, pressedState, keyState,
                        focusState);
                composer.updateRememberedValue(keyHandler);
            }
            Modifier onKey = androidx.compose.ui.input.key.a_2.a(focusObserved, (Function1) keyHandler);
            Boolean pointerKey = interactive;
            // Checks the receiver slot, bits 10-12, and the interactive slot, bits 13-15, for
            // 'changed', plus the two callback holders.
            boolean pointerInvalid = (dirty & 0x1c00) == 2048 | (0xe000 & dirty) == 16384
                    | composer.changed(onLongPressState) | composer.changed(onClickState);
            Object pointerHandler = composer.rememberedValue();
            if (pointerInvalid || pointerHandler == empty) {
                pointerHandler = new PinInputHandler(interactive, pressedState, receiver, onLongPressState, layoutState,
                        onClickState);
                composer.updateRememberedValue(pointerHandler);
            }
            // interactive is passed as the key, and the handler captures it too, so toggling it
            // produces both a new key and a new handler.
            Modifier pointerInput = PointerInputHelper.pointerInput(onKey, pointerKey,
                    (PointerInputEventHandler) pointerHandler);
            // Reads the enabled slot in dirty2, bits 4-6, so the focus-properties block is rebuilt
            // only when enabled changes.
            boolean enabledChanged = (dirty2 & 0x70) == 32;
            Object focusToggle = composer.rememberedValue();
            if (enabledChanged || focusToggle == empty) {
                focusToggle = new SettingsToggle(1, enabled);
                composer.updateRememberedValue(focusToggle);
            }
            Modifier focusProperties = androidx.compose.ui.focus.a_2.a(pointerInput, (Function1) focusToggle);
            boolean semanticsInvalid = composer.changedInstance(entry) | composer.changed(onClickState)
                    | composer.changed(onLongPressState);
            Object semanticsValue = composer.rememberedValue();
            if (semanticsInvalid || semanticsValue == empty) {
                semanticsValue = new StateEffectLambda(entry, onClickState, layoutState, onLongPressState, 1);
                composer.updateRememberedValue(semanticsValue);
            }
            Function1 semanticsBlock = (Function1) semanticsValue;
            AtomicInteger idCounter = IdGenerator.nextId;
            // The semantics element is appended with false as mergeDescendants, so this node's
            // semantics are not merged with its children's.
            Modifier focusable = androidx.compose.foundation.a_2.d(
                    focusProperties.then(new AppendedSemanticsElement(false, semanticsBlock)), interactive, 2);
            // Inner box holding the tile content
            MeasurePolicy innerPolicy = LocalContentColors.current(center);
            long innerHashBits = composer.getCompositeKeyHashCode();
            // Same key fold as the outer node, computed again because the composite key differs at
            // this nesting depth.
            int innerKeyHash = (int) (innerHashBits ^ innerHashBits >>> 32);
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = AppHelper.rememberModifierGroup(composer, focusable);
            // The inner node is emitted while the outer node is still open, making it a child of
            // the outer node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.setValue(composer, innerPolicy, setPosition);
            ComposeHelpers.setValue(composer, innerLocals, setDensity);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                ComposeRuntime.updateKey(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash);
            }
            ComposeHelpers.setValue(composer, innerMaterialized, setModifier);
            // The inner draw block captures entry, the scale and lift states, pressHandled,
            // liftedState and two animators, and is rebuilt when any of these report a change.
            boolean drawInvalid = composer.changedInstance(entry) | composer.changed(scale)
                    | composer.changedInstance(pressHandled) | composer.changed(lift)
                    | composer.changedInstance(pressAnimator) | composer.changedInstance(tiltAnimator);
            Object drawValue = composer.rememberedValue();
            if (drawInvalid || drawValue == empty) {
                drawValue = new GraphicsLayerDrawer(entry, pressAnimator, scale, pressHandled, liftedState, lift,
                        tiltAnimator);
                composer.updateRememberedValue(drawValue);
            }
            Function1 drawBlock = (Function1) drawValue;
            ComposeHelpersKt.SpacerBox(composer,
                    androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.a_2.c, drawBlock));
            // Closes the inner node. The ring and label are emitted after it as further children
            // of the outer node, so they are drawn above the tile.
            composer.endNode();
            // Focus ring
            if ((Boolean) showRing.getValue()) {
                composer.startReplaceGroup(1838802969);
                Modifier ringSize = androidx.compose.foundation.layout.a_2.p(companion, width, height);
                // Adds the ring and ringIn states to the shadow's inputs, since this block reads
                // both. onActivate is checked through its slot, bits 19-21, in the same way.
                boolean ringInvalid = composer.changed(scale) | composer.changedInstance(pressAnimator)
                        | composer.changedInstance(tiltAnimator) | composer.changed(wobble)
                        | composer.changedInstance(offsetAnimator) | composer.changed(ring) | composer.changed(ringIn)
                        | activateBits == 1048576;
                Object ringBlock = composer.rememberedValue();
                if (ringInvalid || ringBlock == empty) {
                    ringBlock = new GraphicsLayerBlock(pressAnimator, tiltAnimator, wobble, offsetAnimator, activate, scale,
                            ring, ringIn);
                    composer.updateRememberedValue(ringBlock);
                }
                Modifier ringLayer = androidx.compose.ui.graphics.a_2.a(ringSize, (Function1) ringBlock);
                boolean ringInChanged = composer.changed(ringIn);
                Object ringDraw = composer.rememberedValue();
                if (ringInChanged || ringDraw == empty) {
                    // The ring drawing lambda depends only on ringIn and is rebuilt only when that
                    // state object changes.
                    ringDraw = new DecorationLambda(ringIn, 3);
                    composer.updateRememberedValue(ringDraw);
                }
                ComposeHelpersKt.DrawWithContent(ringLayer, (Function1) ringDraw, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1813851689);
                composer.endReplaceGroup();
            }
            // Name label below the tile
            if (showNames && !((Set) LayerConstants.defaultSpec.getValue()).contains("names")) {
                composer.startReplaceGroup(1840512216);
                String label = entry.label;
                TextStyle textStyle = app.text.convert.K_2.a(TextStyles.labelLarge, 0L, 0L, null, 0L,
                        new LayoutInfo(2, ArtVersion.scaled(0.6f, ArtVersion.unit)), 3, 16736255);
                // The label hangs from the tile's top edge: the offset moves it down by the tile's height
                // and 10 more, below the tile (from the bottom edge it fell a tile's height lower).
                androidx.compose.ui.Alignment bottomCenter = androidx.compose.ui.Alignment.Companion.getTopCenter();
                Modifier labelArea = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.b_2.a.b(companion, bottomCenter), 0, height + 10), width + 36, 24);
                // The label block captures height and showLabel, so their slots, height at bits
                // 7-9 and showLabel at dirty2 bits 10-12, are part of the rebuild check.
                boolean labelInvalid = activateBits == 1048576 | composer.changed(lift) | (dirty & 0x380) == 256
                        | composer.changed(scale) | (dirty2 & 0x1c00) == 2048 | composer.changed(ring)
                        | composer.changed(ringIn);
                Object labelBlock = composer.rememberedValue();
                if (labelInvalid || labelBlock == empty) {
                    labelBlock = new ScaleFadeLayerBlock(activate, height, showLabel, lift, scale, ring, ringIn);
                    composer.updateRememberedValue(labelBlock);
                }
                ComposeHelpersKt.TextLabel(label, androidx.compose.ui.graphics.a_2.a(labelArea, (Function1) labelBlock),
                        textStyle, null, 2, false, 1, 0, composer, 1597440, 936);
            } else {
                // Only the group start differs between the branches; the endReplaceGroup after
                // them closes whichever group was opened.
                composer.startReplaceGroup(1813851689);
            }
            composer.endReplaceGroup();
            // Closes the outer node opened near the top of the body.
            composer.endNode();
        } else {
            // The previous output is reused. activate and tileModifier fall back to the raw
            // parameters so that the restart lambda still receives values.
            composer.skipToGroupEnd();
            activate = onActivate;
            tileModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope replays Tile with these arguments and the original flags. defaultFlags
            // still marks defaulted parameters, so defaults are resolved again on the replay.
            endRestartGroup.updateScope(new KeyboardPanelInvoker(entry, width, height, receiver, interactive, selected, activate,
                    onFocused, onClick, onLongPress, tileModifier, enabled, showNames, showLabel, changedFlags, defaultFlags));
        }
    }

    public static final float currentFloat(State animatable) {
        // Unboxes whatever Number the State holds. A null value throws NullPointerException and a
        // non-Number throws ClassCastException.
        return ((Number) animatable.getValue()).floatValue();
    }

    public static final boolean isLifted(MutableState mutableState) {
        // Auto-unboxing means a holder containing null throws NullPointerException. The holders
        // Tile passes start as Boolean.FALSE.
        return (Boolean) mutableState.getValue();
    }

    public static final boolean isPressed(MutableState mutableState) {
        // Same body as isLifted, reading a different holder at the call sites.
        return (Boolean) mutableState.getValue();
    }

    public static final void launchPressAnimation(boolean usesLiteEffects, CoroutineScope coroutineScope,
            Animatable pressAnimator, Animatable tiltAnimator, Animatable offsetAnimator, float x, float y) {
        // The lite check comes before any launch, so under lite effects none of the three
        // animators moves.
        if (usesLiteEffects) {
            return;
        }
        // The three coroutines are launched independently with no ordering between them. The first
        // animator receives both x and y, the second only x and the third only y.
        CoroutineUtils.launch(coroutineScope, null, new OrbitAnimationCoroutine(pressAnimator, x, y, null, 0), 3);
        CoroutineUtils.launch(coroutineScope, null, new ResetAnimationCoroutine(tiltAnimator, x, null, 0), 3);
        CoroutineUtils.launch(coroutineScope, null, new ResetAnimationCoroutine(offsetAnimator, y, null, 1), 3);
    }

    // Adds the pixels needed at the 1.15 lift scale, split evenly on both sides
    public static final int snapToGrid(float size) {
        // Example: a size of 200 rounds to 200, and padding is round(200 * 0.14999998 / 2) * 2 =
        // 15 * 2 = 30, so the result is 230.
        int rounded = TvUiUtils.roundFloat(size);
        // The float result of 1.15f - 1.0f, the same divisor used in applyTileScale.
        float growth = 0.14999998f;
        // The half-padding is rounded before doubling, so the total padding is always even and
        // splits into equal whole pixels on each side.
        int padding = TvUiUtils.roundFloat((float) rounded * growth / 2.0f) * 2;
        return rounded + padding;
    }

    public static final Path createRimPath(float radius, float inset, int width, int height) {
        float outset = -inset;
        // Grows the rectangle by inset on all four sides. For example, inset 3 on a 100 by 60 tile
        // gives bounds from (-3, -3) to (103, 63).
        Rect bounds = new Rect(outset, outset, width + inset, height + inset);
        // The corner radius also grows by inset, so the rim's curve stays concentric with the
        // tile's. Radius 12 with inset 3 gives 15.
        return SmoothCornersKt.buildSmoothRect(bounds, radius + inset, 0.0f, 12).getInternalPath();
    }

    public static final Paint createStrokePaint(float strokeWidth, long color) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the stroked curve edges.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The color arrives as a packed long and is converted to the ARGB int that
        // android.graphics.Paint expects.
        paint.setColor(AnimationSpec.toArgb(color));
        return paint;
    }

    public static final ImageBitmap rememberTileRim(int width, int height, float cornerRadius, float inset,
            float strokeWidth) {
        // The key list holds a fixed tag plus all five parameters, so any differing size, radius,
        // inset or stroke gives a distinct key, and equal parameters produce an equal key.
        return (ImageBitmap) SmoothCornersKt.getOrBake(
                ListFactory.listOf(new Object[]{"tile-rim", width, height, cornerRadius, inset, strokeWidth}),
                new RoundedRectBitmap(width, height, cornerRadius, inset, strokeWidth));
    }

    public static final void applyTileScale(Transform transform, float scale) {
        // Maps scale onto lift progress: 1.0 gives 0, 1.15 gives 1 and 1.05 gives about 0.333.
        // Scales below 1.0 give a negative progress.
        float progress = (scale - 1.0f) / 0.14999998f;
        // packedSize keeps the width's float bits in the high 32 bits and the height's in the low
        // 32 bits.
        int snappedWidth = TileComponents.snapToGrid(Float.intBitsToFloat((int) (transform.packedSize >> 32)));
        float width = Float.intBitsToFloat((int) (transform.packedSize >> 32));
        // At full progress, a width of 200 snaps to 230, giving a scale of 230 / 200 = 1.15. At
        // progress 0.333 the scale is 0.15 * 0.333 + 1, about 1.05. A zero width gives 0 / 0f,
        // which is NaN in float arithmetic.
        transform.setScaleX((snappedWidth / width - 1.0f) * progress + 1.0f);
        int snappedHeight = TileComponents.snapToGrid(Float.intBitsToFloat((int) (transform.packedSize & 0xffffffffL)));
        float height = Float.intBitsToFloat((int) (0xffffffffL & transform.packedSize));
        // The height uses the same interpolation with its own snapped size, so X and Y can differ
        // slightly for non-square tiles.
        transform.setScaleY((snappedHeight / height - 1.0f) * progress + 1.0f);
    }

    /** applyTileScale on a graphics layer's scope (GraphicsLayerDrawer, TileLayerCalls), read through graphics.Transform. */
    public static final void applyTileScale(androidx.compose.ui.graphics.GraphicsLayerScope scope, float scale) {
        // A new Transform wraps the scope on each call.
        TileComponents.applyTileScale(new Transform(scope), scale);
    }
}
