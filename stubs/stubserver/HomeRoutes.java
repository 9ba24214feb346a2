/*
 * Part of the stand-in server (see StubServer): the routes of the classic home tab (banner, my
 * projects, home lives, recommended courses, exam dates), the daily check-in, study and online
 * time. Seed data: stubserver/home.json; what a user does is kept on the user of data.json. The
 * home lives are the store's liveClasses (LiveRoutes), which are booked and asked about there.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

class HomeRoutes {

    /** MyOnlineTimeService reports once every 300 seconds while a user is logged in. */
    static final int ONLINE_REPORT_SECONDS = 300;

    private final StubServer server;
    private final JSONObject home;

    HomeRoutes(StubServer server) {
        this.server = server;
        home = JSON.parseObject(StubServer.read(HomeRoutes.class.getResourceAsStream("home.json")));
        server.api("api_new/banner.php", p -> StubServer.answer("1", "", ofSubject("banners", p.getString("subjectid"))));
        server.api("api_new/user_project.php", this::myProjects);
        server.api("api_new/user_project_add.php", this::addProjects);
        server.api("home_page.php", this::homePage);
        server.api("home_kc.php", p -> StubServer.answer("1", "", ofSubject("recommend", p.getString("subjectid"))));
        server.api("time1.php", p -> StubServer.answer("1", "", ofSubject("exams", p.getString("subjectid"))));
        server.api("userinfo/sign.php", this::sign);
        server.api("userinfo/studylength_edit.php", this::addStudyLength);
        server.api("userinfo/record.php", this::record);
        server.api("onlinetime.php", this::onlineTime);
    }

    /** The items of a seed list of this subject (all of them without a subject). */
    private synchronized JSONArray ofSubject(String list, String subjectid) {
        JSONArray found = new JSONArray();
        for (Object item : home.getJSONArray(list)) {
            if (subjectid == null || subjectid.equals(((JSONObject) item).getString("subjectid"))) {
                found.add(item);
            }
        }
        return found;
    }

    /** HttpUtils.getMyProject: the subjects the user keeps, isselected 1 for the chosen one. */
    private synchronized JSONObject myProjects(JSONObject p) {
        if (server.user(p.getString("username")) == null) {
            return StubServer.answer("0", "用户不存在", null);
        }
        JSONArray mine = home.getJSONObject("user_projects").getJSONArray(p.getString("username"));
        return StubServer.answer("1", "", mine == null ? new JSONArray() : mine);
    }

    /** HttpUtils.addMyProject: adds known subjects to the user's; a selected one becomes the only selected. */
    private synchronized JSONObject addProjects(JSONObject p) {
        JSONArray added = p.getJSONArray("subjectid");
        if (server.user(p.getString("username")) == null || added == null) {
            return StubServer.answer("0", "参数错误", null);
        }
        JSONArray mine = home.getJSONObject("user_projects").getJSONArray(p.getString("username"));
        if (mine == null) {
            mine = new JSONArray();
            home.getJSONObject("user_projects").put(p.getString("username"), mine);
        }
        for (Object o : added) {
            JSONObject project = (JSONObject) o;
            if (subject(project.getString("subjectid")) == null) {
                return StubServer.answer("0", "没有这个考试", null);
            }
            if (project.getIntValue("isselected") == 1) {
                mine.forEach(m -> ((JSONObject) m).put("isselected", 0));
            }
            mine.removeIf(m -> ((JSONObject) m).getString("subjectid").equals(project.getString("subjectid")));
            mine.add(project);
        }
        return StubServer.answer("1", "添加成功", null);
    }

    private JSONObject subject(String subjectid) {
        for (Object s : home.getJSONArray("subjects")) {
            if (((JSONObject) s).getString("subjectid").equals(subjectid)) {
                return (JSONObject) s;
            }
        }
        return null;
    }

    /** HttpUtils.getHomeData: the live classes from start, each with reserve 1 if this user booked it. */
    private synchronized JSONObject homePage(JSONObject p) {
        String start = p.getString("start");
        JSONArray lives = server.store.getJSONArray("liveClasses");
        JSONArray page = new JSONArray();
        for (int i = start == null || start.isEmpty() ? 0 : Integer.parseInt(start); i < lives.size(); i++) {
            JSONObject live = (JSONObject) lives.getJSONObject(i).clone();
            live.put("reserve", live.getJSONArray("reserved").contains(p.getString("username")) ? "1" : "0");
            live.remove("reserved");
            page.add(live);
        }
        return StubServer.answer("1", "", page);
    }

    /** HttpUtils.updateSignIn: once a day; a second check-in the same day answers 2. */
    private JSONObject sign(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null) {
            return StubServer.answer("0", "用户不存在", null);
        }
        String today = LocalDate.now().toString();
        synchronized (user) {
            if (today.equals(user.getString("last_sign_time"))) {
                return StubServer.answer("2", "今天已签到", null);
            }
            user.put("last_sign_time", today);
            user.put("total_sign", user.getIntValue("total_sign") + 1);
        }
        return StubServer.answer("1", "签到成功", null);
    }

    /** HttpUtils.addStudyTime: adds the seconds studied. */
    private JSONObject addStudyLength(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        String seconds = p.getString("study_length");
        if (user == null || seconds == null || !seconds.matches("\\d+")) {
            return StubServer.answer("0", "参数错误", null);
        }
        synchronized (user) {
            user.put("study_length", user.getLongValue("study_length") + Long.parseLong(seconds));
        }
        return StubServer.answer("1", "", null);
    }

    /** HttpUtils.getStudyTime: score, seconds studied, days checked in, the last check-in day. */
    private JSONObject record(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null) {
            return StubServer.answer("0", "用户不存在", null);
        }
        JSONObject record = new JSONObject();
        synchronized (user) {
            record.put("myscore", user.getIntValue("myscore") + "");
            record.put("study_length", user.getLongValue("study_length") + "");
            record.put("total_sign", user.getIntValue("total_sign") + "");
            record.put("last_sign_time", user.getString("last_sign_time"));
        }
        JSONArray data = new JSONArray();
        data.add(record);
        return StubServer.answer("1", "", data);
    }

    /** HttpUtils.onlineTime: one report of the online time service, one interval more online. */
    private JSONObject onlineTime(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null) {
            return StubServer.answer("0", "用户不存在", null);
        }
        synchronized (user) {
            user.put("online_time", user.getLongValue("online_time") + ONLINE_REPORT_SECONDS);
        }
        return StubServer.answer("1", "", null);
    }
}
