// Stand-in for the app's backend, which can't be had here: an in-process server answering the app's requests.
package com.prisalin.musen.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory stand-in for the app's backend. Answers by URI path whatever the host, so the
 * app reaches it through the JVM proxy setting; tables start from seed.json, static files come from static/.
 */
public class BackendServer {
    static final String BASE = "http://203.0.113.10/";
    static final String OK = "40000", NO = "40004", MISSING = "40002";
    static final int PAGE = 10;
    static final long TEN_MIN = 10 * 60 * 1000L;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, List<Row>> db = new HashMap<>();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeUntil = new HashMap<>(), verifiedUntil = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend on port " + start(Integer.parseInt(args[0])).port());
    }

    private BackendServer(int port) throws IOException {
        load();
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last sent to the phone and not used yet (what sendCode printed), or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    // ---- plumbing ----

    interface Api {
        Object run(P p);
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code) {
            super(code, null, false, false);
            this.code = code;
        }
    }

    static final class Res {
        final String code;
        final Object resobj;
        String fileUrl;

        Res(String code, Object resobj) {
            this.code = code;
            this.resobj = resobj;
        }
    }

    /** Request parameters: absent, empty and "null" all count as not given. */
    static final class P {
        final Map<String, String> m = new HashMap<>();
        byte[] file;
        String fileName;

        String get(String k) {
            String v = m.get(k);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        String get(String k, String def) {
            String v = get(k);
            return v == null ? def : v;
        }

        String req(String k) {
            String v = get(k);
            if (v == null) throw new Fail(MISSING);
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(get(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        int page() {
            return Math.max(1, num("page", 1));
        }
    }

    static final class Row extends LinkedHashMap<String, Object> {
        Row() {
        }

        Row(Map<String, Object> m) {
            super(m);
        }

        String s(String k) {
            Object o = get(k);
            return o == null ? "" : o.toString();
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        long n(String k) {
            return (long) d(k);
        }

        boolean eq(String k, Object v) {
            return v != null && s(k).equals(v.toString());
        }

        Row with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        Row copy() {
            return new Row(this);
        }
    }

    private void on(String path, Api api) {
        apis.put(path, api);
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("static/") || path.startsWith("upload/")) {
                file(x, path);
                return;
            }
            Api api = apis.get(path);
            if (api == null) {
                System.out.println("[backend] unknown path: " + x.getRequestMethod() + " " + x.getRequestURI());
                send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            P p = params(x);
            byte[] out;
            synchronized (this) {
                Res res;
                try {
                    Object o = api.run(p);
                    res = o instanceof Res ? (Res) o : new Res(OK, o);
                } catch (Fail f) {
                    res = new Res(f.code, null);
                }
                Row body = new Row().with("code", res.code, "resobj", res.resobj);
                if (res.fileUrl != null) body.put("fileUrl", res.fileUrl);
                out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            }
            send(x, 200, "application/json;charset=UTF-8", out);
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(x.getRequestMethod());
        if (head) x.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        x.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = x.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private void file(HttpExchange x, String path) throws IOException {
        byte[] b = null;
        if (path.startsWith("upload/")) {
            b = uploads.get(path.substring(7));
        } else if (!path.contains("..")) {
            InputStream in = BackendServer.class.getResourceAsStream(path);
            if (in != null) b = readAll(in);
        }
        if (b == null) {
            System.out.println("[backend] no file: " + x.getRequestURI());
            send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("mp4") ? "video/mp4" : ext.equals("html") ? "text/html;charset=UTF-8" : "application/octet-stream";
        Headers h = x.getResponseHeaders();
        h.set("Accept-Ranges", "bytes");
        String range = x.getRequestHeaders().getFirst("Range");
        int code = 200, from = 0, to = b.length - 1;
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            try {
                String[] r = range.substring(6).trim().split("-", -1);
                if (r[0].isEmpty()) {
                    from = Math.max(0, b.length - Integer.parseInt(r[1]));
                } else {
                    from = Integer.parseInt(r[0]);
                    if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
                }
                code = 206;
            } catch (RuntimeException ignored) {
                from = 0;
            }
            if (code == 206 && from > to) {
                h.set("Content-Range", "bytes */" + b.length);
                send(x, 416, type, new byte[0]);
                return;
            }
            if (code == 206) h.set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        send(x, code, type, Arrays.copyOfRange(b, from, to + 1));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static P params(HttpExchange x) throws IOException {
        P p = new P();
        form(p, x.getRequestURI().getRawQuery());
        byte[] body = readAll(x.getRequestBody());
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) multipart(p, body, type);
        else form(p, new String(body, StandardCharsets.UTF_8));
        return p;
    }

    private static void form(P p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Reads multipart/form-data: text fields into the parameters, the file part named "upload" into p.file. */
    private static void multipart(P p, byte[] body, String type) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (!n.find()) continue;
            if (!f.find()) {
                p.m.put(n.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else if ("upload".equals(n.group(1))) {
                p.file = data.getBytes(StandardCharsets.ISO_8859_1);
                p.fileName = f.group(1);
            }
        }
    }

    // ---- data ----

    /** Loads seed.json: {"table":{"cols":[...],"rows":[[...],...]},...}; paths "static/..." become absolute URLs. */
    private void load() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json not on the class path");
        JsonObject root;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            JsonArray cols = e.getValue().getAsJsonObject().getAsJsonArray("cols");
            for (JsonElement re : e.getValue().getAsJsonObject().getAsJsonArray("rows")) {
                JsonArray a = re.getAsJsonArray();
                Row row = new Row();
                for (int i = 0; i < cols.size(); i++) {
                    JsonPrimitive v = a.get(i).getAsJsonPrimitive();
                    String s = v.getAsString();
                    row.put(cols.get(i).getAsString(), v.isNumber() ? (s.contains(".") ? (Object) v.getAsDouble() : (Object) v.getAsLong())
                            : s.startsWith("static/") ? BASE + s : s);
                }
                t(e.getKey()).add(row);
            }
        }
    }

    private List<Row> t(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private List<Row> where(String table, Predicate<Row> f) {
        List<Row> r = new ArrayList<>();
        for (Row x : t(table)) if (f.test(x)) r.add(x);
        return r;
    }

    private Row find(String table, String key, String val) {
        for (Row x : t(table)) if (x.eq(key, val)) return x;
        return null;
    }

    private Row must(String table, String key, String val) {
        Row r = find(table, key, val);
        if (r == null) throw new Fail(NO);
        return r;
    }

    static int compare(Object x, Object y) {
        String a = String.valueOf(x), b = String.valueOf(y);
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    static List<Row> sort(List<Row> l, String key) {
        l.sort((a, b) -> compare(a.get(key), b.get(key)));
        return l;
    }

    /** Newest first by the key; among equal keys the later-added row first. */
    static List<Row> newest(List<Row> l, String key) {
        Collections.reverse(l);
        l.sort((a, b) -> compare(b.get(key), a.get(key)));
        return l;
    }

    static final Comparator<Row> NEWEST = (a, b) -> {
        int c = compare(b.get("cvid01ReleaseDate"), a.get("cvid01ReleaseDate"));
        return c != 0 ? c : compare(a.get("cvid01SerialNumber"), b.get("cvid01SerialNumber"));
    };

    static List<Row> newestVideos(List<Row> l) {
        l.sort(NEWEST);
        return l;
    }

    static <T> List<T> first(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    static <T> List<T> slice(List<T> l, int page) {
        int from = (int) Math.min(l.size(), (page - 1L) * PAGE);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    static <T, R> List<R> map(List<T> l, Function<T, R> f) {
        List<R> r = new ArrayList<>();
        for (T x : l) r.add(f.apply(x));
        return r;
    }

    static Row paged(List<Row> all, int page, Function<Row, Row> view) {
        return new Row().with("rows", map(slice(all, page), view), "total", all.size());
    }

    /** As paged, but with no match at all the answer has no rows (a user's videos or fan groups, a group's activities). */
    static Row pagedOrBare(List<Row> all, int page, Function<Row, Row> view) {
        return all.isEmpty() ? new Row().with("total", 0) : paged(all, page, view);
    }

    static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static List<String> ids(String csv) {
        List<String> r = new ArrayList<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) r.add(x.trim());
        return r;
    }

    // ---- views ----

    private List<String> labelNames(Row v) {
        return map(ids(v.s("cvid01Labels")), id -> {
            Row l = find("lab", "cvid05Uuid", id);
            return l == null ? "" : l.s("cvid05Name");
        });
    }

    private String catName(Row v) {
        Row c = find("cat", "cvid02Uuid", v.s("cvid02Uuid"));
        return c == null ? "" : c.s("cvid02Category");
    }

    /** Video, camelCase (V). */
    private Row vV(Row v, String uid) {
        Row r = v.copy().with("category", catName(v), "labels", labelNames(v));
        if (uid != null) r.put("iscollen", collected(uid, v.s("cvid01Uuid")));
        return r;
    }

    /** Video, snake_case (Vs). */
    private Row vS(Row v) {
        return snake(v).with("cvid02_category", catName(v), "label", labelNames(v));
    }

    static Row snake(Row v) {
        Row r = new Row();
        v.forEach((k, x) -> r.put(k.startsWith("cvid") || k.startsWith("cusr")
                ? k.replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT) : k, x));
        return r;
    }

    private Row rel(String table, String uid, String src, String userKey, String srcKey) {
        for (Row x : t(table)) if (x.eq(userKey, uid) && x.eq(srcKey, src)) return x;
        return null;
    }

    private int followed(String uid, String src) {
        Row f = rel("follow", uid, src, "cusrUserUuid", "followSourceUuid");
        return f != null && f.n("followIsDelete") == 0 ? 1 : 0;
    }

    private int collected(String uid, String src) {
        Row c = rel("coll", uid, src, "cusrUserUuid", "collSourceUuid");
        return c != null && c.n("collIsDelete") == 0 ? 1 : 0;
    }

    private List<Row> videosOf(Row c) {
        long type = c.n("cusr02Type");
        String key = type == 1 ? "cvid01FilmcriticUuid" : type == 2 ? "cvid01VideoUuid" : type == 3 ? "cvid01CompanyUuid" : "cvid01StarUuid";
        String id = c.s("cusr02Uuid");
        return where("vid", v -> ids(v.s(key)).contains(id));
    }

    /** Cooperation user (RU). */
    private Row ru(Row c, String uid) {
        return c.copy().with("isFollow", followed(uid, c.s("cusr02Uuid")), "videoNumber", videosOf(c).size());
    }

    private Row ruById(String id, String uid) {
        Row c = find("cu", "cusr02Uuid", id);
        return c == null ? null : ru(c, uid);
    }

    private List<Row> coop(int type) {
        return sort(where("cu", c -> c.n("cusr02Type") == type), "cusr02Serialnumber");
    }

    /** Fan group (FG). */
    private Row fg(Row g, String uid) {
        return g.copy().with("isFollow", followed(uid, g.s("cusr03Uuid")));
    }

    /** Fan activity (FA). */
    static Row fa(Row a) {
        double target = a.d("faTargetmoney");
        return a.copy().with("faCompletionDegree", target <= 0 ? 0.0 : Math.round(a.d("faHasmoney") * 1000 / target) / 10.0);
    }

    private List<Row> banners(int location) {
        return map(sort(where("car", b -> b.n("carpicLocation") == location), "carpicSerialnumber"), b -> {
            Row v = b.n("carpicSourceType") == 0 ? find("vid", "cvid01Uuid", b.s("carpicSourceUuid")) : null;
            return b.copy().with("cvid01Labels", v == null ? "" : v.s("cvid01Labels"));
        });
    }

    private Row homeList(List<Row> videos, int page) {
        newestVideos(videos);
        List<Row> rows = new ArrayList<>();
        String day = null;
        List<Row> list = null;
        for (Row v : slice(videos, page)) {
            String d = v.s("cvid01ReleaseDate");
            d = d.length() > 10 ? d.substring(0, 10) : d;
            if (!d.equals(day)) rows.add(new Row().with("datetime", day = d, "list", list = new ArrayList<>()));
            list.add(vS(v));
        }
        return new Row().with("rows", rows.isEmpty() ? null : rows, "total", videos.size());
    }

    private Row user(String account) {
        return account == null ? null : find("user", "cusr01Account", account);
    }

    private Row newUser(String account, String password, String name, String head, String way, String openId) {
        Row u = new Row().with("cusr01Uuid", uuid(), "cusr01Account", account, "cusr01PhoneNumber", account, "cusr01Password", password,
                "cusr01Name", name, "cusr01Autograph", "", "cusr01HeadPortrait", head, "cusr01LoginWay", way, "cusr01OpenId", openId);
        t("user").add(u);
        t("news").add(new Row().with("newsUuid", uuid(), "cusr01Uuid", u.s("cusr01Uuid"), "newsType", "0", "newsTitle", "欢迎加入",
                "newsIsRead", "0", "newsIsDelete", "0", "newsRemark", "", "newsCreateDate", now(),
                "newsContent", "<p>欢迎加入社区，去发现好片吧。</p>"));
        return u;
    }

    private boolean verified(String phone) {
        Long until = verifiedUntil.get(phone);
        return until != null && until >= System.currentTimeMillis();
    }

    private List<Row> news(String uid, String read) {
        return where("news", n -> n.eq("cusr01Uuid", uid) && n.eq("newsIsDelete", "0") && (read == null || n.eq("newsIsRead", read)));
    }

    private List<Row> comments(P p) {
        String src = p.req("commSourceUuid"), del = p.get("commIsDelete");
        return where("comm", c -> c.eq("commSourceUuid", src) && (del == null || c.eq("commIsDelete", del)));
    }

    // ---- endpoints ----

    private void routes() {
        on("applogin/isExistPhone.ph", p -> {
            if (user(p.req("phoneNumber")) != null) throw new Fail(NO);
            return null;
        });
        on("applogin/sendCode.ph", p -> {
            String phone = p.req("phoneNumber"), code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            codeUntil.put(phone, System.currentTimeMillis() + TEN_MIN);
            System.out.println("[SMS] " + phone + " code " + code);
            return null;
        });
        on("applogin/verifyCode.ph", p -> {
            String phone = p.req("phone"), code = p.req("code");
            if (!code.equals(codes.get(phone)) || codeUntil.get(phone) < System.currentTimeMillis()) throw new Fail(NO);
            codes.remove(phone);
            verifiedUntil.put(phone, System.currentTimeMillis() + TEN_MIN);
            return null;
        });
        on("applogin/register.ph", p -> {
            String phone = p.req("cusr01Account"), pwd = p.req("cusr01Password");
            if (user(phone) != null || !verified(phone)) throw new Fail(NO);
            verifiedUntil.remove(phone);
            return newUser(phone, pwd, "用户" + phone.substring(Math.max(0, phone.length() - 4)), "", "0", "").s("cusr01Uuid");
        });
        on("applogin/login.ph", p -> {
            Row u = user(p.req("account"));
            String pwd = p.req("password");
            if (u == null) throw new Fail("400106");
            if (!u.eq("cusr01Password", pwd)) throw new Fail(NO);
            return u.s("cusr01Uuid");
        });
        on("applogin/thirdPartyRegister.ph", p -> {
            String openId = p.req("openId"), way = p.get("cusr01LoginWay", "");
            if (!Arrays.asList("1", "2", "3").contains(way)) throw new Fail(NO);
            for (Row u : t("user")) {
                if (u.eq("cusr01LoginWay", way) && u.eq("cusr01OpenId", openId)) return new Res("400107", u.s("cusr01Uuid"));
            }
            return newUser("", "", p.get("cusr01Name", "用户"), p.get("cusr01HeadPortrait", ""), way, openId).s("cusr01Uuid");
        });
        on("applogin/forgetPwd.ph", p -> {
            String phone = p.req("phoneNumber"), pwd = p.req("password");
            Row u = user(phone);
            if (u == null || !verified(phone)) throw new Fail(NO);
            u.put("cusr01Password", pwd);
            verifiedUntil.remove(phone);
            return null;
        });

        on("appTusr01User/selectDetail.ph", p -> {
            Row u = must("user", "cusr01Uuid", p.get("cusr01Uuid")), r = new Row();
            for (String k : new String[]{"cusr01Uuid", "cusr01Name", "cusr01Autograph", "cusr01Account", "cusr01PhoneNumber", "cusr01HeadPortrait"}) {
                r.put(k, u.s(k));
            }
            return r.with("news", String.valueOf(news(u.s("cusr01Uuid"), "0").size()));
        });
        on("appTusr01User/updateById.ph", p -> {
            Row u = must("user", "cusr01Uuid", p.req("cusr01Uuid"));
            for (String k : new String[]{"cusr01HeadPortrait", "cusr01Name", "cusr01Autograph"}) if (p.get(k) != null) u.put(k, p.get(k));
            return null;
        });
        on("appimg/upload.ph", p -> {
            if (p.file == null) throw new Fail(MISSING);
            String ext = p.fileName.substring(p.fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String name = uuid() + "." + (ext.matches("[a-z0-9]{1,5}") && p.fileName.contains(".") ? ext : "jpg");
            uploads.put(name, p.file);
            Res r = new Res(OK, BASE + "upload/" + name);
            r.fileUrl = BASE + "upload/" + name;
            return r;
        });

        on("appSysNews/selectIsRead.ph", p -> news(p.req("cusr01Uuid"), p.get("newsIsRead", "0")).isEmpty() ? "0" : "1");
        on("appSysNews/updateById.ph", p -> {
            must("news", "newsUuid", p.req("newsUuid")).put("newsIsRead", p.get("newsIsRead", "1"));
            return null;
        });
        on("appSysNews/searchAll.ph", p -> newest(news(p.req("cusr01Uuid"), p.get("newsIsRead")), "newsCreateDate"));

        on("appSysCollection/searchAll.ph", p -> {
            String uid = p.req("cusrUserUuid");
            int type = p.num("collSourceType", -1);
            if (type != 0 && type != 1) throw new Fail(MISSING);
            List<Row> out = new ArrayList<>();
            for (Row c : newest(where("coll", c -> c.eq("cusrUserUuid", uid) && c.n("collSourceType") == type && c.n("collIsDelete") == 0),
                    "collLastUpdateDate")) {
                Row src = type == 0 ? find("vid", "cvid01Uuid", c.s("collSourceUuid")) : find("fa", "faUuid", c.s("collSourceUuid"));
                if (src != null) out.add(c.copy().with("obj", type == 0 ? vV(src, uid) : fa(src)));
            }
            return out;
        });
        on("appSysCollection/insert.ph", p -> {
            String uid = p.req("cusrUserUuid"), src = p.req("collSourceUuid"), type = p.get("collSourceType", "0");
            if (!type.equals("0") && !type.equals("1")) throw new Fail(NO);
            must("user", "cusr01Uuid", uid);
            must(type.equals("0") ? "vid" : "fa", type.equals("0") ? "cvid01Uuid" : "faUuid", src);
            long now = System.currentTimeMillis();
            Row c = rel("coll", uid, src, "cusrUserUuid", "collSourceUuid");
            if (c == null) {
                t("coll").add(c = new Row().with("collUuid", uuid(), "cusrUserUuid", uid, "collSourceUuid", src, "collIsDelete", 1L, "collCreateDate", now));
            }
            if (c.n("collIsDelete") != 0) c.with("collSourceType", Long.valueOf(type), "collIsDelete", 0L, "collLastUpdateDate", now);
            return c.s("collUuid");
        });
        on("appSysCollection/judgeIsExist.ph", p -> {
            if (collected(p.req("cusrUserUuid"), p.req("collSourceUuid")) == 0) throw new Fail(NO);
            return null;
        });
        on("appSysCollection/deleteBeanByCollUuid.ph", p -> {
            Row c = rel("coll", p.req("cusrUserUuid"), p.req("collSourceUuid"), "cusrUserUuid", "collSourceUuid");
            if (c == null || c.n("collIsDelete") != 0) throw new Fail(NO);
            c.with("collIsDelete", 1L, "collLastUpdateDate", System.currentTimeMillis());
            return null;
        });

        on("appSysComment/insert.ph", p -> {
            String uid = p.req("cusrUserUuid"), src = p.req("commSourceUuid"), text = p.req("commContent");
            Row u = must("user", "cusr01Uuid", uid), v = must("vid", "cvid01Uuid", src);
            String head = p.get("cusrUserHeadPortrait", "");
            Row c = new Row().with("commUuid", uuid(), "cusrUserUuid", uid, "cusrUserName", p.get("cusrUserName", u.s("cusr01Name")),
                    "cusrUserHeadPortrait", head.startsWith("http") ? head : u.s("cusr01HeadPortrait"), "commSourceUuid", src,
                    "commSourceType", p.get("commSourceType", "0"), "commContent", text, "commIsDelete", "0", "commCreateDate", now());
            t("comm").add(c);
            v.put("cvid01Comments", v.n("cvid01Comments") + 1);
            return c.s("commUuid");
        });
        on("appSysComment/searchCount.ph", p -> String.valueOf(comments(p).size()));
        on("appSysComment/searchAll.ph", p -> newest(comments(p), "commCreateDate"));

        on("appSysScanrecord/insertSelective.ph", p -> {
            String uid = p.req("cusrUserUuid"), src = p.req("scanSourceUuid");
            must("user", "cusr01Uuid", uid);
            must("vid", "cvid01Uuid", src);
            Row r = rel("scan", uid, src, "cusrUserUuid", "scanSourceUuid");
            t("scan").remove(r);
            t("scan").add(new Row().with("cusrUserUuid", uid, "scanSourceUuid", src, "scanCreateDate", now()));
            return null;
        });
        on("appSysScanrecord/searchAll.ph", p -> {
            String uid = p.req("cusrUserUuid");
            List<Row> out = new ArrayList<>();
            for (Row s : first(newest(where("scan", s -> s.eq("cusrUserUuid", uid)), "scanCreateDate"), 50)) {
                Row v = find("vid", "cvid01Uuid", s.s("scanSourceUuid"));
                if (v != null) out.add(vV(v, uid).with("scanCreateDate", s.s("scanCreateDate")));
            }
            return out;
        });

        on("appSysFollow/updateBean.ph", p -> {
            String uid = p.req("cusrUserUuid"), src = p.req("followSourceUuid"), del = p.req("followIsDelete");
            if (!del.equals("0") && !del.equals("1")) throw new Fail(MISSING);
            must("user", "cusr01Uuid", uid);
            Row c = find("cu", "cusr02Uuid", src), s = c != null ? c : find("fg", "cusr03Uuid", src);
            if (s == null) throw new Fail(NO);
            String time = now(), fans = c != null ? "cusr02Fansnumber" : "cusr03Fansnumber";
            Row f = rel("follow", uid, src, "cusrUserUuid", "followSourceUuid");
            boolean was = f != null && f.n("followIsDelete") == 0, is = del.equals("0");
            if (f == null) {
                t("follow").add(f = new Row().with("followUuid", uuid(), "cusrUserUuid", uid, "followSourceUuid", src, "followCreateDate", time));
            }
            f.with("followSourceType", c != null ? c.n("cusr02Type") : 5L, "followIsDelete", Long.valueOf(del), "followLastUpdateDate", time);
            if (was != is) s.put(fans, Math.max(0, s.n(fans) + (is ? 1 : -1)));
            return null;
        });
        on("appSysFollow/selectBeanListByMy.ph", p -> {
            int type = p.num("type", -1);
            if (type < 1 || type > 5) throw new Fail(MISSING);
            String uid = p.get("userid");
            List<Row> rows = uid == null ? new ArrayList<>() : newest(where("follow", f -> f.eq("cusrUserUuid", uid)
                    && f.n("followIsDelete") == 0 && f.n("followSourceType") == type), "followLastUpdateDate");
            return paged(rows, p.page(), f -> {
                String pre = type == 5 ? "cusr03" : "cusr02";
                Row s = type == 5 ? find("fg", "cusr03Uuid", f.s("followSourceUuid")) : find("cu", "cusr02Uuid", f.s("followSourceUuid"));
                if (s == null) s = new Row();
                return f.copy().with("name", s.s(pre + "Title"), "pic", s.s(pre + "Image"), "introduce", s.s(pre + "Introduce"),
                        "fansnumber", s.n(pre + "Fansnumber"), "cusr02Yuliu1", s.s("cusr02Yuliu1"), "isFollow", 1);
            });
        });

        on("appSysSet/insert.ph", p -> {
            String uid = p.get("cusrUserUuid"), type = p.get("setType"), text = p.get("setContent");
            must("user", "cusr01Uuid", uid);
            if (text == null || !Arrays.asList("0", "2", "3").contains(type)) throw new Fail(MISSING);
            Row r = new Row().with("setUuid", uuid(), "cusrUserUuid", uid, "setNickname", p.get("setNickname", ""),
                    "setSubmitDate", p.get("setSubmitDate", now()), "setType", type, "setIsDelete", "0", "setContent", text,
                    "setContactway", p.get("setContactway", ""), "setContactcontent", p.get("setContactcontent", ""));
            t("set").add(r);
            return r.s("setUuid");
        });
        on("appSysSet/searchAll.ph", p -> {
            String type = p.req("setType"), uid = p.get("cusrUserUuid");
            return newest(where("set", r -> r.eq("setType", type) && r.eq("setIsDelete", "0") && (uid == null || r.eq("cusrUserUuid", uid))),
                    "setSubmitDate");
        });
        on("appSysAboutUs/searchAll.ph", p -> t("about"));
        on("appSysDatadicti/selectBeanGGW.ph", p -> {
            List<Row> ads = where("ad", a -> a.n("dataIsDelete") == 0);
            if (ads.isEmpty()) throw new Fail(NO);
            return ads.get(0);
        });
        on("appSysCarouselPicture/selectBeanByCpuuid.ph", p -> {
            List<Row> cps = sort(new ArrayList<>(t("cp")), "cpSerialnumber");
            if (cps.isEmpty()) throw new Fail(NO);
            int i = 0;
            for (int j = 0; j < cps.size(); j++) if (cps.get(j).eq("cpUuid", p.get("cpUuid"))) i = j;
            Row c = cps.get(i);
            return new Row().with("cpUuid", c.s("cpUuid"), "cpPicture", c.s("cpPicture"), "cpLink", c.s("cpLink"),
                    "nextCpuuid", cps.get((i + 1) % cps.size()).s("cpUuid"));
        });
        on("appSysCarousePicture/selectHomeList.ph", p -> slice(banners(1), p.page()));

        on("appTvid01Video/selectBeanAppList.ph", p -> homeList(where("vid", v -> v.n("cvid01IsRecommend") == 1), p.page()));
        on("appTvid01Video/selectBeanAppListBL.ph", p -> {
            String cat = p.get("cvid02Uuid"), label = p.get("cvid01labels");
            return homeList(where("vid", v -> (cat == null || v.eq("cvid02Uuid", cat))
                    && (label == null || ids(v.s("cvid01Labels")).contains(label))), p.page());
        });
        on("appTvid01Video/selectBeanByName.ph", p -> {
            String word = p.get("name", "").trim().toLowerCase(Locale.ROOT);
            return homeList(word.isEmpty() ? new ArrayList<>() : where("vid", v -> v.s("cvid01Title").toLowerCase(Locale.ROOT).contains(word)
                    || labelNames(v).stream().anyMatch(l -> l.toLowerCase(Locale.ROOT).contains(word))), p.page());
        });
        on("appTvid01Video/selectDetail.ph", p -> {
            Row v = must("vid", "cvid01Uuid", p.req("cvid01Uuid"));
            String uid = p.get("userid");
            List<String> labels = ids(p.get("labels", v.s("cvid01Labels")));
            Function<Row, Integer> shared = o -> (int) ids(o.s("cvid01Labels")).stream().filter(labels::contains).count();
            List<Row> others = where("vid", o -> o != v);
            others.sort((a, b) -> {
                int sa = shared.apply(a), sb = shared.apply(b);
                if (sa != sb) return sb - sa;
                if (sa == 0) {
                    int ca = a.eq("cvid02Uuid", v.s("cvid02Uuid")) ? 1 : 0, cb = b.eq("cvid02Uuid", v.s("cvid02Uuid")) ? 1 : 0;
                    if (ca != cb) return cb - ca;
                }
                return Long.compare(b.n("cvid01Plays"), a.n("cvid01Plays"));
            });
            return vV(v, null).with("iscollen", uid == null ? 0 : collected(uid, v.s("cvid01Uuid")),
                    "film", ruById(v.s("cvid01FilmcriticUuid"), uid), "video", ruById(v.s("cvid01VideoUuid"), uid),
                    "company", ruById(v.s("cvid01CompanyUuid"), uid),
                    "stars", map(ids(v.s("cvid01StarUuid")), id -> ruById(id, uid)),
                    "recommends", map(first(others, Math.max(0, p.num("number", 3))), o -> vV(o, uid)));
        });
        on("appTvid01Video/updateSelective.ph", p -> {
            Row v = must("vid", "cvid01Uuid", p.req("cvid01Uuid"));
            for (String k : new String[]{"cvid01Plays", "cvid01Shares"}) if (p.get(k) != null) v.put(k, v.n(k) + p.num(k, 0));
            return null;
        });
        on("appTvid01Video/selectBeanListByCvid04Uuid.ph", p -> {
            String id = p.get("cvid04Uuid");
            return paged(newestVideos(where("vid", v -> v.eq("cvid04Uuid", id))), p.page(), v -> vV(v, null));
        });
        on("appTvid01Video/searchSidesByLimit.ph", p ->
                map(first(sort(where("vid", v -> v.n("cvid01IsSidesPicture") == 1), "cvid01SerialNumber"), 5), v -> vV(v, null)));

        on("appTvid02VideoCategory/searchAll.ph", p -> sort(where("cat", c -> c.n("cvid02IsDelete") == 0), "cvid02SerialNumber"));
        on("appTvid02VideoCategory/searchListApp.ph", p ->
                new Row().with("rows", sort(where("cat", c -> c.n("cvid02IsDelete") == 0), "cvid02SerialNumber")));

        on("appTvid03Topic/searchAllApp.ph", p -> sort(new ArrayList<>(t("tp")), "cvid03Serialnumber"));
        on("appTvid03Topic/selectViewingTop.ph", p -> new Row().with(
                "cooperList", map(first(sort(where("cu", c -> c.n("cusr02Type") <= 2), "cusr02Serialnumber"), 10), c -> ru(c, null)),
                "carPicList", banners(3),
                "singList", sort(where("fl", f -> f.n("cvid07Isrecommend") == 1 && f.n("cvid07Isdelete") == 0), "cvid07Serialnumber")));
        on("appTvid03Topic/selectTopic.ph", p -> {
            List<Row> groups = sort(new ArrayList<>(t("tf")), "cvid06Serialnumber");
            List<Row> fir = new ArrayList<>(), bottom = new ArrayList<>();
            for (Row g : groups) {
                String id = g.s("cvid06Uuid");
                if (g.n("cvid06Type") == 1) {
                    fir.add(g.copy().with("tvid03Topic", sort(where("tp", x -> x.eq("cvid06Uuid", id)), "cvid03Serialnumber")));
                } else {
                    bottom.add(g.copy().with("tvid04TopicCategory", sort(where("tc", x -> x.eq("cvid06Uuid", id)), "cvid04Serialnumber")));
                }
            }
            List<Row> cates = map(sort(where("tc", c -> c.n("cvid04IsRecommend") == 1), "cvid04Serialnumber"), c -> c.copy().with("videoList",
                    map(first(newestVideos(where("vid", v -> v.eq("cvid04Uuid", c.s("cvid04Uuid")))), 4), v -> vV(v, null))));
            return new Row().with("topfirlist", fir, "topList", bottom, "topCateList", cates,
                    "videoList", map(first(newestVideos(where("vid", v -> v.n("cvid01ViewIsrecommend") == 1)), 10), v -> vV(v, null)));
        });
        on("appTvid03Topic/selectTopicInfo.ph", p -> {
            Row tp = must("tp", "cvid03Uuid", p.get("cvid03Uuid"));
            List<Row> rows = new ArrayList<>();
            for (Row c : sort(new ArrayList<>(t("cat")), "cvid02SerialNumber")) {
                List<Row> vs = newestVideos(where("vid", v -> v.eq("cvid03Uuid", tp.s("cvid03Uuid")) && v.eq("cvid02Uuid", c.s("cvid02Uuid"))));
                if (!vs.isEmpty()) rows.add(new Row().with("name", c.s("cvid02Category"), "list", map(vs, this::vS)));
            }
            return tp.copy().with("rows", rows);
        });
        on("appTvid06TopicFirst/selectListapp", p -> sort(new ArrayList<>(t("tf")), "cvid06Serialnumber"));

        on("appTvid05Label/searchAll.ph", p -> {
            String rec = p.get("cvid05IsRecommend"), del = p.get("cvid05IsDelete");
            return sort(where("lab", l -> (rec == null || l.eq("cvid05IsRecommend", rec)) && (del == null || l.eq("cvid05IsDelete", del))),
                    "cvid05SerialNumber");
        });

        on("appTvid07Singlechip/selectBeanList.ph", p ->
                sort(where("fl", f -> f.n("cvid07Isdelete") == 0 && f.n("cvid07Isrelease") == 1), "cvid07Serialnumber"));
        on("appTvid07Singlechip/selectVideoListBySingleUuid.ph", p -> {
            String id = p.get("cvid07Uuid");
            return paged(newestVideos(where("vid", v -> v.eq("cvid07Uuid", id))), p.page(), v -> {
                Row r = vV(v, null);
                r.putAll(vS(v));
                return r;
            });
        });

        on("appTvid08Hottopic/selectFindPageTop.ph", p -> {
            List<Row> hot = sort(where("ht", h -> h.n("cvid08Isrecommend") == 1), "cvid08Serialnumber");
            hot.add(new Row().with("cvid08Uuid", "0", "cvid08Name", "全部", "cvid08Icon", BASE + "static/img/all.png", "cvid08Cover", ""));
            return new Row().with("videoList", map(first(newestVideos(where("vid", v -> v.n("cvid01HottocIsrecommend") == 1)), 5), v -> vV(v, null)),
                    "hotpicList", hot, "carPicList", banners(2));
        });
        on("appTvid08Hottopic/selectBeanList.ph", p -> slice(sort(new ArrayList<>(t("ht")), "cvid08Serialnumber"), p.page()));
        on("appTvid08Hottopic/videoList.ph", p -> {
            String id = p.get("hottopicUuid");
            return paged(newestVideos(where("vid", v -> v.eq("cvid01HottopicUuid", id))), p.page(), v -> vV(v, null));
        });

        on("appTusr2Cooperationuser/selectBean.ph", p -> {
            Row c = must("cu", "cusr02Uuid", p.get("cusr02Uuid"));
            c.put("cusr02Browsenumber", c.n("cusr02Browsenumber") + 1);
            return ru(c, p.get("userid"));
        });
        on("appTusr2Cooperationuser/selectMapByType.ph", p -> {
            String id = p.req("cusr02Uuid"), uid = p.get("userid"), tag = p.get("cvid01StartypeUuid");
            Row c = find("cu", "cusr02Uuid", id);
            if (p.num("type", 1) == 2) {
                return pagedOrBare(sort(where("fg", g -> g.eq("cusr03Cusr02Uuid", id)), "cusr03Serialnumber"), p.page(), g -> snake(fg(g, uid)));
            }
            List<Row> vs = c == null ? new ArrayList<>() : videosOf(c);
            vs.removeIf(v -> tag != null && !v.eq("cvid01StartypeUuid", tag));
            return pagedOrBare(newestVideos(vs), p.page(), this::vS);
        });
        on("appTusr2Cooperationuser/selectBeanListByPage.ph", p -> {
            int type = p.num("type", -1);
            if (type < 1 || type > 4) throw new Fail(MISSING);
            return paged(coop(type), p.page(), c -> ru(c, p.get("userid")));
        });
        on("appTusr2Cooperationuser/selectBeanListByType.ph", p -> {
            int type = p.num("type", -1);
            if (type < 1 || type > 4) throw new Fail(MISSING);
            List<Row> all = coop(type);
            Collections.shuffle(all, random);
            return map(first(all, 3), c -> ru(c, p.get("userid")));
        });
        on("appTusr2Cooperationuser/selectFindPageCooper.ph", p -> {
            String uid = p.get("userid");
            return new Row().with("starList", map(first(coop(4), 10), c -> ru(c, uid)),
                    "fangroupList", map(first(sort(new ArrayList<>(t("fg")), "cusr03Serialnumber"), 10), g -> fg(g, uid)),
                    "filmList", map(first(coop(1), 3), c -> ru(c, uid)), "videoList", map(first(coop(2), 3), c -> ru(c, uid)),
                    "companyList", map(first(coop(3), 3), c -> ru(c, uid)));
        });
        on("appCuserVideotype/searchBeanList.ph", p -> sort(new ArrayList<>(t("cvt")), "cvtSerialnumber"));

        on("appTusr3Fangroup/selectBean.ph", p -> fg(must("fg", "cusr03Uuid", p.get("cusr03Uuid")), p.get("userid")));
        on("appTusr3Fangroup/selectBeanListByPage.ph", p ->
                paged(sort(new ArrayList<>(t("fg")), "cusr03Serialnumber"), p.page(), g -> fg(g, p.get("userid"))));

        on("appFangroupActivity/selectBeanByCusr03uuid.ph", p -> {
            String id = p.get("faCusr03uuid");
            return pagedOrBare(newest(where("fa", a -> a.eq("faCusr03uuid", id)), "faCreateString"), p.page(), BackendServer::fa);
        });
        on("appFangroupActivity/selectFansTop.ph", p -> new Row().with("cooperList", map(first(coop(4), 10), c -> ru(c, null)),
                "carPicList", banners(4),
                "fansActiList", map(newest(where("fa", a -> a.n("faIsrecommend") == 1), "faCreateString"), BackendServer::fa)));
        on("appFangroupActivity/selectFansActi.ph", p -> new Row().with(
                "fanActiTypeList", sort(new ArrayList<>(t("fat")), "fatSerialnumber"),
                "fansActiList", map(newest(new ArrayList<>(t("fa")), "faCreateString"), BackendServer::fa),
                "videoList", map(first(newestVideos(where("vid", v -> !v.s("cvid01FansgroupUuid").isEmpty())), 10), v -> vV(v, null))));
        on("appFangroupActivity/selectBeanByType.ph", p -> {
            String tag = p.get("faFatUuid");
            return map(newest(where("fa", a -> tag == null || a.eq("faFatUuid", tag)), "faCreateString"), BackendServer::fa);
        });
        on("appFangroupActivity/selectBean.ph", p -> {
            Row a = must("fa", "faUuid", p.get("faUuid"));
            a.put("faBrowsenumber", a.n("faBrowsenumber") + 1);
            return fa(a);
        });
    }
}
