package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class i extends ContinuationImpl {
   public k4.a_2 A;
   public boolean B;
   public Object C;
   public int D;
   public h_2 y;
   public k4.s_2 z;

   @Override
   public final Object invokeSuspend(Object result) {
      C = result;
      D |= Integer.MIN_VALUE;
      // Re-enters w_2.d after the result is stored in C and D's top bit is set.
      return w_2.d(null, null, false, this);
   }

   public i(Continuation completion) {
      super(completion);
   }
}
