// Stand-in for the support library's handle on a window's decor view.
package views;

import android.view.View;

public class DecorViewHandle {
    public final View view;

    public DecorViewHandle(View view) {
        this.view = view;
    }
}
