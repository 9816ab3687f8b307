package app.animation

/** The frame callback of kind 19 under the callers' name (l.i0_2): the caller only waits a frame. */
fun FrameCallback(kind: Int): (Long) -> Unit = l.i0_2(kind)
