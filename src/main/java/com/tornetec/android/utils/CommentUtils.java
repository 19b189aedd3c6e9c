/*
 * Packs the six operation fields into a new JSONObject under the key names the server reads.
 */
package com.tornetec.android.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentUtils {

    /**
     * Body of the operation/ call (like, collect, follow, play, ...).
     */
    public static JSONObject getParams(int op_id, int op_obj, int op_type, int op_value, String userguid, int user_id) {
        JSONObject params = new JSONObject();
        // JSONObject.put throws here only for a null key, and every key is a literal, so the catch
        // is not reached with these arguments.
        try {
            params.put("user_id", user_id);
            params.put("userguid", userguid);
            params.put("op_id", op_id);
            params.put("op_type", op_type);
            params.put("op_value", op_value);
            params.put("op_obj", op_obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
