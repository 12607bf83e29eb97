// Stand-in for a kotlinx-coroutines flow collector: emit g(value, frame), re-entered by the frames
// l4.EmitFrame and l4.ValueEmitFrame.
package b1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class n_2 {
    public Object g(Object value, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
