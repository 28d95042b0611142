/*
 * ViewModel factory that builds BillingViewModel instances around one BillingRepository. The
 * application constructor first obtains the process-wide BillingDataSource, creating it under a
 * lock if none exists, and wraps it in a new repository. The other constructor takes a ready
 * repository. e ignores its extras and calls a(Class).
 */
package app.torch;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.W;
import androidx.lifecycle.X_2;

import billing.BillingDataSource;

import com.bravitec.flashlight.App;

public final class BillingViewModelFactory implements X_2 {

    public final BillingRepository repository;

    public BillingViewModelFactory(
            App application,
            String base64EncodedPublicKey) {

        Intrinsics.checkNotNullParameter(base64EncodedPublicKey, "base64EncodedPublicKey");

        Object lock = BillingDataSource.lock;
        String[] strings = App.emptyStrings;

        // Double-checked: the unlocked read skips the lock once the instance exists, and the
        // repeated read inside the lock stops two threads from each creating one.
        BillingDataSource instance = BillingDataSource.instance;
        if (instance == null) {
            synchronized (lock) {
                instance = BillingDataSource.instance;
                if (instance == null) {
                    instance = new BillingDataSource(
                            application,
                            strings,
                            base64EncodedPublicKey
                    );
                    BillingDataSource.instance = instance;
                }
            }
        }
        this.repository = new BillingRepository(instance);
    }

    public BillingViewModelFactory(BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        this.repository = billingRepository;
    }

    @Override
    public W a(Class cls) {

        // Only BillingViewModel or a supertype of it is accepted; anything else throws.
        if (!cls.isAssignableFrom(BillingViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new BillingViewModel(repository);
    }

    @Override
    public W e(Class cls, h0.b_2 extras) {
        return a(cls);
    }

    @Override
    public W f(kotlin.reflect.KClass modelClass, h0.b_2 extras) {
        return q0.a_2.a(
                this,
                modelClass,
                extras
        );
    }
}
