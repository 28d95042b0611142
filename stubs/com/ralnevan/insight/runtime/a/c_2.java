// Stand-in for the crash SDK's report processor: builds or takes a report and stamps its crash type.
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;

import java.util.Map;

public abstract class c_2 {

    /** The caller's arguments: the key/values of a new report. */
    public static class a_2 {
        public final Map<String, Object> a;

        public a_2(Map<String, Object> values) {
            this.a = values;
        }
    }

    protected c_2(Context context, b_2 settings, d_2 store) {
    }

    /** The crash type this processor stamps. */
    protected abstract CrashType type();

    /** Returns the report (made new from args when null) with "crash_type" set to the type's name. */
    public com.ralnevan.insight.entity.a_2 a(com.ralnevan.insight.entity.a_2 report, a_2 args, boolean fresh) {
        if (report == null) {
            report = new com.ralnevan.insight.entity.a_2();
            for (Map.Entry<String, Object> entry : args.a.entrySet()) {
                report.a(entry.getKey(), entry.getValue());
            }
        }
        report.a("crash_type", type().name());
        return report;
    }
}
