// Stand-in for the dialog builder's parameters: context, icon, title, message, buttons and view.
package h;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class f {
    public Context a;
    public int c;
    public CharSequence e;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    public View p;
}
