// Stand-in for kotlinx-coroutines' EMPTY_RESUMES: the empty array of continuations to resume.
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;

public final class AbstractSharedFlowKt {
    public static final Continuation[] EMPTY_RESUMES = new Continuation[0];

    private AbstractSharedFlowKt() {
    }
}
