package measure

/** The Compose layout MeasureScope under the name ComposeLambda imports. */
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
