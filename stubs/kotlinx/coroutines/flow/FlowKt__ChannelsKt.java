// Stand-in for kotlinx-coroutines' emitAllImpl (flow/Channels.kt): emits a channel's elements to a
// collector.
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.ReceiveChannel;

public final class FlowKt__ChannelsKt {
    private FlowKt__ChannelsKt() {
    }

    public static Object emitAllImpl(Object collector, ReceiveChannel channel, boolean consume, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
