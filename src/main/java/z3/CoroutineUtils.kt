// Static facade of kotlinx.coroutines builders under the name these callers import (Kotlin, so
// that Kotlin callers can name the block argument). The blocks are suspend lambdas written as
// Java SuspendLambda classes, so they are taken as plain Function2 and handed on as the suspend
// function type they are at run time.
@file:Suppress("UNCHECKED_CAST")

package z3

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CoroutineUtils {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: Function2<*, *, *>,
    ): Job = scope.launch(context, block = block as suspend CoroutineScope.() -> Unit)

    /** launch$default: mask bit 1 marks the context as defaulted. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block)

    /** The same launch for blocks written as Kotlin suspend lambda classes (the receiver is the scope). */
    @JvmStatic
    @JvmName("launchSuspend")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend (Any?) -> Any?,
    ): Job = scope.launch(context) { block(this) }

    @JvmStatic
    fun scope(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun supervisorJob(): CompletableJob = SupervisorJob(null)

    /** The block's result as Any? (the one caller, the update download's progress step, drops it). */
    suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)
}
