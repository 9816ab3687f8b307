package helpers

import app.aerial.AerialTransmitter

/** AerialTransmitter as a plain block: kind 10 switches a Konka input and opens it, kind 11 opens an entry. */
fun LaunchAction(p1: Any?, p2: Any?, p3: Any?, kind: Int): () -> Unit {
    val action = AerialTransmitter(p1, p2, p3, kind)
    return { action.invoke() }
}
