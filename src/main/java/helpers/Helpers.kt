package helpers

import app.aerial.AerialTransmitter

/** AerialTransmitter as a plain block: kind 10 switches a Konka input and opens it, kind 11 opens an entry. */
fun LaunchAction(p1: Any?, p2: Any?, p3: Any?, kind: Int): () -> Unit {
    val action = AerialTransmitter(p1, p2, p3, kind)
    return { action.invoke() }
}

/**
 * The block of MainActivity's "WhaleyLight" thread, started once per boot id on Whaley TVs. What
 * kind 6 does is named nowhere in the app (no Whaley light class or setting appears), so the block
 * does nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun WhaleyLightStart(kind: Int): () -> Unit = {}
