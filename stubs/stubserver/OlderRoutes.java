/*
 * Part of the stand-in server (see StubServer): the classic API of the older screens (older
 * splash, registration, course purchase lists, offers, books, live list) over
 * stubserver/older.json. Its classes join the store's "classes" (class_list.php of
 * ClassicRoutes); their classid is a lesson of course.json, so buying one goes through
 * CourseRoutes' unpaid orders; a class's shop info is OrderRoutes' classinfo_xin.php.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

class OlderRoutes {

    private final StubServer server;
    private final JSONObject older = JSON.parseObject(StubServer.read(OlderRoutes.class.getResourceAsStream("older.json")));

    OlderRoutes(StubServer server) {
        this.server = server;
        server.store.getJSONArray("classes").addAll(older.getJSONArray("classes"));
        server.api("advert.php", p -> {
            JSONObject advert = (JSONObject) older.getJSONObject("advert").clone();
            advert.put("imgurl", server.url() + advert.getString("imgurl"));
            return StubServer.answer("1", "", advert);
        });
        server.route("/uploads/advert/ad.png", this::picture);
        server.api("linshi_a.php", p -> StubServer.answer("1", "", older.getJSONObject("versions")));
        server.api("appreg.php", this::register);
        server.api("wangxiaozixun/xkgrouptype.php", p -> StubServer.answer("1", "", older.getJSONArray("xkGroups")));
        server.api("wangxiaozixun/xksubject.php", p -> StubServer.answer("1", "", all(older.getJSONArray("xkSubjects"), "grouptypeid", p.getString("grouptypeid"))));
        server.api("wangxiaozixun/class_list_1.php", this::offers);
        server.api("wangxiaozixun/book_list.php", p -> StubServer.answer("1", "", page(older.getJSONArray("books"), p)));
        server.api("xuankebaoban/bookinfo.php", p -> detail(older.getJSONArray("books"), "bookid", p.getString("bookid")));
        server.api("zhibo/livelist_1.2.php", this::lives);
    }

    private static JSONArray all(JSONArray items, String key, String value) {
        JSONArray found = new JSONArray();
        for (Object item : items) {
            if (String.valueOf(value).equals(((JSONObject) item).getString(key))) {
                found.add(item);
            }
        }
        return found;
    }

    /** At most length items from start (start, length: the request's paging). */
    private static JSONArray page(JSONArray items, JSONObject p) {
        int start = p.getIntValue("start"), length = p.getIntValue("length");
        return new JSONArray(items.subList(Math.min(start, items.size()), Math.min(start + length, items.size())));
    }

    /** A detail answer: data is a one-item array, as the screens cut off its brackets. */
    private static JSONObject detail(JSONArray items, String key, String value) {
        JSONArray found = all(items, key, value);
        return found.isEmpty() ? StubServer.answer("0", "没有这个商品", null)
                : StubServer.answer("1", "", new JSONArray(found.subList(0, 1)));
    }

    /** HttpUtils.signin: 1 registered; 3 the name or phone is taken; 4 / 5 name / password not 6 to 20 long. */
    private synchronized JSONObject register(JSONObject p) {
        String username = p.getString("username"), passwd = p.getString("passwd"), phone = p.getString("phonenumber");
        if (username == null || username.length() < 6 || username.length() > 20) {
            return StubServer.answer("4", "用户名不合法", null);
        }
        if (passwd == null || passwd.length() < 6 || passwd.length() > 20) {
            return StubServer.answer("5", "密码不合法", null);
        }
        JSONArray users = server.store.getJSONArray("users");
        if (server.user(username) != null || !all(users, "username", phone).isEmpty() || !all(users, "mobile", phone).isEmpty()) {
            return StubServer.answer("3", "已经存在", null);
        }
        JSONObject user = new JSONObject();
        user.put("username", username);
        user.put("passwd", passwd);
        user.put("mobile", phone);
        user.put("truename", "");
        user.put("head", "../uploads/userIcons/touxiang.jpg");
        user.put("macid", "");
        user.put("branch", "1");
        users.add(user);
        JSONObject data = new JSONObject();
        data.put("usernameet", username);
        data.put("password", passwd);
        return StubServer.answer("1", "注册成功", data);
    }

    /** HttpUtils.getCourseTabListHuodong: the classes sold below their former price, paged. */
    private JSONObject offers(JSONObject p) {
        JSONArray offers = new JSONArray();
        for (Object o : server.store.getJSONArray("classes")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("pastprice") != null && c.getDoubleValue("pastprice") > c.getDoubleValue("price")) {
                offers.add(c);
            }
        }
        return StubServer.answer("1", "", page(offers, p));
    }

    /**
     * HttpUtils.liveList: the live classes (LiveRoutes' liveClasses) with typeid 1 until they end,
     * 0 after, and reserve 1 when the user booked them; macid: the device the user is logged in on.
     */
    private JSONObject lives(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null) {
            return StubServer.answer("0", "请先登录", null);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JSONArray lives = new JSONArray();
        for (Object o : server.store.getJSONArray("liveClasses")) {
            JSONObject live = (JSONObject) ((JSONObject) o).clone();
            live.put("typeid", live.getString("endtime").compareTo(now) > 0 ? "1" : "0");
            live.put("reserve", live.getJSONArray("reserved").contains(user.getString("username")) ? "1" : "0");
            live.remove("reserved");
            lives.add(live);
        }
        JSONObject answer = StubServer.answer("1", "", lives);
        answer.put("macid", user.getString("macid"));
        return answer;
    }

    /** The advert picture: a plain coloured PNG. */
    private void picture(com.sun.net.httpserver.HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, 0x1E88E5);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, out.size());
        exchange.getResponseBody().write(out.toByteArray());
        exchange.close();
    }
}
