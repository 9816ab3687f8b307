@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.render

import runtime.end
import runtime.currentLocals
import runtime.compoundKeyHash
import android.graphics.Typeface
import android.text.Spannable
import app.ui.render.RenderHelpers as ComposeHelpersKt
import app.wallpaper.FilmSupport
import app.wallpaper.SceneContent
import app.wallpaper.SceneState
import app.wallpaper.SchedulePanels
import app.wallpaper.SelectionPathDrawer
import animation.VisibilityScope
import channels.ChannelFactory
import common.Helpers
import compose.ComposeExtensions
import coroutines.Builders
import effects.Shadows
import font.FontFamilyResolver
import font.FontWeight
import font.ImmutableTypeface
import geometry.Offset
import geometry.Rect
import gesture.DragStarted
import gesture.DragEventLoop
import gesture.DragNode
import graphics.ColorUtils
import graphics.GraphicsFunctions
import graphics.TransformOrigin
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.LinearPolicies
import androidx.compose.ui.layout.Measurable
import measure.MeasureScope
import modifier.Alignments
import modifier.EmptyModifier
import modifiers.ModifierFactory
import motion.AnimationSpecs
import node.NodeModifier
import node.UiNodeFields
import pointer.PointerChange
import runtime.ComposerImpl
import runtime.KeyHashes
import runtime.SnapshotMutableState
import runtime.TypefaceTracker
import runtime.Updater
import span.CustomTypefaceSpan
import style.SpanStyle
import style.StyleCopies
import text.ParagraphIntrinsics
import text.ParagraphResolver
import tracking.VelocityTracker
import ui.ColorValues
import ui.IconKind
import ui.Palette
import ui.SymbolIcons
import ui.TextStyles
import androidx.compose.ui.unit.Constraints
import unit.ConstraintsFactory
import java.time.LocalDateTime

/**
 * Behaviour is picked by kind, and state, captured and the three arguments are cast per branch, so
 * pairing a kind with the wrong values fails with ClassCastException.
 */
