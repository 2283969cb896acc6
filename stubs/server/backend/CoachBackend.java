/*
 * Each connection here carries one request and is then closed, and the method word is ignored, so
 * a GET and a POST to one path get the same answer; a body is read only by its Content-Length,
 * whereas a full HTTP/1.1 server also keeps connections open and reads chunked bodies.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Stand-in for the app's backend, whose server can't be had: a small HTTP server on 127.0.0.1 that
 * answers every URL the app calls from state kept in memory. What students would create (orders,
 * comments, coupons, trade records) and the server's catalogues come from the seed data. SMS
 * verify codes are "sent" by writing them to log(). A logged-in URL with an unknown token answers
 * status -15.
 * <p>
 * It reads HTTP itself rather than through the JDK's HttpServer, which refuses the raw UTF-8 bytes
 * that the pay request puts in its query string.
 */
public class CoachBackend {
    private static final long DAY = 24 * 3600_000L;
    private static final int PAGE = 10;

    private final ServerSocket socket;
    private final JSONObject seed;
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Long, Coach> coaches = new HashMap<>();
    private final Map<String, Coach> byToken = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;
    private volatile boolean paidAnswer;

    /**
     * One coach's account and everything kept for it.
     */
    private static class Coach {
        String token;
        JSONObject user;
        JSONObject center;
        JSONObject verify;
        final List<JSONObject> addresses = new ArrayList<>();
        final List<JSONObject> courses = new ArrayList<>();
        final List<JSONObject> orders = new ArrayList<>();
        final List<JSONObject> coupons = new ArrayList<>();
        final List<JSONObject> trades = new ArrayList<>();
        final List<JSONObject> transfers = new ArrayList<>();
        final Map<String, JSONObject> payOrders = new HashMap<>();
        final Map<Long, List<JSONObject>> days = new TreeMap<>();
    }

