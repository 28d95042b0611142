// Stand-in for the material dialog builder: collects the parameters in b and makes the dialog.
package f3;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 {
    public final h.f b = new h.f();

    public b_2(Context context) {
        b.a = context;
    }

    public AlertDialog e() {
        AlertDialog.Builder builder = new AlertDialog.Builder(b.a)
                .setTitle(b.e)
                .setMessage(b.g)
                .setPositiveButton(b.h, b.i)
                .setNegativeButton(b.j, b.k)
                .setView(b.p);
        if (b.c != 0) {
            builder.setIcon(b.c);
        }
        return builder.create();
    }
}
