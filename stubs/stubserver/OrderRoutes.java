/*
 * Part of the stand-in server (see StubServer): the classic app's orders screens. A course's shop
 * information (any class of the store's lists or lesson of course.json), the book buyer's address
 * with the freight rule, book orders ("MT...", unpaid, in the store's "orders" that MyRoutes lists
 * and cancels with the course orders), and the video study history over the
 * player's study records (store "player"). Seeded from stubserver/orders.json.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

class OrderRoutes {

    private final StubServer server;
    private final JSONObject data = JSON.parseObject(StubServer.read(OrderRoutes.class.getResourceAsStream("orders.json")));
    private final AtomicInteger orderNumbers = new AtomicInteger(5000);

    OrderRoutes(StubServer server) {
        this.server = server;
        player("studylog").addAll(data.getJSONArray("studylog"));
        server.store.put("bookAddresses", data.getJSONArray("addresses"));
        server.api("xuankebaoban/classinfo_xin.php", this::classInfo);
        server.api("xuankebaoban/address.php", this::address);
        server.api("xuankebaoban/address_edit.php", this::editAddress);
        server.api("xuankebaoban/pay_book.php", this::bookOrder);
        server.api("wodekecheng3.0.0/studylog_list.php", this::studyHistory);
    }

    private JSONArray player(String name) {
        return server.store.getJSONObject("player").getJSONArray(name);
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        for (Object o : array) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * HttpUtils.getTuijianClassDetailInfo: a course of the lists (the store's classes) or of an
     * order (the store's lessons), with every field of ClassInformationBean, as a one-element array.
     */
    private JSONObject classInfo(JSONObject p) {
        JSONObject lesson = find(server.store.getJSONArray("lessons"), "lid", p.getString("classid"));
        JSONObject listed = find(server.store.getJSONArray("classes"), "classid", p.getString("classid"));
        if (lesson == null && listed == null) {
            return StubServer.answer("0", "没有这个课程", null);
        }
        JSONObject info = new JSONObject();
        info.put("classid", p.getString("classid"));
        if (lesson != null) {
            info.put("title", lesson.getString("title"));
            info.put("shorttitle", lesson.getString("wenzi"));
            info.put("price", lesson.getString("price"));
            info.put("pastprice", lesson.getString("price_o"));
            info.put("imgurl", lesson.getString("imgurl"));
            info.put("teacher", lesson.getString("teachername"));
            info.put("feature", lesson.getString("content"));
        }
        for (String key : new String[]{"title", "shorttitle", "price", "pastprice", "discount", "imgurl", "feature", "addservice"}) {
            if (listed != null && listed.containsKey(key)) {
                info.put(key, listed.getString(key));
            }
        }
        for (String key : new String[]{"addservice", "point", "discount", "listenurl", "bookid", "grouptypename", "teacher", "feature"}) {
            info.putIfAbsent(key, "");
        }
        JSONArray answer = new JSONArray();
        answer.add(info);
        return StubServer.answer("1", "", answer);
    }

    /** Whether the user has paid an order before (then books cost their old-student price). */
    private boolean paidBefore(String username) {
        for (Object o : server.store.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            String state = order.getString("state");
            if (username.equals(order.getString("username")) && ("1".equals(state) || "2".equals(state))) {
                return true;
            }
        }
        return false;
    }

    /** HttpUtils.getBuyBookAddressInfo: the user's address, the provinces that cost freight, and whether the user paid before. */
    private synchronized JSONObject address(JSONObject p) {
        JSONObject address = find(data.getJSONArray("addresses"), "username", p.getString("username"));
        if (server.user(p.getString("username")) == null || address == null) {
            return StubServer.answer("0", "没有地址信息", null);
        }
        JSONObject answer = (JSONObject) address.clone();
        answer.putAll(data.getJSONObject("freight"));
        answer.put("IsPayUser", paidBefore(p.getString("username")) ? "1" : "0");
        JSONArray rows = new JSONArray();
        rows.add(answer);
        return StubServer.answer("1", "", rows);
    }

    /** HttpUtils.updateBookBuyAddressInfo: keeps the buyer's name, phone and address. */
    private synchronized JSONObject editAddress(JSONObject p) {
        if (server.user(p.getString("username")) == null || empty(p, "consumername", "phonenumber", "address")) {
            return StubServer.answer("0", "地址信息不完整", null);
        }
        JSONObject address = find(data.getJSONArray("addresses"), "username", p.getString("username"));
        if (address == null) {
            address = new JSONObject();
            address.put("username", p.getString("username"));
            data.getJSONArray("addresses").add(address);
        }
        address.put("consignee", p.getString("consumername"));
        address.put("mobile", p.getString("phonenumber"));
        for (String key : new String[]{"address", "zip", "email", "dprice"}) {
            address.put(key, p.getString(key));
        }
        return StubServer.answer("1", "", null);
    }

    private static boolean empty(JSONObject p, String... keys) {
        for (String key : keys) {
            if (p.getString(key) == null || p.getString(key).trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** HttpUtils.getBookOrderInfo: an unpaid book order (copies times the price, plus freight), listed with the user's orders. */
    private JSONObject bookOrder(JSONObject p) {
        JSONObject book = find(data.getJSONArray("books"), "id", p.getString("bookid"));
        if (server.user(p.getString("username")) == null || book == null || empty(p, "consumername", "phonenumber", "address")) {
            return StubServer.answer("0", "订单信息不完整", null);
        }
        int price = Integer.parseInt(book.getString(paidBefore(p.getString("username")) ? "oldprice" : "price"));
        int total = price * Integer.parseInt(p.getString("cartcount")) + Integer.parseInt(p.getString("dprice"));
        JSONObject order = new JSONObject();
        order.put("orderid", "MT" + orderNumbers.incrementAndGet());
        order.put("username", p.getString("username"));
        order.put("title", book.getString("name"));
        order.put("classid", book.getString("id"));
        order.put("priceCount", String.valueOf(total));
        order.put("point", "0");
        order.put("state", "0");
        order.put("stime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        order.put("consignee", p.getString("consumername"));
        order.put("phonenumber", p.getString("phonenumber"));
        order.put("qqnumber", p.getString("qqnumber"));
        order.put("pid", p.getString("pid"));
        JSONArray orders = server.store.getJSONArray("orders");
        synchronized (orders) {
            orders.add(order);
        }
        JSONObject answer = new JSONObject();
        answer.put("ordernum", order.getString("orderid"));
        answer.put("pricecount", order.getString("priceCount"));
        return StubServer.answer("1", "", answer);
    }

    /**
     * HttpUtils.getStudyState: one page (starrow: the page's number, rowlength: rows a page) of
     * the user's study records, newest first, with their lessons; data1's alllength is the number
     * of the last page. A lesson no longer in its course answers isclass 2 (the video is gone).
     */
    private JSONObject studyHistory(JSONObject p) {
        JSONArray records = new JSONArray();
        for (Object o : player("studylog")) {
            if (p.getString("username").equals(((JSONObject) o).getString("username"))) {
                records.add(o);
            }
        }
        records.sort((a, b) -> ((JSONObject) b).getString("studydate").compareTo(((JSONObject) a).getString("studydate")));
        int rows = Integer.parseInt(p.getString("rowlength"));
        int from = Integer.parseInt(p.getString("starrow")) * rows;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(from + rows, records.size()); i++) {
            page.add(historyRow(records.getJSONObject(i)));
        }
        JSONObject answer = StubServer.answer("1", "", page);
        JSONObject pages = new JSONObject();
        pages.put("alllength", Math.max(0, (records.size() - 1) / rows));
        answer.put("data1", pages.toJSONString());
        return answer;
    }

    private JSONObject historyRow(JSONObject record) {
        JSONObject row = (JSONObject) record.clone();
        row.put("Logdate", record.getString("studydate"));
        row.put("timenum", record.getString("timenum") == null ? "1" : record.getString("timenum"));
        row.put("isclass", 2);
        for (Object c : player("chapters")) {
            JSONObject lesson = find(((JSONObject) c).getJSONArray("class"), "lessionid", record.getString("lessionid"));
            if (lesson != null) {
                row.put("isclass", 1);
                row.put("title", lesson.getString("title"));
                row.put("ccvid", lesson.getString("vid"));
                String length = lesson.getString("timelength");
                row.put("timelength", length.split(":").length == 2 ? "0:" + length : length);
            }
        }
        JSONObject subject = find(player("subjects"), "id", record.getString("classid"));
        JSONObject course = find(player("courses"), "id", record.getString("topclassid"));
        if (subject != null && course != null) {
            row.put("subjectid", subject.getString("subjectid"));
            row.put("classtypeid", subject.getString("classtype"));
            row.put("claname", subject.getString("title"));
            row.put("topname", course.getString("title"));
            JSONObject version = find(course.getJSONArray("versions"), "id", subject.getString("classtype"));
            row.put("clatypename", version == null ? "" : version.getString("title"));
        }
        return row;
    }
}
