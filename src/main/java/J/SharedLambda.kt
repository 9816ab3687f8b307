package J

import updates.AerialUpdater

/** The updater's no-argument lambdas, [kind] picks the body: 4 the time of the last stored update check. */
class SharedLambda(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> AerialUpdater.prefs.getLong("checked_at", 0L)
        else -> throw IllegalStateException("J.SharedLambda kind $kind")
    }
}
