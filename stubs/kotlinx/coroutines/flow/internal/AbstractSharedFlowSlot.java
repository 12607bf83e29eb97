// Stand-in for kotlinx-coroutines' AbstractSharedFlowSlot: a collector slot of a flow, taken by
// allocateLocked() and given back by freeLocked().
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;

public abstract class AbstractSharedFlowSlot {
    public abstract boolean allocateLocked(AbstractSharedFlow flow);

    public abstract Continuation[] freeLocked(AbstractSharedFlow flow);
}
