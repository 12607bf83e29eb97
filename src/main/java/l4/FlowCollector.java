/*
 * Callback that takes each value together with the caller's Continuation, so emits can suspend.
 */
package l4;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
   Object emit(Object value, Continuation continuation);
}
