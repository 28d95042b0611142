// Stand-in for the lifecycle library's view model factory interface.
package androidx.lifecycle;

import kotlin.reflect.KClass;

public interface X_2 {
    W a(Class cls);

    W e(Class cls, h0.b_2 extras);

    W f(KClass modelClass, h0.b_2 extras);
}
