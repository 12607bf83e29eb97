// Stand-in for Kotlin's CoroutineContext as a dispatcher receives it: a type only.
package context;

public interface DispatchContext {
}
