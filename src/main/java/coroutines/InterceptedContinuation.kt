/*
 * Continuation base that keeps its own coroutine context and caches an intercepted continuation,
 * which it hands back to the context's interceptor when released.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class InterceptedContinuation : BaseContinuationImpl {
    public constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    /**
     * A null completion leaves _context null, so reading context then throws.
     */
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @JvmField
    public val _context: CoroutineContext?

    override val context: CoroutineContext get() = _context!!

    @JvmField
    @Transient
    public var intercepted: Continuation<Any?>? = null

    /**
     * The context must hold a ContinuationInterceptor whenever intercepted is set to another
     * continuation, or the !! throws.
     */
    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Marks the intercepted continuation as already released
        this.intercepted = CompletedContinuation
    }
}
