/*
 * Marker type that joins the readable-state, shared-flow and collector roles and adds no methods.
 */
package app.flow;

public interface MutableStateFlowLike extends ReadonlyStateFlow, SharedFlowLike, FlowCollector {
    // Empty interface
}
