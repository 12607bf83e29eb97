// Stand-in for kotlinx-coroutines' retrying flow (obfuscated name l4.o_2): collect a(). (The collector
// is typed Object: stubs build without src/main/java's l4.h_2.)
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class o_2 {
    public Object a(Object collector, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
