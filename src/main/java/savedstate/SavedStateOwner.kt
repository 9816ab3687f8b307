package savedstate

/** The saved-state registry owner kept in a view's tag (j1/ComposeHelpersKt.kt's name). */
typealias SavedStateOwner = androidx.savedstate.SavedStateRegistryOwner
