// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory default create(KClass, extras)
// (obfuscated name B.i.a): forwards to the factory's create(Class, extras).
package B;

import androidx.lifecycle.Y_2;
import androidx.lifecycle.a0_2;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import l0.c_2;

public final class i {
    private i() {
    }

    public static Y_2 a(a0_2 factory, KClass<Y_2> modelClass, c_2 extras) {
        return factory.k(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
