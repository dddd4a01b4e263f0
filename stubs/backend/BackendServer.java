/*
 * Stands in for the app's backend, which can't be had on this machine: a small server on a free
 * loopback port that answers the AgentApi paths the app's screens call, in the envelope Result
 * reads (code 200 = success, message, data, count), doing the work on its own data (Store,
 * data.json). ./start.sh starts it with the app; the codes it makes are printed as "Backend: ...".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {

    /** Answers one path: returns the data of a success (a Reply, or image bytes) or throws a Refusal. */
    public interface Handler {
        Object handle(Call call) throws Refusal;
    }

    /** A refusal for a real reason, answered with a code other than 200 and its message. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(String message) {
            this(400, message);
        }

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success with its data and, for a paged list, the total count. */
    public static class Reply {
        final Object data;
        final int count;

        public Reply(Object data, int count) {
            this.data = data;
            this.count = count;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Random RANDOM = new Random();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private String lastCode = "";
    private final File dir;
    private HttpServer server;
    private String base;
    Store store;

    public BackendServer(File dir) {
        this.dir = dir;
    }

    /** Starts on a free loopback port with the data of dir/data.json and every area's paths. */
    public static BackendServer start(File dir) throws IOException {
        BackendServer backend = new BackendServer(dir);
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.base = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/";
        backend.store = new Store(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8), backend.base);
        StartPaths.register(backend);
        AccountPaths.register(backend);
        DataPaths.register(backend);
        MerchantPaths.register(backend);
        AgentPaths.register(backend);
        DevicePaths.register(backend);
        MoneyPaths.register(backend);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    /** The address the app is pointed at (with the trailing slash Retrofit needs). */
    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers the handler of a path; "{name}" segments are path parameters. */
    public void on(String pattern, Handler handler) {
        routes.put(pattern, handler);
    }

    /** Prints a line where a user of the stand-in reads it (the start's output). */
    public static void print(String line) {
        System.out.println("Backend: " + line);
    }

    /** Makes a code of the given digits for key, prints it and keeps it for check(). */
    public synchronized String makeCode(String what, String key, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(RANDOM.nextInt(10));
        }
        codes.put(key, code.toString());
        lastCode = code.toString();
        print(what + " for " + key + ": " + code);
        return lastCode;
    }

    /** The code made last, for the start's "{code}" in a typed text. */
    public synchronized String lastCode() {
        return lastCode;
    }

    /** Checks a code made by makeCode; a code is used once. */
    public synchronized void checkCode(String key, String code, String refusal) throws Refusal {
        if (code == null || code.isEmpty() || !code.equalsIgnoreCase(codes.get(key))) {
            throw new Refusal(refusal);
        }
        codes.remove(key);
    }

    /** Opens a session for the user and returns its loginToken. */
    public synchronized String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    public synchronized void closeSession(String token) {
        sessions.remove(token);
    }

    /** The plain picture that stands for every image (captcha, poster, banner). */
    public byte[] picture() throws Refusal {
        try {
            return Files.readAllBytes(new File(dir, "picture.png").toPath());
        } catch (IOException e) {
            throw new Refusal(500, e.getMessage());
        }
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] out;
        String type = "application/json; charset=UTF-8";
        try {
            if (path.startsWith("files/")) {
                out = picture();
                type = "image/png";
            } else {
                Object result = dispatch(exchange, path);
                if (result instanceof byte[]) {
                    out = (byte[]) result;
                    type = "image/png";
                } else {
                    Reply reply = result instanceof Reply ? (Reply) result
                            : new Reply(result, result instanceof List ? ((List<?>) result).size() : 0);
                    out = envelope(200, "成功", reply.data, reply.count);
                }
            }
        } catch (Refusal refusal) {
            out = envelope(refusal.code, refusal.getMessage(), null, 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(500, "服务异常: " + e, null, 0);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Object dispatch(HttpExchange exchange, String path) throws IOException, Refusal {
        String[] segments = path.split("/", -1);
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] pattern = route.getKey().split("/", -1);
            if (pattern.length != segments.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), URLDecoder.decode(segments[i], "UTF-8"));
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                return route.getValue().handle(new Call(this, exchange, params));
            }
        }
        throw new Refusal(404, "没有这个接口: " + path);
    }

    private static byte[] envelope(int code, String message, Object data, int count) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("success", code == 200);
        reply.addProperty("count", count);
        reply.add("data", GSON.toJsonTree(data));
        return GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    /** One request: its path parameters, query and body fields (JSON, form or multipart) and its session. */
    public static class Call {
        public final BackendServer server;
        public final Store store;
        public final JsonObject body = new JsonObject();
        /** The file names of the multipart parts that carry files. */
        public final List<String> files = new ArrayList<>();
        public final String token;
        private final Map<String, String> path;

        Call(BackendServer server, HttpExchange exchange, Map<String, String> path) throws IOException {
            this.server = server;
            this.store = server.store;
            this.path = path;
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("multipart/")) {
                readMultipart(new String(raw, StandardCharsets.ISO_8859_1), contentType.substring(contentType.indexOf("boundary=") + 9));
            } else if (raw.length > 0) {
                merge(new String(raw, StandardCharsets.UTF_8));
            }
            String appInfo = exchange.getRequestHeaders().getFirst("app-info");
            String loginToken = null;
            if (appInfo != null && !appInfo.isEmpty()) {
                JsonElement info = new JsonParser().parse(URLDecoder.decode(appInfo, "UTF-8"));
                loginToken = string(info.getAsJsonObject(), "loginToken");
            }
            this.token = loginToken;
        }

        private void merge(String json) {
            JsonElement parsed = new JsonParser().parse(json);
            if (parsed.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : parsed.getAsJsonObject().entrySet()) {
                    body.add(field.getKey(), field.getValue());
                }
            }
        }

        private void readMultipart(String raw, String boundary) {
            for (String part : raw.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String value = new String(part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    files.add(fileName);
                } else if ("params".equals(name)) {
                    merge(value);
                } else if (name != null) {
                    body.addProperty(name, value);
                }
            }
        }

        private static String attribute(String headers, String key) {
            int at = headers.indexOf(" " + key + "=\"");
            if (at < 0) {
                at = headers.indexOf(";" + key + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int start = at + key.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }

        /** A path parameter, else a query or body field, as text ("" when absent). */
        public String str(String key) {
            if (path.containsKey(key)) {
                return path.get(key);
            }
            String value = string(body, key);
            return value == null ? "" : value;
        }

        /** A field as a whole number (def when absent or not a number; "5.0" reads as 5). */
        public int num(String key, int def) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A field as a list of texts (a JSON array, or one comma-separated text). */
        public List<String> list(String key) {
            List<String> values = new ArrayList<>();
            JsonElement field = body.get(key);
            if (field != null && field.isJsonArray()) {
                for (JsonElement item : field.getAsJsonArray()) {
                    values.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
                }
            } else {
                for (String value : str(key).split(",")) {
                    if (!value.trim().isEmpty()) {
                        values.add(value.trim());
                    }
                }
            }
            return values;
        }

        /** The logged-in user (the users row of the session's loginToken); refused without a session. */
        public JsonObject user() throws Refusal {
            JsonObject user;
            synchronized (server) {
                user = token == null ? null : server.sessions.get(token);
            }
            if (user == null) {
                throw new Refusal(401, "登录已失效，请重新登录");
            }
            return user;
        }

        /** The agent of the logged-in user. */
        public JsonObject agent() throws Refusal {
            return store.find("agents", "agentNo", string(user(), "agentNo"));
        }

        /** The page of rows that pageNo/pageSize (path or body; 1 and 10 when absent) name, with the total as count. */
        public Reply page(List<?> rows) {
            int size = Math.max(1, num("pageSize", 10));
            int from = Math.min(rows.size(), (Math.max(1, num("pageNo", 1)) - 1) * size);
            return new Reply(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))), rows.size());
        }
    }

    /** A field of a row as text, or null when absent or null. */
    public static String string(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
