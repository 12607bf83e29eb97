// Stand-in for a suspend-function owner: g(value, frame), re-entered by the frames l4.m_2 and l4.q_2.
package b1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class n_2 {
    public Object g(Object value, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
