/*
 * Process-wide registry that produces crash entities through one processor per CrashType. a()
 * lazily creates the singleton from the context returned by e_2.g() and fails with
 * IllegalArgumentException when that context is null. Each processor is built on first use, cached
 * in a map, and given the shared context and the d and e objects made in the constructor. The
 * public overloads create a new entity from arguments, pass an existing entity through its type's
 * processor, or merge a list of entities into one object with a header.
 */
package com.ralnevan.insight.runtime.a;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class f {

    private b_2 d;
    private Context context;
    private d_2 e;
    private Map<CrashType, c_2> processors;

    @SuppressLint("StaticFieldLeak")
    private static volatile f instance;


    /**
     * If creating d or e throws, the error is reported and swallowed, leaving them null.
     * Processors built later receive those nulls.
     */
    private f(Context context) {
        processors = new HashMap<>();
        this.context = context;
        try {
            d = b_2.d();
            e = new d_2(context);
        } catch (Throwable err) {
            com.ralnevan.insight.c_2.a();
            com.ralnevan.insight.runtime.k_2.a(err, "");
        }
    }


    /**
     * Keeps throwing until e_2.g() returns a context. After the first success, the same instance
     * is returned every time.
     */
    public static f a() {
        if (instance == null) {
            Context context = com.ralnevan.insight.e_2.g();
            if (context == null) {
                throw new IllegalArgumentException("NpthBus not init");
            }
            instance = new f(context);
        }
        return instance;
    }

    /**
     * Each of the eight listed types gets one cached instance. Any other type yields null, which
     * is not cached, so the switch runs again on every call for it.
     */
    private c_2 a(CrashType type) {
        c_2 handler = processors.get(type);
        if (handler != null) {
            return handler;
        }
        switch (type) {
            case JAVA:
                handler = new j_2(context, d, e);
                break;
            case LAUNCH:
                handler = new k_2(context, d, e);
                break;
            case NATIVE:
                handler = new l_2(context, d, e);
                break;
            case ANR:
                handler = new a_2(context, d, e);
                break;
            case DART:
                handler = new h_2(context, d, e);
                break;
            case CUSTOM_JAVA:
                handler = new g_2(context, d, e);
                break;
            case ENSURE:
                handler = new i(context, d, e);
                break;
            case BLOCK:
                handler = new e_2(context, d, e);
                break;
            default:

        }
        if (handler != null) {
            processors.put(type, handler);
        }
        return handler;
    }

    /**
     * A null type or a missing processor gives null. Otherwise the processor builds a new entity
     * from args, with no input entity and true as the flag.
     */
    public final com.ralnevan.insight.entity.a_2 a(CrashType type, c_2.a_2 args) {
        if (type == null) {
            return null;
        }
        c_2 processor = a(type);
        if (processor != null) {
            return processor.a(null, args, true);
        }
        return null;
    }

    /**
     * Unlike the overload above, a null type or a missing processor returns the input unchanged
     * instead of null.
     */
    public final com.ralnevan.insight.entity.a_2 a(CrashType type, com.ralnevan.insight.entity.a_2 data) {
        if (type == null) {
            return data;
        }
        c_2 processor = a(type);
        if (processor != null) {
            return processor.a(data, null, false);
        }
        return data;
    }

    /**
     * An empty list returns null. Otherwise each entity's c() result goes into a "data" array, and
     * the caller's array goes under "all_data"; for example, two entities give a two-element
     * "data" array.
     */
    public final com.ralnevan.insight.entity.a_2 a(List<com.ralnevan.insight.entity.a_2> dataList,
                                            JSONArray extraDataArray) {
        if (dataList.isEmpty()) {
            return null;
        }
        com.ralnevan.insight.entity.a_2 temp = new com.ralnevan.insight.entity.a_2();
        JSONArray dataArray = new JSONArray();
        for (com.ralnevan.insight.entity.a_2 entity : dataList) {
            dataArray.put(entity.c());
        }
        temp.a("data", dataArray);
        temp.a("all_data", extraDataArray);
        // The header is built from the context and passed through the static and instance steps
        // below before it is attached to the merged entity.
        Header header = Header.a(context);

        Header.a(header);
        header.c();
        header.d();
        header.e();
        Header.b(header);
        temp.a(header);

        return temp;
    }

}
