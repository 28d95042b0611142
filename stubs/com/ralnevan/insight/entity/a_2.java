// Stand-in for the crash SDK's report: a JSON object.
package com.ralnevan.insight.entity;

import org.json.JSONObject;

public class a_2 {
    private final JSONObject json = new JSONObject();

    public JSONObject c() {
        return json;
    }

    public void a(String key, Object value) {
        Header.put(json, key, value);
    }

    /** Puts the header's JSON under "header". */
    public void a(Header header) {
        a("header", header.json);
    }
}
