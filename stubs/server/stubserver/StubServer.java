// Stand-in for the app's backend (hosts 203.0.113.10:8080 and 203.0.113.1:8080), on the JDK's HTTP server.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    public static final Path DATA = Path.of("stubs/server/data.txt");

    public static class Version {
        public String title;
        public String latestVersion;
        public String content;
        public String downloadUrl;
        public boolean forceUpdate;
        public Boolean show;
    }

    public static class User {
        public String phone;
        public String password = "";
        public String nickName = "";
        public String headUrl = "";
        public String email = "";
        public String areaName = "";
        public String areaId = "";
        public String industry = "";
        public String company = "";
        public String type = "";
        public String travelMode = "";
        public String wxUnionid = "";
        public String intro = "";
        /** real-name authentication: set once submitted */
        public String realName = "";
        public String idCard = "";
        /** The route last saved with PUT ucenter/user/navRecord: routeId, fromAreaCode, fromLng, fromLat, toAreaCode. */
        public Map<String, Object> navRecord;
    }

    /** Answer of a handler: the envelope's code, msg and data. */
    public static class Reply {
        public final int code;
        public final String msg;
        public final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: path with single slashes, query + form params, the JSON body if any, the caller (null if none). */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public Map<String, Object> json = new HashMap<>();
        public byte[] body;
        public User user;

        public String param(String name) {
            String v = params.get(name);
            if (v == null && json.get(name) != null) v = String.valueOf(json.get(name));
            return v;
        }
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** Answers in its own format; true if it did. */
    interface RawHandler {
        boolean handle(Req r, HttpExchange ex) throws Exception;
    }

    /** Every section of the data file, as read: section name -> records (field -> value). */
    public final Map<String, List<Map<String, String>>> data;
    public Version version = new Version();
    /** phone -> user */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** phone -> last SMS code issued */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** accessToken -> phone */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** name under /files/ -> bytes */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** phones whose account was removed: they can't log in again */
    public final Set<String> removed = ConcurrentHashMap.newKeySet();
    /** shops, their goods and comments, and the users' carts */
    public ShopEndpoints shop;
    /** food orders and picture uploads */
    public OrderEndpoints order;
    /** the mall categories and the service areas' shop lists */
    public AreaEndpoints area;
    /** the my tab: notices, feedback, push binding */
    public MyEndpoints my;
    /** the consult payment's prepay orders */
    public PayEndpoints pay;

    private final Map<String, Handler> routes = new HashMap<>();
    /** "METHOD /path-prefix" -> handler, tried when no route matches */
    private final Map<String, RawHandler> rawRoutes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public StubServer(Path dataFile) throws IOException {
        data = load(dataFile);
        fill(version, first("version"));
        for (Map<String, String> rec : section("users")) {
            User u = fill(new User(), rec);
            users.put(u.phone, u);
        }
        files.put("app.apk", "stand-in apk".getBytes(StandardCharsets.UTF_8));

        on("GET /common/app/checkUpgrade", false, r -> ok(version));
        on("GET /resource/sms/code", false, this::smsCode);
        on("POST /resource/sms/code", false, this::smsCode);
        on("POST /auth/smsLogin", false, this::smsLogin);
        on("POST /app/userLogin", false, this::userLogin);
        on("PUT /ucenter/user/updateType", true, r -> {
            if (blank(r.param("type"))) return fail(500, "请选择身份");
            r.user.type = r.param("type");
            return ok(null);
        });
        on("PUT /ucenter/user/updateTravelMode", true, r -> {
            if (blank(r.param("travelMode"))) return fail(500, "请选择出行方式");
            r.user.travelMode = r.param("travelMode");
            return ok(null);
        });
        on("GET /api/sys/user/info", true, r -> ok(userInfo(r.user)));
        new RouteEndpoints(this);
        new AccountEndpoints(this);
        shop = new ShopEndpoints(this);
        order = new OrderEndpoints(this);
        area = new AreaEndpoints(this);
        my = new MyEndpoints(this);
        new OrderListEndpoints(this);
        new IndexEndpoints(this);
        pay = new PayEndpoints(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(DATA);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", ex -> {
            try {
                s.serve(ex);
            } catch (Exception e) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
            } finally {
                ex.close();
            }
        });
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Logs the user in as the app would and returns the accessToken (without the "Bearer " prefix). */
    public String tokenFor(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    // ---- endpoints

    private Reply smsCode(Req r) {
        String phone = r.param(r.params.containsKey("mobile") ? "mobile" : "phonenumber");
        if (phone == null || !phone.matches("1\\d{10}")) return fail(500, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // the SMS goes to the phone, not back to the app that asked for it
        System.err.println("stub sms to " + phone + ": " + code);
        return ok(null);
    }

    private Reply smsLogin(Req r) {
        String phone = r.param("phonenumber");
        String code = phone == null ? null : smsCodes.get(phone);
        if (code == null || !code.equals(r.param("smsCode"))) return fail(500, "验证码错误");
        if (removed.contains(phone)) return fail(500, "该账号已注销");
        smsCodes.remove(phone);
        User u = users.computeIfAbsent(phone, p -> {
            User n = new User();
            n.phone = p;
            n.nickName = "用户" + p.substring(p.length() - 4);
            return n;
        });
        return ok(loginData(u));
    }

    private Reply userLogin(Req r) {
        User u = r.param("userName") == null ? null : users.get(r.param("userName"));
        if (u == null || u.password.isEmpty() || !u.password.equals(r.param("password"))) {
            return fail(500, "账号或密码错误");
        }
        return ok(loginData(u));
    }

    private Map<String, Object> loginData(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accessToken", tokenFor(u.phone));
        d.put("ifShowSupplementUserInfoPage", blank(u.type));
        return d;
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("phone", u.phone);
        d.put("headUrl", u.headUrl);
        d.put("nickName", u.nickName);
        d.put("email", u.email);
        d.put("areaName", u.areaName);
        d.put("areaId", u.areaId);
        d.put("industry", u.industry);
        d.put("company", u.company);
        return d;
    }

    // ---- plumbing

    void on(String key, boolean auth, Handler h) {
        routes.put(key, auth ? r -> r.user == null ? fail(401, "登录已过期，请重新登录") : h.handle(r) : h);
    }

    void onRaw(String key, RawHandler h) {
        rawRoutes.put(key, h);
    }

    public static Reply ok(Object data) {
        return new Reply(200, "操作成功", data);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    private void serve(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        r.path = (uri.getPath() == null ? "/" : uri.getPath()).replaceAll("/{2,}", "/");
        r.body = ex.getRequestBody().readAllBytes();

        if (r.method.equals("GET") && r.path.startsWith("/files/")) {
            byte[] b = files.get(r.path.substring("/files/".length()));
            System.err.println("stub " + r.method + " " + r.path + " -> " + (b == null ? 404 : 200));
            if (b == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", r.path.endsWith(".apk")
                    ? "application/vnd.android.package-archive" : "application/octet-stream");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
            return;
        }

        parseForm(uri.getRawQuery(), r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            String phone = tokens.get(auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim());
            r.user = phone == null ? null : users.get(phone);
        }

        Handler h = routes.get(r.method + " " + r.path);
        for (Map.Entry<String, RawHandler> e : rawRoutes.entrySet()) {
            String[] k = e.getKey().split(" ", 2);
            if (h == null && k[0].equals(r.method) && r.path.startsWith(k[1]) && e.getValue().handle(r, ex)) {
                System.err.println("stub " + r.method + " " + r.path + " -> raw");
                return;
            }
        }
        Reply reply;
        try {
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(text, r.params);
            } else if (text.startsWith("{")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) Json.read(text);
                r.json = m;
            }
            reply = h == null ? fail(404, "接口不存在") : h.handle(r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(500, "服务器错误: " + e);
        }
        System.err.println("stub " + r.method + " " + r.path + " -> " + reply.code);
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", reply.code);
        env.put("msg", reply.msg);
        env.put("data", reply.data);
        sendJson(ex, env);
    }

    /** Writes the envelope as the whole 200 answer. */
    static void sendJson(HttpExchange ex, Map<String, Object> env) throws IOException {
        byte[] b = Json.write(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- data file

    public List<Map<String, String>> section(String name) {
        return data.getOrDefault(name, new ArrayList<>());
    }

    private Map<String, String> first(String name) {
        List<Map<String, String>> l = section(name);
        return l.isEmpty() ? new HashMap<>() : l.get(0);
    }

    /** [section] lines start a section; every other line is one record "key=value | key=value"; # starts a comment. */
    public static Map<String, List<Map<String, String>>> load(Path file) throws IOException {
        Map<String, List<Map<String, String>>> m = new LinkedHashMap<>();
        List<Map<String, String>> cur = null;
        int n = 0;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            n++;
            String t = line.trim();
            if (t.isEmpty() || t.startsWith("#")) continue;
            if (t.startsWith("[") && t.endsWith("]")) {
                cur = m.computeIfAbsent(t.substring(1, t.length() - 1).trim(), k -> new ArrayList<>());
                continue;
            }
            if (cur == null) throw new IOException(file + ":" + n + ": record before any [section]");
            Map<String, String> rec = new LinkedHashMap<>();
            for (String f : t.split("\\|")) {
                int eq = f.indexOf('=');
                if (eq < 0) throw new IOException(file + ":" + n + ": field without '=': " + f.trim());
                rec.put(f.substring(0, eq).trim(), f.substring(eq + 1).trim().replace("\\n", "\n"));
            }
            cur.add(rec);
        }
        return m;
    }

    /** Sets the object's public fields (String, boolean, int, long, double and their boxes) from a record. */
    public static <T> T fill(T o, Map<String, String> rec) {
        for (Map.Entry<String, String> e : rec.entrySet()) {
            try {
                Field f = o.getClass().getField(e.getKey());
                Class<?> t = f.getType();
                String v = e.getValue();
                Object val = t == String.class ? v
                        : t == boolean.class || t == Boolean.class ? (Object) Boolean.parseBoolean(v)
                        : t == int.class || t == Integer.class ? (Object) Integer.parseInt(v)
                        : t == long.class || t == Long.class ? (Object) Long.parseLong(v)
                        : t == double.class || t == Double.class ? (Object) Double.parseDouble(v)
                        : null;
                if (val == null) throw new IllegalArgumentException("unsupported field type " + t);
                f.set(o, val);
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                throw new IllegalArgumentException("unknown field " + e.getKey() + " in " + o.getClass().getSimpleName());
            }
        }
        return o;
    }
}
