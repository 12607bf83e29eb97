package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class m_2 extends ContinuationImpl {
   public int B;
   public b1.n_2 y;
   public Object z;
   public final b1.n_2 A;

   public m_2(b1.n_2 owner, Continuation completion) {
      super(completion);
      A = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result goes into z and B's top bit is set before A.g re-entry.
      z = result;
      B |= Integer.MIN_VALUE;
      return A.g(null, this);
   }
}
