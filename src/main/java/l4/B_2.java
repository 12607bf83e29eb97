package l4;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;

/**
 * Slot whose _state is null while free. a() fills it with w_2.b, and b() clears it back to null.
 */
public final class B_2 extends m4.d_2 {
   public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(B_2.class, Object.class, "_state");
   private volatile Object _state;

   @Override
   public final boolean a(m4.b_2 flow) {
      AtomicReferenceFieldUpdater updater = a;
      boolean claimed;
      // The slot is taken only while it holds no state.
      if (updater.get(this) != null) {
         claimed = false;
      } else {
         updater.set(this, w_2.b);
         claimed = true;
      }

      return claimed;
   }

   @Override
   public final Continuation[] b(m4.b_2 flow) {
      // Clearing to null lets a() claim this slot again.
      a.set(this, null);
      return m4.c_2.a;
   }
}
