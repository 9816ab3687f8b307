package app.wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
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
    suspend fun animate(scope: ProduceStateScope<ImageBitmap?>) {
        // nothing to compute until a size is known
        if (id.value.width <= 0 || id.value.height <= 0) return
        // The result is the app's artwork at that size with corners of source px
        // (BitmapLoadCoroutine), which AppItem's canvas draws.
        scope.value = withContext(Dispatchers.Default) {
            BitmapLoadCoroutine(source, id, null, state).m(Unit) as ImageBitmap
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
        val block: suspend ProduceStateScope<ImageBitmap?>.() -> Unit = { animate(this) }
        return block.startCoroutineUninterceptedOrReturn(scope as ProduceStateScope<ImageBitmap?>, continuation as Continuation<Unit>)
    }
}
