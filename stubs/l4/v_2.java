// Stand-in for kotlinx-coroutines' SharedFlowImpl (obfuscated name l4.v_2): slot indexes C/D, slot
// release u(), collect j().
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class v_2 extends m4.b_2 {
    public long C;
    public long D;

    public Continuation[] u(long index) {
        return m4.c_2.a;
    }

    public static Object j(v_2 flow, Object collector, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
