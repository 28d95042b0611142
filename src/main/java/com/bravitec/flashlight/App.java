/*
 * Loads a native library in a static initializer, and sets up the process in onCreate only if that
 * load succeeded. Setup wraps the default uncaught-exception handler and removes a legacy
 * "user_attracted" preference. It then creates or reuses the shared UserConsentManager instance
 * and fills platformId, platformKey and sdkClient from the three native methods. If the library
 * failed to load, all of these fields stay null.
 */
package com.bravitec.flashlight;

import support.SyncLock;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import base.UserConsentManager;

import app.torch.BillingViewModelFactory;
import app.torch.UncaughtExceptionFilter;

public final class App extends Application {
    public static final String[] emptyStrings = new String[]{""};
    /**
     * Set by the static block when loading the library throws UnsatisfiedLinkError. onCreate then
     * skips all of its setup.
     */
    public static boolean libraryLoadFailed = false;
    public String platformId;
    public String platformKey;
    public BillingViewModelFactory sdkClient;
    public UserConsentManager userConsentManager;

    static {
        try {
            System.loadLibrary("Galois");
        } catch (UnsatisfiedLinkError ignored) {
            libraryLoadFailed = true;
        }
    }

    /**
     * Returns the SIM country for CDMA phones and the network country otherwise. A missing
     * TelephonyManager or a null ISO value yields an empty string rather than null.
     */
    public final String getSimCountryCode() {
        String netCountry;
        TelephonyManager tm = (TelephonyManager) this.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
            netCountry = tm.getSimCountryIso();
        } else if (tm != null) {
            netCountry = tm.getNetworkCountryIso();
        } else {
            netCountry = null;
        }
        return netCountry == null ? "" : netCountry;
    }

    public final UserConsentManager getUserConsentManager() {
        return this.userConsentManager;
    }

    public final boolean isFlagSet() {
        SharedPreferences pref = this.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        return pref.getBoolean("", false);
    }

    private final native String a();

    private final native String b();

    private final native String c();

    @Override
    public final void onCreate() {
        super.onCreate();
        // Returns before the native methods a(), b() and c() are reached, since they cannot run
        // without the library.
        if (libraryLoadFailed) return;
        // The previous default handler is passed into the new one, so it is kept rather than
        // dropped.
        Thread.setDefaultUncaughtExceptionHandler(
                new UncaughtExceptionFilter(Thread.getDefaultUncaughtExceptionHandler()));
        SharedPreferences prefsMigration = this.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE);
        // One-time cleanup: the key is removed only when present, and apply() writes the change
        // asynchronously.
        if (prefsMigration.contains("user_attracted")) {
            SharedPreferences.Editor editor = prefsMigration.edit();
            editor.remove("user_attracted");
            editor.apply();
        }
        SyncLock lock = UserConsentManager.LOCK;
        Context context = this.getApplicationContext();
        UserConsentManager manager = UserConsentManager.instance;
        // Checked again inside UserConsentManager.LOCK, so a manager created by another thread in
        // the meantime is reused rather than replaced.
        if (manager == null) {
            synchronized (lock) {
                manager = UserConsentManager.instance;
                if (manager == null) {
                    manager = new UserConsentManager(context);
                    UserConsentManager.instance = manager;
                }
            }
        }
        // The manager is stored before the native calls, so it is set even if a later step throws.
        this.userConsentManager = manager;
        String arg = a();
        this.platformId = arg;
        String arg0 = b();
        this.platformKey = arg0;
        this.sdkClient = new BillingViewModelFactory(this, this.c());
    }

}
