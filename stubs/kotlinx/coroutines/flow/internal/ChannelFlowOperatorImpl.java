// Stand-in for kotlinx-coroutines' ChannelFlowOperatorImpl: a flow wrapped with a context and buffer
// settings; collecting it collects the wrapped flow. It implements the tree's flow interface l4.g_2,
// as l4/s_2.java returns it as one.
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ChannelFlowOperatorImpl implements l4.g_2 {
    private final l4.g_2 flow;

    public ChannelFlowOperatorImpl(l4.g_2 flow, CoroutineContext context, int capacity, int onBufferOverflow) {
        this.flow = flow;
    }

    @Override
    public Object a(l4.h_2 collector, Continuation continuation) {
        return flow.a(collector, continuation);
    }
}
