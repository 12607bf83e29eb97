// Stand-in for a suspend-function owner (obfuscated name b1.n_2): g(value, frame) re-entered by l4 frames.
package b1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class n_2 {
    public Object g(Object value, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
