package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowKt__ChannelsKt;

public final class i extends ContinuationImpl {
   public ChannelIterator A;
   public boolean B;
   public Object C;
   public int D;
   public FlowCollector y;
   public ReceiveChannel z;

   @Override
   public final Object invokeSuspend(Object result) {
      C = result;
      D |= Integer.MIN_VALUE;
      // Re-enters FlowKt__ChannelsKt.emitAllImpl after the result is stored in C and D's top bit is
      // set.
      return FlowKt__ChannelsKt.emitAllImpl(null, null, false, this);
   }

   public i(Continuation completion) {
      super(completion);
   }
}
