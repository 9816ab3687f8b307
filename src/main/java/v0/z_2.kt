/*
 * Maps false to T.u_2(T.u_2.g) and any other input, which must be an Int, to
 * T.u_2(T.M_2.c(value)).
 */
package v0

object z_2 : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = if (p1 == false) {
            T.u_2(T.u_2.g)
        } else {
            val value = p1 as Int
            T.u_2(T.M_2.c(value))
        }
}
