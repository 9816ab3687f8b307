package l0

/** An R8 name AerialSuspendLambda kind 16 casts to; the library class behind it is not known. */
interface e0_2