class ComposeLambda(val state: Any?, kind: Int, val captured: Any?) :
  kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
  val kind: Int
  init {
    this.kind = kind
  }
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (this.kind) {
      0 -> {
        val span = this.state as Spannable
        val scrollState = this.captured as ParagraphResolver
        val style = p1 as SpanStyle
        val start = p2 as Int
        val end = p3 as Int
        val fontFamily = style.fontFamily
        // A missing weight falls back to normal, and a missing style to 0.
        val fontWeight = style.fontWeight ?: FontWeight.normal
        val fontStyle = style.fontStyle?.value ?: 0
        val fontSynthesis = style.fontSynthesis?.value ?: 65535
        val intrinsics = scrollState.intrinsics as ParagraphIntrinsics
        val target =
          (intrinsics.fontFamilyResolver as FontFamilyResolver).resolve(
            fontFamily,
            fontWeight,
            fontStyle,
            fontSynthesis,
          )
        val typeface: Typeface
        if (target !is ImmutableTypeface) {
          // Results that may still change are remembered so the paragraph can be re-laid out later.
          val tracker = TypefaceTracker(target, intrinsics.resolvedTypefaces)
          intrinsics.resolvedTypefaces = tracker
          typeface = tracker.initial as Typeface
        } else {
          // An immutable result never changes, so its typeface is used directly and nothing is
          // recorded for re-layout.
          typeface = target.value as Typeface
        }
        span.setSpan(CustomTypefaceSpan(1, typeface), start, end, 33)
        return Unit
      }
      1 -> {
        val entries = this.state as List<*>
        val onDone = this.captured as Function0<*>
        p1 as VisibilityScope
        val composer = p2 as ComposerImpl
        p3 as Int
        val scrim = ColorUtils.withAlpha(0.45f, ColorUtils.black)
        val shape = GraphicsFunctions.rectangleShape
        val backdrop = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.c, scrim, shape)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxContent)
        val boxKey = composer.compoundKeyHash
        // Folds the 64-bit compound key into an Int by XORing its high and low halves; a key of
        // 0x1_00000002 gives 3.
        val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.currentLocals()
        val boxModifier = ComposeExtensions.materialize(composer, backdrop)
        val factory = UiNodeFields.constructor
        // The node is created on first composition and reused afterwards.
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        val setMeasurePolicy = UiNodeFields.setMeasurePolicy
        Updater.set(composer, boxPolicy, setMeasurePolicy)
        val setLocals = UiNodeFields.setLocals
        Updater.set(composer, boxLocals, setLocals)
        val setKeyHash = UiNodeFields.setKeyHash
        // The key hash is written only on insertion or when it differs from the remembered value.
        if (composer.inserting || composer.rememberedValue() != boxHash) {
          KeyHashes.update(boxHash, composer, boxHash, setKeyHash)
        }
        val setModifier = UiNodeFields.setModifier
        Updater.set(composer, boxModifier, setModifier)
        val root = EmptyModifier.instance
        val panel = ComposeExtensions.decorate(
          androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.a_2.q(root, 912f), 500f)
        )
        val elevation = 28f
        val shadowed = Shadows.shadow(panel, elevation, false, 6)
        val gap = 24f
        val padded = androidx.compose.foundation.layout.a_2.l(shadowed, elevation, gap, 20f, 16f)
        val columnPolicy = LinearPolicies.measurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
        val columnKey = composer.compoundKeyHash
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.currentLocals()
        val columnModifier = ComposeExtensions.materialize(composer, padded)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        Updater.set(composer, columnPolicy, setMeasurePolicy)
        Updater.set(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
          KeyHashes.update(columnHash, composer, columnHash, setKeyHash)
        }
        Updater.set(composer, columnModifier, setModifier)
        val hasEntries = !entries.isEmpty()
        val barModifier = androidx.compose.foundation.layout.a_2.q(root, 480f)
        val fillWidth = androidx.compose.foundation.layout.a_2.b
        SchedulePanels.ActionBar(hasEntries, onDone, barModifier.then(fillWidth), composer, 384)
        ComposeHelpersKt.Spacer(composer, androidx.compose.foundation.layout.a_2.q(root, gap))
        SchedulePanels.ShowItemGrid(
          entries,
          (ModifierFactory.defaultModifier() as NodeModifier).then(fillWidth),
          composer,
          0,
        )
        // Each end closes one startReusableNode: the column first, then the box. Both calls are
        // needed to keep the node tree balanced.
        composer.end(true)
        composer.end(true)
        return Unit
      }
      2 -> {
        val item = this.state as IconKind
        val label = this.captured as String
        p1 as VisibilityScope
        val composer = p2 as ComposerImpl
        p3 as Int
        val rowModifier = androidx.compose.foundation.layout.a_2.j(
          Shadows.shadow(androidx.compose.foundation.layout.a_2.r(0.0f, 640f, 1), 22f, false, 6),
          20f,
          12f,
        )
        val verticalAlignment = Alignments.rowContent
        val rowPolicy = LinearPolicies.measurePolicy(Arrangements.spacedBy(10f), verticalAlignment, composer, 54)
        val rowKey = composer.compoundKeyHash
        val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
        val rowLocals = composer.currentLocals()
        val materialized = ComposeExtensions.materialize(composer, rowModifier)
        val factory = UiNodeFields.constructor
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        Updater.set(composer, rowPolicy, UiNodeFields.setMeasurePolicy)
        Updater.set(composer, rowLocals, UiNodeFields.setLocals)
        val setKeyHash = UiNodeFields.setKeyHash
        if (composer.inserting || composer.rememberedValue() != rowHash) {
          KeyHashes.update(rowHash, composer, rowHash, setKeyHash)
        }
        Updater.set(composer, materialized, UiNodeFields.setModifier)
        val iconColor = ColorValues.primary
        SymbolIcons.Icon(item, iconColor, 16f, null, 0.0f, composer, 432, 24)
        ComposeHelpersKt.Text(
          label,
          null,
          StyleCopies.copy(TextStyles.body, iconColor, 0L, null, 0L, null, 0, 16777214),
          null,
          2,
          false,
          2,
          0,
          composer,
          1597440,
          938,
        )
        // Closes the row node opened above.
        composer.end(true)
        return Unit
      }
      3 -> {
        val rect = this.state as Rect
        val rectBottom = rect.bottom
        val progress = this.captured as SnapshotMutableState
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val cons = p3 as Constraints
        val overlay = scope.roundToPx(24f)
        val bounds = cons.value
        val maxWidth = Constraints.maxWidth(bounds)
        val margins = overlay * 2
        val availableWidth = maxWidth - margins
        // The child gets the maximum size minus a margin on each side, clamped at 0. With maxWidth
        // 40 and a 24px margin, 40 - 48 = -8 becomes 0.
        val childMaxWidth = if (availableWidth < 0) 0 else availableWidth
        val availableHeight = Constraints.maxHeight(bounds) - margins
        val placeable = measurable.measure(
          ConstraintsFactory.create(childMaxWidth, if (availableHeight < 0) 0 else availableHeight, 5)
        )
        val ovTop = scope.roundToPx(18f).toFloat()
        val top = rectBottom + ovTop + placeable.height
        val limit = (Constraints.maxHeight(bounds) - overlay).toFloat()
        // The panel goes below the anchor when it fits, otherwise above it.
        val fitsBelow = top <= limit
        val y = Helpers.roundToInt(
          if (fitsBelow) rectBottom + ovTop else rect.top - ovTop - placeable.height
        )
        val maxY = Constraints.maxHeight(bounds) - overlay - placeable.height
        // When the panel is taller than the space between the margins, the upper bound is raised
        // to the margin so the range is never empty. The panel is then pinned to the top margin.
        val panelY = ComposeHelpersKt.coerceIn(y, overlay, if (maxY < overlay) overlay else maxY)
        val x = Helpers.roundToInt(rect.left)
        val maxX = Constraints.maxWidth(bounds) - overlay - placeable.width
        val panelX = ComposeHelpersKt.coerceIn(x, overlay, if (maxX < overlay) overlay else maxX)
        // The anchor centre's x, taken from the high 32 bits as float bits, measured from the
        // panel's left edge.
        val anchorX = Float.fromBits((rect.center() shr 32).toInt()) - panelX
        val width = placeable.width
        // The width is floored at 1 so an empty placeable cannot cause a division by zero.
        val denom = if (width >= 1) width else 1
        // Scaling starts from the anchor. An anchor 50px into a 200px panel gives a horizontal
        // pivot of 0.25. The vertical pivot is the top edge below the anchor and the bottom edge
        // above it.
        val pivot = GraphicsFunctions.transformOrigin(
          ComposeHelpersKt.coerceIn(anchorX / denom, 0.0f, 1.0f),
          if (fitsBelow) 0.0f else 1.0f,
        )
        // The origin is published through state during measurement so the panel's animation can
        // scale from it.
        progress.value = TransformOrigin(pivot)
        val layoutW = Constraints.maxWidth(bounds)
        val layoutH = Constraints.maxHeight(bounds)
        val selectionPathDrawer = SelectionPathDrawer(placeable, panelX, panelY, 0)
        return scope.layout(layoutW, layoutH, emptyMap(), selectionPathDrawer)
      }
      4 -> {
        val spec = this.state as SceneState
        val lpState = this.captured as LocalDateTime
        val boxScope = p1 as androidx.compose.foundation.layout.c_2
        val composer = p2 as ComposerImpl
        var changed = p3 as Int
        if ((changed and 6) == 0) {
          changed = changed or if (composer.changed(boxScope)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          val screenWidth = boxScope.d()
          val screenHeight = boxScope.c()
          val light = spec.light
          val easing = Palette.easing
          val lightContent = FilmSupport.lightContent
          // The light layer and the scene share the 2400 duration and the same easing, so their
          // transitions stay in step.
          Helpers.AnimatedLayer(
            light, 2400, easing, androidx.compose.foundation.layout.a_2.c, "clock-light", lightContent, composer, 224688, 0
          )
          ComposeHelpersKt.Scene(
            spec,
            null,
            AnimationSpecs.tween(2400, 2, easing),
            "clock-scene",
            ComposableLambdas.remember(-1534133644, SceneContent(screenWidth, screenHeight, lpState), composer),
            composer,
            28032,
          )
        } else {
          // When execution is not needed, the group's earlier output is kept unchanged.
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val node = this.state as DragNode
        val tracker = this.captured as VelocityTracker
        val change = p1 as PointerChange
        val previous = p2 as PointerChange
        val offset = p3 as Offset
        node.timestamp = 0L
        // Changes rejected by canDrag are neither tracked for velocity nor forwarded.
        if (node.canDrag.invoke(change) as Boolean) {
          // isListening is set before the launch, so later changes reuse the running loop instead
          // of starting a second one.
          if (!node.isListening) {
            if (node.events == null) {
              // The channel is created once and kept for later listening periods.
              node.events = ChannelFactory.create(Int.MAX_VALUE, 6, null)
            }
            node.isListening = true
            Builders.launch(node.coroutineScope, null, DragEventLoop(node, null), 3)
          }
          VelocityTracking.addPointerChange(tracker, change, 0L)
          val start = Offset.minus(previous.position, offset.value)
          val events = node.events
          // trySend never suspends this callback, and nothing is sent while events is null.
          events?.trySend(DragStarted(start))
        }
        return Unit
      }
    }
  }
}
