// Stand-in for Kotlin's Continuation as the dead coroutine-start code sees it: resumeWith(result).
package continuations;

public interface Resumable {
    void resumeWith(Object result);
}
