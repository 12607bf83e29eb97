// Stand-in for kotlinx-coroutines' ChannelFlowOperatorImpl (obfuscated name m4.i): a flow wrapped with a
// context and buffer settings; collecting it collects the wrapped flow.
// It must implement the tree's l4.g_2 (l4/s_2.java returns it as one), so it cannot sit in stubs/
// while stubs/ builds without src/main/java: it belongs with the whole-tree sources.
package m4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class i implements l4.g_2 {
    private final l4.g_2 flow;

    public i(l4.g_2 flow, CoroutineContext context, int capacity, int onBufferOverflow) {
        this.flow = flow;
    }

    @Override
    public Object a(l4.h_2 collector, Continuation continuation) {
        return flow.a(collector, continuation);
    }
}
