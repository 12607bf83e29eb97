// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.BaseContinuationImpl, which is internal in
// kotlin-stdlib, so Kotlin code cannot extend it (and a class under its own name would replace the
// stdlib's): the base of the tree's continuation frames, with the members they override or call.
package coroutines

import java.io.Serializable
import kotlin.coroutines.Continuation

abstract class BaseContinuationImpl(val completion: Continuation<Any?>?) : Continuation<Any?>, Serializable {

    protected open fun releaseIntercepted() {
    }

    // Makes a new frame for the value and completion; frames that support it override this.
    open fun create(value: Any?, completion: Any?): Any? {
        throw UnsupportedOperationException("create(Any?, Any?) has not been overridden")
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
