@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package E

/** The persistent list a snapshot list record holds (Compose's bundled kotlinx PersistentList). */
typealias c_2<T> = androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList<T>
