// Stand-in for Kotlin's AbstractCoroutineContextElement: a context element made with its key.
package runtime;

public abstract class BaseContextElement {
    public BaseContextElement(Object key) {
    }
}
