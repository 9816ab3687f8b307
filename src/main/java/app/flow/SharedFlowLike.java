package app.flow;

/**
 * Marker subtype of Flow; adds no members.
 */
public interface SharedFlowLike extends Flow {
    // Empty interface
}
