// Stand-in for kotlinx-coroutines' ChannelFlowOperatorImpl: a flow wrapped with a context and buffer
// settings; collecting it collects the wrapped flow. It implements the tree's flow interface l4.Flow,
// as l4/s_2.java returns it as one.
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ChannelFlowOperatorImpl implements l4.Flow {
    private final l4.Flow flow;

    public ChannelFlowOperatorImpl(l4.Flow flow, CoroutineContext context, int capacity, int onBufferOverflow) {
        this.flow = flow;
    }

    @Override
    public Object collect(l4.FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
