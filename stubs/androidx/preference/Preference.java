// Stand-in for androidx.preference's Preference: a row view whose click goes to its o0.k_2 listener.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This Preference is a TextView; the androidx Preference is not a View.
 */
public class Preference extends TextView {
    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreferenceClickListener(o0.k_2 listener) {
        setOnClickListener(view -> listener.a(this));
    }
}
