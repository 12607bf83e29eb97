// Stand-in for kotlinx-coroutines' CallbackFlowBuilder: collectTo() (the scope is typed Object here).
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CallbackFlowBuilder {
    public Object collectTo(Object scope, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
