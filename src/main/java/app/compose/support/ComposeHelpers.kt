/*
 * Constant empty values plus small helpers for the composer runtime. rememberKeyedHolder reads the
 * composer's current slot and stores a new tracked ComposableLambda there when the slot holds
 * SharedHolder.instance. When the key changes, it releases the holder's observer and dependencies.
 */
package app.compose.support

import app.aerial.Composer
import app.aerial.ScopeUpdate
import app.aerial.SharedHolder

val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()

val EMPTY_STATE: SnapshotArray = SnapshotArray( slotCount = 0, slots = LongArray(0), values = emptyArray<Any>() )

/**
 * The shift is (position mod 10) * 3 + 1, so positions 0..9 shift by 1..28, and position 12 shifts
 * by 7, the same as position 2.
 */
fun shiftBits( value: Int, position: Int ): Int = value shl ( (position % 0x0A) * 0x03 + 0x01 )

fun currentThreadId(): Long = Thread.currentThread().id

fun invokeComposable( composer: Composer, fn: (Composer, Int) -> Unit ) { fn( composer, 0x01 ) }

fun isNaNFloat( value: Float ): Boolean {
    val raw = value.toRawBits()
    // With the sign bit cleared, only an all-ones exponent with a non-zero mantissa lies above
    // infinity's bit pattern, which IEEE 754 defines as NaN.
    return ( raw and 0x7FFFFFFF ) > 0x7F800000
}

fun rememberKeyedHolder( initialValue: Int, key1: Function<*>, composer: Composer ): ComposableLambda {
    var existing = composer.currentSlotValue()
    if ( existing === SharedHolder.instance ) {
        existing = ComposableLambda( initialValue = initialValue, tracked = true, key = key1 )
        composer.updateSlotValue(existing)
    }
    val holder = existing as ComposableLambda
    if ( holder.key != key1 ) {
        // A null old key counts as a first assignment and releases nothing.
        val firstComposition = holder.key == null
        holder.key = key1
        // Only a replaced key on a tracked holder invalidates its scopes.
        if ( !firstComposition && holder.tracked ) {
            val observer = holder.observer
            if ( observer != null ) {
                observer.delegate?.abandonLeak( sentinel = observer, dependency = null )
                holder.observer = null
            }
            val tracking = holder.dependencies
            if ( tracking != null ) {
                for ( i in 0 until tracking.size ) {
                    val dep = tracking[i]
                    dep.delegate?.abandonLeak( sentinel = dep, dependency = null )
                }
                tracking.clear()
            }
        }
    }
    return holder
}

/**
 * A slot may be reused when there is no current scope, or the current one is invalid, the same
 * one, or has the candidate's key; candidate is only read in that last case.
 */
fun canReuseSlot( current: ScopeUpdate?, candidate: ScopeUpdate? ): Boolean =
    current == null || current is ScopeUpdate && ( !current.isValid() || current == candidate || current.key == candidate!!.key )
