// kotlin.jvm.internal.Ref.FloatRef under the name the Kotlin files of this package's callers import
// (no Java file uses app.core.FloatRef).
package app.core

typealias FloatRef = kotlin.jvm.internal.Ref.FloatRef
