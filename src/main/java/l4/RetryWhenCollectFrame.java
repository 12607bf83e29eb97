/*
 * Continuation frame through which o_2.a resumes: invokeSuspend stores the value in y, sets z's
 * sign bit and re-enters A.a(null, this). B to E hold an o_2, a collector, a Throwable and a long.
 */
package l4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryWhenCollectFrame extends ContinuationImpl {
   public o_2 B;
   public FlowCollector C;
   public Throwable D;
   public long E;
   public Object y;
   public int z;
   public final o_2 A;

   public RetryWhenCollectFrame(o_2 owner, ContinuationImpl completion) {
      super(completion);
      A = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      y = result;
      z |= Integer.MIN_VALUE;
      return A.a(null, this);
   }
}
