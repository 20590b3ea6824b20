/*
 * Stand-in for the app's own backend, which can't be had. It serves every path of
 * telvotra.net.pdf.utils.API as POST + JSON with the envelope {"event","describe","data"} and keeps
 * real state in memory: users, codes, sessions, uploaded objects, conversion jobs, feedback,
 * messages and orders. It also serves the pages and images its answers link to, and stores the
 * objects the OSS SDK puts. Conversion is a plain stand-in of the conversion engine: a job turns
 * its uploaded bytes into a result file under the target format. SMS codes are printed to the log.
 * Nothing grants VIP or marks an order paid but a test's own call (setVip, payOrders).
 *
 * Start alone: Backend.main [port], 8765 by default, the port of base_url in res/values/strings.xml.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import telvotra.net.pdf.utils.API;

public final class Backend {

    private static final int PAGE_SIZE = 10;
    private static final String[] RESULT_TYPES = {".docx", ".xls", ".pptx", ".txt", ".html", ".zip",
            ".pdf", ".pdf", ".pdf", ".pdf", ".pdf"};

    public final String url;
    private final HttpStub http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private int nextId = 1;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> banner = new ArrayList<>();
    private int splashStatus = 1;
    private int splashSeconds = 3;
    private boolean channelFree = false;
    private boolean advertising = true;
    private Map<String, Object> newVersion;
    private final List<String> refusing = new ArrayList<>();

    private static class User {
        String id, phone, password, nickName, head;
        int vip;
        final List<Job> jobs = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Feedback> feedback = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
    }

    private static class Job {
        int id, type, polls;
        String source, name, result;
        long date;
    }

    private static class Feedback {
        int id, read;
        String content;
        List<String> pics;
        long createTime;
        final List<Map<String, Object>> replies = new ArrayList<>();
    }

    /** A refused call: its event and describe go back with HTTP 200. */
    private static class Refused extends Exception {
        final String event;

        Refused(String event, String describe) {
            super(describe);
            this.event = event;
        }
    }

    private Backend(int port) throws IOException {
        http = new HttpStub(port, this::handle);
        url = "http://127.0.0.1:" + http.port() + "/";
        for (int i = 1; i <= 2; i++) {
            banner.add(map("id", i, "pic", url + "img/banner" + i + ".png", "link", url + "page/banner" + i + ".html"));
        }
    }

    /** Port 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in: " + backend.url);
        Thread.currentThread().join();
    }

    public void stop() throws IOException {
        http.stop();
    }

    // ---- what a test may set or read on the stand-in ----

    /** The last code sent to this phone, as its SMS would show it. */
    public synchronized String code(String phone) {
        String last = null;
        for (Map.Entry<String, String> entry : codes.entrySet()) {
            if (entry.getKey().endsWith(":" + phone)) {
                last = entry.getValue();
            }
        }
        return last;
    }

    /** Registers a user directly and returns a session token for it. */
    public synchronized String register(String phone, String password) {
        return session(createUser(phone, password));
    }

    public synchronized void setVip(String phone, int vip) {
        users.get(phone).vip = vip;
    }

    public synchronized void setChannelFree(boolean free) {
        channelFree = free;
    }

    public synchronized void setSplash(int status, int seconds) {
        splashStatus = status;
        splashSeconds = seconds;
    }

    public synchronized void setAdvertising(boolean on) {
        advertising = on;
    }

    public synchronized void clearBanner() {
        banner.clear();
    }

    public synchronized void setNewVersion(String version, String desc) {
        newVersion = map("version", version, "desc", desc, "link", url + "download/pdf-" + version + ".apk");
    }

    /** The service staff answers a feedback; the user sees it as unread. */
    public synchronized void reply(String phone, int feedbackId, String content) {
        for (Feedback feedback : users.get(phone).feedback) {
            if (feedback.id == feedbackId) {
                feedback.replies.add(map("sender", 1, "content", content, "pics", new ArrayList<>()));
                feedback.read++;
            }
        }
    }

    /** Marks the user's orders paid, as the payment service's notice would. */
    public synchronized void payOrders(String phone) {
        User user = users.get(phone);
        for (Map<String, Object> order : user.orders) {
            order.put("paid", true);
            user.vip = 1;
        }
    }

    /** The next call of the API path is refused, as a busy server would. */
    public synchronized void refuseNext(String path) {
        refusing.add(path);
    }

    public synchronized boolean hasUser(String phone) {
        return users.containsKey(phone);
    }

    // ---- HTTP ----

    private HttpStub.Reply handle(HttpStub.Exchange ex) throws Exception {
        String path = URLDecoder.decode(ex.path.split("\\?")[0], "UTF-8");
        if ("PUT".equals(ex.method)) {
            return putObject(path, ex.body);
        }
        if ("POST".equals(ex.method)) {
            JsonObject envelope = new JsonObject();
            try {
                JsonObject body = ex.body.length == 0 ? new JsonObject() : JsonParser.parseString(
                        new String(ex.body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement data;
                synchronized (this) {
                    if (refusing.remove(path.substring(1))) {
                        throw new Refused("BUSY", "服务器繁忙");
                    }
                    data = api(path.substring(1), body, ex.headers.get("token"));
                }
                envelope.addProperty("event", "SUCCESS");
                envelope.addProperty("describe", "");
                envelope.add("data", data);
            } catch (Refused refused) {
                envelope.addProperty("event", refused.event);
                envelope.addProperty("describe", refused.getMessage());
                envelope.add("data", new JsonObject());
            }
            return new HttpStub.Reply(200, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        }
        return get(path);
    }

    private synchronized HttpStub.Reply get(String path) throws IOException {
        if (path.startsWith("/page/")) {
            String name = path.substring(6).replace(".html", "");
            String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + pageTitle(name) + "</h1><p>PDF转换器 " + name + "</p></body></html>";
            return new HttpStub.Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("/img/")) {
            return new HttpStub.Reply(200, "image/png", png(path));
        }
        byte[] bytes = path.startsWith("/oss/") ? objects.get(path.substring(5)) : files.get(path.substring(1));
        if (path.startsWith("/download/")) {
            bytes = path.getBytes(StandardCharsets.UTF_8);
        }
        return bytes == null ? new HttpStub.Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8))
                : new HttpStub.Reply(200, "application/octet-stream", bytes);
    }

    /** Stores an object the OSS SDK puts at or under a key handed out before, whatever the path form. */
    private synchronized HttpStub.Reply putObject(String path, byte[] body) {
        // Alibaba Cloud OSS checks the Authorization signature of each PutObject against the
        // access key and refuses a bad one. This stub reads no headers and stores any PUT whose
        // path holds a key that oss() has handed out.
        for (String key : objects.keySet()) {
            int at = path.indexOf("/" + key);
            if (at >= 0 && (path.endsWith(key) || path.startsWith("/", at + 1 + key.length()))) {
                objects.put(path.substring(at + 1), body);
                return new HttpStub.Reply(200, "application/xml", new byte[0]);
            }
        }
        return new HttpStub.Reply(403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(StandardCharsets.UTF_8));
    }

    private static String pageTitle(String name) {
        switch (name) {
            case "agreement":
                return "用户协议";
            case "privacy":
                return "隐私政策";
            case "about":
                return "关于我们";
            default:
                return name;
        }
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- the API ----

    private JsonElement api(String path, JsonObject body, String token) throws Refused {
        switch (path) {
            case API.GET_CODE:
                return sendCode(str(body, "phone"), num(body, "type"));
            case API.REGISTER:
                return register(body);
            case API.LOGIN:
                return login(body);
            case API.FORGET_PSW:
                return setPassword(null, body, 2, "newPassword");
            case API.GET_SYESTEM_VALUE:
                return systemValue(num(body, "type"));
            case API.ADVERTISING_PAGE:
                return advertising ? json(map("ad", map("pic", url + "img/advertising.png", "link", url + "page/advertising.html",
                        "timeDuration", "3"))) : new JsonObject();
            case API.DOWNLOAD_SPLASH_IMG:
                return json(map("startFigure", url + "img/splash.png", "startFigureHref", url + "page/splash.html",
                        "startFigureTime", String.valueOf(splashSeconds)));
            case API.CHECK_UPDATE:
                return json(newVersion == null ? map("new", 0, "verInfo", map("version", "1.0.2", "link", "", "desc", ""))
                        : map("new", 1, "verInfo", newVersion));
            case API.HOME_BANNER:
                return json(map("ads", banner));
            case API.QUERTION_LINK_JUMP:
            case API.HOME_CREDIT_INFO:
                return json(map("id", num(body, "id")));
            case API.GET_USER_AD_PAGE:
                return advertising ? json(map("ad", map("id", 1, "link", url + "page/userAd.html", "pic", url + "img/userAd.png"))) : new JsonObject();
            case API.USER_SHARE_INFO:
                return json(map("shareUrl", url + "page/share.html", "shareTitle", "PDF转换器",
                        "shareContent", "PDF与Word、Excel、PPT、图片互相转换", "shareLogo", url + "img/logo.png"));
            case API.NEED_HELP:
                List<Map<String, Object>> helps = new ArrayList<>();
                String[] titles = {"如何转换文件？", "转换后的文件保存在哪里？", "如何开通会员？"};
                for (int i = 0; i < titles.length; i++) {
                    helps.add(map("id", i + 1, "title", titles[i], "link", url + "page/help" + (i + 1) + ".html"));
                }
                return page(helps, num(body, "pageNum"));
            case API.GET_VIP_LIST:
                return json(map("vip", vipPackages()));
            case API.REPORT_FAST_QUERRY:
                throw new Refused("REPORT_NOT_FOUND", "未查询到报告");
            default:
                return userApi(path, body, user(token));
        }
    }

    private JsonElement userApi(String path, JsonObject body, User user) throws Refused {
        switch (path) {
            case API.MINE:
                return json(userJson(user));
            case API.MINE_ABOUT_US:
                return json(map("aboutUs", url + "page/about.html"));
            case API.MINE_LOGOUT:
                sessions.values().removeIf(user.phone::equals);
                return new JsonObject();
            case API.MINE_UNACCOUNT:
                sessions.values().removeIf(user.phone::equals);
                users.remove(user.phone);
                return new JsonObject();
            case API.CHANGE_PSW_GET_CODE:
                if (!user.phone.equals(str(body, "phone"))) {
                    throw new Refused("PHONE_MISMATCH", "手机号与当前账号不一致");
                }
                return sendCode(user.phone, 3);
            case API.RESET_PSW:
                return setPassword(user, body, 3, "password");
            case API.GET_VIP_STATUS:
                return json(map("vip", user.vip));
            case API.GET_ChANNEL_CHECK:
                return json(map("status", channelFree ? 1 : 0));
            case API.GET_OSS_File:
                return oss("file");
            case API.GET_OSS:
                return oss("picture");
            case API.CONVERT:
                return convert(user, body, num(body, "type"));
            case API.ADD_WATER_MARK:
                return convert(user, body, 10);
            case API.CONVERT_QUERRY:
                return query(user, Integer.parseInt(str(body, "id")));
            case API.GET_CONVERT_FILE_LIST:
                return fileList(user, body);
            case API.RENAME_FILE:
                job(user, num(body, "id")).name = str(body, "newName");
                return new JsonObject();
            case API.DELETE_FILE:
                for (JsonElement id : body.getAsJsonArray("id")) {
                    user.jobs.remove(job(user, id.getAsInt()));
                }
                return new JsonObject();
            case API.GET_MESSAGE:
                return page(user.messages, num(body, "pageNum"));
            case API.UNREAD_MESSAGE:
                return json(map("count", user.messages.stream().filter(m -> (int) m.get("read") == 0).count()));
            case API.READ_MESSAGE:
                for (Map<String, Object> message : user.messages) {
                    if ((int) message.get("id") == num(body, "id")) {
                        message.put("read", 1);
                        return new JsonObject();
                    }
                }
                throw new Refused("NOT_FOUND", "消息不存在");
            case API.UPLOAD_PICS:
                return submitFeedback(user, body);
            case API.GET_FEEDBACK:
                return page(user.feedback.stream().map(f -> map("id", f.id, "content", f.content, "read", f.read,
                        "createTime", f.createTime)).collect(Collectors.toList()), num(body, "pageNum"));
            case API.GET_FEEDBACK_DETAIL:
                Feedback feedback = feedback(user, num(body, "id"));
                feedback.read = 0;
                return json(map("parent", map("content", feedback.content, "pics", feedback.pics), "result", feedback.replies));
            case API.VIP_PAY:
            case API.REPORT_CREATE_ORDER:
                int vipId = body.has("id") ? num(body, "id") : num(body, "mealId");
                Map<String, Object> plan = vipPackages().stream().filter(p -> (int) p.get("id") == vipId).findFirst()
                        .orElseThrow(() -> new Refused("NOT_FOUND", "套餐不存在"));
                Map<String, Object> order = map("orderId", String.valueOf(nextId++), "vipName", plan.get("vipName"),
                        "price", plan.get("vipAndroidCurrentPrice"), "paymentType", num(body, "paymentType"),
                        "paid", false, "createTime", System.currentTimeMillis());
                user.orders.add(order);
                return payInfo(order);
            case API.CONTINUE_CREATE_ORDER:
                return payInfo(order(user, str(body, "orderId")));
            case API.CONTINUE_ORDER_INFO:
            case API.PAY_RESULT_INFO:
                return json(order(user, str(body, "orderId")));
            case API.DELETE_ORDER:
                user.orders.remove(order(user, str(body, "orderId")));
                return new JsonObject();
            case API.ORDER_ALL:
                return page(user.orders, num(body, "pageNum"));
            case API.GET_RECORD_LIST:
                List<Map<String, Object>> records = user.orders.stream().filter(o -> (boolean) o.get("paid"))
                        .map(o -> map("vipName", o.get("vipName"), "price", o.get("price"), "createTime", o.get("createTime")))
                        .collect(Collectors.toList());
                double money = records.stream().mapToDouble(r -> (double) r.get("price")).sum();
                return json(map("records", records, "count", records.size(), "money", money));
            case API.PERSONAL_CERTIFICATE:
                return json(map("authorizationForPersonalDataQuery", url + "page/authorization.html"));
            default:
                throw new Refused("NOT_FOUND", "接口不存在: " + path);
        }
    }

    // ---- users, codes and sessions ----

    private User user(String token) throws Refused {
        String phone = token == null ? null : sessions.get(token);
        if (phone == null || !users.containsKey(phone)) {
            throw new Refused("UNAUTHORIZED", "登录已失效，请重新登录");
        }
        return users.get(phone);
    }

    private User createUser(String phone, String password) {
        User user = new User();
        user.id = String.valueOf(10000 + nextId++);
        user.phone = phone;
        user.password = password;
        user.nickName = "用户" + phone.substring(phone.length() - 4);
        user.head = url + "img/head.png";
        user.messages.add(map("id", nextId++, "title", "欢迎使用PDF转换器", "content", "PDF与Word、Excel、PPT、图片可以互相转换。",
                "read", 0, "createTime", System.currentTimeMillis()));
        user.messages.add(map("id", nextId++, "title", "会员说明", "content", "开通会员后可转换文档的全部页数。",
                "read", 0, "createTime", System.currentTimeMillis()));
        users.put(phone, user);
        return user;
    }

    private String session(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.phone);
        return token;
    }

    private JsonElement loginResult(User user, String token) {
        return json(map("token", token, "user", userJson(user)));
    }

    private Map<String, Object> userJson(User user) {
        return map("id", user.id, "nickName", user.nickName, "phone", user.phone, "head", user.head);
    }

    /** Types: 0 login, 1 register, 2 forgot password, 3 change password. */
    private JsonElement sendCode(String phone, int type) throws Refused {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refused("PHONE_INVALID", "手机号格式不正确");
        }
        if (type == 1 && users.containsKey(phone)) {
            throw new Refused("PHONE_REGISTERED", "该手机号已注册");
        }
        if (type == 2 && !users.containsKey(phone)) {
            throw new Refused("PHONE_UNREGISTERED", "该手机号未注册");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, code);
        System.out.println("[短信] " + phone + " 验证码 " + code);
        return new JsonObject();
    }

    private void checkCode(int type, String phone, String code) throws Refused {
        if (code == null || !code.equals(codes.get(type + ":" + phone))) {
            throw new Refused("CODE_ERROR", "验证码错误");
        }
        codes.remove(type + ":" + phone);
    }

    private static void checkPassword(String password) throws Refused {
        if (password == null || password.length() < 6) {
            throw new Refused("PASSWORD_INVALID", "密码至少6位");
        }
    }

    private JsonElement register(JsonObject body) throws Refused {
        String phone = str(body, "phone");
        if (users.containsKey(phone)) {
            throw new Refused("PHONE_REGISTERED", "该手机号已注册");
        }
        checkPassword(str(body, "password"));
        checkCode(1, phone, str(body, "code"));
        User user = createUser(phone, str(body, "password"));
        return loginResult(user, session(user));
    }

    private JsonElement login(JsonObject body) throws Refused {
        String phone = str(body, "phone");
        switch (num(body, "type")) {
            case 0:
                throw new Refused("LOGIN_UNSUPPORTED", "暂不支持微信登录");
            case 1:
                throw new Refused("LOGIN_UNSUPPORTED", "暂不支持QQ登录");
            case 2:
                User user = users.get(phone);
                if (user == null) {
                    throw new Refused("USER_NOT_FOUND", "账号不存在");
                }
                if (!user.password.equals(str(body, "password"))) {
                    throw new Refused("PASSWORD_ERROR", "密码错误");
                }
                return loginResult(user, session(user));
            case 3:
                //验证码登录：新手机号即注册，并设置所填密码
                checkPassword(str(body, "password"));
                checkCode(0, phone, str(body, "verificationCode"));
                User known = users.get(phone);
                if (known == null) {
                    known = createUser(phone, str(body, "password"));
                }
                known.password = str(body, "password");
                return loginResult(known, session(known));
            default:
                throw new Refused("LOGIN_TYPE_ERROR", "不支持的登录方式");
        }
    }

    /** Forgot password (no session, code type 2) or change password (session, code type 3). */
    private JsonElement setPassword(User current, JsonObject body, int codeType, String passwordKey) throws Refused {
        String phone = str(body, "phone");
        User user = users.get(phone);
        if (user == null || (current != null && current != user)) {
            throw new Refused("USER_NOT_FOUND", "账号不存在");
        }
        checkPassword(str(body, passwordKey));
        checkCode(codeType, phone, str(body, "code"));
        user.password = str(body, passwordKey);
        return loginResult(user, current == null ? session(user) : "");
    }

    // ---- system values ----

    private JsonElement systemValue(int type) throws Refused {
        switch (type) {
            case 0:
                return json(map("registration_protocol", url + "page/agreement.html"));
            case 1:
                return json(map("members_info", "开通会员后可转换文档的全部页数，并可添加水印。"));
            case 2:
                return json(map("about_us", url + "page/about.html"));
            case 3:
                return json(map("start_figure_status", splashStatus, "start_figure_time", splashSeconds,
                        "start_figure", url + "img/splash.png"));
            case 4:
                return json(map("guide_figure", Arrays.asList(url + "img/guide1.png", url + "img/guide2.png", url + "img/guide3.png")));
            case 5:
                return json(map("visitor_page_num", "5"));
            case 6:
                return json(map("privacy_agreement", url + "page/privacy.html"));
            default:
                throw new Refused("NOT_FOUND", "系统参数不存在");
        }
    }

    private List<Map<String, Object>> vipPackages() {
        return Arrays.asList(
                map("id", 1, "vipName", "月度会员", "vipLogo", url + "img/vip1.png", "vipOriginalCost", 30.0,
                        "vipAndroidCurrentPrice", 18.0, "periodValidity", "30天"),
                map("id", 2, "vipName", "年度会员", "vipLogo", url + "img/vip2.png", "vipOriginalCost", 198.0,
                        "vipAndroidCurrentPrice", 98.0, "periodValidity", "365天"));
    }

    private JsonElement payInfo(Map<String, Object> order) {
        String id = (String) order.get("orderId");
        String nonce = Long.toHexString(random.nextLong());
        // The sign fields are a random nonce, not a signature over the order's parameters, so
        // Alipay and WeChat Pay would refuse these as real payment requests.
        return json(map("alipay", "app_id=stand-in&out_trade_no=" + id + "&total_amount=" + order.get("price") + "&sign=" + nonce,
                "wechatPay", map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", "wx" + id,
                        "package", "Sign=WXPay", "noncestr", nonce,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", nonce)));
    }

    private Map<String, Object> order(User user, String orderId) throws Refused {
        return user.orders.stream().filter(o -> o.get("orderId").equals(orderId)).findFirst()
                .orElseThrow(() -> new Refused("NOT_FOUND", "订单不存在"));
    }

    // ---- uploads and conversion ----

    private JsonElement oss(String folder) {
        String key = folder + "/" + UUID.randomUUID().toString().replace("-", "");
        objects.put(key, null);
        // The STS service issues temporary credentials that expire. These fixed strings never
        // expire, and putObject never checks them.
        return json(map("accessKeyId", "STS.stand-in", "accessKeySecret", "stand-in", "securityToken", UUID.randomUUID().toString(),
                "uploadLocation", url.substring(0, url.length() - 1), "bucket", "pdf-stand-in", "objectKey", key,
                "fileUrl", url + "oss"));
    }

    private JsonElement convert(User user, JsonObject body, int type) {
        Job job = new Job();
        job.id = nextId++;
        job.type = type;
        job.source = str(body, "fileUrl");
        job.name = str(body, "fileName") == null ? "文件" + job.id : str(body, "fileName");
        job.date = System.currentTimeMillis();
        user.jobs.add(job);
        return json(map("id", job.id));
    }

    /** 1 while converting (the first query), then 2 with the result, or 0 for an unknown source. */
    private JsonElement query(User user, int id) {
        Job job = user.jobs.stream().filter(j -> j.id == id).findFirst().orElse(null);
        String prefix = url + "oss/";
        byte[] source = job == null || job.source == null || !job.source.startsWith(prefix) ? null
                : objects.get(job.source.substring(prefix.length()));
        if (source == null) {
            return json(map("state", 0));
        }
        if (job.result == null && job.polls++ == 0) {
            return json(map("state", 1));
        }
        if (job.result == null) {
            job.result = "files/" + job.id + "/" + job.name + RESULT_TYPES[job.type];
            files.put(job.result, source);
        }
        return json(map("state", 2, "url", url + encodePath(job.result)));
    }

    private JsonElement fileList(User user, JsonObject body) {
        String keyword = str(body, "keyword");
        long start = body.get("start").getAsLong();
        long end = body.get("end").getAsLong();
        int tab = num(body, "type");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Job job : user.jobs) {
            boolean inTab = tab == 0 ? job.type <= 5 : job.type >= 6;
            boolean inRange = (start < 0 || job.date >= start) && (end < 0 || job.date < end + 24 * 3600 * 1000L);
            if (job.result != null && inTab && inRange && (keyword == null || job.name.contains(keyword))) {
                String ext = RESULT_TYPES[job.type];
                result.add(map("id", job.id, "fileName", encode(job.name), "convertedFormat", ext.substring(1),
                        "url", url + encodePath(job.result), "date", job.date, "formatType", job.type,
                        "size", String.format(Locale.ROOT, "%.1fKB", files.get(job.result).length / 1024.0)));
            }
        }
        return page(result, num(body, "pageNum"));
    }

    private Job job(User user, int id) throws Refused {
        return user.jobs.stream().filter(j -> j.id == id).findFirst().orElseThrow(() -> new Refused("NOT_FOUND", "文件不存在"));
    }

    // ---- feedback ----

    private JsonElement submitFeedback(User user, JsonObject body) throws Refused {
        String content = str(body, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new Refused("CONTENT_EMPTY", "内容不可为空");
        }
        List<String> pics = new ArrayList<>();
        for (JsonElement pic : body.has("pics") ? body.getAsJsonArray("pics") : new JsonArray()) {
            pics.add(pic.getAsString());
        }
        int parentId = num(body, "parentId");
        if (parentId == -1) {
            Feedback feedback = new Feedback();
            feedback.id = nextId++;
            feedback.content = content;
            feedback.pics = pics;
            feedback.createTime = System.currentTimeMillis();
            user.feedback.add(0, feedback);
        } else {
            feedback(user, parentId).replies.add(map("sender", 0, "content", content, "pics", pics));
        }
        return new JsonObject();
    }

    private Feedback feedback(User user, int id) throws Refused {
        return user.feedback.stream().filter(f -> f.id == id).findFirst().orElseThrow(() -> new Refused("NOT_FOUND", "反馈不存在"));
    }

    // ---- helpers ----

    private JsonElement page(List<Map<String, Object>> all, int pageNum) {
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(all.size(), (Math.max(pageNum, 1) - 1) * PAGE_SIZE);
        return json(map("page", map("pages", pages, "pageNum", pageNum, "total", all.size()),
                "result", all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
    }

    private JsonElement json(Object value) {
        return gson.toJsonTree(value);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int num(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encodePath(String path) {
        return Arrays.stream(path.split("/")).map(Backend::encode).collect(Collectors.joining("/"));
    }
}
