/*
 * Stands in for the cloud HTTP API the app signs in to (app.network.api.ApiService): a small HTTP
 * server on this machine that keeps users, captchas, tokens, fire units with their 4G gateways and
 * the app's releases, and computes every answer from that state and the request.
 *
 * Endpoints (JSON bodies {"code","message","data"}; code 1 is success, 908 an expired token):
 *   POST|GET /api/ops/sms/imageCodeNew?clientTypeCode=   a new captcha: {imageId, imageData} with a PNG
 *                                  (data URI, base64) that shows its 4 digits; each is good for one login
 *   POST /api/security/jwt/loginNew       body RequestLogin {loginName, password (AES/CBC base64 with
 *                                  the app's AesEncryptor key), code (captcha text), imageCode (its
 *                                  imageId), originPassword, sysType}: a wrong captcha or password gets
 *                                  code 0 and a message; a user who must change the password gets 1059;
 *                                  else a token and the user {token, user{id, loginName, phone, available}}
 *   POST /api/ops/user/authorize          form appDevicePsn, sysType, appLoginSysType, appType,
 *                                  appLastLoginTime, header access-token: the user's detail
 *                                  (fire unit, resources, the previous login time)
 *   GET  /api/fireunit/facility/getFacilities?pageNumber&pageSize&fireUnitId[&net]   the unit's
 *                                  gateways {net, descr, fireUnitName}, one page, with total
 *   GET  /hrp/exist?net=                   {"code":0,"online":1|0} from its list; unknown net: code 1
 *   GET  /api/security/jwt/tokenOnly?loginName&password   a new token
 *   POST /api/ops/user/logout?appDevicePsn=   ends the token's session
 *   POST /api/ops/skipFilter/updatePassword?payload=   payload = AES of {"loginName","oldPassword",
 *                                  "newPassword"}: sets the new password when the old one matches
 *   GET  /api/ops/download/latestNew?name&fileType   the latest release of that app
 *                                  {code, codeName, descr, force, id, name, releaseTime, updateUrl}
 *   GET  /api/oss/proxy/<file>, /<file>    the release's APK file
 * Requests but the captcha, login, token refresh, update check and download need a live token
 * (header access-token); without one the answer is code 908.
 *
 * Run beside the app (after mvn test-compile); the app reaches it through the setting
 * app.api.baseUrl=http://127.0.0.1:18080/:
 *   java -cp target/test-classes devices.cloud.CloudApi [--port 18080]
 *        [--release <app name> <version code> <apk file>]
 * It starts with the users admin/123456 (unit 1001, gateways 8600000001 online, 8600000002 offline)
 * and newuser/123456 (must change the password), and prints every request.
 */
