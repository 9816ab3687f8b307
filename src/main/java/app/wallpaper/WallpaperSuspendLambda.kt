@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.wallpaper

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The real SuspendLambda as the decompiled coroutine classes of app.wallpaper write it: their
 * create takes (completion, value), the reverse of kotlin's create(value, completion), which
 * hands on to it.
 */
abstract class WallpaperSuspendLambda(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion) {

    open fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion, value) as Continuation<Unit>

    /** invokeSuspend with a plain value, as the decompiled invoke(...) calls it with Unit. */
    @JvmName("invokeSuspendWith")
    fun invokeSuspend(result: Any?): Any? = invokeSuspend(Result.success(result))
}
