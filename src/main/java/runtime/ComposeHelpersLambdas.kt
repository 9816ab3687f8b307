@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package runtime

import android.view.KeyEvent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.currentComposer
import app.aerial.ComposeHelpers.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The R8-merged lambda classes of j1/ComposeHelpersKt.kt, one class per name, each a real Kotlin
 * function type; the kind picks the body, as the callers pass it.
 */

/**
 * Suspend effects. 1: produceState's producer that collects a Flow into the state (collectAsState:
 * first = the CoroutineContext, second = the Flow). 19: the pairing section's refocus request
 * (first = the MutableState<Boolean> request, second = the FocusRequester): the first commit's
 * AerialSuspendLambda kind 19 (the same R8 class and captures), which waits a frame, then focuses
 * the requester and clears the request.
 */
class EffectLambda(val first: Any?, val second: Any?, completion: Continuation<*>?, val kind: Int) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            1 -> {
                val scope = receiver as ProduceStateScope<Any?>
                val context = first as CoroutineContext
                val flow = second as Flow<Any?>
                if (context == EmptyCoroutineContext) {
                    flow.collect { scope.value = it }
                } else {
                    withContext(context) { flow.collect { scope.value = it } }
                }
            }
            19 -> app.aerial.AerialSuspendLambda(first, second, 19).invoke(receiver)
            else -> throw IllegalStateException("EffectLambda kind $kind")
        }
        return Unit
    }
}

/** BoxWithConstraints' scope: the constraints of the measure pass as Dp, BoxScope's members. */
private class ConstraintsBoxScope(
    private val scope: SubcomposeMeasureScope,
    override val constraints: Constraints,
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    override val minWidth: Dp get() = with(scope) { constraints.minWidth.toDp() }
    override val maxWidth: Dp
        get() = if (constraints.hasBoundedWidth) with(scope) { constraints.maxWidth.toDp() } else Dp.Infinity
    override val minHeight: Dp get() = with(scope) { constraints.minHeight.toDp() }
    override val maxHeight: Dp
        get() = if (constraints.hasBoundedHeight) with(scope) { constraints.maxHeight.toDp() } else Dp.Infinity
}

/**
 * Measure blocks. 5: BoxWithConstraints' SubcomposeLayout block (first = the box MeasurePolicy,
 * content = the content taking the BoxWithConstraintsScope): compose the content for these
 * constraints, then measure it with the policy.
 */
class MeasureLambda(val policy: Any?, val kind: Int, val content: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, constraints: Any?): Any? {
        if (kind != 5) throw IllegalStateException("MeasureLambda kind $kind")
        val measureScope = scope as SubcomposeMeasureScope
        val boxConstraints = constraints as Constraints
        val boxScope = ConstraintsBoxScope(measureScope, boxConstraints)
        val block = content as (Any?, Composer, Int) -> Any?
        val slot: @Composable () -> Unit = { block(boxScope, currentComposer, 0) }
        val measurables = measureScope.subcompose(Unit, slot)
        return with(policy as MeasurePolicy) { measureScope.measure(measurables, boxConstraints) }
    }
}

/** Restart blocks. 5: canvas(modifier, onDraw) again with the saved changed bits. */
class RestartLambda(val changed: Int, val kind: Int, val modifier: Any?, val block: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        if (kind != 5) throw IllegalStateException("RestartLambda kind $kind")
        j1.canvas(modifier as Modifier, block as (Any?) -> Any?, composer, updateChangedFlags(changed or 1))
    }
}

/** Two-value suppliers. 21: the text with the link scope's styles applied (else the text itself). */
class PairLambda(val first: Any?, val kind: Int, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind != 21) throw IllegalStateException("PairLambda kind $kind")
        return (first as TextLinkScope?)?.applyAnnotators() ?: (second as AnnotatedString)
    }
}

/** One-value suppliers. 22: the captured text. 23: a link's placement, the top left of its bounds (IntRect). */
class CapturingLambda(val kind: Int, val value: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> value
        23 -> (value as IntRect).let { IntOffset(it.left, it.top) }
        else -> throw IllegalStateException("CapturingLambda kind $kind")
    }
}

/** A link range's measured size and placement (the text-range layout's measure result). */
class MeasuredRange(val placeAction: () -> Any?, val width: Int, val height: Int, val defaults: Int)

/**
 * Key handlers. 2: a settings button's key handler: the boundary-key handler gets the event (as
 * the callers box it) with the button's edges and decides; when it leaves the event and the
 * button has a focused action, a centre/enter release runs that action (not consumed), so the
 * button's click, which comes with the release after it, still reaches the button.
 */
class KeyHandlerLambda(val action: Any?, val handler: Any?, val edges: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        if (kind != 2) throw IllegalStateException("KeyHandlerLambda kind $kind")
        val nativeEvent = (event as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
        val handled = (handler as (Any?, Any?) -> Any?)(P.wrap(nativeEvent), edges) as Boolean
        if (!handled && action != null && nativeEvent.action == KeyEvent.ACTION_UP &&
            (nativeEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || nativeEvent.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            (action as () -> Any?)()
        }
        return handled
    }
}

/**
 * Focus-change handlers. 29: a settings button gaining focus reports its edges, when it has any,
 * to the boundary-focus callback (the first commit's CaptureLambda default, the same R8 class).
 */
class FocusChangeLambda(val edges: Any?, val kind: Int, val callback: Any?) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        if (kind != 29) throw IllegalStateException("FocusChangeLambda kind $kind")
        if ((state as FocusState).hasFocus && (edges as Set<*>).isNotEmpty()) {
            (callback as (Any?) -> Any?)(edges)
        }
        return Unit
    }
}
