// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.CompletedContinuation (internal in
// kotlin-stdlib): marks an intercepted continuation as released.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = throw IllegalStateException("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        throw IllegalStateException("This continuation is already complete")
    }
}
