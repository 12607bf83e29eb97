package l4;

import i4.Q_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class z_2 extends ContinuationImpl {
   public B_2 A;
   public Q_2 B;
   public Object C;
   public Object D;
   public int F;
   public A_2 y;
   public h_2 z;
   public final A_2 E;

   public z_2(A_2 owner, Continuation completion) {
      super(completion);
      E = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      D = result;
      F |= Integer.MIN_VALUE;
      // The return value of E.a is dropped, so invokeSuspend() always answers COROUTINE_SUSPENDED after
      // storing the result in D.
      E.a(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
