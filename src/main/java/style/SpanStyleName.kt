package style

/** The Compose text SpanStyle under the name ComposeLambda imports. */
typealias SpanStyle = androidx.compose.ui.text.SpanStyle
