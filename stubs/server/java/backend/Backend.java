// Stand-in for the app's backend (WebService_Url.Api_path), which can't be had here: a small working
// replacement on the JDK's HTTP server, listening on 127.0.0.1, with its state in memory seeded from
// stubs/server/seed.json. Route groups register themselves in the *Routes classes beside this one.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Backend {

    /** The header the app sends the user's token in (the app's R.string.api_token_header). */
    public static final String TOKEN_HEADER = "Authorization";
    public static final Gson GSON = new Gson();

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** One call: its query, form and JSON body parameters, and the user its token names. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body = new JsonObject();
        public JsonObject user;
        public String route;
        public String method;

        public String get(String name) {
            if (params.containsKey(name)) return params.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String get(String name, String fallback) {
            String value = get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();
    private final File seedFile;
    public JsonObject state;

    public Backend(int port, File seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        NewServiceRoutes.register(this);
        ServiceRoutes.register(this);
        ProfileRoutes.register(this);
        CreditRoutes.register(this);
        CompanyRoutes.register(this);
        SupportRoutes.register(this);
        http.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port, new File("stubs/server/seed.json"));
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the state back to the seed. */
    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A route that needs a known token: any other call answers top-level result false. */
    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** A route that takes no token. */
    public void openRoute(String name, Route route) {
        openRoutes.put(name, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String path = exchange.getRequestURI().getPath();
        request.route = path.substring(path.lastIndexOf('/') + 1);
        request.method = exchange.getRequestMethod();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (body.length > 0) {
            try {
                request.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException notJson) {
                parseForm(new String(body, StandardCharsets.UTF_8), request.params);
            }
        }
        Object reply;
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        try {
            synchronized (this) {
                Route route = openRoutes.get(request.route);
                request.user = userByToken(exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
                if (route == null) {
                    route = routes.get(request.route);
                    if (route != null && request.user == null) {
                        // The Retrofit screens log out on result false, HappyCallForm's posts on server_error.
                        route = r -> {
                            JsonObject expired = reply(false, "نشست شما پایان یافته است");
                            expired.addProperty("server_error", true);
                            return expired;
                        };
                    }
                }
                if (route == null) {
                    status = 404;
                    reply = reply(false, "not found: " + request.route);
                } else {
                    reply = route.handle(request);
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = reply(false, String.valueOf(e));
        }
        byte[] out;
        if (reply instanceof Page) {
            contentType = ((Page) reply).contentType;
            out = ((Page) reply).bytes;
        } else {
            out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A reply that isn't JSON: a page or an image. */
    public static class Page {
        final String contentType;
        final byte[] bytes;

        public Page(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static JsonObject reply(boolean result, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        if (message != null) reply.addProperty("message", message);
        return reply;
    }

    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonElement user : array("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.has("token") && token.equals(u.get("token").getAsString())) return u;
        }
        return null;
    }

    public JsonObject find(String collection, String key, String value) {
        for (JsonElement e : array(collection)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The entries of a collection that belong to the user (their "user_id"). */
    public List<JsonObject> mine(String collection, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(collection)) {
            if (str(e.getAsJsonObject(), "user_id").equals(str(user, "id"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    public JsonArray array(String collection) {
        if (!state.has(collection)) state.add(collection, new JsonArray());
        return state.getAsJsonArray(collection);
    }

    /** The next id of a collection: one more than the highest "id" in it. */
    public int nextId(String collection) {
        int max = 0;
        for (JsonElement e : array(collection)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
