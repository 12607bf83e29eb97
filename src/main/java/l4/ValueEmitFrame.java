/*
 * Continuation frame through which b1.n_2.g resumes: invokeSuspend stores the value in y, sets z's
 * sign bit and calls A.g(null, this). B and C keep a value and a FlowCollector.
 */
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueEmitFrame extends ContinuationImpl {
   public Object B;
   public FlowCollector C;
   public Object y;
   public int z;
   public final b1.n_2 A;

   public ValueEmitFrame(b1.n_2 owner, Continuation completion) {
      super(completion);
      A = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      y = result;
      z |= Integer.MIN_VALUE;
      return A.g(null, this);
   }
}
