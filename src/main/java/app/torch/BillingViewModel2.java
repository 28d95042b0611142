/*
 * ViewModel that holds the BillingRepository given to it; the constructor rejects null.
 */
package app.torch;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.W;

public final class BillingViewModel2 extends W {

    public final BillingRepository billingRepository;

    public BillingViewModel2(BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        this.billingRepository = billingRepository;
    }
}
