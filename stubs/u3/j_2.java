// Stand-in for the material library's fade helper: holds the view whose alpha is animated.
package u3;

import android.view.View;

public class j_2 {
    public View d;
}
