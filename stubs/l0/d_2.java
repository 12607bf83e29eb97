// Stand-in for AndroidX lifecycle's ViewModelInitializer (obfuscated name l0.d_2): the view-model
// class (a) and the function that creates it from creation extras (b).
package l0;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class d_2<T> {
    public final KClass<T> a;
    public final Function1<c_2, T> b;

    public d_2(KClass<T> a, Function1<c_2, T> b) {
        this.a = a;
        this.b = b;
    }
}
