// Stand-in for kotlinx-coroutines' resumeCancellableWith: resumes a continuation with a value.
package dispatch;

import continuations.Resumable;

public final class ResumeDispatcher {
    private ResumeDispatcher() {
    }

    public static void resumeCancellable(Object continuation, Object value, Object onCancellation) {
        if (continuation instanceof Resumable) {
            ((Resumable) continuation).resumeWith(value);
        }
    }
}
