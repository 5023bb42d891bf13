// Stand-in for the app's own server (which can't be had): a small HTTP server with in-memory state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes: POST /api/&lt;method&gt; (form-urlencoded UTF-8 body, JSON answer; downloadContractPdf answers a PDF),
 * GET /zip?zipcode=&lt;7 digits&gt;, GET /img/&lt;name&gt; (a generated PNG).
 * Each area class adds its methods through {@link #register}.
 */
public class StubServer {

    /** One API method: answers a JsonElement (sent as JSON), a byte[] (sent as a PDF) or a Raw reply. */
    public interface Handler {
        Object handle(Req r);
    }

    /** A reply with its own HTTP code and type. */
    public record Raw(int code, String type, byte[] body) {
    }

    private final HttpServer server;
    private final State state;
    private final Map<String, Handler> handlers = new HashMap<>();

    private StubServer(HttpServer server, State state) {
        this.server = server;
        this.state = state;
    }

    /** Starts on 127.0.0.1:port (0 = a free port), with the state read from the seed file. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer s = new StubServer(http, State.load());
        AccountApi.install(s);
        RegisterApi.install(s);
        PhotoApi.install(s);
        JobApi.install(s);
        HistoryApi.install(s);
        MyPageApi.install(s);
        http.createContext("/api/", s::api);
        http.createContext("/zip", s::zip);
        http.createContext("/img/", s::img);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return s;
    }

    public void register(String method, Handler h) {
        handlers.put(method, h);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server: " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void api(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> params = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query).forEach(params::putIfAbsent);
        Handler h = handlers.get(method);
        Object answer;
        int code = 200;
        if (h == null) {
            code = 404;
            answer = Req.fail(404, "unknown method " + method);
        } else {
            try {
                synchronized (state) {
                    answer = h.handle(new Req(method, params, state, "http://" + ex.getRequestHeaders().getFirst("Host") + "/"));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                answer = Req.fail(500, String.valueOf(e));
            }
        }
        state.log("api " + method + " " + params.keySet() + " -> " + (answer instanceof JsonObject o && o.has("status") ? o.get("status") : answer instanceof Raw raw ? raw.code() : "pdf"));
        if (answer instanceof Raw raw) send(ex, raw.code(), raw.type(), raw.body());
        else if (answer instanceof byte[] bytes) send(ex, code, "application/pdf", bytes);
        else send(ex, code, "application/json; charset=UTF-8", ((JsonElement) answer).toString().getBytes(StandardCharsets.UTF_8));
    }

    // Postal-code lookup, zipcloud style: status 200 with results, or 400 and no results
    private void zip(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String code = query == null ? "" : parseForm(query).getOrDefault("zipcode", "");
        JsonObject out = new JsonObject();
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        String[] addr;
        synchronized (state) {
            addr = state.zip(code.replace("-", ""));
        }
        if (addr != null) {
            JsonObject r = new JsonObject();
            r.addProperty("zipcode", code);
            r.addProperty("address1", addr[0]);
            r.addProperty("address2", addr[1]);
            r.addProperty("address3", addr[2]);
            results.add(r);
        }
        // Unlike zipcloud, which answers a well-formed code with no match by status 200 with null
        // results and a null message, this stub answers with status 400, a message and an empty
        // results array, and gives an empty message rather than null on a match; a match here also
        // carries only zipcode and address1 to address3, without zipcloud's kana1 to kana3 and
        // prefcode.
        out.addProperty("status", addr != null ? 200 : 400);
        out.addProperty("message", addr != null ? "" : "no address for " + code);
        out.add("results", results);
        send(ex, 200, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    // Any name gives an image; the name picks its colours, so different names look different
    private void img(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        if (name.isEmpty()) {
            send(ex, 404, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean banner = name.startsWith("campaign");
        send(ex, 200, "image/png", Png.make(banner ? 320 : 160, banner ? 120 : 120, name.hashCode()));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }
}
