package com.tornetec.android.net;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Volley's HTTP stack with the server setting: when the system property "app.server" is set
 * (e.g. http://127.0.0.1:8080), each request goes to that scheme, host and port with its own
 * path and query; when it is not set, URLs are left alone.
 */
public class ServerStack extends HurlStack {

    public static URL rewrite(URL url) throws IOException {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        URL base = new URL(server);
        return new URL(base.getProtocol(), base.getHost(), base.getPort(), url.getFile());
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        return super.createConnection(rewrite(url));
    }
}
