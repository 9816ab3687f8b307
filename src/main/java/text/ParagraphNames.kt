@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package text

/* The paragraph measuring types ComposeLambda (kind 0) names: Compose's AndroidParagraphIntrinsics. */

internal typealias ParagraphIntrinsics = androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

/** The object whose typeface lookup kind 0 is: the paragraph intrinsics themselves. */
internal typealias ParagraphResolver = androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
