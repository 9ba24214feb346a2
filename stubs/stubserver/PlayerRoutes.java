/*
 * Part of the stand-in server (see StubServer): my courses and the lesson player of the classic
 * app. The courses a user bought, their versions and years, the subjects of a year, the chapters
 * and lessons of a subject, STS credentials, study records, notes, and questions with their
 * answers and pictures. Seeded from stubserver/player.json; what the app saves stays in the store.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

class PlayerRoutes {

    private final StubServer server;
    private final JSONObject data;
    private int nextId = 1000;

    PlayerRoutes(StubServer server) {
        this.server = server;
        data = JSON.parseObject(StubServer.read(PlayerRoutes.class.getResourceAsStream("player.json")));
        server.store.put("player", data);
        server.api("wodekecheng4.22/wodekecheng.php", this::myCourses);
        server.api("wodekecheng4.22/classExam.php", this::versions);
        server.api("wodekecheng4.22/subjectExam.php", this::subjects);
        server.api("wodekecheng4.22/yearExam.php", this::chapters);
        server.api("wodekecheng3.0.0/aliyunAccess.php", p -> StubServer.answer("1", "", sts()));
        server.api("wodekecheng3.0.0/studylog_edit.php", this::studyLog);
        server.api("wodekecheng4.22/biji_xiang.php", this::notes);
        server.api("wodekecheng4.22/biji.php", this::addNote);
        server.api("wodekecheng4.22/biji_edit.php", this::editNote);
        server.api("wodekecheng4.22/dayi_xiang.php", p -> StubServer.answer("1", "", questions("classid", p.getString("classid"))));
        server.api("wodekecheng4.22/dayi_nei.php", p -> StubServer.answer("1", "", questions("id", p.getString("id"))));
        server.api("wodekecheng4.22/dayi.php", this::askOrReply);
        server.route(StubServer.API + "wodekecheng4.22/dayi_chuantu.php", this::upload);
        server.route("/checkip", exchange -> StubServer.sendBytes(exchange, "text/plain",
                exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8)));
    }

    /** The store's list of this name (store "player": the seed's, changed by the app). */
    private JSONArray list(String name) {
        return data.getJSONArray(name);
    }

    private boolean signedIn(JSONObject p) {
        JSONObject user = server.user(p.getString("userName"));
        return user != null && user.getString("passwd").equals(p.getString("passWord"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** HttpUtils.myCourseData: the courses that the user bought. */
    private JSONObject myCourses(JSONObject p) {
        if (!signedIn(p)) {
            return StubServer.answer("0", "请先登录", null);
        }
        JSONArray mine = new JSONArray();
        for (Object o : list("courses")) {
            JSONObject course = (JSONObject) o;
            if (course.getJSONArray("users").contains(p.getString("userName"))) {
                JSONObject item = (JSONObject) course.clone();
                item.remove("users");
                item.remove("versions");
                mine.add(item);
            }
        }
        return StubServer.answer("1", "", mine);
    }

    private JSONObject boughtCourse(JSONObject p, String courseId) {
        for (Object o : list("courses")) {
            JSONObject course = (JSONObject) o;
            if (course.getString("id").equals(courseId) && course.getJSONArray("users").contains(p.getString("userName"))) {
                return course;
            }
        }
        return null;
    }

    /** HttpUtils.myCourseClassData: the versions of a bought course with their years. */
    private JSONObject versions(JSONObject p) {
        JSONObject course = signedIn(p) ? boughtCourse(p, p.getString("classid")) : null;
        return course == null ? StubServer.answer("0", "未购买该课程", null)
                : StubServer.answer("1", "", course.getJSONArray("versions"));
    }

    /** HttpUtils.myCourseDetailData: the subjects of a version and year of a bought course. */
    private JSONObject subjects(JSONObject p) {
        if (!signedIn(p) || boughtCourse(p, p.getString("classid")) == null) {
            return StubServer.answer("0", "未购买该课程", null);
        }
        JSONArray found = new JSONArray();
        for (Object o : list("subjects")) {
            JSONObject subject = (JSONObject) o;
            if (subject.getString("topclassid").equals(p.getString("classid"))
                    && subject.getString("classtype").equals(p.getString("classtype"))
                    && subject.getString("classyear").equals(p.getString("classyear"))) {
                found.add(subject);
            }
        }
        return StubServer.answer("1", "", found);
    }

    /** HttpUtils.myCourseYearData: the chapters of a subject with their lessons. */
    private JSONObject chapters(JSONObject p) {
        if (!signedIn(p) || boughtCourse(p, p.getString("topclassid")) == null) {
            return StubServer.answer("0", "未购买该课程", null);
        }
        JSONArray found = new JSONArray();
        for (Object o : list("chapters")) {
            JSONObject chapter = (JSONObject) o;
            if (chapter.getString("classid").equals(p.getString("classid"))) {
                found.add(chapter);
            }
        }
        return StubServer.answer("1", "", found);
    }

    /** HttpUtils.getAliSTS: short-lived credentials for playing lessons. */
    private static JSONObject sts() {
        // Unlike a real Alibaba Cloud STS response, these three values are random UUID text with
        // no Expiration field, so no Alibaba Cloud service will accept them; they only give the
        // app the field names it reads.
        JSONObject sts = new JSONObject();
        sts.put("AccessKeyId", "STS." + UUID.randomUUID().toString().substring(0, 8));
        sts.put("AccessKeySecret", UUID.randomUUID().toString());
        sts.put("SecurityToken", UUID.randomUUID().toString());
        return sts;
    }

    private JSONObject studyRecord(String username, String lessonId) {
        for (Object o : list("studylog")) {
            JSONObject record = (JSONObject) o;
            if (record.getString("username").equals(username) && record.getString("lessionid").equals(lessonId)) {
                return record;
            }
        }
        return null;
    }

    /** HttpUtils.upStudyState: keeps how far the user has played a lesson, and when. */
    private synchronized JSONObject studyLog(JSONObject p) {
        if (server.user(p.getString("username")) == null || p.getString("lessionid") == null
                || p.getString("lessionid").isEmpty()) {
            return StubServer.answer("0", "参数错误", null);
        }
        JSONObject record = studyRecord(p.getString("username"), p.getString("lessionid"));
        if (record == null) {
            record = new JSONObject();
            list("studylog").add(record);
        }
        for (String key : new String[]{"username", "topclassid", "classid", "lessionid", "grouptypeid", "ip", "playlength"}) {
            record.put(key, p.getString(key));
        }
        record.put("studydate", now());
        return StubServer.answer("1", "", null);
    }

    /** HttpUtils.noteData (list): the user's notes of a class, newest first. */
    private JSONObject notes(JSONObject p) {
        JSONArray found = new JSONArray();
        for (Object o : list("notes")) {
            JSONObject note = (JSONObject) o;
            if (note.getString("username").equals(p.getString("username")) && note.getString("classid").equals(p.getString("classid"))) {
                found.add(0, note);
            }
        }
        return StubServer.answer("1", "", found);
    }

    /** HttpUtils.noteData (save): a new note of a class. */
    private synchronized JSONObject addNote(JSONObject p) {
        if (!signedIn(p) || p.getString("content") == null || p.getString("content").isEmpty()) {
            return StubServer.answer("0", "保存失败", null);
        }
        JSONObject note = new JSONObject();
        note.put("id", String.valueOf(nextId++));
        note.put("classid", p.getString("classid"));
        note.put("username", p.getString("userName"));
        note.put("content", p.getString("content"));
        note.put("createdate", now());
        list("notes").add(note);
        return StubServer.answer("1", "保存成功", null);
    }

    /** HttpUtils.editNoteData: changes a note of the user. */
    private synchronized JSONObject editNote(JSONObject p) {
        for (Object o : list("notes")) {
            JSONObject note = (JSONObject) o;
            if (signedIn(p) && note.getString("id").equals(p.getString("id")) && note.getString("username").equals(p.getString("userName"))) {
                note.put("content", p.getString("content"));
                note.put("createdate", now());
                return StubServer.answer("1", "保存成功", null);
            }
        }
        return StubServer.answer("0", "保存失败", null);
    }

    private JSONArray questions(String key, String value) {
        JSONArray found = new JSONArray();
        for (Object o : list("questions")) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) {
                found.add(o);
            }
        }
        return found;
    }

    /**
     * HttpUtils.AnswerDetailReply: with a questionid a follow-up to the teacher's answer
     * xianshi_id of that question, else a new question of the class with its pictures (picname:
     * uploaded file names, comma-separated).
     */
    private synchronized JSONObject askOrReply(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null) {
            return StubServer.answer("0", "请先登录", null);
        }
        String questionId = p.getString("questionid");
        if (questionId != null && !questionId.isEmpty()) {
            for (Object q : questions("id", questionId)) {
                for (Object a : ((JSONObject) q).getJSONArray("answer_arr")) {
                    JSONObject answer = (JSONObject) a;
                    if (answer.getString("id").equals(p.getString("xianshi_id")) && !p.getString("content").isEmpty()) {
                        JSONObject reply = new JSONObject();
                        reply.put("id", String.valueOf(nextId++));
                        reply.put("answerid", answer.getString("id"));
                        reply.put("xyid", p.getString("username"));
                        reply.put("xyname", user.getString("truename"));
                        reply.put("content", p.getString("content"));
                        reply.put("answerdate", now());
                        reply.put("answer_arr3", new JSONArray());
                        answer.getJSONArray("answer_arr2").add(reply);
                        return StubServer.answer("1", "", null);
                    }
                }
            }
            return StubServer.answer("0", "没有这个回答", null);
        }
        if (p.getString("detail") == null || p.getString("detail").isEmpty()) {
            return StubServer.answer("0", "问题内容不能为空", null);
        }
        JSONObject question = new JSONObject();
        question.put("id", String.valueOf(nextId++));
        question.put("classid", p.getString("classid"));
        question.put("subjectid", p.getString("subjectid"));
        question.put("subjectname", "");
        question.put("username", p.getString("username"));
        question.put("xyuserid", p.getString("username"));
        question.put("questiontitle", p.getString("questiontitle"));
        question.put("question", p.getString("detail"));
        question.put("creatdate", now());
        question.put("status", "0");
        question.put("point", "0");
        question.put("pjscore", "0");
        JSONArray pictures = new JSONArray();
        for (String name : p.getString("picname").split(",")) {
            if (!name.isEmpty()) {
                pictures.add("/uploads/dayi/" + name);
            }
        }
        question.put("picurl", pictures);
        question.put("answer_arr", new JSONArray());
        list("questions").add(question);
        return StubServer.answer("1", "", null);
    }

    /** HttpUtils.subPic: a multipart upload of one or more pictures, served after at /uploads/dayi/NAME. */
    private void upload(HttpExchange exchange) throws IOException {
        JSONArray names = new JSONArray();
        for (Map.Entry<String, byte[]> file : StubServer.files(exchange).entrySet()) {
            server.route("/uploads/dayi/" + file.getKey(), e -> StubServer.sendBytes(e, "image/jpeg", file.getValue()));
            names.add(file.getKey());
        }
        JSONArray uploads = server.store.getJSONArray("uploads");
        if (uploads != null) {
            synchronized (uploads) {
                uploads.addAll(names);
            }
        }
        StubServer.send(exchange, 200, names.isEmpty() ? StubServer.answer("0", "没有文件", null) : StubServer.answer("1", "", names));
    }
}
