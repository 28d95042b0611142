// Stand-in for the crash SDK's DART report processor.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

public final class h_2 extends c_2 {
    public h_2(Context context, b_2 settings, d_2 store) {
        super(context, settings, store);
    }

    @Override
    protected CrashType type() {
        return CrashType.DART;
    }
}
