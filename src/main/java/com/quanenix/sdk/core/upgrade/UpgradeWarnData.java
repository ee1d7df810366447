/*
 * Holds a raw JSON string for upgrade warnings and logs each value passed to setJson. setJson
 * stores the string before any check, so an empty or unparsable value is still kept; non-empty
 * input is then parsed as a JSON array.
 */
package com.quanenix.sdk.core.upgrade;

import android.text.TextUtils;

import com.sdk.core.api.util.ExceptionLogger;

import org.json.JSONArray;

public class UpgradeWarnData {

    public String json = null;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        ExceptionLogger.debug("", "DebugUpgradeWarnData setData:" + json);
        this.json = json;
        if (TextUtils.isEmpty(json)) return;
        try {
            // Only checks that the first three entries can be read; their values are not kept
            JSONArray array = new JSONArray(json);
            // Arrays with fewer than three entries are kept without any entry being read.
            if (array.length() >= 3) {
                String start = array.getString(0);
                String end = array.getString(1);
                String message = array.getString(2);
            }
        } catch (Throwable e) {
            // Catching Throwable logs parse errors, such as input that is not a JSON array,
            // instead of passing them to the caller.
            ExceptionLogger.error(e);
        }
    }

}
