/*
 * Backend stand-in (test code, not part of the app): the app's own server can't be had, so this is
 * a small working replacement for it. An HTTP server on localhost (JDK com.sun.net.httpserver) that
 * keeps its data in memory, seeded from backend/seed.json (stubs/backend/seed.json), and answers only
 * the paths that app.api.UserApi, app.api.PartnerApi and the repositories call (see Endpoints).
 * Every answer is computed from the request and the stored data.
 *
 * From a test: BackendServer server = BackendServer.start(0); server.baseUrl() is
 * "http://127.0.0.1:PORT/"; server.stop() at the end. Standalone: java backend.BackendServer [port].
 * A path may carry any prefix before the called path (the app's base URL may end in "api/" or not):
 * "/api/api/v5/documents" and "/api/v5/documents" both reach "api/v5/documents".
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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    /** Named lists of records (vehicles, geofences, ...), each record with a numeric "id". */
    final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    /** The seed's single-valued settings (app_version, branding, ...). */
    final JsonObject settings;
    /** Live authentication tokens -> user record. */
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** One-time passwords issued, by phone id. */
    final Map<Long, String> otps = new ConcurrentHashMap<>();
    private long nextId = 1000;
    /** The live-location socket (ServerConfig.getWebSocketUrl). */
    final LiveSocket live;

    private BackendServer(JsonObject seed, int port) throws IOException {
        settings = seed.getAsJsonObject("settings");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement r : e.getValue().getAsJsonArray()) list.add(r.getAsJsonObject());
            collections.put(e.getKey(), list);
        }
        for (JsonObject u : collection("users")) {
            if (u.has("authentication_token")) tokens.put(u.get("authentication_token").getAsString(), u);
        }
        Endpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        live = new LiveSocket();
    }

    /** Starts on the given port (0 = any free port), seeded from backend/seed.json. */
    public static BackendServer start(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("backend/seed.json is not on the class path");
            return new BackendServer(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), port);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        live.stop();
    }

    /** The live-location socket's URL, for the app's "base_websocket_url" preference. */
    public String socketUrl() {
        return live.url();
    }

    /** A vehicle's device reports a position: stored, and pushed to the live-location socket. */
    public void moveVehicle(long vehicleId, double lat, double lng, double speed, int orientation) {
        VehicleTrackEndpoints.move(this, vehicleId, lat, lng, speed, orientation);
    }

    /** The stored records of one collection (live list; tests read what the app posted). */
    public List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** One of the seed's settings, live (a test changes it as the operator would, e.g. app_version). */
    public JsonObject setting(String name) {
        return settings.getAsJsonObject(name);
    }

    /** The one-time password last issued for a phone id, as a user would read it from an SMS. */
    public String otpFor(long phoneId) {
        return otps.get(phoneId);
    }

    synchronized long newId() {
        return ++nextId;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + server.baseUrl());
    }

    // ---- routing -------------------------------------------------------------------------------

    interface Handler {
        Object handle(Req req) throws HttpError;
    }

    static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = segments(pattern);
            this.open = open;
            this.handler = handler;
        }
    }

    /** A route that needs a live authentication token. */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** A route that answers without a token (sign-in, version info ...). */
    void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    private static String[] segments(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object result;
        try {
            result = dispatch(ex);
        } catch (HttpError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("success", false);
            JsonArray errors = new JsonArray();
            errors.add(e.getMessage());
            err.add("errors", errors);
            err.addProperty("message", e.getMessage());
            JsonObject body = new JsonObject();
            body.addProperty("success", false);
            body.addProperty("message", e.getMessage());
            err.add("body", body);
            result = err;
        } catch (RuntimeException e) {
            status = 400;
            JsonObject err = new JsonObject();
            err.addProperty("success", false);
            err.addProperty("message", "Bad request: " + e);
            result = err;
        }
        boolean page = result instanceof Page;
        byte[] out = result instanceof FileBody ? ((FileBody) result).bytes : (page ? ((Page) result).html
                : GSON.toJson(result instanceof JsonElement ? result : GSON.toJsonTree(result))).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", result instanceof FileBody ? ((FileBody) result).type
                : (page ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(HttpExchange ex) throws HttpError, IOException {
        String[] path = segments(ex.getRequestURI().getRawPath());
        String method = ex.getRequestMethod().equals("PATCH") ? "PUT" : ex.getRequestMethod();
        // The longest path that matches wins; leading segments (the base URL's own path) are dropped.
        for (int skip = 0; skip < path.length; skip++) {
            String[] tail = Arrays.copyOfRange(path, skip, path.length);
            for (Route r : routes) {
                if (!r.method.equals(method)) continue;
                Map<String, String> vars = match(r.pattern, tail);
                if (vars == null) continue;
                Req req = new Req(this, ex, vars);
                if (!r.open && req.user == null) throw new HttpError(401, "Not authenticated");
                return r.handler.handle(req);
            }
        }
        throw new HttpError(404, "No such path: " + ex.getRequestURI().getPath());
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            String v = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), v);
            else if (!p.equals(v)) return null;
        }
        return vars;
    }

    /** An HTML page (the sign-in provider's), sent as text/html. */
    static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    /** A file's bytes, sent as its content type. */
    static final class FileBody {
        final String type;
        final byte[] bytes;

        FileBody(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    // ---- one request ---------------------------------------------------------------------------

    /** A parsed request: path variables, query (repeated keys kept, "ids[]" as written), body. */
    static final class Req {
        final BackendServer server;
        final Map<String, String> vars;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        /** JSON body, or the text fields of a multipart/form body; JsonNull when there is none. */
        final JsonElement body;
        /** File parts of a multipart body, by part name -> file names. */
        final JsonArray files = new JsonArray();
        final JsonObject user;
        final String baseUrl;

        Req(BackendServer server, HttpExchange ex, Map<String, String> vars) throws IOException {
            this.server = server;
            this.vars = vars;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            byte[] bytes = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                body = parseMultipart(bytes, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                JsonObject fields = new JsonObject();
                for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) fields.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
                body = fields;
            } else if (bytes.length > 0) {
                body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            } else {
                body = JsonNull.INSTANCE;
            }
            user = findUser(server, ex);
            String host = ex.getRequestHeaders().getFirst("Host");
            baseUrl = host != null ? "http://" + host + "/" : server.baseUrl();
        }

        /** The token is taken from whatever header the app sends it in (raw, "Bearer x", "Token token=x"). */
        private static JsonObject findUser(BackendServer server, HttpExchange ex) {
            for (List<String> values : ex.getRequestHeaders().values()) {
                for (String value : values) {
                    for (String word : value.split("[\\s=,;\"]+")) {
                        JsonObject u = server.tokens.get(word);
                        if (u != null) return u;
                    }
                }
            }
            return null;
        }

        private JsonObject parseMultipart(byte[] bytes, String boundary) {
            JsonObject fields = new JsonObject();
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    files.add(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else if (!name.equals(head)) {
                    String utf8 = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    // a part written by a JSON converter arrives quoted
                    putField(fields, name, utf8.startsWith("\"") ? JsonParser.parseString(utf8) : parseScalar(utf8));
                }
            }
            return fields;
        }

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int qInt(String key, int dflt) {
            String v = q(key);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        }

        long idVar(String name) throws HttpError {
            try {
                return Long.parseLong(vars.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(404, "No such record: " + vars.get(name));
            }
        }

        JsonObject bodyObject() throws HttpError {
            if (!body.isJsonObject()) throw new HttpError(422, "A JSON object body is required");
            return body.getAsJsonObject();
        }
    }

    /** Form names as the app writes them: "a", "a[]" (a list) and "a[][b]" (a list of objects, in part order). */
    static void putField(JsonObject fields, String name, JsonElement value) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)\\[\\](?:\\[(\\w+)\\])?").matcher(name);
        if (!m.matches()) {
            fields.add(name, value);
            return;
        }
        if (!fields.has(m.group(1))) fields.add(m.group(1), new JsonArray());
        JsonArray list = fields.getAsJsonArray(m.group(1));
        if (m.group(2) == null) {
            list.add(value);
            return;
        }
        JsonObject last = list.size() == 0 ? null : list.get(list.size() - 1).getAsJsonObject();
        if (last == null || last.has(m.group(2))) {
            last = new JsonObject();
            list.add(last);
        }
        last.add(m.group(2), value);
    }

    static JsonElement parseScalar(String s) {
        if (s.matches("-?\\d{1,18}")) return new JsonPrimitive(Long.parseLong(s));
        if (s.matches("-?\\d+\\.\\d+")) return new JsonPrimitive(Double.parseDouble(s));
        if (s.equals("true") || s.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(s));
        return new JsonPrimitive(s);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
