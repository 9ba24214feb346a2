/*
 * Part of the stand-in server (see StubServer): a lesson's exercises in the classic app. The
 * questions of a lesson, marking a submitted set against the stored answers and keeping each
 * answer as the user's record (the wrong ones also on the wrong-answer list), listing and deleting
 * records, and the lessons' lecture PDFs below /uploads/handout/. Seeded from
 * stubserver/exercise.json; what the app saves stays in the store.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

class ExerciseRoutes {

    private final StubServer server;
    private final JSONObject data;
    private int nextId = 5000;

    ExerciseRoutes(StubServer server) {
        this.server = server;
        data = JSON.parseObject(StubServer.read(ExerciseRoutes.class.getResourceAsStream("exercise.json")));
        server.store.put("exercise", data);
        server.api("wodekecheng3.0.0/practice.php", p -> StubServer.answer("1", "", practice(p.getString("videoid"))));
        server.api("wodekecheng3.0.0/submit_practice.php", this::submit);
        server.api("wodekecheng3.0.0/record.php", p -> records(p, false));
        server.api("wodekecheng3.0.0/error_record.php", p -> records(p, true));
        server.api("wodekecheng3.0.0/del_practice.php", p -> delete(p, false));
        server.api("wodekecheng3.0.0/del_er_practice.php", p -> delete(p, true));
        for (Object name : data.getJSONArray("handouts")) {
            byte[] pdf = pdf("handout " + name);
            server.route("/uploads/handout/" + name, exchange -> StubServer.sendBytes(exchange, "application/pdf", pdf));
        }
    }

    /** A one-page PDF that shows the text. */
    static byte[] pdf(String text) {
        String page = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String body = "%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n"
                + "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                + " /Resources <</Font <</F1 <</Type /Font /Subtype /Type1 /BaseFont /Helvetica>>>>>>>> endobj\n"
                + "4 0 obj <</Length " + page.length() + ">> stream\n" + page + "\nendstream endobj\n"
                + "trailer <</Root 1 0 R>>\n%%EOF\n";
        return body.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** HttpUtils.getDataFromVideo: the questions of a lesson. */
    private JSONArray practice(String lessonId) {
        JSONArray found = new JSONArray();
        for (Object o : data.getJSONArray("practice")) {
            if (((JSONObject) o).getString("lessionid").equals(lessonId)) {
                found.add(o);
            }
        }
        return found;
    }

    private JSONObject question(String lessonId, String id) {
        for (Object o : practice(lessonId)) {
            if (((JSONObject) o).getString("classid").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Letters only, in order: "C,a" and "AC" mark alike. */
    private static String letters(String answer) {
        return answer == null ? "" : answer.toUpperCase().replaceAll("[^A-Z]", "").chars().sorted()
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
    }

    /**
     * HttpUtils.submit_video_lianxi: marks each answer against the stored one (not the one sent)
     * and keeps it as the user's record of that question; a wrong one goes on the wrong list.
     */
    private synchronized JSONObject submit(JSONObject p) {
        String user = p.getString("username");
        String lesson = p.getString("lessionid");
        JSONArray save = p.getJSONArray("save");
        if (server.user(user) == null || practice(lesson).isEmpty() || save == null || save.isEmpty()) {
            return StubServer.answer("0", "提交失败", null);
        }
        for (Object o : save) {
            JSONObject answer = (JSONObject) o;
            JSONObject question = question(lesson, answer.getString("textid"));
            if (question == null) {
                return StubServer.answer("0", "没有这道题", null);
            }
            JSONObject record = null;
            for (Object r : data.getJSONArray("records")) {
                JSONObject old = (JSONObject) r;
                if (old.getString("username").equals(user) && old.getString("questionid").equals(question.getString("classid"))) {
                    record = old;
                }
            }
            if (record == null) {
                record = new JSONObject();
                record.put("textid", String.valueOf(nextId++));
                record.put("username", user);
                record.put("lessionid", lesson);
                record.put("questionid", question.getString("classid"));
                data.getJSONArray("records").add(record);
            }
            String mine = answer.getString("my_answer") == null ? "" : answer.getString("my_answer");
            boolean right = !letters(mine).isEmpty() && letters(mine).equals(letters(question.getString("standanswer")));
            record.put("my_answer", mine);
            record.put("wrong", !right);
        }
        return StubServer.answer("1", "提交成功", null);
    }

    /** HttpUtils.get_video_lianxi_all / _error: the user's records of a lesson with their questions. */
    private JSONObject records(JSONObject p, boolean wrongOnly) {
        if (server.user(p.getString("username")) == null) {
            return StubServer.answer("0", "请先登录", null);
        }
        JSONArray found = new JSONArray();
        for (Object o : data.getJSONArray("records")) {
            JSONObject record = (JSONObject) o;
            if (record.getString("username").equals(p.getString("username"))
                    && record.getString("lessionid").equals(p.getString("lessionid"))
                    && (!wrongOnly || record.getBooleanValue("wrong"))) {
                JSONObject item = (JSONObject) question(record.getString("lessionid"), record.getString("questionid")).clone();
                item.put("textid", record.getString("textid"));
                item.put("my_answer", record.getString("my_answer"));
                item.put("answer", item.getString("standanswer"));
                found.add(item);
            }
        }
        return StubServer.answer("1", "", found);
    }

    /** HttpUtils.del_video_lianxi_all / _error: drops a record, or only takes it off the wrong list. */
    private synchronized JSONObject delete(JSONObject p, boolean fromWrongList) {
        JSONArray records = data.getJSONArray("records");
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (record.getString("textid").equals(p.getString("textid")) && record.getString("username").equals(p.getString("username"))) {
                if (fromWrongList) {
                    record.put("wrong", false);
                } else {
                    records.remove(i);
                }
                return StubServer.answer("1", "删除成功", null);
            }
        }
        return StubServer.answer("0", "没有这条记录", null);
    }
}
