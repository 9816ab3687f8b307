// The R8 names of kotlinx.coroutines types as the Kotlin files of this tree spell them (no Java
// file uses these names), with the R8 member names handed on to the real members.
package z3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

typealias A_2 = CoroutineScope
typealias d0_2 = Job
typealias L_2 = DisposableHandle
typealias p_2 = Deferred<*>

/** Job.join. */
suspend fun Job.r() = join()

/** DisposableHandle.dispose. */
fun DisposableHandle.a() = dispose()

/** Deferred.await. */
suspend fun Deferred<*>.E(): Any? = await()
