/*
 * Implements a four-argument Compose content lambda that draws the inside of a pressable control,
 * choosing one of three layouts by the branch field. Each call casts its arguments to a row scope,
 * a GlassState and a Composer and null-checks the first two. It then opens one reusable layout
 * node, sets that node's measure policy, composition locals, composite key hash and modifier,
 * emits the children and closes the node. Branch 0 draws an optional icon and a label over a
 * remembered background, branch 1 draws a centered tab label, and any other branch draws a
 * clipped, decorated row that can also react to the active flag through a remembered coroutine.
 * Text colors in every branch follow GlassState.getActive().
 */
package app.wallpaper;

import app.aerial.ComposeHelpers;
import app.aerial.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import app.aerial.SharedHolder;
import androidx.compose.runtime.State;
import app.animation.AnimationSpecs2;
import app.core.AppHelper;
import app.film.DecorationLambda;
import app.film.GlassState;
import app.film.SmoothCornersKt;
import app.focus.Key;
import app.focus.UpdateCoroutine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.intrinsics.Intrinsics;
import app.layout.Arrangement;
import app.layout.BoxLayout;
import app.layout.BoxMeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import app.modifier.Alignment;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierCompanion;

import app.node.ComposeNodeFactory;
import app.node.ComposeNodeFactory2;
import app.node.NodeSetter;
import app.resources.ColorTokens;
import app.resources.StringResources;
import app.settings.SnapshotProvider;
import app.shape.CornerShape;
import app.shape.CornerShapes;
import j1.ComposeHelpersKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import ui.ColorValues;
import ui.IconKind;
import ui.Palette;
import ui.SymbolIcons;
import ui.TextStyles;
import app.function.Action;

/**
 * Content of a pressable control. Branch 0 draws an optional icon with a label,
 * branch 1 draws a centered tab label, the default branch draws an action row
 * with a trailing chevron.
 */
public final class ButtonContent implements Function4 {
   /**
    * Selects the layout in invoke: 0 and 1 have their own cases, and every other value, including
    * the 2 set by the String/Action constructor, takes the default case.
    */
   public final int branch;
   /**
    * Main argument of the chosen layout: an IconKind for branch 0, the tab Key for branch 1, and
    * the click callback for the default branch.
    */
   public final Object payload;
   /**
    * Second argument of the chosen layout: the label text for branches 0 and default, and the
    * currently selected Key for branch 1.
    */
   public final Object extra;

