// Stand-in for the lifecycle library's helper that creates a view model from a Kotlin class.
package q0;

import androidx.lifecycle.W;
import androidx.lifecycle.X_2;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class a_2 {
    /** Hands the Java class of {@code modelClass} to the factory. */
    public static W a(X_2 factory, KClass modelClass, h0.b_2 extras) {
        return factory.e(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
