// Stand-in for the ads SDK's ad object: the format it was made for, its context and extras.
package E3;

import android.content.Context;
import android.os.Bundle;

public class d_2 {

    public final Context context;
    public final String format;
    public final Bundle extras;

    public d_2(Context context, String format, Bundle extras) {
        this.context = context;
        this.format = format;
        this.extras = extras;
    }
}
