/*
 * Continuation frame for the collect of SharedFlowImpl: invokeSuspend keeps the resumed value in C
 * and sets E's sign bit so the resumed call knows it is continuing. It then re-enters
 * collect$suspendImpl on the owner D with a null collector. y, z, A and B hold the flow,
 * collector, x_2 slot and Job.
 */
package l4;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class u_2 extends ContinuationImpl {
   public x_2 A;
   public Job B;
   public Object C;
   public int E;
   public SharedFlowImpl y;
   public FlowCollector z;
   public final SharedFlowImpl D;

   public u_2(SharedFlowImpl owner, ContinuationImpl completion) {
      super(completion);
      D = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      C = result;
      E |= Integer.MIN_VALUE;
      // The value returned by SharedFlowImpl.collect$suspendImpl is discarded, and this always
      // answers COROUTINE_SUSPENDED.
      SharedFlowImpl.collect$suspendImpl(D, null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
