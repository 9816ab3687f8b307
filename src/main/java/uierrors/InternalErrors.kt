package uierrors

/** Compose UI's internal-error throw (throwIllegalStateException) under j1/ComposeHelpersKt.kt's name. */
object InternalErrors {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
