package pointer

/** The Compose pointer change under the name Kotlin callers import (Java callers import PointerInputChange). */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
