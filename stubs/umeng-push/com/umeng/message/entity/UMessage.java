/*
 * Stand-in for Umeng push's UMessage (only push 6.0.1 is served, without the API the app calls): a pushed
 * message, read from its JSON: display_type at the top, title/text/ticker in "body", and the string pairs
 * of "extra".
 */
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String display_type;
    public String title;
    public String text;
    public String ticker;
    public Map<String, String> extra = new HashMap<>();
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        display_type = raw.optString("display_type");
        JSONObject body = raw.optJSONObject("body");
        if (body == null) body = raw;
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
        JSONObject ext = raw.optJSONObject("extra");
        if (ext != null) {
            for (Iterator<String> keys = ext.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, ext.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
