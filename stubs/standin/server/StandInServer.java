package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's JSON server, which can't be had: a small server on the JDK's HttpServer that
 * does the work of the app's /app/v1.0/... calls with state kept in memory (routed by path alone, any
 * host), and serves the images and videos it hands out under /files/. SMS codes are only logged.
 */
public final class StandInServer {

    private static final String PREFIX = "/app/v1.0/";

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final State state;
    private final Map<String, Handler> routes = new HashMap<>();

    private StandInServer(HttpServer server) {
        this.server = server;
        state = new State("http://127.0.0.1:" + server.getAddress().getPort());
        new Accounts(state).register(routes);
        new Home(state).register(routes);
        new Operations(state).register(routes);
        new Questions(state).register(routes);
        new Study(state).register(routes);
        new Ranking(state).register(routes);
        new Teachers(state).register(routes);
        new Exams(state).register(routes);
        new Center(state).register(routes);
        new Records(state).register(routes);
        new Wallet(state).register(routes);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1 at port (0 = a free port). */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer s = new StandInServer(http);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** E.g. "http://127.0.0.1:8080". */
    public String address() {
        return state.address;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to phone (null if none). */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCode(phone);
        }
    }

    /** Test hook: the push registration id a user sent to jpush/ (null if none). */
    public String regid(int userId) {
        synchronized (state) {
            return state.user(userId).regid;
        }
    }

    /** Test hook: a pending alert for a user (show_message/): type 0 shows result as text, else result is an image file. */
    public void addAlert(int userId, int type, String title, String result) {
        synchronized (state) {
            state.user(userId).alerts.add(Json.obj("user_id", userId, "type", type, "title", title, "result", result));
        }
    }

    /** Test hook: an unread notification for a user (news/). */
    public void addNews(int userId, String content) {
        synchronized (state) {
            state.addNews(state.user(userId), content);
        }
    }

    /** Test hook: puts items in place of a seed list (e.g. "topics") and returns the list it held. */
    public JsonArray setList(String key, JsonArray items) {
        synchronized (state) {
            JsonArray old = state.list(key);
            state.seed.add(key, items);
            return old;
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.address());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Object[] file = Files.get(state, path.substring("/files/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, (String) file[0], (byte[]) file[1]);
                }
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            String route = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
            while (route.endsWith("/")) {
                route = route.substring(0, route.length() - 1);
            }
            String arg = "";
            while (!routes.containsKey(route) && route.contains("/")) {
                int i = route.lastIndexOf('/');
                arg = route.substring(i + 1) + (arg.isEmpty() ? "" : "/" + arg);
                route = route.substring(0, i);
            }
            Handler handler = routes.get(route);
            if (handler == null) {
                throw new Fail(404, "no such call: " + path);
            }
            Call call = new Call(ex.getRequestMethod(), route, arg, ex.getRequestURI().getRawQuery(), raw,
                    ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject answer;
            synchronized (state) {
                answer = handler.handle(call);
            }
            sendJson(ex, 200, answer);
        } catch (Fail f) {
            sendJson(ex, f.code, Json.error(f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, Json.error(String.valueOf(e)));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
