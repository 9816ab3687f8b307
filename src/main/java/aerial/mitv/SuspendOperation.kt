package aerial.mitv
import z3.E

/** Builds a coroutine body that suspends on [target] and returns its result. */
fun suspendOperation(target: z3.p_2): suspend z3.A_2.() -> Any? = { target.E() }
