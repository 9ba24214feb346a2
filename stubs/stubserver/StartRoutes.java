/*
 * Part of the stand-in server (see StubServer): the classic start's route, the exam groups that
 * the subject choice lists. Seed data: stubserver/start.json (groups naming subject ids, and a
 * user who has chosen no exam yet); the subjects' names are those of home.json, whose subjects
 * HomeRoutes adds to a user's projects.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class StartRoutes {

    StartRoutes(StubServer server) {
        JSONObject start = JSON.parseObject(StubServer.read(StartRoutes.class.getResourceAsStream("start.json")));
        JSONObject home = JSON.parseObject(StubServer.read(StartRoutes.class.getResourceAsStream("home.json")));
        server.store.getJSONArray("users").addAll(start.getJSONArray("users"));
        server.api("api_new/project.php", p -> StubServer.answer("1", "", groups(start, home)));
    }

    /** HttpUtils.getProject: each group with its subjects as {subjectname, id}. */
    private static JSONArray groups(JSONObject start, JSONObject home) {
        JSONArray groups = new JSONArray();
        for (Object o : start.getJSONArray("groups")) {
            JSONObject group = (JSONObject) o;
            JSONArray subjects = new JSONArray();
            for (Object id : group.getJSONArray("subjects")) {
                for (Object s : home.getJSONArray("subjects")) {
                    if (((JSONObject) s).getString("subjectid").equals(id)) {
                        subjects.add(new JSONObject().fluentPut("subjectname", ((JSONObject) s).getString("subjectname"))
                                .fluentPut("id", Integer.parseInt((String) id)));
                    }
                }
            }
            groups.add(new JSONObject().fluentPut("id", group.getIntValue("id"))
                    .fluentPut("groupname", group.getString("groupname")).fluentPut("subject", subjects));
        }
        return groups;
    }
}
