// Stand-in for androidx.preference's click listener interface.
package o0;

import androidx.preference.Preference;

public interface k_2 {
    void a(Preference preference);
}
