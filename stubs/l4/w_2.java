// Stand-in for kotlinx-coroutines' flow helpers (obfuscated name l4.w_2): the NONE state marker b and
// emitAll d().
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class w_2 {
    public static final Object b = new Object();

    private w_2() {
    }

    public static Object d(Object collector, k4.s_2 channel, boolean consume, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
