// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory (obfuscated name a0_2): creates a
// view model from its class (b), its class and creation extras (k), or its Kotlin class (r).
package androidx.lifecycle;

import kotlin.reflect.KClass;

public interface a0_2 {
    Y_2 b(Class<Y_2> modelClass);

    Y_2 k(Class<Y_2> modelClass, l0.c_2 extras);

    Y_2 r(KClass<Y_2> modelClass, l0.c_2 extras);
}
