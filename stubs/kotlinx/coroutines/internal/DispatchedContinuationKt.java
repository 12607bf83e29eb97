// Stand-in for kotlinx-coroutines' resumeCancellableWith (kotlinx.coroutines.internal): resumes a
// continuation with a value.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;

public final class DispatchedContinuationKt {
    private DispatchedContinuationKt() {
    }

    public static void resumeCancellableWith(Object continuation, Object value, Object onCancellation) {
        if (continuation instanceof Continuation) {
            ((Continuation) continuation).resumeWith(value);
        }
    }
}
