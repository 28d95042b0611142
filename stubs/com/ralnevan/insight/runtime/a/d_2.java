// Stand-in for the crash SDK's report store, made for a context.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

public final class d_2 {
    public d_2(Context context) {
    }
}
