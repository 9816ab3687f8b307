package aerial.mitv

// TvBackgroundJob's names for what StartupLoader reads (kind 3: network, volume, inputs; kind 4:
// the standby policy).

/** A TV input (id, label, device name, intent). */
typealias AppEntry = TvSource

/** The network state (StartupLoader kind 3, first). */
typealias LauncherConfig = NetworkStatus

/** The volume state (StartupLoader kind 3, second). */
typealias LauncherLayout = VolumeStatus

/** The standby policy (StartupLoader kind 4, TvInputSources.mode). */
typealias LauncherSettings = StandbyPolicy
