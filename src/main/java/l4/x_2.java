package l4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

/**
 * Slot for a SharedFlowImpl: index holds the claimed index and is -1 once released, and cont
 * is cleared on release.
 */
public final class x_2 extends AbstractSharedFlowSlot {
   public long index;
   public CancellableContinuationImpl cont;

   @Override
   public final boolean allocateLocked(AbstractSharedFlow owner) {
      SharedFlowImpl flow = (SharedFlowImpl) owner;
      boolean claimed;
      // A negative index means the slot is free.
      if (index >= 0L) {
         claimed = false;
      } else {
         // Claiming takes the flow's replayIndex and lowers minCollectorIndex to it when that is
         // higher.
         long index = flow.replayIndex;
         if (index < flow.minCollectorIndex) {
            flow.minCollectorIndex = index;
         }

         this.index = index;
         claimed = true;
      }

      return claimed;
   }

   @Override
   public final Continuation[] freeLocked(AbstractSharedFlow owner) {
      SharedFlowImpl flow = (SharedFlowImpl) owner;
      long index = this.index;
      this.index = -1L;
      cont = null;
      // Uses the index saved before the reset to -1.
      return flow.updateCollectorIndexLocked(index);
   }
}
