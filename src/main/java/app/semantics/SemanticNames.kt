package app.semantics

/*
 * The callers' names (app/wallpaper/FloatAnimContinuation) of the real Compose semantics key
 * holders; their keys are read as offsetAction / range (see app/wallpaper/SemanticSpellings.kt).
 */

typealias SemanticActions = androidx.compose.ui.semantics.SemanticsActions

typealias SemanticProps = androidx.compose.ui.semantics.SemanticsProperties
