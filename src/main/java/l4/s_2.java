package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

/**
 * Wraps a MutableStateFlow as Flow and StateFlow. The wrapped v must be a StateFlowImpl, or
 * collect() throws ClassCastException.
 */
public final class s_2 implements StateFlow, Flow, FusibleFlow {
   public final MutableStateFlow v;

   public s_2(MutableStateFlow v) {
      this.v = v;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      ((StateFlowImpl) v).collect(collector, continuation);
      // The result of v's collect() is dropped, so callers always see COROUTINE_SUSPENDED.
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }

   /**
    * Capacity 0 to 1 or -2 with overflow 2, or capacity 0 or -3 with overflow 1, returns this;
    * anything else is wrapped.
    */
   @Override
   public final Flow fuse(CoroutineContext context, int capacity, int onBufferOverflow) {
      // Settings that change nothing return this flow itself.
      if (!(capacity >= 0 && capacity < 2 || capacity == -2) || onBufferOverflow != 2) {
         if ((capacity == 0 || capacity == -3) && onBufferOverflow == 1) {
            return this;
         } else {
            return new ChannelFlowOperatorImpl(this, context, capacity, onBufferOverflow);
         }
      } else {
         return this;
      }
   }
}
