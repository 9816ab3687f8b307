@file:JvmName("MutableFlagSpellings")

package app.flow

import app.aerial.MutableFlag

/** value = v (SuspendStep's setValue spelling of app.aerial.MutableFlag, a real MutableState). */
fun MutableFlag.setValue(v: Any?) {
    value = v
}
