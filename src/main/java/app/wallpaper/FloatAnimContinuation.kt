package app.wallpaper

import app.aerial.AerialRequest
import app.aerial.AerialStateHolder
import app.aerial.AnimationSpecs
import app.aerial.Node
import app.aerial.Preconditions
import app.aerial.ScrollRunner
import app.core.FloatRef
import app.geometry.PackedOffset
import app.semantics.SemanticActions
import app.semantics.SemanticProps

/**
 * Float animation blocks.
 *
 * [caseId] selects the variant to run:
 *   0 -> animate [value] on an AerialStateHolder with a spring spec (returns Unit)
 *   1 -> run variant 0 on a Node under AerialRequest.UserInput (returns Unit)
 *   2 -> pass the offset (0, argument) to a ScrollRunner's offset action and
 *        return the y part of the result (returns Float)
 */
class FloatAnimContinuation(
    private var value: Float,
    private var receiver: Any?,
    private val caseId: Int,
) {
    suspend operator fun invoke(scope: Any?): Any {
        return when (caseId) {
            0 -> animateStateHolder(scope as AerialStateHolder)
            1 -> animateNode()
            else -> animateRunner((scope as Number).toFloat())
        }
    }

    private suspend fun animateStateHolder(holder: AerialStateHolder) {
        val ref = FloatRef()
        val spec = AnimationSpecs.springSpec(1.0f, 280.0f)
        AnimationSpecs.animateValue(value, spec, FloatAnimUpdate(ref, holder, 0))
    }

    private suspend fun animateNode() {
        val node = receiver as Node
        // The case-0 block takes its holder from the scope, so no receiver is passed.
        node.mutate(AerialRequest.UserInput, FloatAnimContinuation(value, null, 0))
    }

    private suspend fun animateRunner(delta: Float): Float {
        val runner = receiver as ScrollRunner
        val dispatcher = runner.owner.config
        @Suppress("UNCHECKED_CAST")
        val computeFn = (dispatcher.values.lookup(SemanticActions.offsetAction) as (suspend (PackedOffset) -> PackedOffset)?)
            ?: throw Preconditions.illegalState("Required value was null.")
        // Called only for its failure when the range is absent; the result is unused.
        runner.owner.config.getOrFail(SemanticProps.range)
        // x = 0 in the high 32 bits, y = delta in the low 32 bits
        val initialDelta = java.lang.Float.floatToRawIntBits(0.0f).toLong()
            .shl(32) or (java.lang.Float.floatToRawIntBits(delta).toLong() and 0xFFFFFFFFL)
        // Only the low 32 bits are read back as the y float. For delta 1.5f the packed input is
        // 0x000000003FC00000, since 0.0f has raw bits 0.
        return java.lang.Float.intBitsToFloat((computeFn(PackedOffset(initialDelta)).bits and 0xFFFFFFFFL).toInt())
    }
}
