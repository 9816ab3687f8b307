/*
 * Marker that joins the Java Set with Kotlin's mutable-set marker and declares no methods.
 */
package collect;

import java.util.Collection;
import java.util.Set;

public interface MutableSetLike extends Set, Collection, kotlin.jvm.internal.markers.KMutableSet {
    // Empty interface
}
