package l4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.CallbackFlowBuilder;

public final class CallbackFlowCollectToFrame extends ContinuationImpl {
   public int B;
   public ProducerScope y;
   public Object z;
   public final CallbackFlowBuilder A;

   public CallbackFlowCollectToFrame(CallbackFlowBuilder owner, ContinuationImpl completion) {
      super(completion);
      A = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result is saved in z and the top bit set before re-entering collectTo().
      z = result;
      B |= Integer.MIN_VALUE;
      return A.collectTo(null, this);
   }
}
