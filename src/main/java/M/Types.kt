package M

/** Kotlin callers name these Compose UI types by their short names. */
typealias m_2 = androidx.compose.ui.Modifier
typealias c_2 = androidx.compose.ui.Alignment.Horizontal
typealias d_2 = androidx.compose.ui.Alignment.Vertical
typealias e_2 = androidx.compose.ui.Alignment
