// Stand-in for kotlinx-coroutines' StateFlowImpl: a state flow with collector slots; collect() as the
// l4 frames call it (the collector is typed Object here, not the tree's l4.FlowCollector).
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public class StateFlowImpl extends AbstractSharedFlow {
    public Object collect(Object collector, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
