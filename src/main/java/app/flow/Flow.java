/*
 * Source of values delivered to a FlowCollector through a suspending collect call.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Flow {

    public Object collect(FlowCollector collector, Continuation continuation);
}
