package updates

/** What the self-update is doing, as the settings' update row shows it (AerialUpdater.state). */
interface AppState

/** Nothing to show: no update under way (also what dismissing the install prompt goes back to). */
object TileCache : InstallDismissal

/** UpdateResult's name for [TileCache]: the install was dismissed or is done, nothing to show. */
interface InstallDismissal : AppState {
    companion object {
        @JvmField
        val INSTANCE: InstallDismissal = TileCache
    }
}

/** The update apk is downloading; progress from 0 to 1. */
data class Downloading(@JvmField val progress: Float) : AppState

/** An install session is committed and watched. */
object Installing : AppState

/** The system installer was opened with the apk. */
object InstallerOpened : AppState

/** Android 6: the storage permissions were asked for. */
object NeedsStoragePermission : AppState

/** The page to allow installs from this app was opened. */
object InstallPermissionRequested : AppState

/** The update cannot go on, for [reason] (Kotlin callers: Unavailable). */
data class FailedState(@JvmField val reason: DownloadDecision) : AppState

typealias Unavailable = FailedState

typealias UnavailableReason = DownloadDecision

/** Why the update cannot go on (Kotlin callers: UnavailableReason). */
enum class DownloadDecision {
    /** The download failed. */
    Download,

    /** This build is not the official one. */
    NotOfficial,

    /** The download is not newer than the running version. */
    NotNewer,

    /** The installer refused the package. */
    Blocked,
}

/** An install waits while Home is covered (by the installer's page). */
object HomePausedState : AppState

/** Home is in front again after [HomePausedState]. */
object HomeShownState : AppState

/** The progress task's name for [Downloading]. */
typealias DownloadingState = Downloading

/** MainActivity's name for the updater. */
typealias AppUpdateCheckWorker = AerialUpdater
