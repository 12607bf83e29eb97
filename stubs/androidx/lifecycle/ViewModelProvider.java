// Stand-in for AndroidX lifecycle's ViewModelProvider, for its Factory: creates a view model from its
// class, from its class and creation extras, or from its Kotlin class (by default through its class).
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class<ViewModel> modelClass);

        ViewModel create(Class<ViewModel> modelClass, CreationExtras extras);

        default ViewModel create(KClass<ViewModel> modelClass, CreationExtras extras) {
            return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
        }
    }
}
