// Stand-in for Kotlin's BaseContinuationImpl (internal in kotlin-stdlib, so it cannot be extended):
// the base of the tree's continuation frames, with the members they override or call.
package coroutines

import java.io.Serializable
import kotlin.coroutines.Continuation

abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?>, Serializable {

    protected open fun releaseIntercepted() {
    }

    // Makes a new frame for the value and completion; frames that support it override this.
    open fun create(value: Any?, completion: Any?): Any? {
        throw UnsupportedOperationException("create(Any?, Any?) has not been overridden")
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
