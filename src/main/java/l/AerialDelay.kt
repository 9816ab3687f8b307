package l

/** The frame callback SelectionResolver waits on before it moves the focus (= i0_2). */
fun AerialDelay(kind: Int): (Long) -> Unit = i0_2(kind)
