package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.unit.IntSize
import app.launcher.AppEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private class FloatAnimator(
    public val source: Float,
    public val id: MutableState<IntSize>,
    public val state: AppEntry?
) : app.functions.SuspendFunction2<Any?, Any?, Any?> {
    suspend fun animate(scope: ProduceStateScope<Float>) {
        // nothing to compute until a size is known
        if (id.value.width <= 0 || id.value.height <= 0) return
        // The result is source times the shorter side; e.g. 0.1 with a 1080 by 1920 size gives
        // 108.
        scope.value = withContext(Dispatchers.Default) {
            val size = id.value
            source * minOf(size.width, size.height)
        }
    }

    /** AppMenus.AppItem's form (Java): the continuation argument is not used. */
    constructor(source: Float, id: MutableState<IntSize>, completion: Continuation<*>?, state: AppEntry?) :
        this(source, id, state)

    /**
     * As produceState's producer (AppMenus.AppItem): produceState runs it with its
     * ProduceStateScope and a continuation, and it runs [animate] in that scope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend ProduceStateScope<Float>.() -> Unit = { animate(this) }
        return block.startCoroutineUninterceptedOrReturn(scope as ProduceStateScope<Float>, continuation as Continuation<Unit>)
    }
}
