/*
 * Part of the stand-in server (see StubServer): the classic API of the course catalogue, course
 * detail and buying, and the free trial courses, over stubserver/course.json. Orders go to the
 * store's "orders" (state "0": unpaid; payment is not rebuilt, so nothing here marks one paid),
 * numbered "M_..." as course orders and in the form that the my tab's order list reads (MyRoutes).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

class CourseRoutes {

    private final StubServer server;
    private final JSONObject course = JSON.parseObject(StubServer.read(CourseRoutes.class.getResourceAsStream("course.json")));
    private final AtomicInteger orderNumbers = new AtomicInteger(1000);

    CourseRoutes(StubServer server) {
        this.server = server;
        server.store.putIfAbsent("orders", new JSONArray());
        server.store.putIfAbsent("auditions", new JSONArray());
        server.store.put("lessons", course.getJSONArray("lessons"));
        server.api("api_new/lesson_subject.php", p -> list(findAll(course.getJSONArray("groups"), "subjectid", p.getString("subjectid"))));
        server.api("api_new/lesson.php", p -> list(findAll(course.getJSONArray("lessons"), "subjectid", p.getString("subjectid"))));
        server.api("api_new/shiting_subject.php", p -> list(findAll(course.getJSONArray("trialSubjects"), "subjectid", p.getString("subjectid"))));
        server.api("api_new/shiting.php", p -> list(findAll(course.getJSONArray("trials"), "subjectid", p.getString("subjectid"))));
        server.api("api_new/shiting_list.php", this::trialLessons);
        server.api("api_new/qi_shiting.php", p -> list(findAll(course.getJSONArray("sevenDays"), "subjectid", p.getString("subjectid"))));
        server.api("api_new/kai_shiting.php", this::openAudition);
        server.api("api_new/lesson_detail.php", this::lessonDetail);
        server.api("xuankebaoban/zhifu.php", this::payInApp);
        server.api("xuankebaoban/pay8_29.php", this::order);
        server.api("xuankebaoban/wxpay.php", p -> payData(p, "appid", "mch_id", "api_key"));
        server.api("xuankebaoban/zfbpay.php", p -> payData(p, "appid", "partner", "seller", "rsaPrivate"));
        server.api("xuankebaoban/h5.php", this::h5);
        server.api("api_new/maike.php", this::offlineOrder);
        server.route("/h5pay", exchange -> {
            JSONObject order = find(orders(), "orderid", StubServer.form(exchange).get("ordernum"));
            byte[] page = ("<html><body>" + (order == null ? "没有这个订单" : order.getString("title") + " ¥"
                    + order.getString("priceCount") + ("1".equals(order.getString("state")) ? " 已支付" : " 未支付"))
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
    }

    /** The items of the array whose key has the value. */
    private static JSONArray findAll(JSONArray array, String key, String value) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < array.size(); i++) {
            if (value != null && value.equals(array.getJSONObject(i).getString(key))) {
                found.add(array.getJSONObject(i));
            }
        }
        return found;
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        JSONArray found = findAll(array, key, value);
        return found.isEmpty() ? null : found.getJSONObject(found.size() - 1);
    }

    /** A list answer: code 1 with the items, 0 when there are none. */
    private static JSONObject list(JSONArray items) {
        return items.isEmpty() ? StubServer.answer("0", "暂无数据", null) : StubServer.answer("1", "", items);
    }

    /** A lesson of course.json, or a class of the store's lists (ClassicRoutes, OlderRoutes) as a lesson paid by transfer. */
    private JSONObject lesson(String id) {
        JSONObject lesson = find(course.getJSONArray("lessons"), "lid", id);
        JSONObject listed = lesson == null ? find(server.store.getJSONArray("classes"), "classid", id) : null;
        if (listed != null) {
            lesson = new JSONObject();
            lesson.put("lid", id);
            lesson.put("title", listed.getString("title"));
            lesson.put("price", listed.getString("price"));
            lesson.put("apppay", new JSONArray());
        }
        return lesson;
    }

    private JSONArray orders() {
        return server.store.getJSONArray("orders");
    }

    private JSONObject branchOf(JSONObject user) {
        return find(server.store.getJSONArray("branches"), "id", user.getString("branch"));
    }

    /** HttpUtils.getCourseTryList: the course's trials as one chapter of lessons, in the form of the player's chapters. */
    private JSONObject trialLessons(JSONObject p) {
        String lid = p.getString("lid");
        JSONArray lessons = new JSONArray();
        for (Object o : findAll(course.getJSONArray("trials"), "lid", lid)) {
            JSONObject trial = (JSONObject) o;
            lessons.add(new JSONObject().fluentPut("lessionid", trial.get("id")).fluentPut("subjectid", trial.get("subjectid"))
                    .fluentPut("title", trial.get("title")).fluentPut("vid", trial.get("ccvid2"))
                    .fluentPut("countt", "0").fluentPut("timelength", "").fluentPut("handouturl2", "").fluentPut("status", "1"));
        }
        return lessons.isEmpty() ? list(lessons) : list(new JSONArray().fluentAdd(new JSONObject().fluentPut("id", lid).fluentPut("lessionid", lid)
                .fluentPut("subjectname", find(course.getJSONArray("lessons"), "lid", lid).getString("title")).fluentPut("isclass", 1).fluentPut("class", lessons)));
    }

    /** HttpUtils.OpenAudition: opens a seven-day trial once per user: 1 opened, 0 already open. */
    private JSONObject openAudition(JSONObject p) {
        String username = p.getString("username"), aid = p.getString("aid");
        if (server.user(username) == null) {
            return StubServer.answer("2", "请先登录", null);
        }
        JSONArray auditions = server.store.getJSONArray("auditions");
        synchronized (auditions) {
            for (int i = 0; i < auditions.size(); i++) {
                JSONObject opened = auditions.getJSONObject(i);
                if (opened.getString("username").equals(username) && opened.getString("aid").equals(aid)) {
                    return StubServer.answer("0", "已经开通", null);
                }
            }
            JSONObject opened = new JSONObject();
            opened.put("username", username);
            opened.put("aid", aid);
            auditions.add(opened);
        }
        return StubServer.answer("1", "开通成功", null);
    }

    /** HttpUtils.getCourseDetail (the lesson id comes as subjectid): the lesson with its branch's QQ and phone. */
    private JSONObject lessonDetail(JSONObject p) {
        JSONObject lesson = find(course.getJSONArray("lessons"), "lid", p.getString("subjectid"));
        JSONObject user = server.user(p.getString("username"));
        if (lesson == null) {
            return StubServer.answer("0", "没有这个课程", null);
        }
        JSONObject detail = (JSONObject) lesson.clone();
        JSONObject branch = user == null ? null : branchOf(user);
        detail.put("qq", branch == null ? "" : branch.getJSONArray("qq").getString(0));
        detail.put("mobile", branch == null ? "" : branch.getJSONArray("mobile").getString(0));
        JSONArray answer = new JSONArray();
        answer.add(detail);
        return StubServer.answer("1", "", answer);
    }

    /** HttpUtils.getUserInfoPay: 1 when the branch takes payment in the app for the class, else 0 (bank transfer). */
    private JSONObject payInApp(JSONObject p) {
        JSONObject lesson = lesson(p.getString("classid"));
        boolean inApp = lesson != null && lesson.getJSONArray("apppay").contains(p.getString("branch"));
        return StubServer.answer(inApp ? "1" : "0", inApp ? "" : "请转账购买", null);
    }

    /** An unpaid course order of the user with the buyer's name and phone, as the my tab lists it. */
    private JSONObject newOrder(JSONObject user, JSONObject lesson, String kind, String name, String phone, String qq) {
        JSONObject order = new JSONObject();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        order.put("orderid", "M_" + day + orderNumbers.incrementAndGet());
        order.put("username", user.getString("username"));
        order.put("classid", lesson.getString("lid"));
        order.put("title", lesson.getString("title"));
        order.put("priceCount", lesson.getString("price"));
        order.put("point", "0");
        order.put("kind", kind);
        order.put("state", "0");
        order.put("stime", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6));
        order.put("consignee", name);
        order.put("phonenumber", phone);
        order.put("qqnumber", qq == null ? "" : qq);
        order.put("pid", "");
        synchronized (orders()) {
            orders().add(order);
        }
        return order;
    }

    /** HttpUtils.getPayOrderInfo: an unpaid order of the class for the user, with the buyer's name and phone. */
    private JSONObject order(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        JSONObject lesson = lesson(p.getString("classid"));
        if (user == null || lesson == null || p.getString("consumername") == null || p.getString("phonenumber") == null) {
            return StubServer.answer("0", "订单信息不完整", null);
        }
        JSONObject order = newOrder(user, lesson, "app", p.getString("consumername"), p.getString("phonenumber"), p.getString("qqnumber"));
        JSONObject answer = new JSONObject();
        answer.put("ordernum", order.getString("orderid"));
        answer.put("pricecount", order.getString("priceCount"));
        answer.put("title", order.getString("title"));
        answer.put("consumername", order.getString("consignee"));
        answer.put("phonenumber", order.getString("phonenumber"));
        answer.put("qqnumber", order.getString("qqnumber"));
        return StubServer.answer("1", "", answer);
    }

    /** HttpUtils.getWeixinData / getAlipayData: the payment data of an unpaid order. */
    private JSONObject payData(JSONObject p, String... keys) {
        JSONObject order = find(orders(), "orderid", p.getString("ordernum"));
        if (order == null || !"0".equals(order.getString("state"))) {
            return StubServer.answer("0", "订单不存在或已支付", null);
        }
        JSONObject data = new JSONObject();
        for (String key : keys) {
            data.put(key, course.getJSONObject("payAccount").getString(key));
        }
        data.put("notifyurl", server.url() + "h5pay?ordernum=" + p.getString("ordernum"));
        return StubServer.answer("1", "", data);
    }

    /** HttpUtils.getWeixinH5: the H5 payment page of the user's latest unpaid order of the class. */
    private JSONObject h5(JSONObject p) {
        JSONObject found = null;
        for (Object o : findAll(orders(), "classid", p.getString("classid"))) {
            JSONObject order = (JSONObject) o;
            if (order.getString("username").equals(p.getString("usernmae")) && "0".equals(order.getString("state"))) {
                found = order;
            }
        }
        return found == null ? StubServer.answer("0", "没有待支付的订单", null)
                : StubServer.answer("1", "", server.url() + "h5pay?ordernum=" + found.getString("orderid"));
    }

    /** HttpUtils.buyClass: an unpaid order to pay by transfer, with the branch's card and payment codes. */
    private JSONObject offlineOrder(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        JSONObject lesson = lesson(p.getString("lid"));
        JSONObject branch = user == null ? null : branchOf(user);
        JSONObject payee = branch == null ? null : course.getJSONObject("payees").getJSONObject(branch.getString("id"));
        if (lesson == null || payee == null) {
            return StubServer.answer("0", "无法下单", null);
        }
        JSONObject order = newOrder(user, lesson, "transfer", user.getString("truename"),
                user.containsKey("mobile") ? user.getString("mobile") : user.getString("username"), "");
        JSONObject info = (JSONObject) payee.clone();
        info.put("logo", branch.getString("logo"));
        info.put("mobile", branch.getJSONArray("mobile").getString(0));
        info.put("qq", branch.getJSONArray("qq").getString(0));
        info.put("oid", order.getString("orderid"));
        info.put("title", order.getString("title"));
        return StubServer.answer("1", "", info);
    }
}
