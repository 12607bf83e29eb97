// Stand-in for AndroidX lifecycle's ViewModelInitializer: the view-model class (clazz) and the function
// that creates it from creation extras (initializer).
package androidx.lifecycle.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ViewModelInitializer<T> {
    public final KClass<T> clazz;
    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(KClass<T> clazz, Function1<CreationExtras, T> initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }
}
