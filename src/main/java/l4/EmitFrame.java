/*
 * Continuation frame through which b1.n_2.g resumes: invokeSuspend stores the value in z, sets B's
 * sign bit and re-enters A.g(null, this).
 */
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitFrame extends ContinuationImpl {
   public int B;
   public b1.n_2 y;
   public Object z;
   public final b1.n_2 A;

   public EmitFrame(b1.n_2 owner, Continuation completion) {
      super(completion);
      A = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      z = result;
      B |= Integer.MIN_VALUE;
      return A.g(null, this);
   }
}
