/*
 * Continuation frame through which e_2.g resumes: invokeSuspend stores the resumed value in y and
 * re-enters z.g(null, this).
 */
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitFrame extends ContinuationImpl {
   public int A;
   public Object y;
   public final e_2 z;

   public CollectorEmitFrame(e_2 owner, Continuation completion) {
      super(completion);
      z = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      y = result;
      // Setting A's sign bit tells the re-entered g that it is resuming this frame rather than
      // starting a new call.
      A |= Integer.MIN_VALUE;
      return z.g(null, this);
   }
}
