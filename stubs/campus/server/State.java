package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * In-memory state of the campus-server stand-in, seeded at start. Entities are Gson objects whose fields are
 * named as the app's beans read them; keys starting with "_" are server-side only and never sent.
 */
public class State {
    public final String base;
    public final List<JsonObject> users = new ArrayList<>(), noticeTypes = new ArrayList<>(), notices = new ArrayList<>(),
            noticeFavorites = new ArrayList<>(), clientTypes = new ArrayList<>(), services = new ArrayList<>(),
            banners = new ArrayList<>(), recommends = new ArrayList<>(), matters = new ArrayList<>(),
            msgClients = new ArrayList<>(), messages = new ArrayList<>(), appearance = new ArrayList<>(),
            schedules = new ArrayList<>();
    /** Relations as "userId/itemId", in the order they were made. */
    public final Set<String> noticePraises = new LinkedHashSet<>(), noticeReads = new LinkedHashSet<>(),
            serviceFavorites = new LinkedHashSet<>(), recommendFavorites = new LinkedHashSet<>(),
            recommendPraises = new LinkedHashSet<>();
    /** token -> user id; phone or e-mail -> last code sent; user id -> address a code went to / was verified for. */
    public final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>(), pending = new HashMap<>(),
            verified = new HashMap<>(), authCodes = new HashMap<>(), sysConfig = new HashMap<>();
    /** user id -> {uploadId}. */
    public final Map<String, JsonObject> certificates = new HashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    public JsonObject policy, update, recommendConfig;
    int seq;
    private final Random random = new Random();

    public static class StoredFile {
        public final String name, type;
        public final byte[] bytes;
        public String table, businessKey;

