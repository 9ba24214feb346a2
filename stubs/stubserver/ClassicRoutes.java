/*
 * Part of the stand-in server (see StubServer): the routes of the classic form-POST API, one
 * method per path of HttpUtils. Later jobs add their paths here.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class ClassicRoutes {

    private final StubServer server;

    ClassicRoutes(StubServer server) {
        this.server = server;
        server.api("applogin_danyi.php", this::login);
        server.api("applogout.php", this::logout);
        server.api("branch.php", this::branch);
        server.api("wangxiaozixun/class_list.php", this::classList);
    }

    /**
     * HttpUtils.login: code 1 with the photo path (data), the real name (data1) and the device now
     * logged in (macid); 2 no such user; 3 wrong password. The account moves to the device.
     */
    private JSONObject login(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null) {
            return StubServer.answer("2", "用户不存在", null);
        }
        if (!user.getString("passwd").equals(p.getString("passwd"))) {
            return StubServer.answer("3", "密码不正确", null);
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
