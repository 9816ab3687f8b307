package C2

/** The updater's names for the TV helpers: mode(context) is the standby policy (Default = Aerial answers Home). */
typealias TvInputSources = aerial.mitv.TvInputSources

typealias LaunchMode = aerial.mitv.StandbyPolicy
