package actions

/** j1/ComposeHelpersKt.kt's name for the MutableState click actions (StateAction, kinds 21-25). */
typealias StateToggle = StateAction
