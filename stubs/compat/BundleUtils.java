// Stand-in for the support library's bundleOf: a Bundle from key/value pairs.
package compat;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class BundleUtils {
    public static Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle();
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else {
                // Other types throw ClassCastException here; androidx bundleOf throws
                // IllegalArgumentException.
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        return bundle;
    }
}
