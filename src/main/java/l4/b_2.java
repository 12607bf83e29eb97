package l4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ProducerScope;

public final class b_2 extends ContinuationImpl {
   public int B;
   public ProducerScope y;
   public Object z;
   public final c_2 A;

   public b_2(c_2 owner, ContinuationImpl completion) {
      super(completion);
      A = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result is saved in z and the top bit set before re-entering c().
      z = result;
      B |= Integer.MIN_VALUE;
      return A.c(null, this);
   }
}
