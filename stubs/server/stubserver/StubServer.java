/*
 * Stand-in for the app's back-end server (README "stubs/"): a small HTTP server on the
 * JDK's own com.sun.net.httpserver, on a free loopback port. It serves the requests the
 * app's jobs make, from the data files beside it (stubs/server/data/*.json), and keeps
 * accounts and records in memory (Store). Each concern registers its routes by path.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public final class StubServer {

    /** Answers one request: its query parameters in, the reply body out. */
    public interface Route {
        String handle(Map<String, String> query) throws Exception;
    }

    /** The system property the app's network layer reads (DESIGN.md). */
    public static final String PROPERTY = "kaoyan.server";

    static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server once, on a free loopback port, and points the app at it. */
    public static synchronized String start() {
        if (server == null) {
            try {
                Routes.registerAll();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", StubServer::serve);
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String url = url();
        System.setProperty(PROPERTY, url);
        return url;
    }

    private static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops the server; the property stays, so requests fail as with no network. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Registers the route for a path such as "/user/login". */
    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
        if (path.startsWith("/img/") || path.startsWith("/audio/")) {
            file(exchange, path.substring(1));
            return;
        }
        Route route = ROUTES.get(path);
        int status = 200;
        String body;
        try {
            body = route == null ? null : route.handle(query(exchange.getRequestURI().getRawQuery()));
        } catch (Exception e) {
            body = null;
        }
        if (body == null) {
            status = route == null ? 404 : 500;
            body = "{\"result_code\":" + status + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                body.startsWith("<") ? "text/xml; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The files of data/img and data/audio, for the links in the data ("{server}/img/x.png"). */
    private static void file(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        try (InputStream in = open("data/" + name.replaceAll("[^A-Za-z0-9_./]", "").replace("..", ""))) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "audio/mpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A JSON reply: {"result_code":code,"info":info}. */
    public static String reply(int code, Object info) {
        return reply(code, "info", info);
    }

    /** A JSON reply with another field than "info": {"result_code":code,key:value}. */
    public static String reply(int code, String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("result_code", code);
        map.put(key, value);
        return GSON.toJson(map);
    }

    /**
     * An XML reply: a root element holding one element per field of body (Gson's view of it);
     * an object nests, a list repeats its element (a list "row" gives one <row> per item).
     */
    public static String replyXml(String root, Object body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml(root, GSON.toJsonTree(body));
    }

    private static String xml(String tag, JsonElement value) {
        StringBuilder out = new StringBuilder();
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                out.append(xml(tag, item));
            }
            return out.toString();
        }
        out.append('<').append(tag).append('>');
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
                out.append(xml(field.getKey(), field.getValue()));
            }
        } else if (!value.isJsonNull()) {
            out.append(value.getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        return out.append("</").append(tag).append('>').toString();
    }

    /** One data file of stubs/server/data, parsed; "{server}" in it stands for this server. */
    public static JsonElement data(String name) {
        try (InputStream in = open("data/" + name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("{server}", url()));
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** The rows of a data file (an array of objects) that keep passes, in the file's order. */
    static JsonArray rows(String file, Predicate<JsonObject> keep) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : data(file).getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (keep.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether a row's fields named have the values the query asks for. */
    static Predicate<JsonObject> matching(Map<String, String> query, String... keys) {
        return row -> {
            for (String key : keys) {
                if (!row.get(key).getAsString().equals(query.get(key))) {
                    return false;
                }
            }
            return true;
        };
    }

    /** Whether a row is valid (is_valid "1"). */
    static boolean valid(JsonObject row) {
        return row.get("is_valid").getAsString().equals("1");
    }

    /** The items of page "page" (the first numbered first) of per_page items each. */
    static <T> JsonArray page(Iterable<T> all, Map<String, String> query, int first) {
        int perPage = Integer.parseInt(query.get("per_page"));
        int from = (Integer.parseInt(query.get("page")) - first) * perPage;
        JsonArray page = new JsonArray();
        int i = 0;
        for (T item : all) {
            if (i >= from && i < from + perPage) {
                page.add(GSON.toJsonTree(item));
            }
            i++;
        }
        return page;
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/" + name);
        return in != null ? in : Files.newInputStream(Paths.get("stubs/server", name));
    }
}
