/*
 * Passes each observed change to the wrapped function. Equality and hashing rest on that function,
 * so two wrappers around the same function count as the same observer.
 */
package observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to a lifecycle Observer.
 */
public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any observer that is not a FunctionObserver is unequal, even if it is another Observer
        // type.
        if (!(obj instanceof Observer)) {
            return false;
        }
        if (obj instanceof FunctionObserver) {
            return this.function.equals(((FunctionObserver) obj).function);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.function.hashCode();
    }
}
