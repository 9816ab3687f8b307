package app.state

import app.restriction.AppSettings
import app.restriction.KidsRestrictions

/**
 * Reads one setting the home lists depend on, for a snapshotFlow; [kind] picks the setting:
 * 5 pinned sources, 6 hidden sources, 7 kids mode on, 8 kids allowed apps, 9 restriction kind,
 * 10 kids lock, 11 one-row home.
 */
class SnapshotReader(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        5 -> AppSettings.pinnedSources.value
        6 -> AppSettings.hiddenSources.value
        7 -> KidsRestrictions.enabled.value
        8 -> KidsRestrictions.allowed.value
        9 -> KidsRestrictions.kind.value
        10 -> KidsRestrictions.locked.value
        11 -> AppSettings.oneRowHome.value
        else -> throw IllegalStateException("SnapshotReader kind $kind")
    }
}
