// Stand-in for a kotlinx-coroutines flow collector: emit g().
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class e_2 {
    public Object g(Object value, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
