// Stand-in for Kotlin's Function1 as wrapped by a lifecycle Observer adapter: invoke(value).
package observer;

public interface ObserverCallback {
    Object invoke(Object value);
}
