package predicates

import androidx.compose.animation.core.Transition

/** State predicates. 10: Crossfade drops every state that is not the transition's target. */
class TransitionPredicate(val kind: Int, val transition: Transition<*>) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        if (kind != 10) throw IllegalStateException("TransitionPredicate kind $kind")
        return state != transition.targetState
    }
}
