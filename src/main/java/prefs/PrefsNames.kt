package prefs

import android.content.Context
import app.restriction.AppSettings
import app.restriction.KidsRestrictions
import app.restriction.KidsUsage
import app.restriction.LockState
import app.restriction.RestrictedRules
import app.restriction.RestrictionKind
import app.restriction.SoundKind

/** MainActivity's name for the UI sound kind. */
typealias SoundTheme = SoundKind

/** MainActivity's names for AppSettings (static holder). */
object Prefs {
    /**
     * The PIN's unlock window (AppSettings.pinLockUntil): MainActivity clears it when the saver
     * starts, when Home is asked for again and when Home stops, so the PIN applies again.
     */
    var pendingSince: Long
        get() = AppSettings.pinLockUntil
        set(value) {
            AppSettings.pinLockUntil = value
        }

    fun load(context: Context) = AppSettings.initialize(context)

    fun screensaverMinutes(): Int = AppSettings.getScreensaverMinutes()

    fun pinEnabled(): Boolean = AppSettings.getPinEnabled()

    fun bootInput(): String? = AppSettings.getBootSource()

    fun bootApp(): String? = AppSettings.getBootApp()

    fun liteEffects(): Boolean = AppSettings.getUsesLiteEffects()

    /** Home columns (4, 5 or 6); 4 gives the wide tiles. */
    fun tileSize(): Int = AppSettings.getHomeColumns()

    val soundTheme: SoundKind
        get() = AppSettings.uiSoundsKind.value as SoundKind
}

/** MainActivity's names for KidsRestrictions (static holder). */
object KidsMode {
    fun load(context: Context) = KidsRestrictions.init(context)

    fun isEnabled(): Boolean = KidsRestrictions.getEnabled()

    fun isActive(): Boolean = KidsRestrictions.isRestricted()

    fun allowed(): List<*> = KidsRestrictions.getAllowed()

    fun blocksOthers(): Boolean = KidsRestrictions.getBlockOthers()

    fun rules(): RestrictedRules = KidsRestrictions.getRules()

    fun usage(): KidsUsage = KidsRestrictions.getUsage()

    fun profile(): RestrictionKind = KidsRestrictions.getKind()

    /** The lockout in force, or null. */
    fun lockUntil(): LockState? = KidsRestrictions.getLockout()

    /** The parent's unlock of the kids restrictions (KidsRestrictions.locked). */
    val timerShown: Boolean
        get() = KidsRestrictions.locked.value as Boolean

    fun setTimerShown(value: Boolean) = KidsRestrictions.setLocked(value)
}
