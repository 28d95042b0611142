// Stand-in for the navigation library's destination: an id, its parent graph and a label.
package navigation;

import android.os.Bundle;

public class Destination {
    public final int id;
    public Graph parent;
    public final CharSequence label;

    public Destination(int id, CharSequence label) {
        this.id = id;
        this.label = label;
    }

    /** The arguments merged over this destination's defaults (it declares none). */
    public Bundle addInDefaultArgs(Bundle args) {
        Bundle merged = new Bundle();
        if (args != null) {
            merged.putAll(args);
        }
        return merged;
    }
}
