package l

/**
 * The frame callback of AerialSuspendLambda kind 19: it does nothing, the caller only waits for
 * the next frame before it moves the focus.
 */
@Suppress("UNUSED_PARAMETER")
fun i0_2(kind: Int): (Long) -> Unit = { }
