/*
 * Part of the stand-in server (see StubServer): the classic app's my tab: profile and head
 * picture, password, feedback and its replies, orders and their payment data. Seeded from my.json;
 * its orders join the store's "orders", where CourseRoutes adds the course orders ("M_...") and
 * OrderRoutes the book orders ("MT...").
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class MyRoutes {

    private final StubServer server;
    private final JSONObject data = JSON.parseObject(StubServer.read(MyRoutes.class.getResourceAsStream("my.json")));

    MyRoutes(StubServer server) {
        this.server = server;
        server.api("userinfo/password_edit.php", this::password);
        server.api("userinfo/information.php", this::information);
        server.api("userinfo/information_edit.php", this::informationEdit);
        server.route(StubServer.API + "userinfo/uploadpic.php", this::upload);
        server.api("yijianfankui/tj_yijian.php", this::postFeedback);
        server.api("yijianfankui/yijian_nei.php", this::replies);
        server.api("wodekecheng3.0.0/order_list.php", this::orders);
        server.api("wodekecheng3.0.0/order_exit.php", this::cancelOrder);
        // shared with PlayerRoutes (pictures of dayi_chuantu.php) and CourseRoutes (payment data)
        server.store.put("uploads", data.getJSONArray("uploads"));
        server.store.computeIfAbsent("orders", k -> new JSONArray());
        server.store.getJSONArray("orders").addAll(data.getJSONArray("orders"));
    }

    /** HttpUtils.updateUserPsw: the old password must be the user's; the new one holds from the next login on. */
    private JSONObject password(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        String newpwd = p.getString("newpwd");
        if (user == null || !user.getString("passwd").equals(p.getString("oldpwd"))) {
            return StubServer.answer("0", "旧密码错误", null);
        }
        if (newpwd == null || newpwd.length() < 6 || newpwd.length() > 20) {
            return StubServer.answer("0", "密码长度需6至20位", null);
        }
        synchronized (user) {
            user.put("passwd", newpwd);
        }
        return StubServer.answer("1", "修改成功", null);
    }

    /** HttpUtils.getUserInfo: the profile as a one-element array; macid is the device the user is logged in on. */
    private JSONObject information(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null) {
            return StubServer.answer("0", "用户不存在", null);
        }
        JSONArray rows = new JSONArray();
        rows.add(profile(p.getString("username")));
        JSONObject answer = StubServer.answer("1", "", rows);
        answer.put("macid", user.getString("macid"));
        return answer;
    }

    /** HttpUtils.updateUserInfo: saves the profile as given; no head picture keeps the head. */
    private JSONObject informationEdit(JSONObject p) {
        String username = p.getString("username");
        JSONObject user = server.user(username);
        String face = p.getString("face");
        if (user == null) {
            return StubServer.answer("0", "用户不存在", null);
        }
        JSONObject profile = profile(username);
        if (face == null || face.isEmpty()) {
            p.put("face", profile.getString("face"));
        }
        synchronized (data) {
            for (String key : new String[]{"reusername", "face", "birthday", "sex", "mobile", "qq", "email", "address"}) {
                profile.put(key, p.getString(key) == null ? "" : p.getString(key));
            }
        }
        synchronized (user) {
            user.put("head", profile.getString("face"));
            user.put("truename", profile.getString("reusername"));
        }
        return StubServer.answer("1", "更新成功", null);
    }

    /** HttpUtils.subPic: keeps the uploaded files (multipart field "file") by name, each served at /uploads/userIcons/NAME. */
    private void upload(HttpExchange exchange) throws IOException {
        JSONArray names = new JSONArray();
        for (Map.Entry<String, byte[]> file : StubServer.files(exchange).entrySet()) {
            names.add(file.getKey());
            server.route("/uploads/userIcons/" + file.getKey(), e -> StubServer.sendBytes(e, "image/jpeg", file.getValue()));
        }
        synchronized (data) {
            data.getJSONArray("uploads").addAll(names);
        }
        StubServer.send(exchange, 200, names.isEmpty() ? StubServer.answer("0", "没有文件", null)
                : StubServer.answer("1", "上传成功", String.join(",", names.toJavaList(String.class))));
    }

    /** HttpUtils.postMyQuestion: a feedback with its type and the pictures uploaded before it. */
    private JSONObject postFeedback(JSONObject p) {
        String content = p.getString("content");
        String pictures = p.getString("imagurl") == null ? "" : p.getString("imagurl");
        if (server.user(p.getString("username")) == null || content == null || content.trim().isEmpty()) {
            return StubServer.answer("0", "提交失败", null);
        }
        for (String name : pictures.split(",")) {
            if (!name.isEmpty() && !uploaded(name)) {
                return StubServer.answer("0", "图片不存在: " + name, null);
            }
        }
        JSONObject row = new JSONObject();
        synchronized (data) {
            JSONArray all = data.getJSONArray("feedback");
            row.put("id", String.valueOf(all.size() + 1));
            row.put("username", p.getString("username"));
            row.put("type", p.getString("type"));
            row.put("imagurl", pictures);
            row.put("content", content);
            row.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.put("answer", "");
            row.put("admin_id", "");
            row.put("huitime", "");
            all.add(row);
        }
        return StubServer.answer("1", "提交成功", row.getString("id"));
    }

    /** HttpUtils.getReply: the user's feedback with the school's answers, for the right password. */
    private JSONObject replies(JSONObject p) {
        JSONObject user = server.user(p.getString("userName"));
        if (user == null || !user.getString("passwd").equals(p.getString("passWord"))) {
            return StubServer.answer("0", "用户名或密码错误", null);
        }
        JSONArray rows = new JSONArray();
        synchronized (data) {
            for (Object row : data.getJSONArray("feedback")) {
                if (p.getString("userName").equals(((JSONObject) row).getString("username"))) {
                    rows.add(row);
                }
            }
        }
        return StubServer.answer(rows.isEmpty() ? "0" : "1", "", rows.isEmpty() ? null : rows);
    }

    /** HttpUtils.getMyOrderList: the user's orders; macid is the device the user is logged in on. */
    private JSONObject orders(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        JSONArray rows = new JSONArray();
        synchronized (orders()) {
            for (Object row : orders()) {
                if (p.getString("username").equals(((JSONObject) row).getString("username"))) {
                    rows.add(row);
                }
            }
        }
        JSONObject answer = StubServer.answer(rows.isEmpty() ? "0" : "1", "", rows);
        answer.put("macid", user == null ? "" : user.getString("macid"));
        return answer;
    }

    /** HttpUtils.getMyOrderExit: an unpaid order (state 0) is cancelled (state -1). */
    private JSONObject cancelOrder(JSONObject p) {
        synchronized (orders()) {
            JSONObject order = order(p.getString("orderid"));
            if (order == null || !"0".equals(order.getString("state"))) {
                return StubServer.answer("0", "订单不能取消", null);
            }
            order.put("state", "-1");
        }
        return StubServer.answer("1", "订单已取消", null);
    }

    /** HttpUtils.getWeixinData / getAlipayData: the payment data of an unpaid order (the payment itself stays unpaid). */
    private JSONObject order(String orderid) {
        for (Object row : orders()) {
            if (((JSONObject) row).getString("orderid").equals(orderid)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private JSONArray orders() {
        return server.store.getJSONArray("orders");
    }

    private boolean uploaded(String name) {
        synchronized (data) {
            return data.getJSONArray("uploads").contains(name);
        }
    }

    private JSONObject profile(String username) {
        synchronized (data) {
            JSONObject profiles = data.getJSONObject("profiles");
            if (!profiles.containsKey(username)) {
                JSONObject blank = new JSONObject();
                for (String key : new String[]{"reusername", "birthday", "sex", "mobile", "qq", "email", "address"}) {
                    blank.put(key, "");
                }
                JSONObject user = server.user(username);
                blank.put("face", user.getString("head"));
                blank.put("reusername", user.getString("truename"));
                blank.put("mobile", user.containsKey("mobile") ? user.getString("mobile") : username);
                profiles.put(username, blank);
            }
            return profiles.getJSONObject(username);
        }
    }
}
