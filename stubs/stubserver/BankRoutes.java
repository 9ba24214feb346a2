/*
 * Part of the stand-in server (see StubServer): the question bank of the classic API. The banks,
 * subjects, papers with their right answers, and answered Q&A come from bank.json; each user's
 * handed-in papers, wrong answers, favourites and questions to the teachers are kept in memory.
 * A handed-in paper is marked here against the stored right answers, never the client's.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class BankRoutes {

    private final StubServer server;
    private final JSONObject bank = JSON.parseObject(StubServer.read(BankRoutes.class.getResourceAsStream("bank.json")));
    /** Per user: records {examid: {operdate, score, answers {testid: answer}}}, wrong {testid: examid}, collect {testid: examid}. */
    private final Map<String, JSONObject> users = new HashMap<>();

    BankRoutes(StubServer server) {
        this.server = server;
        server.api("wodetiku1.11/all_list.php", this::allList);
        server.api("wodetiku1.11/subject_tiku.php", this::subjectTiku);
        server.api("wodetiku1.11/subject_list.php", p -> list(p, "begin"));
        server.api("wodetiku1.11/record_list.php", p -> list(p, "records"));
        server.api("wodetiku1.11/wrong_list.php", p -> list(p, "wrong"));
        server.api("wodetiku1.11/collect_list.php", p -> list(p, "collect"));
        server.api("wodetiku1.11/text_list.php", p -> detail(p, "examid", null));
        server.api("wodetiku2.0/text_list.php", p -> detail(p, "examid", null));
        server.api("wodetiku1.11/record_detail.php", p -> detail(p, "id", "records"));
        server.api("wodetiku1.11/wrong_detail.php", p -> detail(p, "id", "wrong"));
        server.api("wodetiku1.11/collect_detail.php", p -> detail(p, "id", "collect"));
        server.api("wodetiku1.11/submit_paper.php", this::submit);
        server.api("wodetiku1.11/collect_add.php", this::collectAdd);
        server.api("wodetiku1.11/collect_del.php", this::collectDel);
        server.api("wodetiku1.11/collect_del_list.php", this::collectDelList);
        server.api("wodetiku1.11/bottom_list.php", this::bottomList);
        server.api("wodetiku1.11/tiku_dayi.php", this::ask);
        server.api("api_new/tiku_dayi.php", this::qaList);
    }

    /** The state of a known user, or null. */
    private JSONObject state(JSONObject p) {
        String username = p.getString("username");
        if (username == null || server.user(username) == null) return null;
        synchronized (users) {
            return users.computeIfAbsent(username, u -> JSON.parseObject("{\"records\":{},\"wrong\":{},\"collect\":{}}"));
        }
    }

    private static JSONObject notLoggedIn() {
        return StubServer.answer("0", "请先登录", null);
    }

    private JSONArray papers() {
        return bank.getJSONArray("papers");
    }

    private JSONObject paper(String examid) {
        for (Object o : papers()) {
            if (((JSONObject) o).getString("id").equals(examid)) return (JSONObject) o;
        }
        return null;
    }

    /** The subject (tab) of this id with its sub-categories, or null. */
    private JSONObject subject(String id) {
        for (Object o : bank.getJSONArray("subjects")) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** Whether a paper belongs to the subject (itself or one of its sub-categories). */
    private boolean inSubject(JSONObject paper, JSONObject subject) {
        if (paper.getString("subjectid").equals(subject.getString("id"))) return true;
        for (Object c : subject.getJSONArray("data")) {
            if (((JSONObject) c).getString("id").equals(paper.getString("subjectid"))) return true;
        }
        return false;
    }

    /** Whether a paper belongs to the exam subject (the one the user chose). */
    private boolean inExam(JSONObject paper, String examSubject) {
        for (Object o : bank.getJSONArray("subjects")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("parent").equals(examSubject) && inSubject(paper, s)) return true;
        }
        return false;
    }

    /** all_list: the four banks of the exam subject (data) and the user's totals (data1). */
    private JSONObject allList(JSONObject p) {
        JSONObject state = state(p);
        if (state == null) return notLoggedIn();
        String examSubject = p.getString("subjectid");
        JSONArray banks = new JSONArray();
        int total = 0, done = 0, right = 0;
        for (Object o : bank.getJSONArray("banks")) {
            JSONObject b = (JSONObject) o;
            if (!b.getString("subjectid").equals(examSubject)) continue;
            int count = 0;
            for (Object q : papers()) {
                JSONObject paper = (JSONObject) q;
                if (paper.getString("tikutypeid").equals(b.getString("tikutypeid")) && inExam(paper, examSubject)) {
                    count += paper.getJSONArray("questions").size();
                    JSONObject record = state.getJSONObject("records").getJSONObject(paper.getString("id"));
                    for (Object a : record == null ? new JSONArray() : record.getJSONObject("answers").values()) {
                        done++;
                        if ("true".equals(((JSONObject) a).getString("isError"))) right++;
                    }
                }
            }
            total += count;
            JSONObject row = new JSONObject();
            row.put("tikutypeid", b.getString("tikutypeid"));
            row.put("tikuname", b.getString("tikuname"));
            row.put("count", String.valueOf(count));
            row.put("tiao", count > 0 ? 1 : 0);
            banks.add(row);
        }
        JSONObject home = new JSONObject();
        home.put("wancehng", String.valueOf(total == 0 ? 0 : done * 100 / total));
        home.put("zhengquelv", String.valueOf(done == 0 ? 0 : right * 100 / done));
        home.put("zpsum", done);
        JSONObject answer = StubServer.answer("1", "成功", banks);
        answer.put("data1", new JSONArray(Arrays.asList(home)));
        return answer;
    }

    /** subject_tiku: the subjects (tabs) of the exam subject that have papers in this bank. */
    private JSONObject subjectTiku(JSONObject p) {
        if (state(p) == null) return notLoggedIn();
        JSONArray tabs = new JSONArray();
        for (Object o : bank.getJSONArray("subjects")) {
            JSONObject s = (JSONObject) o;
            if (!s.getString("parent").equals(p.getString("subjectid"))) continue;
            for (Object q : papers()) {
                JSONObject paper = (JSONObject) q;
                if (paper.getString("tikutypeid").equals(p.getString("tikutypeid")) && inSubject(paper, s)) {
                    JSONObject tab = new JSONObject();
                    tab.put("id", s.getString("id"));
                    tab.put("subjectname", s.getString("subjectname"));
                    tabs.add(tab);
                    break;
                }
            }
        }
        return StubServer.answer(tabs.isEmpty() ? "0" : "1", tabs.isEmpty() ? "暂无试题" : "成功", tabs);
    }

    /**
     * The papers of a subject and bank (data) with the subject and its sub-categories (data1):
     * all papers ("begin", with how many questions the user answered), or those the user handed
     * in ("records"), has wrong answers in ("wrong") or has collected questions of ("collect").
     */
    private JSONObject list(JSONObject p, String kind) {
        JSONObject state = state(p);
        if (state == null) return notLoggedIn();
        JSONObject subject = subject(p.getString("subjectid"));
        if (subject == null) return StubServer.answer("0", "没有这个科目", null);
        JSONArray rows = new JSONArray();
        for (Object o : papers()) {
            JSONObject paper = (JSONObject) o;
            if (!paper.getString("tikutypeid").equals(p.getString("tikutypeid")) || !inSubject(paper, subject)) continue;
            String examid = paper.getString("id");
            JSONObject record = state.getJSONObject("records").getJSONObject(examid);
            JSONObject row = new JSONObject();
            row.put("id", examid);
            row.put("subjectid", paper.getString("subjectid"));
            row.put("name", paper.getString("examname"));
            row.put("operdate", record == null ? "" : record.getString("operdate"));
            if ("begin".equals(kind)) {
                row.put("examname", paper.getString("examname"));
                row.put("ztishu", paper.getJSONArray("questions").size());
                row.put("zpsum", record == null ? 0 : record.getJSONObject("answers").size());
            } else if ("records".equals(kind)) {
                if (record == null) continue;
                row.put("score", record.getString("score"));
            } else {
                int count = count(state.getJSONObject(kind), examid);
                if (count == 0) continue;
                row.put("wrong".equals(kind) ? "countnum" : "collectcount", String.valueOf(count));
            }
            rows.add(row);
        }
        JSONObject answer = StubServer.answer("1", "成功", rows);
        answer.put("data1", new JSONArray(Arrays.asList(subject)));
        return answer;
    }

    private static int count(JSONObject marks, String examid) {
        int n = 0;
        for (Object e : marks.values()) {
            if (examid.equals(e)) n++;
        }
        return n;
    }

    /**
     * The questions of a paper: all of them (kind null, for answering), or those of the user's
     * record, wrong answers or favourites, with the user's answer where there is one.
     */
    private JSONObject detail(JSONObject p, String idKey, String kind) {
        JSONObject state = state(p);
        if (state == null) return notLoggedIn();
        JSONObject paper = paper(p.getString(idKey));
        if (paper == null) return StubServer.answer("0", "没有这份试卷", null);
        JSONObject record = state.getJSONObject("records").getJSONObject(paper.getString("id"));
        JSONArray questions = new JSONArray();
        for (Object o : paper.getJSONArray("questions")) {
            JSONObject q = (JSONObject) ((JSONObject) o).clone();
            String testid = q.getString("textid");
            if (kind != null && !"records".equals(kind) && !state.getJSONObject(kind).containsKey(testid)) continue;
            JSONObject answered = record == null ? null : record.getJSONObject("answers").getJSONObject(testid);
            if ("records".equals(kind) && answered == null) continue;
            q.put("answer", answered == null || kind == null ? "" : answered.getString("answer"));
            q.put("iscollect", state.getJSONObject("collect").containsKey(testid) ? "1" : "0");
            q.put("question", q.getString("question_new"));
            q.put("comment", q.getString("comment_new"));
            for (int i = 0; i < 5; i++) {
                q.put("choose" + (i + 1), i < q.getJSONArray("choose_new").size() ? q.getJSONArray("choose_new").getString(i) : "");
            }
            questions.add(q);
        }
        return StubServer.answer(questions.isEmpty() ? "0" : "1", questions.isEmpty() ? "暂无试题" : "成功", questions);
    }

    /**
     * submit_paper: marks each answer against the paper's right answer. A choice is right when it
     * has the same letters; an empty answer is "weizuo" (not done); a written answer (type 4)
     * keeps the points the user gave it, at most the question's. Wrong answers join the user's
     * wrong answers, right ones leave them. data: the marked answers; data1: the score.
     */
    private JSONObject submit(JSONObject p) {
        JSONObject state = state(p);
        if (state == null) return notLoggedIn();
        JSONObject paper = paper(p.getString("examid"));
        JSONArray save = p.getJSONArray("save");
        if (paper == null || save == null) return StubServer.answer("0", "没有这份试卷", null);
        Map<String, JSONObject> questions = new HashMap<>();
        for (Object o : paper.getJSONArray("questions")) {
            questions.put(((JSONObject) o).getString("textid"), (JSONObject) o);
        }
        JSONArray marked = new JSONArray();
        JSONObject answers = new JSONObject();
        int score = 0;
        for (Object o : save) {
            JSONObject a = (JSONObject) o;
            JSONObject q = questions.get(a.getString("testid"));
            if (q == null) return StubServer.answer("0", "试题不属于这份试卷", null);
            String answer = a.getString("answer") == null ? "" : a.getString("answer").trim();
            int full = Integer.parseInt(q.getString("score"));
            int got;
            String isError;
            if (answer.isEmpty()) {
                isError = "weizuo";
                got = 0;
            } else if ("4".equals(q.getString("texttype"))) {
                isError = "true";
                got = Math.max(0, Math.min(full, parseInt(a.getString("getscore"))));
            } else {
                boolean right = letters(answer).equals(letters(q.getString("standanswer")));
                isError = right ? "true" : "false";
                got = right ? full : 0;
            }
            score += got;
            JSONObject m = new JSONObject();
            m.put("testid", q.getString("textid"));
            m.put("answer", answer);
            m.put("isError", isError);
            m.put("getscore", String.valueOf(got));
            marked.add(m);
            if (!answer.isEmpty()) {
                answers.put(q.getString("textid"), m);
                synchronized (state) {
                    if ("false".equals(isError)) {
                        state.getJSONObject("wrong").put(q.getString("textid"), paper.getString("id"));
                    } else {
                        state.getJSONObject("wrong").remove(q.getString("textid"));
                    }
                }
            }
        }
        JSONObject record = new JSONObject();
        record.put("operdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        record.put("score", String.valueOf(score));
        record.put("answers", answers);
        synchronized (state) {
            state.getJSONObject("records").put(paper.getString("id"), record);
        }
        JSONObject answer = StubServer.answer("1", "交卷成功", marked);
        answer.put("data1", String.valueOf(score));
        return answer;
    }

    private static String letters(String answer) {
        char[] c = answer.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT).toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The paper a question belongs to, or null. */
    private JSONObject paperOf(String testid) {
        for (Object o : papers()) {
            for (Object q : ((JSONObject) o).getJSONArray("questions")) {
                if (((JSONObject) q).getString("textid").equals(testid)) return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject collectAdd(JSONObject p) {
        JSONObject state = state(p);
        if (state == null) return notLoggedIn();
        JSONObject paper = paperOf(p.getString("testid"));
        if (paper == null) return StubServer.answer("0", "没有这道题", null);
        synchronized (state) {
            if (state.getJSONObject("collect").containsKey(p.getString("testid"))) {
                return StubServer.answer("0", "已经收藏过了", null);
            }
            state.getJSONObject("collect").put(p.getString("testid"), paper.getString("id"));
        }
        return StubServer.answer("1", "收藏成功", null);
    }

    private JSONObject collectDel(JSONObject p) {
        JSONObject state = state(p);
        if (state == null) return notLoggedIn();
        synchronized (state) {
            if (state.getJSONObject("collect").remove(p.getString("testid")) == null) {
                return StubServer.answer("0", "没有收藏这道题", null);
            }
        }
        return StubServer.answer("1", "取消收藏成功", null);
    }

    /** The batch un-collect of the question centre's flat list. */
    private JSONObject collectDelList(JSONObject p) {
        JSONObject state = state(p);
        if (state == null) return notLoggedIn();
        JSONArray ids = p.getJSONArray("testid");
        if (ids == null || ids.isEmpty()) return StubServer.answer("0", "请先选择题目", null);
        synchronized (state) {
            for (Object id : ids) {
                state.getJSONObject("collect").remove(String.valueOf(id));
            }
        }
        return StubServer.answer("1", "取消收藏成功", null);
    }

    /** The flat list: the questions the user answered (Test), got wrong (Error) or collected (Favorite). */
    private JSONObject bottomList(JSONObject p) {
        JSONObject state = state(p);
        if (state == null) return notLoggedIn();
        JSONArray rows = new JSONArray();
        for (Object o : papers()) {
            JSONObject paper = (JSONObject) o;
            if (!paper.getString("tikutypeid").equals(p.getString("tikutypeid"))) continue;
            JSONObject record = state.getJSONObject("records").getJSONObject(paper.getString("id"));
            for (Object x : paper.getJSONArray("questions")) {
                JSONObject q = (JSONObject) x;
                String testid = q.getString("textid");
                String type = p.getString("type");
                boolean in = "Error".equals(type) ? state.getJSONObject("wrong").containsKey(testid)
                        : "Favorite".equals(type) ? state.getJSONObject("collect").containsKey(testid)
                        : record != null && record.getJSONObject("answers").containsKey(testid);
                if (!in) continue;
                JSONObject row = new JSONObject();
                row.put("mid", testid);
                row.put("name", q.getString("question_new"));
                row.put("operdate", record == null ? "" : record.getString("operdate"));
                rows.add(row);
            }
        }
        return StubServer.answer(rows.isEmpty() ? "0" : "1", rows.isEmpty() ? "暂无数据" : "成功", rows);
    }

    /** tiku_dayi (wodetiku): a question to the teachers about a test question; listed once answered. */
    private JSONObject ask(JSONObject p) {
        if (state(p) == null) return notLoggedIn();
        String question = p.getString("question");
        if (question == null || question.trim().isEmpty()) return StubServer.answer("0", "请输入您的问题", null);
        if (paperOf(p.getString("textid")) == null) return StubServer.answer("0", "没有这道题", null);
        JSONArray qa = bank.getJSONArray("qa");
        JSONObject row = new JSONObject();
        synchronized (qa) {
            row.put("id", String.valueOf(qa.size() + 1));
            row.put("textid", p.getString("textid"));
            row.put("username", p.getString("username"));
            row.put("question", question.trim());
            row.put("answer_arr", new JSONArray());
            qa.add(row);
        }
        return StubServer.answer("1", "提问成功，老师回复后可在答疑中查看", null);
    }

    /** tiku_dayi (api_new): the answered questions of the exam subject, with their test question. */
    private JSONObject qaList(JSONObject p) {
        if (state(p) == null) return notLoggedIn();
        JSONArray rows = new JSONArray();
        JSONArray qa = bank.getJSONArray("qa");
        synchronized (qa) {
            for (Object o : qa) {
                JSONObject row = (JSONObject) o;
                JSONObject paper = paperOf(row.getString("textid"));
                if (row.getJSONArray("answer_arr").isEmpty() || paper == null || !inExam(paper, p.getString("subjectid"))) continue;
                for (Object q : paper.getJSONArray("questions")) {
                    JSONObject test = (JSONObject) q;
                    if (!test.getString("textid").equals(row.getString("textid"))) continue;
                    JSONObject out = (JSONObject) row.clone();
                    out.put("tquestion", test.getString("question_new"));
                    out.put("choose_new", test.getJSONArray("choose_new"));
                    out.put("standanswer", test.getString("standanswer"));
                    out.put("comment_new", test.getString("comment_new"));
                    rows.add(out);
                }
            }
        }
        return StubServer.answer(rows.isEmpty() ? "0" : "1", rows.isEmpty() ? "暂无答疑" : "成功", rows);
    }
}
