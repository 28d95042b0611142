package app.torch;

import androidx.lifecycle.W;

import checks.NullChecks;

/**
 * Holds the billing repository for the UI; a null repository is rejected up front.
 */
public final class BillingViewModel extends W {
    public final BillingRepository repository;

    public BillingViewModel(BillingRepository billingRepository) {
        NullChecks.checkParameter(billingRepository, "billingRepository");
        repository = billingRepository;
    }
}
