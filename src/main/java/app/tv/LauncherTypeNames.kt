package app.tv

/*
 * The home code's names for existing types: the network status it keeps as GridSpec, the home
 * standby policy as HomeMode and the TV input kind as SourceType.
 */

typealias GridSpec = aerial.mitv.NetworkStatus

typealias HomeMode = aerial.mitv.StandbyPolicy

typealias SourceType = aerial.mitv.InputSource
