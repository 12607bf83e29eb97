// Stand-in for the flow kotlinx-coroutines' retryWhen() returns: collect a(), re-entered by the frame
// l4.RetryWhenCollectFrame (the collector is typed Object here).
package l4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class o_2 {
    public Object a(Object collector, Continuation continuation) {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
