@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package j1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.Density

/*
 * j1/ComposeHelpersKt.kt's spellings of real Compose members (Kotlin callers in package j1).
 * No code of its own: each hands on to the real member.
 */

/** The focus requester the settings buttons take. */
typealias Requester = FocusRequester

/** Modifier.Companion under the callers' INSTANCE spelling (the empty modifier). */
val Modifier.Companion.INSTANCE: Modifier
    get() = this

/** The restart block of a recompose scope (ScopeUpdateScope.updateScope); write-only. */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("updateBlock is write-only")
    set(value) = updateScope(value)

/** start(key = -127, ...): the defaults group (Composer.startDefaults). */
fun Composer.startGroup(key: Int, objectKey: Int, kind: Any?, data: Any?) = startDefaults()

fun Composer.isSkipping(): Boolean = skipping

/**
 * Whether the defaults must be recomputed (Composer.defaultsInvalid). The callers test
 * `isSkipping() && !providersInvalid` and then the scope's defaults-invalid flag, which
 * defaultsInvalid already folds in.
 */
val Composer.providersInvalid: Boolean
    get() = defaultsInvalid

/** The current recompose scope, for its flags. */
fun Composer.currentScope(): ScopeFlags? = recomposeScope?.let { ScopeFlags(it as RecomposeScopeImpl) }

/**
 * A recompose scope's flags as the callers read them: 1 used, 2 defaults in scope, 4 defaults
 * invalid. Setting bit 2 marks the defaults as in scope (what endDefaults does).
 */
class ScopeFlags internal constructor(private val scope: RecomposeScopeImpl) {
    var flags: Int
        get() = (if (scope.used) 1 else 0) or (if (scope.defaultsInScope) 2 else 0) or
            (if (scope.defaultsInvalid) 4 else 0)
        set(value) {
            if (value and 2 != 0) scope.defaultsInScope = true
        }
}

/** Density.density under the call spelling. */
fun Density.density(): Float = density

/** TextStyle.copy with packed colour/units and a defaults mask (app.text.convert.K_2.a). */
fun TextStyle.Companion.copyOf(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    shadow: Shadow?,
    textAlign: Int,
    mask: Int,
): TextStyle = app.text.convert.K_2.a(style, color, fontSize, fontWeight, letterSpacing, shadow, textAlign, mask)

/** Transition.currentState under the call spelling. */
fun androidx.compose.animation.core.Transition<*>.currentState(): Any? = currentState

/** LayoutNode.parent under the call spelling. */
internal fun androidx.compose.ui.node.LayoutNode.parentNode(): androidx.compose.ui.node.LayoutNode? = parent

/** BringIntoViewModifierNode.bringIntoView under the callers' name. */
suspend fun androidx.compose.ui.relocation.BringIntoViewModifierNode.bringChildIntoView(
    childCoordinates: androidx.compose.ui.layout.LayoutCoordinates,
    boundsProvider: () -> Any?,
) = bringIntoView(childCoordinates) { boundsProvider() as androidx.compose.ui.geometry.Rect? }

/** LazyListLayoutInfo.visibleItemsInfo under the callers' name. */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.visibleItems: List<androidx.compose.foundation.lazy.LazyListItemInfo>
    get() = visibleItemsInfo

/** LazyListLayoutInfo.mainAxisItemSpacing under the callers' name. */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.spacing: Int
    get() = mainAxisItemSpacing

/** The transition's target state read as a State (what Transition keeps it in). */
val androidx.compose.animation.core.Transition<*>.targetStateHolder: androidx.compose.runtime.State<Any?>
    get() = TargetStateView(this)

private class TargetStateView(private val transition: androidx.compose.animation.core.Transition<*>) :
    androidx.compose.runtime.State<Any?> {
    override val value: Any?
        get() = transition.targetState
}
