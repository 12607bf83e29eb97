package l4;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class z_2 extends ContinuationImpl {
   public B_2 A;
   public Job B;
   public Object C;
   public Object D;
   public int F;
   public StateFlowImpl y;
   public FlowCollector z;
   public final StateFlowImpl E;

   public z_2(StateFlowImpl owner, Continuation completion) {
      super(completion);
      E = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      D = result;
      F |= Integer.MIN_VALUE;
      // The return value of E.collect is dropped, so invokeSuspend() always answers COROUTINE_SUSPENDED after
      // storing the result in D.
      E.collect(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
