// Stand-in for kotlinx-coroutines' CallbackFlowBuilder (obfuscated name l4.c_2): collectTo c().
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class c_2 {
    public Object c(Object scope, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
