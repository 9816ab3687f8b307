package collect;

import java.util.Collection;
import java.util.Set;

/**
 * Adds no members beyond its supertypes.
 */
public interface MutableSetLike extends Set, Collection, q3.a_2 {
    // Empty interface
}
