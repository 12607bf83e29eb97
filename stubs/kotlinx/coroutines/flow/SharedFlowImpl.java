// Stand-in for kotlinx-coroutines' SharedFlowImpl: the collector indexes replayIndex and
// minCollectorIndex, updateCollectorIndexLocked() when a slot is freed, and the static body of
// collect(), collect$suspendImpl().
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

public class SharedFlowImpl extends AbstractSharedFlow {
    public long replayIndex;
    public long minCollectorIndex;

    public Continuation[] updateCollectorIndexLocked(long index) {
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    public static Object collect$suspendImpl(SharedFlowImpl flow, Object collector, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
