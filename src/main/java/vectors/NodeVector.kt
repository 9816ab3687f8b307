@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package vectors

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/** A stack of modifier nodes (the runtime MutableVector). */
typealias NodeVector = MutableVector<Modifier.Node>

fun NodeVector(content: Array<Modifier.Node?>): MutableVector<Modifier.Node> = MutableVector(content, 0)