package devices.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class CloudApi {
    /** The key and IV the app's AesEncryptor uses for passwords. */
    public static final String AES_KEY = "YOUR_16_BYTE_KEY";

    public static class User {
        public final long id;
        public final String loginName;
        public String password;
        public boolean mustChangePassword;
        public long fireUnitId;
        public String fireUnitName;
        public final List<String> resources = new ArrayList<>();
        public long lastLoginTime;

        public User(long id, String loginName, String password, long fireUnitId, String fireUnitName) {
            this.id = id; this.loginName = loginName; this.password = password;
            this.fireUnitId = fireUnitId; this.fireUnitName = fireUnitName;
        }
    }

    public static class Gateway {
        public final String net, descr;
        public boolean online;

        public Gateway(String net, String descr, boolean online) {
            this.net = net; this.descr = descr; this.online = online;
        }
    }

    public static class Release {
        public final String name, codeName, descr, updateUrl;
        public final int code;
        public final byte[] apk;
        /** 1: a forced update. */
        public int force;

        public Release(String name, int code, String codeName, String descr, String updateUrl, byte[] apk) {
            this.name = name; this.code = code; this.codeName = codeName; this.descr = descr;
            this.updateUrl = updateUrl; this.apk = apk;
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<Long, List<Gateway>> units = new ConcurrentHashMap<>();
    public final Map<String, Release> releases = new ConcurrentHashMap<>();
    /** imageId -> the captcha's digits, until a login uses it. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** token -> login name, while the session lasts. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Every request as "METHOD path?query". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final Random random = new Random();
    private int nextId = 1;
    private HttpServer server;

    public User addUser(String loginName, String password, long fireUnitId, String fireUnitName) {
        User u = new User(users.size() + 1, loginName, password, fireUnitId, fireUnitName);
        users.put(loginName, u);
        units.computeIfAbsent(fireUnitId, k -> new CopyOnWriteArrayList<>());
        return u;
    }

    public Gateway addGateway(long fireUnitId, String net, String descr, boolean online) {
        Gateway g = new Gateway(net, descr, online);
        units.computeIfAbsent(fireUnitId, k -> new CopyOnWriteArrayList<>()).add(g);
        return g;
    }

    public String lastCaptchaId() {
        String last = null;
        for (String id : captchas.keySet()) {
            if (last == null || Integer.parseInt(id.substring(4)) > Integer.parseInt(last.substring(4))) last = id;
        }
        return last;
    }

    /** Ends every session, as tokens do when they expire. */
    public void expireTokens() {
        tokens.clear();
    }

    public CloudApi start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> q = form(rawQuery);
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        requests.add(ex.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        String token = ex.getRequestHeaders().getFirst("access-token");
        User session = token == null || tokens.get(token) == null ? null : users.get(tokens.get(token));
        String json;
        try {
            switch (path) {
                case "/api/ops/sms/imageCodeNew": json = captcha(); break;
                case "/api/security/jwt/loginNew": json = login(new String(body, StandardCharsets.UTF_8)); break;
                case "/api/security/jwt/tokenOnly": json = tokenOnly(q.get("loginName"), q.get("password")); break;
                case "/api/ops/download/latestNew": json = latest(q.get("name")); break;
                case "/api/ops/user/authorize": json = session == null ? expired() : authorize(session, q); break;
                case "/api/fireunit/facility/getFacilities": json = session == null ? expired() : facilities(q); break;
                case "/hrp/exist": json = session == null ? expired() : exist(q.get("net")); break;
                case "/api/ops/user/logout": json = session == null ? expired() : logout(token); break;
                case "/api/ops/skipFilter/updatePassword": json = updatePassword(q.get("payload")); break;
                default:
                    Release r = releaseByFile(path.substring(path.lastIndexOf('/') + 1));
                    if (r != null && ex.getRequestMethod().equals("GET")) {
                        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                        send(ex, 200, r.apk);
                    } else {
                        send(ex, 404, "{\"code\":404,\"message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8));
                    }
                    return;
            }
        } catch (RuntimeException e) {
            json = result(0, "bad request: " + e.getMessage(), null);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(ex, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private String captcha() {
        String id;
        synchronized (this) {
            id = "img-" + nextId++;
        }
        String digits = String.format("%04d", random.nextInt(10000));
        captchas.put(id, digits);
        String png = Base64.getEncoder().encodeToString(digitsImage(digits));
        return result(1, "ok", "{\"imageId\":" + str(id) + ",\"imageData\":" + str("data:image/png;base64," + png) + "}");
    }

    private String login(String body) {
        String name = field(body, "loginName"), imageId = field(body, "imageCode"), code = field(body, "code");
        String expected = imageId == null ? null : captchas.remove(imageId);
        if (expected == null || code == null || !expected.equalsIgnoreCase(code.trim())) {
            return result(0, "验证码错误", null);
        }
        User u = name == null ? null : users.get(name);
        String password = decrypt(field(body, "password"));
        if (u == null || !u.password.equals(password)) {
            return result(0, "用户名或密码错误", null);
        }
        if (u.mustChangePassword) {
            return result(1059, "首次登录请修改密码", null);
        }
        return result(1, "ok", "{\"token\":" + str(newToken(u)) + ",\"user\":" + user(u) + "}");
    }

    private String tokenOnly(String name, String password) {
        User u = name == null ? null : users.get(name);
        if (u == null || !u.password.equals(password)) {
            return result(0, "用户名或密码错误", null);
        }
        return result(1, "ok", "{\"token\":" + str(newToken(u)) + "}");
    }

    private String authorize(User u, Map<String, String> q) {
        long previous = u.lastLoginTime;
        u.lastLoginTime = q.get("appLastLoginTime") == null ? 0 : Long.parseLong(q.get("appLastLoginTime"));
        StringBuilder res = new StringBuilder("[");
        for (String r : u.resources) res.append(res.length() > 1 ? "," : "").append(str(r));
        res.append(']');
        return result(1, "ok", "{\"sysType\":" + str(q.get("sysType")) + ",\"name\":" + str(u.loginName)
                + ",\"description\":\"\",\"monitorCenterId\":0,\"fireSupUnitId\":0,\"fireUnitId\":" + u.fireUnitId
                + ",\"fireUnitName\":" + str(u.fireUnitName) + ",\"gridId\":0,\"homeId\":0,\"maintainUnitName\":\"\""
                + ",\"placeId\":0,\"placeName\":\"\",\"resources\":" + res + ",\"appLastLoginTime\":" + previous + "}");
    }

    private String facilities(Map<String, String> q) {
        long unit = Long.parseLong(q.get("fireUnitId"));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("pageNumber", "1")));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("pageSize", "15")));
        String net = q.get("net");
        String unitName = "";
        for (User u : users.values()) if (u.fireUnitId == unit) unitName = u.fireUnitName;
        List<Gateway> all = new ArrayList<>();
        for (Gateway g : units.getOrDefault(unit, new ArrayList<>())) {
            if (net == null || net.isEmpty() || g.net.equals(net)) all.add(g);
        }
        StringBuilder list = new StringBuilder("[");
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Gateway g = all.get(i);
            list.append(list.length() > 1 ? "," : "").append("{\"net\":").append(str(g.net)).append(",\"descr\":")
                    .append(str(g.descr)).append(",\"fireUnitName\":").append(str(unitName)).append('}');
        }
        list.append(']');
        return "{\"code\":1,\"message\":\"ok\",\"data\":" + list + ",\"pageNum\":" + page + ",\"pageSize\":" + size
                + ",\"total\":" + all.size() + ",\"activeTotal\":" + all.size() + "}";
    }

    private String exist(String net) {
        for (List<Gateway> list : units.values()) {
            for (Gateway g : list) {
                if (g.net.equals(net)) return "{\"code\":0,\"online\":" + (g.online ? 1 : 0) + "}";
            }
        }
        return "{\"code\":1,\"online\":0}";
    }

    private String logout(String token) {
        tokens.remove(token);
        return result(1, "ok", null);
    }

    private String updatePassword(String payload) {
        String json = decrypt(payload);
        User u = json == null ? null : users.get(String.valueOf(field(json, "loginName")));
        if (u == null || !u.password.equals(field(json, "oldPassword"))) {
            return result(0, "原密码错误", null);
        }
        String next = field(json, "newPassword");
        if (next == null || next.isEmpty()) {
            return result(0, "新密码不能为空", null);
        }
        u.password = next;
        u.mustChangePassword = false;
        tokens.values().removeIf(n -> n.equals(u.loginName));
        return result(1, "修改成功", null);
    }

    private String latest(String name) {
        Release r = name == null ? null : releases.get(name);
        if (r == null) {
            return result(0, "没有该应用的版本", null);
        }
        return result(1, "ok", "{\"code\":" + r.code + ",\"codeName\":" + str(r.codeName) + ",\"descr\":" + str(r.descr)
                + ",\"force\":" + r.force + ",\"id\":" + Math.abs(r.name.hashCode()) + ",\"name\":" + str(r.name)
                + ",\"releaseTime\":\"\",\"updateUrl\":" + str(r.updateUrl) + "}");
    }

    private Release releaseByFile(String file) {
        for (Release r : releases.values()) if (r.updateUrl.equals(file)) return r;
        return null;
    }

    private String newToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(u.id);
        tokens.put(t, u.loginName);
        return t;
    }

    private static String user(User u) {
        return "{\"id\":" + u.id + ",\"loginName\":" + str(u.loginName) + ",\"phone\":\"\",\"available\":true}";
    }

    private static String expired() {
        return result(908, "登录已过期", null);
    }

    private static String result(int code, String message, String data) {
        return "{\"code\":" + code + ",\"message\":" + str(message) + (data == null ? "" : ",\"data\":" + data) + "}";
    }

    /** The password text the app's AesEncryptor encrypted, or null when it does not decrypt. */
    public static String decrypt(String base64) {
        if (base64 == null) return null;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = AES_KEY.getBytes(StandardCharsets.UTF_8);
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A 7-segment picture of the digits, drawn without fonts. */
    public static byte[] digitsImage(String digits) {
        int[] segs = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(24 * digits.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(java.awt.Color.DARK_GRAY);
        for (int i = 0; i < digits.length(); i++) {
            int s = segs[digits.charAt(i) - '0'], x = 6 + 24 * i;
            int[][] r = {{x + 3, 4, 12, 3}, {x + 15, 6, 3, 13}, {x + 15, 21, 3, 13}, {x + 3, 33, 12, 3},
                    {x, 21, 3, 13}, {x, 6, 3, 13}, {x + 3, 18, 12, 3}};
            for (int k = 0; k < 7; k++) if ((s >> k & 1) != 0) g.fillRect(r[k][0], r[k][1], r[k][2], r[k][3]);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*(null|\"((?:[^\"\\\\]|\\\\.)*)\")").matcher(json);
        if (!m.find() || m.group(2) == null) return null;
        String v = m.group(2);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c != '\\') {
                b.append(c);
            } else if (v.charAt(++i) == 'u') {
                b.append((char) Integer.parseInt(v.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                char e = v.charAt(i);
                b.append(e == 'n' ? '\n' : e == 'r' ? '\r' : e == 't' ? '\t' : e);
            }
        }
        return b.toString();
    }

    static String str(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            m.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The users and gateways main starts with. */
    public static CloudApi sample() {
        CloudApi api = new CloudApi();
        User admin = api.addUser("admin", "123456", 1001, "示例单位");
        admin.resources.add("DebuggingAssistant");
        admin.resources.add("scanDebugNet");
        api.addGateway(1001, "8600000001", "一号楼网关", true);
        api.addGateway(1001, "8600000002", "二号楼网关", false);
        User fresh = api.addUser("newuser", "123456", 1001, "示例单位");
        fresh.resources.add("DebuggingAssistant");
        fresh.mustChangePassword = true;
        return api;
    }

    public static void main(String[] args) throws Exception {
        int port = 18080;
        CloudApi api = sample();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[++i]);
            if (args[i].equals("--release")) {
                String name = args[++i];
                int code = Integer.parseInt(args[++i]);
                String file = args[++i];
                api.releases.put(name, new Release(name, code, String.valueOf(code), "version " + code,
                        Paths.get(file).getFileName().toString(), Files.readAllBytes(Paths.get(file))));
            }
        }
        api.start(port);
        System.out.println("cloud API on http://127.0.0.1:" + port + "/");
        int seen = 0;
        while (true) {
            Thread.sleep(200);
            for (; seen < api.requests.size(); seen++) System.out.println(api.requests.get(seen));
        }
    }
}
