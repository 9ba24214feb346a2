/*
 * Part of the stand-in server (see StubServer): the older lesson pickers of the classic app
 * (MySpinnerActivity): exam type (the user's bought courses), class (a course's versions), subject,
 * year (a subject's record in that version) and the lessons of that record. Read from the store
 * "player" of PlayerRoutes; study records, STS credentials, lesson videos and handouts are served
 * there and by DownloadRoutes.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class OlderPlayerRoutes {

    private final StubServer server;

    OlderPlayerRoutes(StubServer server) {
        this.server = server;
        server.api("wodekecheng3.0.0/examType.php", this::examTypes);
        server.api("wodekecheng3.0.0/classExam.php", p -> bought(p, "id") == null ? notBought()
                : StubServer.answer("1", "", bought(p, "id").getJSONArray("versions")));
        server.api("wodekecheng3.0.0/subjectExam.php", this::subjects);
        server.api("wodekecheng3.0.0/yearExam.php", this::years);
        server.api("wodekecheng3.0.0/lessionExam.php", this::lessons);
    }

    private JSONArray player(String name) {
        return server.store.getJSONObject("player").getJSONArray(name);
    }

    private static JSONObject notBought() {
        return StubServer.answer("0", "未购买该课程", null);
    }

    private static JSONObject item(String id, String title) {
        JSONObject item = new JSONObject();
        item.put("id", id);
        item.put("title", title);
        return item;
    }

    /** The course (id in parameter key) when the user bought it, else null. */
    private JSONObject bought(JSONObject p, String key) {
        for (Object o : player("courses")) {
            JSONObject course = (JSONObject) o;
            if (course.getString("id").equals(p.getString(key)) && course.getJSONArray("users").contains(p.getString("userName"))) {
                return course;
            }
        }
        return null;
    }

    /** HttpUtils.mycourse_list: the bought courses; macid is the device the user is logged in on. */
    private JSONObject examTypes(JSONObject p) {
        JSONObject user = server.user(p.getString("userName"));
        if (user == null || !user.getString("passwd").equals(p.getString("passWord"))) {
            return StubServer.answer("0", "请先登录", null);
        }
        JSONArray mine = new JSONArray();
        for (Object o : player("courses")) {
            JSONObject course = (JSONObject) o;
            if (course.getJSONArray("users").contains(p.getString("userName"))) {
                JSONObject item = item(course.getString("id"), course.getString("title"));
                item.put("grouptypeid", course.getString("grouptyid"));
                mine.add(item);
            }
        }
        JSONObject answer = StubServer.answer("1", "", mine);
        answer.put("macid", user.getString("macid"));
        return answer;
    }

    /** HttpUtils.mycourse_subject_list: the subjects of a version (id) of a bought course (classTypeId). */
    private JSONObject subjects(JSONObject p) {
        if (bought(p, "classTypeId") == null) {
            return notBought();
        }
        JSONArray found = new JSONArray();
        for (Object o : player("subjects")) {
            JSONObject s = (JSONObject) o;
            JSONObject item = item(s.getString("subjectid"), s.getString("title"));
            if (s.getString("topclassid").equals(p.getString("classTypeId")) && s.getString("classtype").equals(p.getString("id"))
                    && !found.contains(item)) {
                found.add(item);
            }
        }
        return StubServer.answer("1", "", found);
    }

    /** HttpUtils.mycourse_years_list: a subject's (subId) records in a version (classId), one a year. */
    private JSONObject years(JSONObject p) {
        if (bought(p, "buyClassId") == null) {
            return notBought();
        }
        JSONArray found = new JSONArray();
        for (Object o : player("subjects")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("topclassid").equals(p.getString("buyClassId")) && s.getString("classtype").equals(p.getString("classId"))
                    && s.getString("subjectid").equals(p.getString("subId"))) {
                found.add(item(s.getString("id"), s.getString("classyear") + " " + s.getString("shorttile")));
            }
        }
        return StubServer.answer("1", "", found);
    }

    /** HttpUtils.mycourse_video_list: the lessons of a subject's record (subId), chapter by chapter. */
    private JSONObject lessons(JSONObject p) {
        if (bought(p, "buyClassId") == null) {
            return notBought();
        }
        JSONArray found = new JSONArray();
        for (Object c : player("chapters")) {
            if (((JSONObject) c).getString("classid").equals(p.getString("subId"))) {
                for (Object l : ((JSONObject) c).getJSONArray("class")) {
                    JSONObject lesson = (JSONObject) l;
                    JSONObject item = item(lesson.getString("lessionid"), lesson.getString("title"));
                    item.put("vid", lesson.getString("vid"));
                    item.put("jiangyiurl", "/" + lesson.getString("handouturl2"));
                    found.add(item);
                }
            }
        }
        return StubServer.answer("1", "", found);
    }
}
