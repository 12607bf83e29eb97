/*
 * Continuation frame through which b1.m_2.a resumes: invokeSuspend stores the resumed value in z
 * and calls a(null, this) on its owner A, handing the frame back in.
 */
package l4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AbstractFlowCollectFrame extends ContinuationImpl {
   public int B;
   public m4.t_2 y;
   public Object z;
   public final b1.m_2 A;

   public AbstractFlowCollectFrame(b1.m_2 owner, ContinuationImpl completion) {
      super(completion);
      A = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      z = result;
      // Marks the frame as resumed before calling back in.
      B |= Integer.MIN_VALUE;
      return A.a(null, this);
   }
}
