package l4;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

/**
 * Slot whose _state is null while free. allocateLocked() fills it with NONE, and freeLocked()
 * clears it back to null.
 */
public final class B_2 extends AbstractSharedFlowSlot {
   public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(B_2.class, Object.class, "_state");
   private volatile Object _state;

   @Override
   public final boolean allocateLocked(AbstractSharedFlow flow) {
      AtomicReferenceFieldUpdater updater = a;
      boolean claimed;
      // The slot is taken only while it holds no state.
      if (updater.get(this) != null) {
         claimed = false;
      } else {
         updater.set(this, StateFlowKt.NONE);
         claimed = true;
      }

      return claimed;
   }

   @Override
   public final Continuation[] freeLocked(AbstractSharedFlow flow) {
      // Clearing to null lets allocateLocked() claim this slot again.
      a.set(this, null);
      return AbstractSharedFlowKt.EMPTY_RESUMES;
   }
}
