/*
 * Asserts how crash reports are built and joined. Before any context is given, the entry call must
 * throw with a fixed message. After com.ralnevan.insight.e_2.a receives the application context, a
 * report is built for every CrashType value. Each report's JSON must carry crash_type and the
 * supplied msg. Joining an empty list must give null, and joining the reports must fill data and
 * all_data and add a header with the package name.
 */
package com.ralnevan.insight.runtime.a;

import static org.junit.Assert.*;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.a_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void reportsNeedTheContextAreStampedAndJoined() throws Exception {
        // This check needs the uninitialized state, so it has to come before the context is passed
        // in.
        assertEquals("NpthBus not init", assertThrows(IllegalArgumentException.class, f::a).getMessage());
        Context context = RuntimeEnvironment.getApplication();
        com.ralnevan.insight.e_2.a(context);
        List<a_2> reports = new ArrayList<>();
        for (CrashType type : CrashType.values()) {
            // Each report gets a distinct message so the check below can tell reports apart by
            // type.
            a_2 report = f.a().a(type, new c_2.a_2(Map.of("msg", "boom " + type)));
            assertEquals(type.name(), report.c().getString("crash_type"));
            assertEquals("boom " + type, report.c().getString("msg"));
            reports.add(report);
        }
        // Nothing to join gives null rather than an empty report.
        assertNull(f.a().a(new ArrayList<>(), new JSONArray()));
        JSONObject joined = f.a().a(reports, new JSONArray().put("extra")).c();
        assertEquals(8, joined.getJSONArray("data").length());
        assertEquals("extra", joined.getJSONArray("all_data").getString(0));
        // The header's package must match the context given at init.
        assertEquals(context.getPackageName(), joined.getJSONObject("header").getString("package"));
    }
}
