package app.state

import app.launcher.AppNames
import app.launcher.IconCache
import app.launcher.IconCache2
import app.launcher.SourceLookStore
import app.restriction.AppSettings
import app.restriction.KidsRestrictions

/**
 * Reads one value the home screen follows, for a snapshotFlow (StatusRefresher); [kind] picks it
 * and matches the ScreenEventHandler kind that reacts to it: 5 the kids limit message kept while
 * the home was paused, a finished sentence shown as it is (0), 6 the home
 * columns (1), 7 the icon versions, own and library (2), 8 the custom app names (3), 9 the input looks (4),
 * 10 the restrictions the home's rows follow (5, watchRestrictions: a number that changes when
 * kids mode, its lock or its chosen apps change, or the row limit, so the rows are rebuilt),
 * 11 the kids notice, the label of an app kept away, which the kids string frames (7).
 */
class SnapshotReader(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        5 -> KidsRestrictions.pendingLimit.value
        6 -> AppSettings.homeColumns.intValue
        7 -> IconCache.version.intValue + IconCache2.version.intValue
        8 -> AppNames.names.value
        9 -> SourceLookStore.looks.value
        10 -> listOf(KidsRestrictions.isEnabled(), KidsRestrictions.isActive(), KidsRestrictions.allowedKeys(), AppSettings.rowLimit.intValue).hashCode()
        11 -> KidsRestrictions.notice.value
        else -> throw IllegalStateException("SnapshotReader kind $kind")
    }
}
