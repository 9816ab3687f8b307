package v

/*
 * R8 names AerialSuspendLambda kind 16 (a library suspend block R8 merged into it) reads. Nothing
 * here builds kind 16, and nothing names the library class behind them, so they are declared by
 * the members that block uses only.
 */

/** The node of kind 16; w.v(block) hands a block to its owner. */
interface d_2 {
    val w: Owner

    interface Owner {
        fun v(block: Any?)
    }
}

/** The block kind 16 hands on; what it does is not known. */
fun b_2(node: d_2, first: l0.e0_2, second: Q.c_2): Any? =
    throw UnsupportedOperationException("v.b_2: the block of AerialSuspendLambda kind 16 is not known")
