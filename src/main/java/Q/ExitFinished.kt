@file:JvmName("ExitFinished")

package Q

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

/**
 * The snapshot read of AerialSuspendLambda kind 7 (Compose animation's enter/exit step):
 * kind 7 tells whether the [source] transition has finished exiting, that is both its current
 * and its target state are PostExit. No other kind is used here.
 */
fun b_2(kind: Int, source: Any?): () -> Boolean {
    check(kind == 7) { "Q.b_2 kind $kind" }
    val transition = source as Transition<*>
    return {
        transition.currentState == EnterExitState.PostExit &&
            transition.targetState == EnterExitState.PostExit
    }
}
