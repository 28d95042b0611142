// Stand-in for the billing library's data source: it keeps what it is given and sells nothing.
package billing;

import com.bravitec.flashlight.App;

public final class BillingDataSource {
    public static final Object lock = new Object();
    public static BillingDataSource instance;

    public final App application;
    public final String[] skus;
    public final String key;

    public BillingDataSource(App application, String[] skus, String key) {
        this.application = application;
        this.skus = skus;
        this.key = key;
    }
}
