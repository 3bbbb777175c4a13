package campus.server;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.stream.Collectors;

import static campus.server.State.o;

/**
 * Stand-in for the campus server, written from the app's calls: the API under /apig/ (http/Urls.java paths as
 * BaseHttpRequest sends them), files and images at portal/file/preview|download?id=, H5 pages elsewhere.
 * Replies use the envelope JsonConvert reads: {"status":1|0|-1,"message":...,"data":...}. State is in memory.
 */
public class CampusServer {
    private static volatile CampusServer current;
    private final HttpServer http;
    private final ExecutorService pool;
    final State st;

    private CampusServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        st = new State("http://127.0.0.1:" + http.getAddress().getPort());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "campus-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server with freshly seeded state on 127.0.0.1 (port 0 = a free one). */
    public static synchronized CampusServer start(int port) throws IOException {
        current = new CampusServer(port);
        return current;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port (no trailing slash): BASE_FRONT_URL; BASE_URL is this + "/apig/", BASE_IMAGE_URL this + "/". */
    public String getBaseUrl() {
        return st.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** State of the server started last, for checks after a run. */
    public static State state() {
        return current.st;
    }

    /** Last SMS code sent to a phone number (or e-mail address), or null. */
    public static String smsCode(String phone) {
        State s = state();
        synchronized (s) {
            return s.sms.get(phone);
        }
    }

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static class Req {
        Map<String, String> q = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String fileName, fileType;
        byte[] file;
        JsonObject user;
        String token, msg;

        JsonObject bodyObject() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A parameter from the query, else from the JSON body. */
        String param(String k) {
            String v = q.get(k);
            if (v == null) v = State.s(bodyObject(), k);
            return v == null ? "" : v.trim();
        }

        List<String> ids() {
            List<String> l = new ArrayList<>();
            JsonElement e = body.isJsonObject() ? bodyObject().get("ids") : body;
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
            return l;
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            Req r = new Req();
            r.q = query(ex.getRequestURI().getRawQuery());
            byte[] in = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(r, in, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            else if (in.length > 0) {
                try {
                    r.body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                } catch (RuntimeException notJson) {
                    r.body = JsonNull.INSTANCE;
                }
            }
            if (path.startsWith("/apig/")) {
                JsonObject env;
                synchronized (st) {
                    List<String> tokens = ex.getRequestHeaders().get("user-token");
                    if (tokens != null) for (String t : tokens) {
                        if (st.tokens.containsKey(t)) {
                            r.token = t;
                            r.user = st.user(st.tokens.get(t));
                        }
                    }
                    env = call(path.substring(6).trim(), r);
                }
                send(ex, 200, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/portal/file/preview") || path.equals("/portal/file/download")) {
                fileOut(ex, r.q.get("id"));
            } else if (path.equals("/stub/sms")) {
                String c = smsCodeOf(r.q.get("phone"));
                send(ex, c == null ? 404 : 200, "text/plain;charset=utf-8", String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            } else {
                String html;
                synchronized (st) {
                    html = st.page(path, r.q);
                }
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String smsCodeOf(String phone) {
        synchronized (st) {
            return st.sms.get(phone);
        }
    }

    private void fileOut(HttpExchange ex, String id) throws IOException {
        State.StoredFile f;
        synchronized (st) {
            f = st.files.get(id);
        }
        if (f == null && id != null && id.startsWith("img-")) f = new State.StoredFile(id + ".png", "image/png", png(id));
        if (f == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + f.name + "\"");
        send(ex, 200, f.type, f.bytes);
    }

    /** A plain PNG for seeded image ids, coloured after the id. */
    static byte[] png(String id) throws IOException {
        int w = 96, c = id.hashCode();
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + w * 3);
            raw[i] = x == 0 ? 0 : (byte) (128 + ((c >> (7 * ((x - 1) % 3))) & 0x7f));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return m;
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void multipart(Req r, byte[] in, String boundary) {
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name");
            String fn = attr(head, "filename");
            if (fn != null) {
                r.fileName = new String(fn.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                int t = head.toLowerCase().indexOf("content-type:");
                r.fileType = t < 0 ? "application/octet-stream" : head.substring(t + 13).trim().split("\r\n")[0];
                r.file = data.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                r.form.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    JsonObject call(String p, Req r) {
        JsonObject env = new JsonObject();
        try {
            JsonElement data = route(p, r);
            env.addProperty("status", 1);
            env.addProperty("message", r.msg != null ? r.msg : "操作成功");
            env.add("data", State.clean(data));
        } catch (Fail f) {
            env.addProperty("status", f.status);
            env.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            env.addProperty("status", 0);
            env.addProperty("message", "请求有误: " + e.getMessage());
        }
        return env;
    }

    static JsonObject login(Req r) {
        if (r.user == null) throw new Fail(-1, "登录失效");
        return r.user;
    }

    static JsonElement str(Object v) {
        return v == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(v));
    }

    private JsonElement route(String p, Req r) {
        State s = st;
        JsonObject u;
        switch (p) {
            // ---- login, account and security ----
            case "portal/user/login": {
                String name = b64(r.param("loginName")), pw = b64(r.param("password"));
                JsonObject user = s.findUser(name);
                if (user == null || !pw.equals(State.s(user, "_pw"))) throw fail("用户名或密码错误");
                return str(s.issueToken(user));
            }
            case "portal/user/getLoginValidationCode": {
                String mobile = r.param("mobile");
                if (s.first(s.users, x -> mobile.equals(State.s(x, "mobile"))) == null) throw fail("该手机号未绑定账号");
                s.sendCode(mobile);
                r.msg = "验证码已发送";
                return null;
            }
            case "portal/user/loginByValidationCode": {
                String mobile = r.param("mobile");
                JsonObject user = s.first(s.users, x -> mobile.equals(State.s(x, "mobile")));
                if (user == null) throw fail("该手机号未绑定账号");
                s.useCode(mobile, r.param("validationCode"));
                return str(s.issueToken(user));
            }
            case "portal/user/logout":
                login(r);
                s.tokens.remove(r.token);
                r.msg = "退出成功";
                return null;
            case "portal/user/getValidationCodeWithoutToken": {
                JsonObject b = r.bodyObject();
                JsonObject user = s.findUser(State.s(b, "no"));
                if (user == null) throw fail("账号不存在");
                String target = "1".equals(State.s(b, "type")) ? State.s(b, "email") : State.s(b, "mobile");
                String field = "1".equals(State.s(b, "type")) ? "email" : "mobile";
                if (target == null || !target.equals(State.s(user, field))) throw fail("1".equals(State.s(b, "type")) ? "邮箱与账号备案不符" : "手机号与账号备案不符");
                s.sendCode(target);
                s.pending.put(State.s(user, "id"), target);
                r.msg = "验证码已发送";
                return null;
            }
            case "portal/user/checkValidationCodeWithoutToken": {
                JsonObject user = s.findUser(r.param("no"));
                if (user == null) throw fail("账号不存在");
                s.checkPending(State.s(user, "id"), r.param("code"));
                r.msg = "验证成功";
                return null;
            }
            case "portal/user/updatePasswordWithoutToken": {
                JsonObject user = s.findUser(r.param("no"));
                if (user == null) throw fail("账号不存在");
                if (!s.verified.containsKey(State.s(user, "id"))) throw fail("请先完成验证码校验");
                s.setPassword(user, dec(r.param("password")));
                s.verified.remove(State.s(user, "id"));
                return str("密码修改成功");
            }
            case "portal/user/updatePasswordById": {
                u = login(r);
                if (!dec(r.param("oldPassword")).equals(State.s(u, "_pw"))) throw fail("原密码错误");
                s.setPassword(u, dec(r.param("newPassword")));
                return str("密码修改成功");
            }
            case "portal/user/getValidationCode": {
                u = login(r);
                JsonObject b = r.bodyObject();
                String target = "1".equals(State.s(b, "type")) ? State.s(b, "email") : State.s(b, "mobile");
                if (target == null || target.isEmpty()) throw fail("请输入手机号或邮箱");
                if (s.findUser(target) != null || s.first(s.users, x -> target.equals(State.s(x, "email"))) != null) throw fail("该号码已被绑定");
                s.sendCode(target);
                s.pending.put(State.s(u, "id"), target);
                r.msg = "验证码已发送";
                return null;
            }
            case "portal/user/checkValidationCode":
                u = login(r);
                s.checkPending(State.s(u, "id"), r.param("code"));
                return str("验证成功");
            case "portal/user/updateNumber": {
                u = login(r);
                String number = r.param("number");
                if (!number.equals(s.verified.get(State.s(u, "id")))) throw fail("请先完成验证码校验");
                s.verified.remove(State.s(u, "id"));
                u.addProperty("1".equals(r.param("type")) ? "mobile" : "email", number);
                return str(number);
            }
            case "portal/user/simpleInfo":
            case "portal/user/userDetail":
                return s.userView(login(r), false);
            case "portal/user/info":
                return o("user", s.userView(login(r), true));
            case "portal/sysPwdConfig/getFirstData":
                return s.policy;
            case "portal/sysAppearanceConfig/list": {
                JsonObject b = r.bodyObject();
                String type = State.s(b, "dataType"), office = State.s(b, "officeCode");
                JsonArray ids = b.has("officeIds") ? b.getAsJsonArray("officeIds") : new JsonArray();
                return arr(s.appearance, a -> State.s(a, "_dataType").equals(type) && ("APP".equals(type)
                        || ids.contains(new JsonPrimitive(State.s(a, "_office"))) || State.s(a, "_office").equals(office)));
            }
            case "portal/sysUpdateConfig/2":
                return s.update;
            case "portal/apiRedirct":
                return s.h5Urls();
            case "portal/oauth2/code": {
                u = login(r);
                String client = r.param("client_id");
                if (!"AndroidAPP".equals(client) && s.service(client) == null
                        && s.first(s.msgClients, c -> client.equals(State.s(c, "clientId"))) == null) throw fail("应用不存在");
                String code = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                s.authCodes.put(code, State.s(u, "id"));
                return str(code);
            }
            case "portal/sysConfig/getByCode": {
                String v = s.sysConfig.get(r.param("code"));
                if (v == null) throw fail("配置不存在");
                return o("value", v);
            }
            // ---- files, avatar, certificate ----
            case "portal/file/upload": {
                login(r);
                if (r.file == null) throw fail("请选择文件");
                String id = "file-" + (++s.seq);
                State.StoredFile f = new State.StoredFile(r.fileName, r.fileType, r.file);
                f.table = r.form.get("businessTableName");
                s.files.put(id, f);
                return str(id);
            }
            case "portal/file/updateBusinessKey": {
                login(r);
                State.StoredFile f = s.files.get(r.param("fileId"));
                if (f == null) throw fail("文件不存在");
                String key = r.param("businessKey");
                JsonObject owner = s.first(s.users, x -> key.equals(State.s(x, "employeeId")));
                if (owner == null) throw fail("人员不存在");
                f.businessKey = key;
                owner.addProperty("imageUrl", r.param("fileId"));
                return str(r.param("fileId"));
            }
            case "portal/sysCertificate/save": {
                login(r);
                String uid = r.param("userId"), file = r.param("uploadId");
                if (s.user(uid) == null) throw fail("用户不存在");
                if (!s.files.containsKey(file)) throw fail("文件不存在");
                s.files.get(file).businessKey = uid;
                s.certificates.put(uid, o("uploadId", file, "_employeeId", r.param("employeeId")));
                return str(file);
            }
            case "portal/sysCertificate/getByUserId":
                login(r);
                return s.certificates.get(r.param("userId"));
            // ---- services ----
            case "portal/oauthClient/clientList": {
                u = login(r);
                String uid = State.s(u, "id"), cls = r.param("clientClass");
                List<JsonObject> mine = s.favServices(uid).stream().filter(x -> cls.isEmpty() || cls.equals(State.s(x, "_class"))).collect(Collectors.toList());
                int n = r.bodyObject().has("showRowNum") ? r.bodyObject().get("showRowNum").getAsInt() : mine.size();
                return arr(mine.subList(0, Math.min(n, mine.size())), x -> true, x -> s.myServiceView(x, uid));
            }
            case "portal/sysServiceFavorite/myCollectionForPage": {
                String uid = State.s(login(r), "id");
                return o("list", page(s.favServices(uid), r, x -> s.myServiceView(x, uid)));
            }
            case "portal/sysServiceFavorite/save": {
                String uid = State.s(login(r), "id");
                JsonObject sv = s.service(r.param("clientId"));
                if (sv == null) throw fail("服务不存在");
                s.serviceFavorites.add(uid + "/" + State.s(sv, "id"));
                return null;
            }
            case "portal/oauthClient/cancelFavorite": {
                String uid = State.s(login(r), "id");
                for (String id : r.param("clientId").split(",")) {
                    JsonObject sv = s.service(id.trim());
                    if (sv == null || !s.serviceFavorites.remove(uid + "/" + State.s(sv, "id"))) throw fail("未收藏该服务");
                }
                return null;
            }
            case "portal/sysServiceRecord/save":
            case "portal/sysApplicationRecord/save": {
                login(r);
                JsonObject sv = s.service(r.param("clientId"));
                if (sv == null) throw fail("服务不存在");
                sv.addProperty("heatValue", sv.get("heatValue").getAsInt() + 1);
                return null;
            }
            case "business/busOperation/list": {
                String uid = r.user == null ? null : State.s(r.user, "id");
                return arr(s.services, x -> x.get("_recommend").getAsBoolean(), x -> s.myServiceView(x, uid));
            }
            case "portal/oauthClient/getFavoriteServiceList": {
                String uid = r.user == null ? null : State.s(r.user, "id");
                List<JsonObject> l = new ArrayList<>(s.services);
                l.removeIf(x -> !"2".equals(State.s(x, "_class")));
                l.sort(Comparator.comparingInt((JsonObject x) -> -s.favCount(x)).thenComparingInt(x -> -x.get("heatValue").getAsInt()));
                int n = Integer.parseInt(r.param("showRowNum").isEmpty() ? "10" : r.param("showRowNum"));
                return arr(l.subList(0, Math.min(n, l.size())), x -> true, x -> s.hotView(x, uid));
            }
            case "portal/sysClientType/getPortalClientTypes":
                return arr(s.clientTypes, x -> r.param("type").equals(State.s(x, "_class")));
            case "portal/oauthClient/findHeatRank":
            case "portal/oauthClient/findNameRank": {
                String uid = r.user == null ? null : State.s(r.user, "id");
                String cls = r.param("clientClass"), type = r.param("clientTypeId");
                List<JsonObject> l = new ArrayList<>(s.services);
                l.removeIf(x -> !cls.equals(State.s(x, "_class")) || !type.isEmpty() && !type.equals(State.s(x, "_typeId")));
                l.sort(p.endsWith("HeatRank") ? Comparator.comparingInt((JsonObject x) -> -x.get("heatValue").getAsInt())
                        : Comparator.comparing((JsonObject x) -> State.s(x, "_py")));
                return o("list", arr(l, x -> true, x -> s.hotView(x, uid)));
            }
            case "portal/oauthClient/serviceDetail": {
                JsonObject sv = s.service(r.param("id"));
                if (sv == null) throw fail("服务不存在");
                return s.hotView(sv, r.user == null ? null : State.s(r.user, "id"));
            }
            case "portal/oauthClient/pageList": {
                String uid = r.user == null ? null : State.s(r.user, "id");
                String cls = r.param("clientClass"), kw = r.param("clientName");
                List<JsonObject> l = new ArrayList<>(s.services);
                l.removeIf(x -> !cls.equals(State.s(x, "_class")) || !State.s(x, "clientName").contains(kw));
                return o("list", page(l, r, x -> s.serviceSearchView(x, uid)));
            }
            case "portal/portal/globalAPPSearchPage":
                return o("list", page(s.globalSearch(r.param("dataType"), r.param("searchValue"), r.user), r, x -> x));
            // ---- notices ----
            case "business/busNoticeType/getPortalNoticeTypes":
            case "business/busNotice/getNoticeTypes":
                return arr(s.noticeTypes, x -> true);
            case "business/busNotice/getNoticeInfoList": {
                JsonObject b = r.bodyObject();
                String type = State.s(b, "noticeTypeId"), kw = State.s(b, "title");
                List<JsonObject> l = new ArrayList<>(s.notices);
                l.removeIf(x -> type != null && !type.isEmpty() && !type.equals(State.s(x, "noticeTypeId"))
                        || kw != null && !State.s(x, "title").contains(kw));
                l.sort(Comparator.comparing((JsonObject x) -> !x.get("isTop").getAsBoolean()).thenComparing(x -> State.s(x, "createDate"), Comparator.reverseOrder()));
                String uid = r.user == null ? null : State.s(r.user, "id");
                return o("list", page(l, r, x -> s.noticeItem(x, uid, null)));
            }
            case "business/busNotice/detail": {
                String uid = State.s(login(r), "id");
                JsonObject n = s.notice(r.param("noticeId"));
                n.addProperty("recordCount", n.get("recordCount").getAsInt() + 1);
                s.noticeReads.add(uid + "/" + State.s(n, "id"));
                return s.noticeDetail(n, uid);
            }
            case "business/busNoticeRecord/save": {
                String uid = State.s(login(r), "id");
                JsonObject n = s.notice(r.param("noticeId"));
                if (s.noticeReads.add(uid + "/" + State.s(n, "id"))) n.addProperty("recordCount", n.get("recordCount").getAsInt() + 1);
                return null;
            }
            case "business/busNoticePraise/save":
            case "business/busNoticePraise/cancelPraise": {
                String key = State.s(login(r), "id") + "/" + State.s(s.notice(r.param("noticeId")), "id");
                if (p.endsWith("save") ? !s.noticePraises.add(key) : !s.noticePraises.remove(key)) throw fail(p.endsWith("save") ? "已点赞" : "未点赞");
                return null;
            }
            case "business/busNoticeFavorite/save": {
                String uid = State.s(login(r), "id"), nid = State.s(s.notice(r.param("noticeId")), "id");
                if (s.noticeFavorite(uid, nid) != null) throw fail("已收藏");
                s.noticeFavorites.add(o("id", "nf-" + (++s.seq), "noticeId", nid, "userId", uid));
                return null;
            }
            case "business/busNoticeFavorite/cancelFavorite": {
                String uid = State.s(login(r), "id");
                if (!s.noticeFavorites.remove(s.noticeFavorite(uid, r.param("noticeId")))) throw fail("未收藏");
                return null;
            }
            case "business/busNoticeFavorite/cancelFavorites": {
                String uid = State.s(login(r), "id");
                int n = 0;
                for (String id : r.param("ids").split(","))
                    if (s.noticeFavorites.removeIf(x -> id.trim().equals(State.s(x, "id")) && uid.equals(State.s(x, "userId")))) n++;
                if (n == 0) throw fail("未找到收藏");
                return null;
            }
            case "business/busNotice/getNoticeFavoritePage": {
                String uid = State.s(login(r), "id");
                List<JsonObject> favs = new ArrayList<>(s.noticeFavorites);
                favs.removeIf(x -> !uid.equals(State.s(x, "userId")));
                java.util.Collections.reverse(favs);
                return o("list", page(favs, r, f -> s.noticeItem(s.notice(State.s(f, "noticeId")), uid, State.s(f, "id"))));
            }
            case "business/busBanner/list":
                return arr(s.banners, x -> r.param("type").equals(State.s(x, "_type")));
            case "business/busDeal/getById": {
                JsonObject d = s.first(s.matters, x -> r.param("id").equals(State.s(x, "id")));
                if (d == null) throw fail("事项不存在");
                return d;
            }
            // ---- discover (recommends) ----
            case "business/busRecommend/getRecommendConfig":
                return s.recommendConfig;
            case "business/busRecommend/getRecommends": {
                List<JsonObject> l = new ArrayList<>(s.recommends);
                l.sort(Comparator.comparing((JsonObject x) -> State.s(x, "updateDate")).reversed());
                return o("list", page(l, r, s::recommendItem));
            }
            case "business/busRecommend/checkRecommendDetail": {
                JsonObject rec = s.recommend(r.param("id"));
                JsonArray roles = rec.getAsJsonArray("_roles");
                return new JsonPrimitive(roles.size() == 0 || r.user != null && roles.contains(r.user.get("userType")));
            }
            case "business/busRecommend/getRecommendDetail": {
                String uid = State.s(login(r), "id");
                JsonObject rec = s.recommend(r.param("id"));
                JsonArray roles = rec.getAsJsonArray("_roles");
                if (roles.size() > 0 && !roles.contains(r.user.get("userType"))) throw fail("暂无查看权限");
                rec.addProperty("recordCount", rec.get("recordCount").getAsInt() + 1);
                return s.recommendDetail(rec, uid);
            }
            case "business/busRecommendFavorite/save":
            case "business/busRecommendPrasie/save":
            case "business/busRecommendPrasie/cancelPrasie": {
                String key = State.s(login(r), "id") + "/" + State.s(s.recommend(r.param("recommendId")), "id");
                java.util.Set<String> set = p.contains("Favorite") ? s.recommendFavorites : s.recommendPraises;
                boolean save = p.endsWith("save");
                if (save ? !set.add(key) : !set.remove(key)) throw fail(save ? "请勿重复操作" : "未点赞");
                return save ? null : str("YES");
            }
            case "business/busRecommendFavorite/cancelCollect": {
                String uid = State.s(login(r), "id");
                int n = 0;
                for (String id : r.ids()) if (s.recommendFavorites.remove(uid + "/" + id)) n++;
                if (n == 0) throw fail("未收藏");
                return null;
            }
            case "business/busRecommendFavorite/favoritePage": {
                String uid = State.s(login(r), "id");
                List<JsonObject> l = new ArrayList<>();
                for (String k : s.recommendFavorites) if (k.startsWith(uid + "/")) l.add(0, s.recommend(k.substring(uid.length() + 1)));
                return o("list", page(l, r, s::recommendItem));
            }
            // ---- message centre ----
            case "message/message/center/counts": {
                int[] c = s.msgCounts(State.s(login(r), "id"), "");
                return o("totalCount", c[0] + c[1] + c[4], "toDealCount", c[0], "toReadCount", c[1], "notificationCount", c[4]);
            }
            case "message/message/client/counts": {
                int[] c = s.msgCounts(State.s(login(r), "id"), r.param("clientId"));
                return s.countsView(new JsonObject(), c);
            }
            case "message/message/center/client": {
                String uid = State.s(login(r), "id");
                JsonArray out = new JsonArray();
                for (JsonObject c : s.msgClients) {
                    String cid = State.s(c, "clientId");
                    String last = s.messages.stream().filter(m -> s.mine(m, uid, cid)).map(m -> State.s(m, "createDate")).max(String::compareTo).orElse(null);
                    if (last == null) continue;
                    JsonObject v = s.countsView(c.deepCopy(), s.msgCounts(uid, cid));
                    v.addProperty("createDate", last);
                    out.add(v);
                }
                return out;
            }
            case "message/message/center/content": {
                String uid = State.s(login(r), "id");
                int type = r.bodyObject().has("type") ? r.bodyObject().get("type").getAsInt() : 1;
                String kw = r.param("searchName");
                List<JsonObject> l = new ArrayList<>(s.messages);
                l.removeIf(m -> !s.mine(m, uid, r.param("clientId")) || s.msgType(m) != type && !(type == 5 && s.msgType(m) == 6)
                        || !(State.s(m, "contentTitle") + State.s(m, "contentName")).contains(kw));
                l.sort(Comparator.comparing((JsonObject m) -> State.s(m, "createDate")).reversed());
                return o("list", page(l, r, m -> m), "total", l.size());
            }
            case "message/message/center/toRead":
            case "message/msgMessageNotification/markRead":
            case "message/msgMessageRead/deleteByIds":
            case "message/msgMessageNotification/deleteByIds": {
                String uid = State.s(login(r), "id");
                int n = 0;
                for (String id : r.ids()) {
                    JsonObject m = s.first(s.messages, x -> id.equals(State.s(x, "id")) && s.mine(x, uid, ""));
                    if (m == null) continue;
                    m.addProperty(p.contains("delete") ? "_deleted" : "_done", true);
                    n++;
                }
                if (n == 0) throw fail("消息不存在");
                return str(n);
            }
            // ---- schedules and courses ----
            default:
                if (p.startsWith("portal/sysUserSchedule/") || p.startsWith("portal/sysUserCourse/")) return schedule(p, r);
                throw new Fail(0, "未知接口: " + p);
        }
    }

    private JsonElement schedule(String p, Req r) {
        String uid = State.s(login(r), "id");
        int type = p.contains("Schedule") ? 0 : 1;
        List<JsonObject> l = st.schedules;
        String op = p.substring(p.lastIndexOf('/') + 1);
        JsonObject it = st.first(l, x -> r.param("id").equals(State.s(x, "id")) && uid.equals(State.s(x, "_userId")) && x.get("type").getAsInt() == type);
        switch (op) {
            case "list":
                List<JsonObject> mine = new ArrayList<>(l);
                mine.removeIf(x -> !uid.equals(State.s(x, "_userId")) || x.get("type").getAsInt() != type);
                mine.sort(Comparator.comparing(x -> State.s(x, "startTime")));
                return arr(mine, x -> true);
            case "getById":
            case "deleteById":
                if (it == null) throw fail("日程不存在");
                if (op.equals("deleteById")) l.remove(it);
                return op.equals("getById") ? it : null;
            default: {
                JsonObject b = r.bodyObject();
                String title = State.s(b, "title"), start = State.s(b, "startTime"), end = State.s(b, "endTime");
                if (title == null || title.trim().isEmpty()) throw fail("请输入标题");
                if (start == null || end == null || start.compareTo(end) > 0) throw fail("开始时间需小于结束时间");
                if (b.has("id") && it == null) throw fail("日程不存在");
                if (it == null) {
                    it = o("id", (type == 0 ? "sch-n" : "crs-n") + (++st.seq), "type", type, "_userId", uid);
                    l.add(it);
                }
                for (String k : new String[]{"title", "startTime", "endTime", "address", "remarks"}) it.addProperty(k, State.s(b, k));
                it.addProperty("isEnableWarn", b.has("isEnableWarn") && b.get("isEnableWarn").getAsBoolean());
                it.addProperty("warnTimeType", b.has("warnTimeType") ? b.get("warnTimeType").getAsInt() : 0);
                return str(State.s(it, "id"));
            }
        }
    }

    static String b64(String s) {
        try {
            return new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            throw fail("用户名或密码错误");
        }
    }

    static JsonArray arr(List<JsonObject> l, Predicate<JsonObject> keep) {
        return arr(l, keep, x -> x);
    }

    static JsonArray arr(List<JsonObject> l, Predicate<JsonObject> keep, java.util.function.Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) if (keep.test(x)) a.add(view.apply(x));
        return a;
    }

    /** One page of l; pageNo (or pageNum) counts from 1, lower values mean the first page. */
    static JsonArray page(List<JsonObject> l, Req r, java.util.function.Function<JsonObject, JsonObject> view) {
        String no = r.param("pageNo").isEmpty() ? r.param("pageNum") : r.param("pageNo");
        int n = Math.max(1, no.isEmpty() ? 1 : Integer.parseInt(no));
        int size = r.param("pageSize").isEmpty() ? 10 : Integer.parseInt(r.param("pageSize"));
        int from = Math.min((n - 1) * size, l.size());
        return arr(l.subList(from, Math.min(from + size, l.size())), x -> true, view);
    }
}