        StoredFile(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    State(String base) {
        this.base = base;
        users.add(o("id", "u1", "_pw", "Student@123", "loginName", "2021001", "name", "李明", "userType", 2, "userTypeName", "学生",
                "employeeId", "e1", "companyName", "示例大学", "deptName", "计算机学院", "mobile", "13800000001",
                "email", "liming@campus.test", "no", "2021001", "unitName", "计算机学院", "campusName", "计算机学院",
                "gradeName", "2021级", "majorName", "软件工程", "className", "软件2101", "officeCode", "SCHOOL", "campusId", "c1", "imageUrl", ""));
        users.add(o("id", "u2", "_pw", "Teacher@123", "loginName", "T1001", "name", "王芳", "userType", 1, "userTypeName", "教职工",
                "employeeId", "e2", "companyName", "示例大学", "deptName", "信息中心", "mobile", "13800000002",
                "email", "wangfang@campus.test", "no", "T1001", "unitName", "信息中心", "job", "讲师", "mainPositionName", "教师",
                "officeCode", "SCHOOL", "campusId", "c1", "imageUrl", "img-avatar-u2"));
        users.add(o("id", "u3", "_pw", "Guest@123", "loginName", "guest01", "name", "赵强", "userType", 3, "userTypeName", "校外人员",
                "employeeId", "e3", "companyName", "合作单位", "deptName", "访客", "mobile", "13800000003",
                "email", "zhaoqiang@partner.test", "unitName", "合作单位", "officeCode", "SCHOOL", "campusId", "", "imageUrl", ""));
        policy = o("enabled", 1, "minLength", 8, "maxLength", 20, "complexRules", "1,2,3", "contentRules", 1);
        sysConfig.put("unifyConfigure", "0");
        appearance.add(o("configCode", "APPSystemName", "configValue", "示例大学智慧校园", "_dataType", "APP"));
        appearance.add(o("configCode", "APPLoginPageBackground", "imageUrlList", list("img-login-bg1", "img-login-bg2"), "_dataType", "APP"));
        appearance.add(o("configCode", "APPIndexPageLogo", "imageUrlList", list("img-index-logo"), "_dataType", "APP"));
        appearance.add(o("configCode", "APPLoginPageLogo", "imageUrlList", list("img-login-logo"), "_dataType", "APP"));
        appearance.add(o("configCode", "UserAgreement", "configValue", "用户协议：使用本应用即表示同意遵守学校信息化管理规定。", "_dataType", "APP"));
        appearance.add(o("configCode", "PrivacyPolicy", "configValue", "隐私政策：本应用仅为校园服务收集必要的个人信息。", "_dataType", "APP"));
        appearance.add(o("configCode", "APPMyCertificateLogo", "imageId", "img-cert-logo-c1", "_dataType", "WEB", "_office", "c1"));
        appearance.add(o("configCode", "APPMyCertificateLogo", "imageId", "img-cert-logo", "_dataType", "WEB", "_office", "unifyConfigure"));
        byte[] apk = new byte[256 * 1024];
        new Random(7).nextBytes(apk);
        files.put("apk-101", new StoredFile("campus-1.0.1.apk", "application/vnd.android.package-archive", apk));
        update = o("appVersion", "1.0.1", "download", "apk-101", "isForceUpdate", false, "releaseContent", "1. 新增课表提醒\n2. 修复已知问题");
        recommendConfig = o("waterfall", 3, "noticeCount", 5, "maxTop", 3);

        noticeTypes.add(o("id", "nt1", "name", "通知公告", "code", "notice"));
        noticeTypes.add(o("id", "nt2", "name", "校园新闻", "code", "news"));
        noticeTypes.add(o("id", "nt3", "name", "学术讲座", "code", "lecture"));
        files.put("f1", new StoredFile("2024春季选课安排.pdf", "application/pdf", "%PDF-1.4 选课安排".getBytes(StandardCharsets.UTF_8)));
        files.put("f2", new StoredFile("选课操作指南.doc", "application/msword", "选课操作指南".getBytes(StandardCharsets.UTF_8)));
        notice("n1", "nt1", "关于2024年春季学期选课的通知", "教务处", 1, true, "<p>春季学期选课将于下周一开始，请同学们按时登录选课系统。</p>", "f1", "f2");
        notice("n2", "nt1", "图书馆开放时间调整", "图书馆", 2, false, "<p>自本周起图书馆周末开放至22:00。</p>");
        notice("n3", "nt2", "我校学子在程序设计竞赛中获奖", "宣传部", 3, false, "<p>我校代表队获得区域赛金奖。<img src=\"img-news-1\"></p>");
        notice("n4", "nt3", "人工智能前沿讲座预告", "科研处", 4, false, "<p>本周五下午在学术报告厅举办讲座。</p>");
        notice("n5", "nt2", "校园运动会圆满落幕", "体育部", 5, false, "<p>第三十届运动会圆满结束。</p>");
        notice("n6", "nt1", "网络信息中心系统维护公告", "信息中心", 6, false, "<p>周六凌晨进行系统维护。</p>");
        notices.get(5).addProperty("isExternal", true);
        notices.get(5).addProperty("externalLinks", base + "/h5/notice/n6");

        clientTypes.add(o("id", "ct1", "name", "教学服务", "code", "teach", "_class", "2"));
        clientTypes.add(o("id", "ct2", "name", "生活服务", "code", "life", "_class", "2"));
        clientTypes.add(o("id", "ct3", "name", "办公服务", "code", "office", "_class", "2"));
        service("s1", "library", "图书馆", "tushuguan", "ct2", 120, true);
        service("s2", "card", "校园卡", "xiaoyuanka", "ct2", 300, true);
        service("s3", "course", "课表查询", "kebiaochaxun", "ct1", 260, true);
        service("s4", "score", "成绩查询", "chengjichaxun", "ct1", 210, true);
        service("s5", "repair", "报修平台", "baoxiupingtai", "ct2", 90, false);
        service("s6", "meeting", "会议室预约", "huiyishiyuyue", "ct3", 60, false);
        service("s7", "mail", "校园邮箱", "xiaoyuanyouxiang", "ct3", 150, false);
        service("s8", "bus", "校车时刻", "xiaocheshike", "ct2", 75, true);
        serviceFavorites.addAll(Arrays.asList("u1/s1", "u1/s3", "u1/s2", "u2/s7", "u2/s6", "u2/s2"));

        banners.add(o("imageUrl", "img-banner-1", "url", base + "/h5/banner/1", "_type", "0"));
        banners.add(o("imageUrl", "img-banner-2", "url", base + "/h5/banner/2", "_type", "0"));
        banners.add(o("imageUrl", "img-banner-3", "url", "", "_type", "0"));

        matters.add(o("id", "d1", "fullName", "学生证补办", "appUrl", base + "/h5/matter/d1"));
        matters.add(o("id", "d2", "fullName", "在读证明开具", "appUrl", base + "/h5/matter/d2"));
        recommend("r1", "春日校园摄影作品展", 1, null, list());
        recommend("r2", "选课通知解读", 2, o("id", "n1"), list());
        recommend("r3", "教师发展中心培训计划", 1, null, list(1));
        recommend("r4", "图书馆服务推荐", 7, serviceRef("s1"), list());
        recommend("r5", "学生证补办指南", 8, o("id", "d1"), list());
        recommend("r6", "我的课表", 3, null, list());
        recommends.get(5).addProperty("url", "/h5/calendar?routeTo=myCalendar");
        recommendFavorites.add("u1/r1");

        msgClients.add(o("clientId", "oa", "id", "mc1", "clientName", "办公系统", "clientUrl", "img-client-oa"));
        msgClients.add(o("clientId", "edu", "id", "mc2", "clientName", "教务系统", "clientUrl", "img-client-edu"));
        String[][] msgs = {{"oa", "deal", "请假审批", "张三提交的请假申请待您审批"}, {"oa", "deal", "用印申请", "用印申请待处理"},
                {"oa", "read", "会议纪要", "请阅读本周例会纪要"}, {"oa", "notice", "系统通知", "办公系统将于周六升级"},
                {"edu", "read", "成绩发布", "上学期成绩已发布"}, {"edu", "notice", "考试安排", "期末考试安排已公布"},
                {"edu", "notice", "补考通知", "补考报名开始"}, {"edu", "deal", "课程评价", "请完成本学期课程评价"}};
        for (String uid : new String[]{"u1", "u2"}) {
            for (int i = 0; i < msgs.length; i++) {
                String[] m = msgs[i];
                String id = "m-" + uid + "-" + (i + 1);
                messages.add(o("id", id, "clientId", m[0], "clientName", m[0].equals("oa") ? "办公系统" : "教务系统",
                        "sourceClientId", m[0], "contentTitle", m[2], "contentName", m[3], "createDate", date(i, 9 + i),
                        "infoMobileUrl", "/h5/message/" + id, "_userId", uid, "_kind", m[1], "_done", false, "_deleted", false));
            }
        }
        messages.get(2).addProperty("infoMobileUrl", "/h5/message?routeTo=myCalendar");
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        schedules.add(o("id", "sch-1", "type", 0, "_userId", "u1", "title", "小组讨论", "address", "图书馆三楼", "startTime", day + " 14:00:00",
                "endTime", day + " 15:30:00", "remarks", "带上笔记本", "isEnableWarn", true, "warnTimeType", 3));
        schedules.add(o("id", "crs-1", "type", 1, "_userId", "u1", "title", "数据结构", "address", "教学楼A201", "startTime", day + " 08:00:00",
                "endTime", day + " 09:40:00", "remarks", "", "isEnableWarn", false, "warnTimeType", 0));
    }

    private void notice(String id, String type, String title, String dept, int daysAgo, boolean top, String content, String... fileIds) {
        JsonArray fs = new JsonArray();
        for (String f : fileIds) fs.add(o("name", files.get(f).name, "url", base + "/portal/file/download?id=" + f));
        notices.add(o("id", id, "noticeTypeId", type, "noticeTypeName", State.s(first(noticeTypes, x -> type.equals(s(x, "id"))), "name"),
                "title", title, "deptName", dept, "createDate", date(daysAgo, 10), "updateDate", date(daysAgo, 11), "isTop", top,
                "isExternal", false, "externalLinks", "", "content", content, "imageId", "img-notice-" + id, "recordCount", 10 * daysAgo, "files", fs));
    }

    private JsonObject service(String id, String client, String name, String py, String type, int heat, boolean recommend) {
        JsonObject sv = o("id", id, "clientId", client, "clientName", name, "clientTypeName", s(first(clientTypes, x -> type.equals(s(x, "id"))), "name"),
                "imageUrl", "img-service-" + client, "appUrl", base + "/h5/service/" + client, "url", base + "/h5/service/" + client,
                "redirectUri", base + "/h5/service/" + client, "heatValue", heat, "isAppEnabled", true, "ssoEnabled", true,
                "_typeId", type, "_class", "2", "_py", py, "_recommend", recommend);
        services.add(sv);
        return sv;
    }

    private JsonObject serviceRef(String id) {
        return pick(service(id), "id", "clientName", "appUrl", "redirectUri");
    }

    private void recommend(String id, String title, int target, JsonObject object, JsonArray roles) {
        int n = recommends.size() + 1;
        recommends.add(o("id", id, "title", title, "cover", "img-cover-" + id, "campusName", "示例大学", "updateDate", date(n, 8),
                "redirectTargetType", target, "redirectObject", object == null ? JsonNull.INSTANCE : object, "url", base + "/h5/recommend/" + id,
                "rotationImageUrls", list("img-rotation-" + id + "-1", "img-rotation-" + id + "-2"), "userCover", "img-avatar-editor",
                "userName", "校园编辑部", "content", "<p>" + title + "：详情内容。</p>", "recordCount", 20 * n, "_roles", roles));
    }

    // ---- lookups and views ----

    static String date(int daysAgo, int hour) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)) + String.format(" %02d:00:00", hour % 24);
    }

    JsonObject user(String id) {
        return first(users, x -> id.equals(s(x, "id")));
    }

    /** A user by login name, number or mobile. */
    JsonObject findUser(String name) {
        return name == null || name.isEmpty() ? null : first(users, x -> name.equals(s(x, "loginName")) || name.equals(s(x, "no")) || name.equals(s(x, "mobile")));
    }

    JsonObject userView(JsonObject u, boolean setModel) {
        String[] keys = setModel ? new String[]{"id", "name", "userType", "userTypeName", "unitName", "no", "majorName", "mainPositionName", "officeCode", "campusId"}
                : new String[]{"id", "loginName", "name", "userType", "imageUrl", "employeeId", "companyName", "deptName", "mobile", "email", "no",
                "unitName", "job", "mainPositionName", "campusName", "gradeName", "majorName", "className"};
        return pick(u, keys);
    }

    String issueToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s(user, "id"));
        return t;
    }

    void sendCode(String target) {
        sms.put(target, String.format("%06d", random.nextInt(1000000)));
    }

    void useCode(String target, String code) {
        if (target == null || sms.get(target) == null) throw CampusServer.fail("请先获取验证码");
        if (!sms.get(target).equals(code)) throw CampusServer.fail("验证码错误");
        sms.remove(target);
    }

    void checkPending(String uid, String code) {
        String target = pending.get(uid);
        useCode(target, code);
        pending.remove(uid);
        verified.put(uid, target);
    }

    void setPassword(JsonObject u, String pw) {
        JsonObject p = policy;
        if (p.get("enabled").getAsInt() == 1) {
            if (pw.length() < p.get("minLength").getAsInt() || pw.length() > p.get("maxLength").getAsInt())
                throw CampusServer.fail("密码长度需为" + p.get("minLength") + "-" + p.get("maxLength") + "位");
            String rules = s(p, "complexRules");
            String[][] need = {{"1", ".*[A-Z].*", "大写字母"}, {"2", ".*[a-z].*", "小写字母"}, {"3", ".*[0-9].*", "数字"}, {"4", ".*[^A-Za-z0-9].*", "符号"}};
            for (String[] n : need)
                if (rules.contains(n[0]) && !Pattern.matches(n[1], pw)) throw CampusServer.fail("密码必须包含" + n[2]);
            if (p.get("contentRules").getAsInt() == 1 && pw.contains(s(u, "loginName"))) throw CampusServer.fail("密码不能包含账号");
        }
        u.addProperty("_pw", pw);
    }

    JsonObject h5Urls() {
        String h = base + "/h5/#/pages/";
        return o("noticeCenter", h + "noticeCenter/index", "noticeDetail", h + "noticeCenter/detail?", "messageDetail", h + "messageCenter/index",
                "serviceCenter", h + "serviceCenter/index", "serviceDetail", h + "serviceCenter/detail", "myFavorite", h + "my/myFavorites",
                "manageFavorite", h + "my/manageFavorites", "applicationSearch", h + "applicationCenter/search", "serviceSearch", h + "serviceCenter/search",
                "aboutUs", h + "my/aboutUs", "contacts", h + "contacts/index", "certificate", h + "my/certificate");
    }

    /** A service by id or client id. */
    JsonObject service(String id) {
        return first(services, x -> id.equals(s(x, "id")) || id.equals(s(x, "clientId")));
    }

    List<JsonObject> favServices(String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (String k : serviceFavorites) if (k.startsWith(uid + "/")) l.add(service(k.substring(uid.length() + 1)));
        return l;
    }

    int favCount(JsonObject sv) {
        int n = 0;
        for (String k : serviceFavorites) if (k.endsWith("/" + s(sv, "id"))) n++;
        return n;
    }

    JsonObject myServiceView(JsonObject sv, String uid) {
        JsonObject v = pick(sv, "id", "clientId", "clientName", "imageUrl", "appUrl", "url", "isAppEnabled", "ssoEnabled");
        v.addProperty("isFavorite", serviceFavorites.contains(uid + "/" + s(sv, "id")));
        return v;
    }

    JsonObject hotView(JsonObject sv, String uid) {
        JsonObject v = pick(sv, "id", "clientId", "clientName", "clientTypeName", "heatValue", "imageUrl", "appUrl", "isAppEnabled", "ssoEnabled");
        v.addProperty("isFavorite", serviceFavorites.contains(uid + "/" + s(sv, "id")));
        return v;
    }

    JsonObject serviceSearchView(JsonObject sv, String uid) {
        return o("dataType", 3, "id", s(sv, "id"), "title", s(sv, "clientName"), "clientTypeName", s(sv, "clientTypeName"),
                "imageUrl", s(sv, "imageUrl"), "origin", hotView(sv, uid));
    }

    List<JsonObject> globalSearch(String type, String kw, JsonObject user) {
        List<JsonObject> l = new ArrayList<>();
        if (type.isEmpty() || type.equals("1")) for (JsonObject r : recommends)
            if (s(r, "title").contains(kw)) l.add(o("dataType", 1, "id", s(r, "id"), "title", s(r, "title"), "releaseDate", s(r, "updateDate")));
        if (type.isEmpty() || type.equals("2")) for (JsonObject n : notices)
            if (s(n, "title").contains(kw)) l.add(o("dataType", 2, "id", s(n, "id"), "title", s(n, "title"), "releaseDate", s(n, "createDate")));
        if (type.isEmpty() || type.equals("3")) for (JsonObject sv : services)
            if (s(sv, "clientName").contains(kw)) l.add(serviceSearchView(sv, user == null ? null : s(user, "id")));
        if (type.isEmpty() || type.equals("4")) for (JsonObject d : matters)
            if (s(d, "fullName").contains(kw)) l.add(o("dataType", 4, "id", s(d, "id"), "title", s(d, "fullName"), "clientTypeName", "办事事项"));
        return l;
    }

    JsonObject notice(String id) {
        JsonObject n = first(notices, x -> id.equals(s(x, "id")));
        if (n == null) throw CampusServer.fail("信息不存在");
        return n;
    }

    JsonObject noticeFavorite(String uid, String nid) {
        return first(noticeFavorites, x -> uid.equals(s(x, "userId")) && nid.equals(s(x, "noticeId")));
    }

    JsonObject noticeItem(JsonObject n, String uid, String favoriteId) {
        JsonObject v = pick(n, "id", "title", "createDate", "updateDate", "noticeTypeName", "recordCount", "imageId");
        v.addProperty("isTop", n.get("isTop").getAsBoolean() ? 1 : 0);
        v.addProperty("isRead", noticeReads.contains(uid + "/" + s(n, "id")) ? 1 : 0);
        if (favoriteId != null) v.addProperty("favoriteId", favoriteId);
        return v;
    }

    JsonObject noticeDetail(JsonObject n, String uid) {
        JsonObject v = pick(n, "title", "noticeTypeName", "updateDate", "content", "isExternal", "externalLinks", "recordCount", "files");
        String nid = s(n, "id");
        v.addProperty("isPraise", noticePraises.contains(uid + "/" + nid));
        v.addProperty("isFavorite", noticeFavorite(uid, nid) != null);
        v.addProperty("praiseCount", noticePraises.stream().filter(k -> k.endsWith("/" + nid)).count());
        v.addProperty("favoriteCount", noticeFavorites.stream().filter(x -> nid.equals(s(x, "noticeId"))).count());
        return v;
    }

    JsonObject recommend(String id) {
        JsonObject r = first(recommends, x -> id.equals(s(x, "id")));
        if (r == null) throw CampusServer.fail("内容不存在");
        return r;
    }

    JsonObject recommendItem(JsonObject r) {
        return pick(r, "id", "title", "cover", "recordCount", "campusName", "updateDate");
    }

    JsonObject recommendDetail(JsonObject r, String uid) {
        JsonObject v = pick(r, "id", "title", "redirectTargetType", "redirectObject", "url", "rotationImageUrls", "userCover", "userName", "content");
        String rid = s(r, "id");
        v.addProperty("isPraise", recommendPraises.contains(uid + "/" + rid));
        v.addProperty("isFavorite", recommendFavorites.contains(uid + "/" + rid));
        v.addProperty("praiseCount", recommendPraises.stream().filter(k -> k.endsWith("/" + rid)).count());
        v.addProperty("favoriteCount", recommendFavorites.stream().filter(k -> k.endsWith("/" + rid)).count());
        return v;
    }

    boolean mine(JsonObject m, String uid, String clientId) {
        return uid.equals(s(m, "_userId")) && !m.get("_deleted").getAsBoolean() && (clientId == null || clientId.isEmpty() || clientId.equals(s(m, "clientId")));
    }

    /** 1 to deal, 2 to read, 3 dealt, 4 read, 5 unread notification, 6 read notification. */
    int msgType(JsonObject m) {
        boolean done = m.get("_done").getAsBoolean();
        switch (s(m, "_kind")) {
            case "deal":
                return done ? 3 : 1;
            case "read":
                return done ? 4 : 2;
            default:
                return done ? 6 : 5;
        }
    }

    int[] msgCounts(String uid, String clientId) {
        int[] c = new int[6];
        for (JsonObject m : messages) if (mine(m, uid, clientId)) c[msgType(m) - 1]++;
        return c;
    }

    JsonObject countsView(JsonObject v, int[] c) {
        v.addProperty("totalCount", c[0] + c[1] + c[4]);
        v.addProperty("toDealCount", c[0]);
        v.addProperty("toReadCount", c[1]);
        v.addProperty("notificationCount", c[4]);
        v.addProperty("unReadCounts", c[1] + c[4]);
        v.addProperty("readCounts", c[3] + c[5]);
        if (v.has("clientName")) return v;
        v.addProperty("isDealCount", c[2]);
        v.addProperty("isReadCount", c[3]);
        v.addProperty("noticeCount", c[4] + c[5]);
        return v;
    }

    /** A small HTML page for the H5 addresses the app opens (agreement pages show the configured text). */
    String page(String path, Map<String, String> q) {
        String title = path.substring(path.lastIndexOf('/') + 1), text = path;
        if (title.isEmpty()) title = "校园服务";
        JsonObject cfg = first(appearance, a -> path.endsWith("/userAgreement") && "UserAgreement".equals(s(a, "configCode"))
                || path.endsWith("/privacyPolicy") && "PrivacyPolicy".equals(s(a, "configCode")));
        if (cfg != null) text = s(cfg, "configValue");
        JsonObject sv = path.startsWith("/h5/service/") ? service(title) : null;
        if (sv != null) title = s(sv, "clientName");
        String uid = q.get("code") == null ? null : authCodes.get(q.get("code"));
        if (uid != null) text += " · " + s(user(uid), "name");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- small JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonArray list(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(j(x));
        return a;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject v = new JsonObject();
        for (String k : keys) if (from.has(k)) v.add(k, from.get(k).deepCopy());
        return v;
    }

    /** A copy without the server-only "_" keys. */
    static JsonElement clean(JsonElement e) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(clean(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
            if (!en.getKey().startsWith("_")) o.add(en.getKey(), clean(en.getValue()));
        return o;
    }

    <T> T first(List<T> l, Predicate<T> p) {
        for (T x : l) if (p.test(x)) return x;
        return null;
    }
}
