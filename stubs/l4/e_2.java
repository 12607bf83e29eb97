// Stand-in for a kotlinx-coroutines flow collector: emit g(), re-entered by the frame
// l4.CollectorEmitFrame.
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class e_2 {
    public Object g(Object value, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
