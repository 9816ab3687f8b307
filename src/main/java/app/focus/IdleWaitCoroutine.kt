package app.focus

import app.animation.AnimationSpecs
import app.foundation.Node
import app.scrolling.ScrollRunner

suspend fun IdleWaitCoroutine(owner: Node) {
    // Scrolls back by the anchor index. An anchor of 7 gives scrollBy(-7).
    val top = -( owner.anchor.index() )
    ScrollRunner.scrollBy(
        node        = owner,
        index       = top
    )
}

suspend fun IdleWaitCoroutineWithSpecs(owner: Node) {
    // Animates the distance from anchor to depth: depth 10 with anchor 4 gives 6.
    val bottom = owner.depth.index() - owner.anchor.index()
    ScrollRunner.animateScrollBy(
        node        = owner,
        index       = bottom,
        specs       = AnimationSpecs( 0x07, null )
    )
}

/**
 * The two scrolls above as one effect object, the form the focus callbacks launch: kind 0 runs
 * IdleWaitCoroutine, any other kind IdleWaitCoroutineWithSpecs, on [owner].
 */
class IdleWaitCoroutine(
    private val owner: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 0) IdleWaitCoroutine(owner as Node) else IdleWaitCoroutineWithSpecs(owner as Node)
    }
}
