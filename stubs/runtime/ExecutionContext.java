// Stand-in for Kotlin's CoroutineContext as the exception handler sees it: a type only.
package runtime;

public interface ExecutionContext {
}