   /**
    * Lets the caller pick any branch; the payload type must match the cast that the chosen case
    * performs in invoke.
    */
   public ButtonContent(Enum payload, Object extra, int branch) {
      this.branch = branch;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object receiverArg, Object stateArg, Object composerArg, Object flagsArg) {
      // The receiver, state and composer casts are repeated in each case because each case binds
      // its own locals, so a new branch must repeat them as well.
      switch (this.branch) {
         case 0: {
            IconKind icon = (IconKind) this.payload;
            String label = (String) this.extra;
            RowScope scope = (RowScope) receiverArg;
            GlassState state = (GlassState) stateArg;
            Composer composer = (Composer) composerArg;
            Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
            Intrinsics.checkNotNullParameter(state, "state");
            // The target color flips between the pressed and normal surface with the active flag,
            // and tokenBrush turns it into a State that the remembered provider below reads.
            State background = ColorTokens.tokenBrush(state.getActive() ? ColorValues.pressedSurface : ColorValues.surface,
                  AnimationSpecs2.tween(140, 2, Palette.accent), "kids-button", composer);
            // Content color is chosen once here and shared by the icon and the label, so both
            // switch together when the control is pressed.
            long contentColor = state.getActive() ? ColorValues.pressedContent : ColorValues.content;
            boolean changed = composer.changed(background);
            Object remembered = composer.rememberedValue();
            // The provider is rebuilt only when the background State object changes or the slot is
            // still empty, which SharedHolder.instance marks; otherwise the instance from the last
            // composition is reused.
            if (changed || remembered == SharedHolder.instance) {
               remembered = new SnapshotProvider(background, 2);
               composer.updateRememberedValue(remembered);
            }
            Action backgroundProvider = (Action) remembered;
            // The background is applied first and the size and padding are wrapped around it, so
            // the order of these calls sets how much area the background covers.
            Modifier modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.d(SmoothCornersKt.smoothBackgroundProvider(ModifierCompanion.INSTANCE,
                  backgroundProvider, 14), 48), 22, 0);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignment.centerVertically;
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.spacedBy(10), centerVertically, composer, 54);
            // fold the 64-bit key hash into an int
            long keyHash = composer.getCompositeKeyHashCode();
            // For example, a keyHash of 0x0000000100000002 XORed with itself shifted right by 32
            // leaves 0x00000003 in the low word, so hash is 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = AppHelper.rememberModifierGroup(composer, modifier);
            ComposeNodeFactory2 constructor = ComposeNodeFactory.constructor;
            // The node start here must be matched by the endNode call at the end of this case, or
            // the composer's node stack would be left unbalanced.
            composer.startReusableNode();
            // On first composition the node is created from the factory; on recomposition the
            // existing node is reused, so the setters below only push new values onto it.
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }
            ComposeHelpers.set(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            ComposeHelpers.set(composer, locals, ComposeNodeFactory.setLocals);
            NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            // The key hash is written on insert, or when the remembered value differs from the
            // newly folded hash, which saves a write when nothing changed.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
               ComposeRuntime.updateCompositeKeyHash(hash, composer, hash, setKeyHash);
            }
            ComposeHelpers.set(composer, materialized, ComposeNodeFactory.setModifier);
            // Both paths open a replace group with a different key, so the single endReplaceGroup
            // below balances either one, and toggling the icon on or off does not mix up the slots
            // of the two paths.
            if (icon != null) {
               composer.startReplaceGroup(1890833104);
               SymbolIcons.icon(icon, contentColor, 18, null, 0.0F, composer, 384, 24);
            } else {
               composer.startReplaceGroup(-1526879603);
            }
            composer.endReplaceGroup();
            ComposeHelpersKt.TextLabel(label, null, app.text.convert.K_2.a(TextStyles.buttonText, contentColor, 0L, null, 0L, null, 0, 16777214), null, 0, false, 1, 0,
                  composer, 1572864, 954);
            composer.endNode();
            break;
         }
         case 1: {
            Key key = (Key) this.payload;
            Key selected = (Key) this.extra;
            RowScope scope = (RowScope) receiverArg;
            GlassState state = (GlassState) stateArg;
            Composer composer = (Composer) composerArg;
            Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
            Intrinsics.checkNotNullParameter(state, "state");
            // Branch 1 uses a plain centered box policy with no spacing, because it emits only one
            // child.
            MeasurePolicy measurePolicy = BoxMeasurePolicy.forAlignment(Alignment.center);
            // fold the 64-bit key hash into an int
            long keyHash = composer.getCompositeKeyHashCode();
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = AppHelper.rememberModifierGroup(composer, androidx.compose.foundation.layout.a_2.c);
            ComposeNodeFactory2 constructor = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }
            ComposeHelpers.set(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            ComposeHelpers.set(composer, locals, ComposeNodeFactory.setLocals);
            NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
               ComposeRuntime.updateCompositeKeyHash(hash, composer, hash, setKeyHash);
            }
            ComposeHelpers.set(composer, materialized, ComposeNodeFactory.setModifier);
            // Color precedence: a pressed control uses pressedContent; otherwise the key that is
            // identical (==) to the selected key gets content, and every other key gets
            // mutedContent.
            ComposeHelpersKt.TextLabel(StringResources.resolve(key.resId, composer), null,
                  app.text.convert.K_2.a(TextStyles.tabText, state.getActive() ? ColorValues.pressedContent : key == selected ? ColorValues.content : ColorValues.mutedContent, 0L, null, 0L, null,
                  0, 16777214), null, 2, false, 1, 0, composer, 1597440, 938);
            composer.endNode();
            break;
         }
         default: {
            Function0 onClick = (Function0) this.payload;
            String label = (String) this.extra;
            RowScope scope = (RowScope) receiverArg;
            GlassState state = (GlassState) stateArg;
            Composer composer = (Composer) composerArg;
            Intrinsics.checkNotNullParameter(scope, "$this$Pressable");
            Intrinsics.checkNotNullParameter(state, "state");
            // The shared empty-slot marker is read once here because this case checks it against
            // two different remembered slots.
            Object empty = SharedHolder.instance;
            // When there is no callback, the empty group keeps the slot layout consistent and no
            // coroutine is remembered or observed.
            if (onClick != null) {
               composer.startReplaceGroup(1061188991);
               Boolean active = state.getActive();
               // A bitwise OR is used so that both changed checks run and each records its value,
               // even when the first one already reports a change.
               boolean changed = composer.changedInstance(state) | composer.changed(onClick);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == empty) {
                  remembered = new UpdateCoroutine(state, onClick, null, 0);
                  composer.updateRememberedValue(remembered);
               }
               // The remembered coroutine is passed together with the current active flag as the
               // value it observes, so it tracks press-state changes while onClick stays the same.
               ComposeHelpers.observe(composer, active, (Function2) remembered);
            } else {
               composer.startReplaceGroup(-1532173821);
            }
            composer.endReplaceGroup();
            State background = ColorTokens.tokenBrush(state.getActive() ? ColorValues.pressedSurface : ColorValues.surface,
                  AnimationSpecs2.tween(140, 2, Palette.accent), "action-bg", composer);
            long contentColor = state.getActive() ? ColorValues.pressedContent : ColorValues.content;
            CornerShape shape = CornerShapes.roundedShape();
            // The content is clipped to the rounded shape before the decoration is drawn, so the
            // drawn background follows the corners.
            Modifier clipped = androidx.compose.ui.graphics.a_2.b(ModifierCompanion.INSTANCE, shape, 518143);
            boolean backgroundChanged = composer.changed(background);
            Object drawer = composer.rememberedValue();
            // As in branch 0, the drawing lambda is rebuilt only for a new background State or an
            // empty slot.
            if (backgroundChanged || drawer == empty) {
               drawer = new DecorationLambda(background, 8);
               composer.updateRememberedValue(drawer);
            }
            // Decoration, height and asymmetric horizontal padding are chained in this order, so
            // the padding sits inside the decorated and clipped area.
            Modifier modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.d(androidx.compose.ui.draw.a_2.a(clipped,
                  (Function1) drawer), 40), 20, 0.0F, 14, 0.0F, 10);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignment.centerVertically;
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangement.spacedBy(6), centerVertically, composer, 54);
            // fold the 64-bit key hash into an int
            long keyHash = composer.getCompositeKeyHashCode();
            // Folded the same way as in the other branches, so equal key hashes produce the same
            // node key hash.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = AppHelper.rememberModifierGroup(composer, modifier);
            ComposeNodeFactory2 constructor = ComposeNodeFactory.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }
            ComposeHelpers.set(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            ComposeHelpers.set(composer, locals, ComposeNodeFactory.setLocals);
            NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            // Same conditional key-hash write as the other branches, using this case's own node.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
               ComposeRuntime.updateCompositeKeyHash(hash, composer, hash, setKeyHash);
            }
            ComposeHelpers.set(composer, materialized, ComposeNodeFactory.setModifier);
            ComposeHelpersKt.TextLabel(label, null, app.text.convert.K_2.a(TextStyles.actionText, contentColor, 0L, null, 0L, null, 0, 16777214), null, 0, false, 0, 0,
                  composer, 0, 1018);
            // The chevron is emitted after the label, so the row's spaced arrangement places it at
            // the trailing end.
            SymbolIcons.icon(IconKind.ChevronRight, contentColor, 18, null, 0.0F, composer, 384, 24);
            // Closes the node opened by startReusableNode in this case; all three cases close
            // their node before break.
            composer.endNode();
            break;
         }
      }
      // Every branch returns Unit, as the Function4 content contract expects.
      return Unit.INSTANCE;
   }

   /**
    * Fixes branch to 2, so instances built here always render the default action-row layout with
    * the given label.
    */
   public ButtonContent(String extra, Action payload) {
      this.branch = 2;
      this.payload = payload;
      this.extra = extra;
   }
}
