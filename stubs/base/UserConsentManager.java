// Stand-in for the ads SDK's user consent manager: one instance per process, made under LOCK.
package base;

import android.content.Context;

import support.SyncLock;

public final class UserConsentManager {
    public static final SyncLock LOCK = new SyncLock();
    public static UserConsentManager instance;
    private final Context context;

    public UserConsentManager(Context context) {
        this.context = context;
    }
}