    public CoachBackend(String seedJson) throws IOException {
        seed = JSON.parseObject(seedJson);
        files.put("download/coach.apk", seed.getString("apk").getBytes(StandardCharsets.UTF_8));
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "coach-backend");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * The seed data that ships in stubs/data.
     */
    public static String defaultSeed() throws IOException {
        try (InputStream in = CoachBackend.class.getResourceAsStream("/seed.json")) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /**
     * Lines the backend has written, among them each SMS verify code it has sent.
     */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /**
     * The back office's review of a coach's verification: how far it has got, 8 once trained.
     */
    public synchronized void review(long phone, int verifyStatus) {
        coaches.get(phone).user.put("verifyStatus", verifyStatus);
    }

    /**
     * Whether the payment service has confirmed the pay orders that the app asks about; it can't
     * reach this stand-in, so they count as unpaid unless a test says so.
     */
    public void setPaidAnswer(boolean paid) {
        paidAnswer = paid;
    }

    public void close() throws IOException {
        socket.close();
    }

    // ---------------------------------------------------------------- HTTP

    private void accept() {
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(client);
                    }
                }).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            String requestLine = line(in);
            Map<String, String> headers = new HashMap<>();
            for (String h; !(h = line(in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            for (int n = 0, read; n < body.length && (read = in.read(body, n, body.length - n)) != -1; ) {
                n += read;
            }
            String target = requestLine.split(" ")[1];
            int q = target.indexOf('?');
            String path = target.substring(1, q < 0 ? target.length() : q);
            byte[] answer;
            String type = "application/json; charset=utf-8";
            int code = 200;
            if (path.startsWith("file/") && !path.equals("file/uploadimg.html") || path.startsWith("download/")
                    || path.startsWith("html/")) {
                answer = files.containsKey(path) ? files.get(path) : resource("/" + path);
                type = path.startsWith("html/") ? "text/html; charset=utf-8" : "application/octet-stream";
                if (answer == null) {
                    code = 404;
                    answer = new byte[0];
                }
            } else {
                Object reply = handle(path, params(q < 0 ? "" : target.substring(q + 1)), body,
                        headers.get("content-type"));
                answer = JSON.toJSONString(reply, SerializerFeature.WriteNonStringKeyAsString,
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                    + "\r\nContent-Length: " + answer.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.write(answer);
            out.flush();
        } catch (Exception e) {
            // A request that throws here gets no status line at all and its socket just closes,
            // where a full HTTP server would answer with an error status such as 500.
            log.add("error: " + e);
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) {
            if (b != '\r') {
                bytes.write(b);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * The query string as the app's request models write it: "a=1&b=x", values %-encoded or raw
     * UTF-8.
     */
    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = decode(pair.substring(eq + 1));
                params.put(pair.substring(0, eq), value);
            }
        }
        return params;
    }

    private static String decode(String raw) {
        byte[] in = raw.getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i++) {
            if (in[i] == '%' && i + 2 < in.length) {
                out.write(Integer.parseInt(new String(in, i + 1, 2, StandardCharsets.ISO_8859_1), 16));
                i += 2;
            } else {
                out.write(in[i] == '+' ? ' ' : in[i]);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = CoachBackend.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        }
    }

    // ---------------------------------------------------------------- answers

    private static JSONObject ok() {
        JSONObject reply = new JSONObject(true);
        reply.put("status", 1);
        return reply;
    }

    private static JSONObject fail(int status, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", status);
        reply.put("message", message);
        return reply;
    }

    private static JSONObject ok(String key, Object value) {
        JSONObject reply = ok();
        reply.put(key, value);
        return reply;
    }

    private static JSONObject page(List<JSONObject> items, Map<String, String> p, String key) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("pageNow", "1")));
        int from = Math.min(items.size(), (page - 1) * PAGE);
        int to = Math.min(items.size(), page * PAGE);
        JSONObject reply = ok(key, new ArrayList<>(items.subList(from, to)));
        reply.put("isNextPage", to < items.size());
        return reply;
    }

    private synchronized Object handle(String path, Map<String, String> p, byte[] body, String contentType) {
        switch (path) {
            case "sms/sendVerifyCode.api":
                return sendCode(p);
            case "app/register.api":
                return register(p);
            case "app/login.api":
                return login(p);
            case "app/sysVersion.api":
                return version(p);
            case "app/loadYogaTypes.api":
                return ok("yogaTypes", seed.getJSONArray("yogaTypes"));
            case "file/uploadimg.html":
                return upload(body, contentType);
        }
        Coach coach = byToken.get(p.get("token"));
        if (coach == null) {
            return fail(-15, "您的账号已在别处登录，请重新登录");
        }
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "userInfo.api":
                return ok("user", coach.user);
            case "modifyUserInfo.api":
                coach.center.put("nickname", p.get("nickname"));
                coach.center.put("sex", Integer.parseInt(p.get("sex")));
                if (!p.getOrDefault("head_img", "").isEmpty()) {
                    coach.center.put("head_img", p.get("head_img"));
                }
                return ok();
            case "updateIntroduction.api":
                coach.center.put("introduction", p.get("introduction"));
                coach.center.put("skilledYogaTypes", p.get("functionclassess"));
                return ok();
            case "courseList.api":
                return ok("courses", coach.courses);
            case "findSupportService.api":
                return ok("levels", seed.getJSONArray("levels"));
            case "addCourse.api":
            case "mergeCourse.api":
                return saveCourse(coach, p);
            case "deleteCourse.api":
                return deleteCourse(coach, Integer.parseInt(p.get("id")));
            case "addressList.api":
                return ok("result", coach.addresses);
            case "addAddress.api":
                return addAddress(coach, p);
            case "delAddress.api":
                return coach.addresses.remove(find(coach.addresses, p.get("addressId"))) ? ok()
                        : fail(-10, "地址不存在");
            case "authentication.api":
                return authenticate(coach, p);
            case "authenticationShow.api":
                return ok("verifyCenter", coach.verify);
            case "list.api":
                return path.contains("coupon") ? page(coach.coupons, p, "list") : orders(coach, p);
            case "show.api":
            case "showItem.api":
                return showOrder(coach, p);
            case "delete.api":
                return deleteOrder(coach, p);
            case "applyRevoke.api":
                return revoke(coach, p);
            case "comment.api":
                return comment(coach, p);
            case "eventCount.api":
                return eventCount(coach);
            case "findTimeArrage.api":
                return week(coach, Long.parseLong(p.get("time")));
            case "addTimeArrage.api":
                return release(coach, JSON.parseObject(p.get("json")));
            case "monthTime.api":
                return month(coach, Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")));
            case "detailList.api":
                return page(trades(coach, Integer.parseInt(p.get("showType"))), p, "list");
            case "wx_unified_pay.api":
            case "ali_unified_pay.api":
                return payOrder(coach, path.contains("wx_"), p);
            case "check_pay_result.api":
                return checkPay(coach, p.get("out_trade_no"));
            case "income.api":
                return income(coach);
            case "applyTransfers.api":
                return transfer(coach);
        }
        return fail(-10, "未知的请求 " + path);
    }

    // ---------------------------------------------------------------- account

    private JSONObject sendCode(Map<String, String> p) {
        long phone = Long.parseLong(p.get("telphone"));
        String type = p.get("type");
        if ("1".equals(type) && !coaches.containsKey(phone)) {
            return fail(-11, "该手机号尚未注册");
        }
        if ("2".equals(type) && coaches.containsKey(phone)) {
            return fail(-10, "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + ":" + type, code);
        log.add("sms to " + phone + " (type " + type + "): " + code);
        return ok();
    }

    private boolean takeCode(long phone, String type, String code) {
        return code != null && code.equals(codes.get(phone + ":" + type)) && codes.remove(phone + ":" + type) != null;
    }

    private JSONObject register(Map<String, String> p) {
        long phone = Long.parseLong(p.get("telphone"));
        if (coaches.containsKey(phone)) {
            return fail(-10, "该手机号已注册");
        }
        if (!seed.getJSONArray("inviteCodes").contains(p.get("inviteCode"))) {
            return fail(-12, "邀请码错误");
        }
        if (!takeCode(phone, "2", p.get("code"))) {
            return fail(-13, "验证码错误");
        }
        Coach coach = newCoach(phone);
        JSONObject reply = ok("token", coach.token);
        reply.put("userId", coach.user.getIntValue("id"));
        reply.put("user", coach.user);
        return reply;
    }

    private JSONObject login(Map<String, String> p) {
        long phone = Long.parseLong(p.get("telphone"));
        Coach coach = coaches.get(phone);
        if (coach == null) {
            return fail(-11, "没有此用户");
        }
        if (!takeCode(phone, "1", p.get("code"))) {
            return fail(-13, "验证码错误");
        }
        byToken.remove(coach.token);
        coach.token = newToken(coach);
        JSONObject reply = ok("token", coach.token);
        reply.put("userId", coach.user.getIntValue("id"));
        return reply;
    }

    private String newToken(Coach coach) {
        String token = Long.toHexString(random.nextLong());
        byToken.put(token, coach);
        return token;
    }

    private Coach newCoach(long phone) {
        Coach coach = new Coach();
        int id = nextId++;
        coach.center = new JSONObject(true);
        coach.center.putAll(seed.getJSONObject("coach"));
        coach.center.put("id", id);
        coach.center.put("userId", id);
        coach.center.put("telephone", phone);
        coach.center.put("nickname", "教练" + String.valueOf(phone).substring(7));
        coach.center.put("head_img", "");
        coach.center.put("invitationCode", "C" + (100000 + id));
        coach.user = new JSONObject(true);
        coach.user.put("id", id);
        coach.user.put("name", phone);
        coach.user.put("status", 1);
        coach.user.put("verifyStatus", 0);
        coach.user.put("registeredTime", System.currentTimeMillis());
        coach.user.put("individualCenter", coach.center);
        coach.token = newToken(coach);
        long today = midnight(System.currentTimeMillis());
        for (Object o : seed.getJSONArray("orders")) {
            JSONObject order = JSON.parseObject(((JSONObject) o).toJSONString().replace("{base}", baseUrl()));
            long start = today + order.getIntValue("day") * DAY + minutes(order.getString("start")) * 60_000L;
            order.put("id", nextId++);
            order.put("userId", id);
            order.put("onlyNumber", "NO" + (20160000 + order.getIntValue("id")));
            order.put("startTime", start);
            order.put("endTime", start + order.getIntValue("minutes") * 60_000L);
            order.put("payTime", start - 3 * DAY);
            order.putIfAbsent("firstImg", "");
            coach.orders.add(order);
        }
        long at = System.currentTimeMillis();
        for (String key : new String[]{"coupons", "trades"}) {
            for (Object o : seed.getJSONArray(key)) {
                JSONObject item = new JSONObject(true);
                item.putAll((JSONObject) o);
                item.put("id", nextId++);
                if (item.containsKey("days")) {
                    item.put("endDate", at + item.getIntValue("days") * DAY);
                } else {
                    item.put("createTime", String.valueOf(at - item.getIntValue("daysAgo") * DAY));
                }
                (key.equals("coupons") ? coach.coupons : coach.trades).add(item);
            }
        }
        coaches.put(phone, coach);
        return coach;
    }

    private JSONObject version(Map<String, String> p) {
        JSONObject newest = new JSONObject(true);
        newest.putAll(seed.getJSONObject("newestVersion"));
        newest.put("updateUrl", baseUrl() + "download/coach.apk");
        JSONObject mine = new JSONObject(true);
        mine.put("versionNo", p.get("versionNo"));
        mine.put("platform", p.get("platform"));
        mine.put("newVersion", compare(newest.getString("versionNo"), p.get("versionNo")) > 0 ? 1 : 0);
        mine.put("mustUpdate", newest.getIntValue("mustUpdate"));
        JSONObject reply = ok("sysVersion", mine);
        reply.put("newestVersion", newest);
        return reply;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private JSONObject upload(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < 0) {
            return fail(-10, "没有收到文件");
        }
        String name = "file/" + (nextId++) + ".png";
        files.put(name, Arrays.copyOfRange(body, start, end));
        return ok("url", baseUrl() + name);
    }

    // ---------------------------------------------------------------- courses, addresses, verification

    private static JSONObject find(List<JSONObject> items, String id) {
        for (JSONObject item : items) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private JSONObject saveCourse(Coach coach, Map<String, String> p) {
        JSONObject course = p.containsKey("id") ? find(coach.courses, p.get("id")) : new JSONObject(true);
        if (course == null) {
            return fail(-10, "课程不存在");
        }
        if (!p.containsKey("id")) {
            course.put("id", nextId++);
            course.put("serviceId", Integer.parseInt(p.get("serviceId")));
            course.put("levelId", Integer.parseInt(p.get("levelId")));
            coach.courses.add(course);
        }
        course.put("title", p.get("title"));
        course.put("synopsis", p.get("synopsis"));
        course.put("price", p.get("price"));
        course.put("sex", Integer.parseInt(p.get("sex")));
        course.put("photoAlbumImg", "[" + p.get("albums") + "]");
        course.put("function", "[" + p.get("functionclassess") + "]");
        course.put("faction", "[" + p.get("classTypes") + "]");
        return ok();
    }

    private JSONObject deleteCourse(Coach coach, int id) {
        JSONObject course = find(coach.courses, String.valueOf(id));
        if (course == null) {
            return fail(-10, "课程不存在");
        }
        if (coach.courses.size() == 1) {
            return fail(-17, "唯一的课程，不能删除");
        }
        coach.courses.remove(course);
        return ok();
    }

    private JSONObject addAddress(Coach coach, Map<String, String> p) {
        JSONObject address = new JSONObject(true);
        address.put("id", nextId++);
        address.put("address", p.get("address"));
        address.put("cityId", Integer.parseInt(p.get("cityId")));
        address.put("latitude", Double.parseDouble(p.get("latitude")));
        address.put("longitude", Double.parseDouble(p.get("longitude")));
        address.put("isDefault", 0);
        coach.addresses.add(address);
        return ok();
    }

    private JSONObject authenticate(Coach coach, Map<String, String> p) {
        String[] photos = p.get("imgurls").split(",");
        if (photos.length != 3 || p.get("idcardNum").length() != 18) {
            return fail(-10, "参数错误");
        }
        coach.verify = new JSONObject(true);
        coach.verify.put("name", p.get("name"));
        coach.verify.put("sex", Integer.parseInt(p.get("sex")));
        coach.verify.put("idcardNum", p.get("idcardNum"));
        coach.verify.put("imgUrl", "[" + p.get("imgurls") + "]");
        coach.verify.put("isPayment", 0);
        coach.verify.put("depositSum", seed.getIntValue("depositSum"));
        coach.user.put("verifyStatus", 1);
        coach.user.put("realName", p.get("name"));
        return ok();
    }

    // ---------------------------------------------------------------- orders

    /**
     * showType 1 all, 2 not yet ended, 3 waiting for the coach's comment, 4 the four latest.
     */
    private JSONObject orders(Coach coach, Map<String, String> p) {
        int showType = Integer.parseInt(p.get("showType"));
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject order : coach.orders) {
            int status = order.getIntValue("status");
            boolean waitComment = (status == 33 || status == 34) && order.getIntValue("studentScoreStatus") != 33;
            if (showType == 1 || showType == 4 || showType == 2 && (status == 24 || status == 25)
                    || showType == 3 && waitComment) {
                shown.add(order);
            }
        }
        Collections.sort(shown, (a, b) -> Long.compare(b.getLongValue("startTime"), a.getLongValue("startTime")));
        if (showType == 4) {
            JSONObject reply = ok("vos", new ArrayList<>(shown.subList(0, Math.min(4, shown.size()))));
            reply.put("isNextPage", false);
            return reply;
        }
        return page(shown, p, "vos");
    }

    private JSONObject showOrder(Coach coach, Map<String, String> p) {
        JSONObject order = find(coach.orders, p.get("orderId"));
        if (order == null) {
            return fail(-20, "订单不存在");
        }
        if ("1".equals(p.get("isClear"))) {
            order.put("teacherEvent", 0);
        }
        return ok("orderForm", order);
    }

    private JSONObject deleteOrder(Coach coach, Map<String, String> p) {
        JSONObject order = find(coach.orders, p.get("orderId"));
        if (order == null) {
            return fail(-20, "订单不存在");
        }
        coach.orders.remove(order);
        return ok();
    }

    private JSONObject revoke(Coach coach, Map<String, String> p) {
        JSONObject order = find(coach.orders, p.get("orderId"));
        if (order == null) {
            return fail(-20, "订单不存在");
        }
        if (order.getLongValue("startTime") < System.currentTimeMillis()) {
            return fail(-19, "已经过了上课时间，不能退课");
        }
        order.put("status", 24);
        order.put("refundStatus", 30);
        order.put("applicantId", coach.user.getIntValue("id"));
        order.put("revocationTitle", p.get("title"));
        order.put("revocationDescription", p.get("description"));
        return ok();
    }

    private JSONObject comment(Coach coach, Map<String, String> p) {
        JSONObject order = find(coach.orders, p.get("orderId"));
        if (order == null) {
            return fail(-20, "订单不存在");
        }
        order.put("status", 34);
        order.put("studentScoreStatus", 33);
        order.put("studentScore", 2 - Integer.parseInt(p.get("grade")));
        order.put("commentLanguage", p.get("content"));
        return ok();
    }

    private JSONObject eventCount(Coach coach) {
        int count = 0;
        for (JSONObject order : coach.orders) {
            count += order.getIntValue("teacherEvent");
        }
        return ok("count", count);
    }

    // ---------------------------------------------------------------- schedule

    private static long midnight(long time) {
        long offset = TimeZone.getDefault().getRawOffset();
        return (offset + time) / DAY * DAY - offset;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    /**
     * The released time and the booked classes of the seven days from the asked one.
     */
    private JSONObject week(Coach coach, long time) {
        long start = midnight(time);
        JSONArray arrangements = new JSONArray();
        JSONArray orders = new JSONArray();
        for (long day = start; day < start + 7 * DAY; day += DAY) {
            arrangements.add(coach.days.getOrDefault(day, new ArrayList<JSONObject>()));
            JSONArray booked = new JSONArray();
            for (JSONObject order : coach.orders) {
                long begin = order.getLongValue("startTime");
                if (begin >= day && begin < day + DAY && order.getIntValue("status") != 26) {
                    JSONObject slot = new JSONObject(true);
                    slot.put("startTime", begin);
                    slot.put("endTime", order.getLongValue("endTime"));
                    booked.add(slot);
                }
            }
            orders.add(booked);
        }
        JSONObject week = new JSONObject(true);
        week.put("startDay", start);
        week.put("endDay", start + 7 * DAY);
        week.put("arrangements", arrangements);
        week.put("orders", orders);
        return ok("weekArrangement", week);
    }

    private JSONObject release(Coach coach, JSONObject json) {
        JSONObject container = json.getJSONObject("container");
        for (String day : container.keySet()) {
            JSONObject change = container.getJSONObject(day);
            if (!change.getBooleanValue("ischange")) {
                continue;
            }
            List<JSONObject> list = new ArrayList<>();
            JSONObject slots = change.getJSONObject("selectDayMap").getJSONObject("container");
            for (String key : new TreeMap<>(slots).keySet()) {
                JSONObject slot = slots.getJSONObject(key);
                JSONObject arrangement = new JSONObject(true);
                for (String field : new String[]{"cityId", "addressId", "address", "bgColor", "startTime", "stopTime"}) {
                    arrangement.put(field, slot.get(field));
                }
                arrangement.put("latitude", slot.getDoubleValue("lat"));
                arrangement.put("longitude", slot.getDoubleValue("lng"));
                list.add(arrangement);
            }
            coach.days.put(Long.parseLong(day), list);
        }
        return ok();
    }

    /**
     * Days of the month (1-based) that have released time.
     */
    private JSONObject month(Coach coach, int year, int month) {
        Map<Integer, Integer> statusMap = new LinkedHashMap<>();
        Calendar calendar = Calendar.getInstance();
        for (Map.Entry<Long, List<JSONObject>> day : coach.days.entrySet()) {
            calendar.setTimeInMillis(day.getKey());
            if (!day.getValue().isEmpty() && calendar.get(Calendar.YEAR) == year
                    && calendar.get(Calendar.MONTH) + 1 == month) {
                statusMap.put(calendar.get(Calendar.DAY_OF_MONTH), 1);
            }
        }
        return ok("statusMap", statusMap);
    }

    // ---------------------------------------------------------------- money

    /**
     * Records of account type 1 (money) or 2 (score), newest first.
     */
    private static List<JSONObject> trades(Coach coach, int accountType) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject trade : coach.trades) {
            if ((trade.getIntValue("eventType") == 8 ? 2 : 1) == accountType) {
                list.add(trade);
            }
        }
        return list;
    }

    private JSONObject payOrder(Coach coach, boolean weChat, Map<String, String> p) {
        String tradeNo = "T" + System.currentTimeMillis() + nextId++;
        JSONObject order = new JSONObject(true);
        order.put("presum", Integer.parseInt(p.get("presum")));
        order.put("eventType", Integer.parseInt(p.get("eventType")));
        coach.payOrders.put(tradeNo, order);
        JSONObject reply = ok();
        if (weChat) {
            reply.put("outTradeNo", tradeNo);
            reply.put("prepayid", "wx" + tradeNo);
            reply.put("noncestr", Long.toHexString(random.nextLong()));
            reply.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            reply.put("paySign", Integer.toHexString((tradeNo + coach.token).hashCode()));
        } else {
            reply.put("tradeNo", tradeNo);
            reply.put("signContent", "out_trade_no=\"" + tradeNo + "\"&total_fee=\"" + order.getIntValue("presum") / 100 + "\"");
            reply.put("sign", Integer.toHexString((tradeNo + coach.token).hashCode()));
            reply.put("singStatus", 1);
        }
        return reply;
    }

    /**
     * A pay order counts as unpaid (paystatus 0) unless a test has set the paid answer. Paying the
     * deposit marks it paid in the verification.
     */
    private JSONObject checkPay(Coach coach, String tradeNo) {
        JSONObject order = coach.payOrders.get(tradeNo);
        if (order == null) {
            return fail(-20, "订单不存在");
        }
        if (!paidAnswer) {
            return ok("paystatus", 0);
        }
        if (order.getIntValue("eventType") == 3 && coach.verify != null) {
            coach.verify.put("isPayment", 2);
            coach.verify.put("payNumber", tradeNo);
            coach.verify.put("depositSum", order.getIntValue("presum") / 100);
        }
        return ok("paystatus", 2);
    }

    private JSONObject income(Coach coach) {
        JSONObject reply = ok("income", coach.center.getDoubleValue("income"));
        reply.put("maxTransfers", seed.getString("maxTransfers"));
        reply.put("transfers", coach.transfers.isEmpty() ? null : coach.transfers.get(0));
        return reply;
    }

    private JSONObject transfer(Coach coach) {
        double income = coach.center.getDoubleValue("income");
        if (income <= 0) {
            return fail(-10, "提现金额不足");
        }
        if (!coach.transfers.isEmpty() && coach.transfers.get(0).getIntValue("status") == 1) {
            return fail(-10, "上一笔提现正在处理中");
        }
        double amount = Math.min(income, Double.parseDouble(seed.getString("maxTransfers")));
        JSONObject transfer = new JSONObject(true);
        transfer.put("id", nextId++);
        transfer.put("amount", amount);
        transfer.put("status", 1);
        coach.transfers.add(0, transfer);
        coach.center.put("income", income - amount);
        return ok();
    }
}
