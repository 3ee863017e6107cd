/*
 * Stand-in for the app's REST backend (Constants.ROOT, Constants.FIREBASE_ROOT and the search roots
 * in BuildConfig), which can't be had. A small HTTP server on 127.0.0.1 built on the JDK's
 * com.sun.net.httpserver: it routes each endpoint the app calls to a handler that computes the
 * answer from the request, its data set (data.json beside this file) and what earlier calls stored
 * in memory. Every answer is HTTP 200 with a JSON body; success is "status": 200, a refusal carries
 * another status and a "message", as the app's callers check. See README.md for the endpoints.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Computes the JSON answer of one endpoint. */
    public interface Handler {
        JsonElement handle(Req req);
    }

    /** A refusal: answered as {"status": code, "message": message}. */
    public static final class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer running;

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer http;

    public BackendServer(Store store) {
        this.store = store;
        AuthApi.register(this, store);
        CatalogApi.register(this, store);
        BookingApi.register(this, store);
        AccountApi.register(this, store);
        PassApi.register(this, store);
        LiveApi.register(this, store);
        PagesApi.register(this, store);
        PayApi.register(this, store);
    }

    /** Starts the server in this process on 127.0.0.1:port (0 = a free port); returns the root URL. */
    public static synchronized String start(int port) {
        stop();
        running = new BackendServer(Store.load());
        running.listen(port);
        return running.rootUrl();
    }

    /** Stops the server started by {@link #start(int)}, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The store of the running server (a test reads e.g. the OTP sent for a temp id). */
    public static synchronized Store store() {
        return running == null ? null : running.store;
    }

    /** Serves on the port given (default 8080) until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String root = start(port);
        System.out.println(root);
        Thread.currentThread().join();
    }

    void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on 127.0.0.1:" + port, e);
        }
        http.createContext("/", this::serve);
        // Daemon threads: a test's JVM may end while the server still runs.
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds a route: method (or "*"), path pattern with {name} segments. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonElement out;
        try {
            Req req = new Req(ex, store);
            synchronized (store) {
                out = dispatch(req);
            }
        } catch (ApiError e) {
            out = error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = error(500, "Something went wrong: " + e);
        }
        // A handler answering a plain string (terms page, signature check) is sent as that text.
        boolean text = out != null && out.isJsonPrimitive() && out.getAsJsonPrimitive().isString();
        byte[] body = (text ? out.getAsString() : GSON.toJson(out == null ? JsonNull.INSTANCE : out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (text ? (out.getAsString().startsWith("<") ? "text/html" : "text/plain")
            : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    JsonElement dispatch(Req req) {
        for (Route r : routes) {
            if (r.match(req)) {
                return r.handler.handle(req);
            }
        }
        throw new ApiError(404, "No endpoint " + req.method + " " + req.path);
    }

    static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** {"status": 200, "message": message} to which a handler adds its fields. */
    static JsonObject ok(String message) {
        return error(200, message);
    }

    static Gson gson() {
        return GSON;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }

        boolean match(Req req) {
            if (!method.equals("*") && !method.equalsIgnoreCase(req.method)) {
                return false;
            }
            String[] segs = split(req.path);
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (i >= segs.length) {
                    return false;
                }
                if (p.startsWith("{")) {
                    vars.put(p.substring(1, p.length() - 1), segs[i]);
                } else if (!p.equalsIgnoreCase(segs[i])) {
                    return false;
                }
            }
            if (segs.length != parts.length) {
                return false;
            }
            req.vars = vars;
            return true;
        }

        static String[] split(String path) {
            String p = path.replaceAll("^/+|/+$", "");
            return p.isEmpty() ? new String[0] : p.split("/+");
        }
    }

    /** One request: method, path, path variables, query, JSON or form body, and the signed-in user. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final JsonObject body;
        /** The files of a multipart body, by field name. */
        public final Map<String, Upload> files = new LinkedHashMap<>();
        /** The root URL the client used to reach this server (e.g. for a success URL). */
        public final String root;
        public Map<String, String> vars = new LinkedHashMap<>();
        final String token;
        private final Store store;

        /** An empty request (no filters), for a search a handler makes itself. */
        Req() {
            method = "GET";
            path = "/";
            body = new JsonObject();
            root = null;
            token = null;
            store = null;
        }

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject b = new JsonObject();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(raw, type, b);
            } else if (text.startsWith("{")) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    b = e.getAsJsonObject();
                }
            } else if (!text.isEmpty()) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(text, form);
                for (Map.Entry<String, String> f : form.entrySet()) {
                    b.addProperty(f.getKey(), f.getValue());
                }
            }
            body = b;
            token = tokenOf(ex);
            String host = ex.getRequestHeaders().getFirst("Host");
            root = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        private static String tokenOf(HttpExchange ex) {
            for (String name : new String[]{"Authorization", "token", "X-Access-Token", "access_token"}) {
                String v = ex.getRequestHeaders().getFirst(name);
                if (v != null && !v.trim().isEmpty()) {
                    v = v.trim();
                    return v.regionMatches(true, 0, "Bearer ", 0, 7) ? v.substring(7).trim() : v;
                }
            }
            return null;
        }

        /** A path variable, URL-decoded. */
        public String var(String name) {
            String v = vars.get(name);
            return v == null ? null : decode(v);
        }

        /**
         * A value from the body, then the query, by its snake_case key or the camelCase form of it
         * (the app posts both kinds of models).
         */
        public String str(String... keys) {
            for (String k : keys) {
                for (String key : new String[]{k, camel(k)}) {
                    JsonElement e = body.get(key);
                    if (e != null && !e.isJsonNull()) {
                        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    }
                    if (query.get(key) != null) {
                        return query.get(key).trim();
                    }
                }
            }
            return null;
        }

        /** A value of the request, else of its location object or the location's geo (search bodies nest them). */
        public String loc(String... keys) {
            String v = str(keys);
            JsonElement l = body.get("location");
            for (int depth = 0; v == null && l != null && l.isJsonObject() && depth < 2; depth++) {
                for (String k : keys) {
                    JsonElement e = l.getAsJsonObject().get(k);
                    if (v == null && e != null && e.isJsonPrimitive()) {
                        v = e.getAsString();
                    }
                }
                l = l.getAsJsonObject().get("geo");
            }
            return v;
        }

        public int num(int fallback, String... keys) {
            String v = str(keys);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public JsonElement json(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e == null) {
                    e = body.get(camel(k));
                }
                if (e != null && !e.isJsonNull()) {
                    return e;
                }
            }
            return null;
        }

        /** The signed-in user, or null. */
        public JsonObject user() {
            return store.userByToken(token);
        }

        /** The signed-in user, or an ApiError 401 when there is none. */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) {
                throw new ApiError(401, "Please log in to continue");
            }
            return u;
        }

        static String camel(String snake) {
            StringBuilder sb = new StringBuilder();
            boolean up = false;
            for (char c : snake.toCharArray()) {
                if (c == '_') {
                    up = true;
                } else {
                    sb.append(up ? Character.toUpperCase(c) : c);
                    up = false;
                }
            }
            return sb.toString();
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        /** A multipart body: its plain fields into the body, its files (parts with a file name) into files. */
        private void parseMultipart(byte[] raw, String type, JsonObject into) {
            int at = type.indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String delimiter = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 keeps one char a byte, so the parts' offsets are the body's
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(delimiter))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) {
                    continue;
                }
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), new Upload(file.group(1), bytes));
                } else {
                    into.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        }
    }

    /** A file sent in a multipart body: its name and its bytes. */
    public static final class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** A JSON object of key, value pairs (strings, numbers, booleans, JSON elements or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    /** A JSON array of the values given (as in {@link #obj}), or of one list's items. */
    static JsonArray list(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items.length == 1 && items[0] instanceof List ? ((List<?>) items[0]).toArray() : items) {
            a.add(json(x));
        }
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        return v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString());
    }

    static JsonPrimitive p(String s) {
        return new JsonPrimitive(s);
    }

    static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }
}
