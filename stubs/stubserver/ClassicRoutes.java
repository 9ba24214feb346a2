/*
 * Part of the stand-in server (see StubServer): the routes of the classic form-POST API, one
 * method per path of HttpUtils.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

class ClassicRoutes {

    private final StubServer server;

    ClassicRoutes(StubServer server) {
        this.server = server;
        server.api("applogin_danyi.php", this::login);
        server.api("applogout.php", this::logout);
        server.api("branch.php", this::branch);
        server.api("wangxiaozixun/class_list.php", this::classList);
        server.api("verification_gong.php", this::captcha);
        server.api("reg.php", this::register);
        server.api("wxloginfo_gong.php", this::bind);
    }

    /**
     * HttpUtils.verification, standing in for the SMS service: a new code for the phone, kept in
     * the store and written to the log (where a tester reads the text message); code 1 with the
     * code (the app compares what the user types), 0 for a number that is no mobile number.
     */
    private JSONObject captcha(JSONObject p) {
        String phone = p.getString("phone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            return StubServer.answer("0", "手机号格式不正确", null);
        }
        String code = String.format("%06d", new Random().nextInt(1_000_000));
        synchronized (server.store) {
            if (server.store.getJSONObject("captchas") == null) {
                server.store.put("captchas", new JSONObject());
            }
            server.store.getJSONObject("captchas").put(phone, code);
        }
        System.out.println("stand-in SMS to " + phone + ": 验证码 " + code);
        return StubServer.answer("1", "发送成功", code);
    }

    /**
     * HttpUtils.wxreg_gong: registers the phone number as user name as appreg.php does (3 taken,
     * 5 password not 6 to 20 long) and binds the WeChat unionid or QQ openid it carries.
     */
    private JSONObject register(JSONObject p) {
        p.put("phonenumber", p.getString("username"));
        JSONObject answer = server.call("appreg.php", p);
        if ("1".equals(answer.getString("code"))) {
            bindTo(server.user(p.getString("username")), p);
        }
        return answer;
    }

    /** HttpUtils.wxloginInfo: binds the unionid / openid to the user; 2 no such user, 3 wrong password. */
    private JSONObject bind(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        JSONObject refused = refusal(user, p);
        if (refused != null) {
            return refused;
        }
        bindTo(user, p);
        JSONObject data = new JSONObject();
        data.put("usernameet", user.getString("username"));
        data.put("password", user.getString("passwd"));
        return StubServer.answer("1", "绑定成功", data);
    }

    /** The answer to a log-in with the user name and password of p: 2 no such user, 3 wrong password; null when they match. */
    private static JSONObject refusal(JSONObject user, JSONObject p) {
        if (user == null) {
            return StubServer.answer("2", "用户不存在", null);
        }
        if (!user.getString("passwd").equals(p.getString("passwd"))) {
            return StubServer.answer("3", "密码不正确", null);
        }
        return null;
    }

    private static void bindTo(JSONObject user, JSONObject p) {
        synchronized (user) {
            for (String key : new String[]{"wxunionid", "qqopenid"}) {
                if (p.getString(key) != null && !p.getString(key).isEmpty()) {
                    user.put(key, p.getString(key));
                }
            }
        }
    }

    /**
     * HttpUtils.login: code 1 with the photo path (data), the real name (data1) and the device now
     * logged in (macid); 2 no such user; 3 wrong password. The account moves to the device.
     */
    private JSONObject login(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        JSONObject refused = refusal(user, p);
        if (refused != null) {
            return refused;
        }
        synchronized (user) {
            user.put("macid", p.getString("macid"));
        }
        JSONObject answer = StubServer.answer("1", "登录成功", user.getString("head"));
        answer.put("data1", user.getString("truename"));
        answer.put("macid", user.getString("macid"));
        return answer;
    }

    /** HttpUtils.logout: with the right password the account leaves its device. */
    private JSONObject logout(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null || !user.getString("passwd").equals(p.getString("passwd"))) {
            return StubServer.answer("0", "退出失败", null);
        }
        synchronized (user) {
            user.put("macid", "");
        }
        return StubServer.answer("1", "退出成功", null);
    }

    /** HttpUtils.login_branch: the branch (school office) of the user. */
    private JSONObject branch(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        JSONArray branches = server.store.getJSONArray("branches");
        for (int i = 0; user != null && i < branches.size(); i++) {
            if (branches.getJSONObject(i).getString("id").equals(user.getString("branch"))) {
                return StubServer.answer("1", "", branches.getJSONObject(i));
            }
        }
        return StubServer.answer("0", "没有分校信息", null);
    }

    /**
     * HttpUtils.getCourseTabList: the classes of a course group, from start, at most length of them;
     * HttpUtils.getHomeCourse (no paging): all classes of the group's subject.
     */
    private JSONObject classList(JSONObject p) {
        JSONArray all = server.store.getJSONArray("classes");
        JSONArray page = new JSONArray();
        int start = p.getIntValue("start"), length = p.containsKey("length") ? p.getIntValue("length") : all.size();
        String subject = p.getString("subjectid");
        for (int i = 0, seen = 0; i < all.size() && page.size() < length; i++) {
            if (all.getJSONObject(i).getString("grouptypeid").equals(p.getString("grouptypeid"))
                    && (subject == null || subject.equals(all.getJSONObject(i).getString("subjectid"))) && seen++ >= start) {
                page.add(all.getJSONObject(i));
            }
        }
        return StubServer.answer("1", "", page);
    }
}
