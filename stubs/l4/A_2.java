// Stand-in for kotlinx-coroutines' StateFlowImpl (obfuscated name l4.A_2): a state flow with slots;
// collect a() as the l4 frames call it. (Stubs build without src/main/java, so the collector is
// typed Object here, not l4.h_2.)
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class A_2 extends m4.b_2 {
    public Object a(Object collector, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
