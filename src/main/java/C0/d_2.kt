@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package C0

/** Compose's AndroidParagraphIntrinsics under its R8 name (Kotlin callers: PressableRenderer kind 0). */
internal typealias d_2 = androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
