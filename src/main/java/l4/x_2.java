package l4;

import kotlin.coroutines.Continuation;

/**
 * Slot for a v_2: a holds the claimed index and is -1 once released, and b is cleared on release.
 */
public final class x_2 extends m4.d_2 {
   public long a;
   public i4.f_2 b;

   @Override
   public final boolean a(m4.b_2 owner) {
      v_2 flow = (v_2) owner;
      boolean claimed;
      // A negative index means the slot is free.
      if (a >= 0L) {
         claimed = false;
      } else {
         // Claiming takes the flow's current index C and lowers D to it when D is higher.
         long index = flow.C;
         if (index < flow.D) {
            flow.D = index;
         }

         a = index;
         claimed = true;
      }

      return claimed;
   }

   @Override
   public final Continuation[] b(m4.b_2 owner) {
      v_2 flow = (v_2) owner;
      long index = a;
      a = -1L;
      b = null;
      // Uses the index saved before the reset to -1.
      return flow.u(index);
   }
}
