// Stand-in for kotlinx-coroutines' AbstractFlow: collect a(collector, frame), re-entered by the frame
// l4.AbstractFlowCollectFrame.
package b1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class m_2 {
    public Object a(Object value, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
