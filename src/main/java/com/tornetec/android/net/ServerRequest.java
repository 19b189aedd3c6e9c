package com.tornetec.android.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * A request to the app's server: the body (if any) is sent as JSON; the answer is handed back as
 * a JSONObject when cls is JSONObject.class, else parsed by Gson into cls (null when cls is null).
 */
public class ServerRequest<T> extends JsonRequest<T> {

    private static final Gson GSON = new Gson();

    private final Class<T> cls;

    public ServerRequest(int method, String url, JSONObject body, Class<T> cls,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
        this.cls = cls;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            T result;
            if (cls == null) {
                result = null;
            } else if (cls == JSONObject.class) {
                result = (T) new JSONObject(json);
            } else {
                result = GSON.fromJson(json, cls);
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
