package l4;

import i4.Q_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class u_2 extends ContinuationImpl {
   public x_2 A;
   public Q_2 B;
   public Object C;
   public int E;
   public v_2 y;
   public h_2 z;
   public final v_2 D;

   public u_2(v_2 owner, ContinuationImpl completion) {
      super(completion);
      D = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      C = result;
      E |= Integer.MIN_VALUE;
      // The value returned by v_2.j is discarded, and this always answers COROUTINE_SUSPENDED.
      v_2.j(D, null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
