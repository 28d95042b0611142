// Stand-in for the crash SDK's report header: app, OS, device, display and locale facts as JSON.
package com.ralnevan.insight.entity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class Header {
    final JSONObject json = new JSONObject();
    private final Context context;

    private Header(Context context) {
        this.context = context;
    }

    public static Header a(Context context) {
        return new Header(context);
    }

    /** The app: package name, version name and code. */
    public static void a(Header header) {
        String name = header.context.getPackageName();
        put(header.json, "package", name);
        try {
            PackageInfo info = header.context.getPackageManager().getPackageInfo(name, 0);
            put(header.json, "version_name", info.versionName);
            put(header.json, "version_code", info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The display: size in pixels and density. */
    public static void b(Header header) {
        DisplayMetrics metrics = header.context.getResources().getDisplayMetrics();
        put(header.json, "resolution", metrics.widthPixels + "x" + metrics.heightPixels);
        put(header.json, "density_dpi", metrics.densityDpi);
    }

    /** The OS: name, release and SDK level. */
    public void c() {
        put(json, "os", "Android");
        put(json, "os_version", Build.VERSION.RELEASE);
        put(json, "os_api", Build.VERSION.SDK_INT);
    }

    /** The device: manufacturer, brand and model. */
    public void d() {
        put(json, "device_manufacturer", Build.MANUFACTURER);
        put(json, "device_brand", Build.BRAND);
        put(json, "device_model", Build.MODEL);
    }

    /** The locale and time zone. */
    public void e() {
        put(json, "language", Locale.getDefault().toLanguageTag());
        put(json, "timezone", TimeZone.getDefault().getID());
    }

    static void put(JSONObject target, String key, Object value) {
        try {
            target.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
