/*
 * Shared flow that also exposes its current value through getValue.
 */
package app.flow;

public interface ReadonlyStateFlow extends SharedFlowLike {

    public Object getValue();
}
