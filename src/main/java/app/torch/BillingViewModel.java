/*
 * View model that holds a billing repository; the Kotlin null check rejects a null repository at
 * construction.
 */
package app.torch;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.W;


public final class BillingViewModel extends W {
    public final BillingRepository repository;

    public BillingViewModel(BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        repository = billingRepository;
    }
}
