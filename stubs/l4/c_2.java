// Stand-in for kotlinx-coroutines' CallbackFlowBuilder: collectTo c() (the scope is typed Object here).
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class c_2 {
    public Object c(Object scope, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
