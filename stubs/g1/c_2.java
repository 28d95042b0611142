// Stand-in for the video SDK's global state: a, the application context the caller sets.
package g1;

import android.content.Context;

public class c_2 {

    public static Context a;
}
