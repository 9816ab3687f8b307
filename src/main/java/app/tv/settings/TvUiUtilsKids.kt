@file:JvmMultifileClass
@file:JvmName("TvUiUtils")

package app.tv.settings

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.restriction.BreakLock
import app.restriction.DayUsedLock
import app.restriction.KidsUsage
import app.restriction.LateLock
import app.restriction.LockState
import app.restriction.RestrictedRules
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/* The launcher's part of TvUiUtils: the kids-mode schedule and the default home activity. */

/** Saturday and Sunday get the weekend allowance, every other day the weekday one. */
fun getRuleForDate(rules: RestrictedRules, date: LocalDate): Int {
    val day = date.dayOfWeek
    return if (day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY) rules.weekendMinutes else rules.weekdayMinutes
}

/**
 * The lock the rules impose at [now], or null. Outside the allowed hours (before the start
 * minute, or from a non-zero end minute on) gives LateLock; the day's allowance used up (a daily
 * limit of 0 means none) gives DayUsedLock; a break still running gives BreakLock.
 */
fun evaluateSchedule(rules: RestrictedRules, usage: KidsUsage, now: Long, zone: ZoneId): LockState? {
    val time = Instant.ofEpochMilli(now).atZone(zone).toLocalDateTime()
    val minute = time.hour * 60 + time.minute
    if (minute < rules.startMinute || (rules.endMinute > 0 && minute >= rules.endMinute)) {
        return LateLock.INSTANCE
    }
    val daily = getRuleForDate(rules, time.toLocalDate())
    if (daily > 0 && usage.usedMs >= daily * 60000L) {
        return DayUsedLock.INSTANCE
    }
    if (usage.breakUntil > now) {
        return BreakLock(usage.breakUntil)
    }
    return null
}

/** The activity that answers HOME by default, or null when none is set or it cannot be read. */
fun findHomepageComponent(context: Context): ComponentName? = runCatching {
    val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
    // With no default set, the system's own chooser answers; that is not a home app.
    context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        ?.takeIf { it.packageName != "android" }
        ?.let { ComponentName(it.packageName, it.name) }
}.getOrNull()
