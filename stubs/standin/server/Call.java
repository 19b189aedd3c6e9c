package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** A request to the stand-in server: route, the rest of the path, query parameters and JSON body. */
final class Call {

    final String method;
    final String route;
    /** Path after the route, e.g. the phone of send_phone_verify/{phone}; "" if none. */
    final String arg;
    final Map<String, String> query = new HashMap<>();
    final JsonObject body;
    final byte[] raw;
    final String contentType;

    Call(String method, String route, String arg, String rawQuery, byte[] raw, String contentType) {
        this.method = method;
        this.route = route;
        this.arg = arg;
        this.raw = raw;
        this.contentType = contentType == null ? "" : contentType;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
        }
        JsonObject parsed = new JsonObject();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) {
                parsed = e.getAsJsonObject();
            }
        }
        body = parsed;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** A body value (as a string) or else a query parameter; null when absent. */
    String str(String key) {
        String s = Json.str(body, key);
        return s != null ? s : query.get(key);
    }

    int num(String key) {
        return Json.toInt(str(key));
    }

    boolean has(String key) {
        return str(key) != null;
    }
}
