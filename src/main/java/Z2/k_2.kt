// Static facade of kotlin.Result under its R8 name. Java cannot call Result's mangled
// members (exceptionOrNull-impl, box-impl), so they are handed on from here.
@file:JvmName("k_2")

package Z2

/** exceptionOrNull of a raw (unboxed) result value. */
fun a(result: Any?): Throwable? = kotlin.Result.success(result).exceptionOrNull()

/** Boxes a raw result value (a plain value or a Result.Failure) into a kotlin.Result. */
fun box(result: Any?): Any = kotlin.Result.success(result)
