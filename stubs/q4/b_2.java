// Stand-in for AndroidX WebKit's BoundaryInterfaceReflectionUtil (obfuscated name q4.b_2): f() casts an
// invocation handler to a boundary interface through a proxy.
package q4;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class b_2 {
    private b_2() {
    }

    public static Object f(Class type, Object handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (InvocationHandler) handler);
    }
}
