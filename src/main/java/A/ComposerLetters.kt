@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)
@file:JvmName("ComposerLetters")

package A

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/*
 * The Kotlin callers' R8 spellings of the real Compose Composer and CompositionLocalMap. The
 * instances are the real ones; each member hands on to the real member.
 */

typealias v_2 = Composer

typealias B0_2 = CompositionLocalMap

/** rememberedValue */
fun Composer.N(): Any? = rememberedValue()

/** startReusableNode */
fun Composer.b0() = startReusableNode()

/** createNode */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.l0() = useNode()

/** currentCompositionLocalMap */
fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

/** end(isNode): closes a node when isNode, otherwise a replace group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** inserting */
val Composer.S: Boolean
    get() = inserting

/** compositeKeyHashCode */
val Composer.T: Long
    get() = compositeKeyHashCode
