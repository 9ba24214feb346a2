/*
 * Part of the stand-in server (see StubServer): the older question bank (wodetiku2.0, wodetiku)
 * and the Q&A service (wodedayiban) of the classic API. The older bank paths answer what
 * BankRoutes answers for one subject, gathered over the subjects of the chosen exam subject
 * (grouptypeid), so records, wrong answers and favourites are BankRoutes' own. The Q&A keeps each
 * user's questions with the teachers' answers, follow-ups, ratings and points (olderbank.json).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

class OlderBankRoutes {

    private final StubServer server;
    /** bank.json (subjects and papers, read only) and home.json (names of the exam subjects). */
    private final JSONObject bank = JSON.parseObject(StubServer.read(BankRoutes.class.getResourceAsStream("bank.json")));
    private final JSONObject home = JSON.parseObject(StubServer.read(HomeRoutes.class.getResourceAsStream("home.json")));
    private final JSONObject data = JSON.parseObject(StubServer.read(OlderBankRoutes.class.getResourceAsStream("olderbank.json")));
    private final Random random = new Random();

    OlderBankRoutes(StubServer server) {
        this.server = server;
        server.api("wodetiku2.0/all_list.php", this::groupsAndBanks);
        server.api("wodetiku2.0/subject_list.php", p -> gather(p, "wodetiku1.11/subject_list.php"));
        server.api("wodetiku2.0/record_list.php", p -> gather(p, "wodetiku1.11/record_list.php"));
        server.api("wodetiku2.0/wrong_list.php", p -> gather(p, "wodetiku1.11/wrong_list.php"));
        server.api("wodetiku2.0/collect_list.php", p -> gather(p, "wodetiku1.11/collect_list.php"));
        server.api("wodetiku2.0/record_detail.php", p -> server.call("wodetiku1.11/record_detail.php", p));
        server.api("wodetiku2.0/wrong_detail.php", p -> server.call("wodetiku1.11/wrong_detail.php", p));
        server.api("wodetiku2.0/collect_detail.php", this::collectDetail);
        server.api("wodetiku/shakequestion.php", this::shake);
        server.api("wodedayiban/grouptype.php", this::qaGroups);
        server.api("wodedayiban/choosesub.php", this::qaSubjects);
        server.route(StubServer.API + "wodedayiban/uploadpic.php", server.handler(StubServer.API + "wodekecheng4.22/dayi_chuantu.php"));
        server.api("wodedayiban/dayi_sub.php", this::ask);
        server.api("wodedayiban/dayi_list.php", this::questions);
        server.api("wodedayiban/questionstatus.php", this::seen);
        server.api("wodedayiban/pjanswer.php", this::rate);
    }

    private static JSONObject fail(String message) {
        return StubServer.answer("0", message, null);
    }

    /** The exam subjects that have banks, with their names from home.json, as {key id, key name}. */
    private JSONArray groups(String idKey, String nameKey) {
        JSONArray groups = new JSONArray();
        for (Object o : home.getJSONArray("subjects")) {
            JSONObject s = (JSONObject) o;
            for (Object b : bank.getJSONArray("banks")) {
                if (((JSONObject) b).getString("subjectid").equals(s.getString("subjectid"))) {
                    JSONObject g = new JSONObject();
                    g.put(idKey, s.getString("subjectid"));
                    g.put(nameKey, s.getString("subjectname"));
                    groups.add(g);
                    break;
                }
            }
        }
        return groups;
    }

    /** all_list (2.0): the exam subjects (data) and the kinds of bank (data1). */
    private JSONObject groupsAndBanks(JSONObject p) {
        if (server.user(p.getString("username")) == null) return fail("请先登录");
        JSONArray banks = new JSONArray();
        for (Object o : bank.getJSONArray("banks")) {
            JSONObject b = (JSONObject) o;
            if (banks.stream().noneMatch(x -> ((JSONObject) x).getString("tikutypeid").equals(b.getString("tikutypeid")))) {
                JSONObject row = new JSONObject();
                row.put("tikutypeid", b.getString("tikutypeid"));
                row.put("tikuname", b.getString("tikuname"));
                banks.add(row);
            }
        }
        JSONObject answer = StubServer.answer("1", "成功", groups("grouptypeid", "groupname"));
        answer.put("data1", banks);
        return answer;
    }

    /** A list of BankRoutes (papers in data, the subject in data1) over every subject of the exam subject. */
    private JSONObject gather(JSONObject p, String path) {
        JSONArray rows = new JSONArray();
        JSONArray subjects = new JSONArray();
        for (Object o : bank.getJSONArray("subjects")) {
            JSONObject s = (JSONObject) o;
            if (!s.getString("parent").equals(p.getString("grouptypeid"))) continue;
            JSONObject q = (JSONObject) p.clone();
            q.put("subjectid", s.getString("id"));
            JSONObject answer = server.call(path, q);
            if (!"1".equals(answer.getString("code"))) return answer;
            rows.addAll(answer.getJSONArray("data"));
            subjects.addAll(answer.getJSONArray("data1"));
        }
        JSONObject answer = StubServer.answer("1", "成功", rows);
        answer.put("data1", subjects);
        return answer;
    }

    /** collect_detail (2.0): the collected questions, each also under "id". */
    private JSONObject collectDetail(JSONObject p) {
        JSONObject answer = server.call("wodetiku1.11/collect_detail.php", p);
        if ("1".equals(answer.getString("code"))) {
            for (Object o : answer.getJSONArray("data")) {
                ((JSONObject) o).put("id", ((JSONObject) o).getString("textid"));
            }
        }
        return answer;
    }

    /** shakequestion: one single-choice question (type 2) of the bank, drawn at random. */
    private JSONObject shake(JSONObject p) {
        if (server.user(p.getString("userName")) == null) return fail("请先登录");
        JSONArray choices = new JSONArray();
        for (Object o : bank.getJSONArray("papers")) {
            for (Object q : ((JSONObject) o).getJSONArray("questions")) {
                if ("2".equals(((JSONObject) q).getString("texttype"))) choices.add(q);
            }
        }
        JSONObject q = choices.getJSONObject(random.nextInt(choices.size()));
        JSONObject row = new JSONObject();
        row.put("classid", q.getString("textid"));
        row.put("texttype", q.getString("texttype"));
        row.put("score", q.getString("score"));
        row.put("question", q.getString("question_new"));
        for (int i = 0; i < 4; i++) {
            row.put("choose" + (i + 1), q.getJSONArray("choose_new").getString(i));
        }
        row.put("standanswer", q.getString("standanswer"));
        row.put("comment", q.getString("comment_new"));
        return StubServer.answer("1", "成功", new JSONArray(java.util.Collections.singletonList(row)));
    }

    /** grouptype: the exam subjects a user may ask about; the password must be the user's. */
    private JSONObject qaGroups(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null || !user.getString("passwd").equals(p.getString("password"))) return fail("用户名或密码错误");
        return StubServer.answer("1", "成功", groups("groupid", "groupname"));
    }

    /** choosesub: the subjects of an exam subject ("0") and the user's points (myscore). */
    private JSONObject qaSubjects(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null) return fail("请先登录");
        JSONArray subjects = new JSONArray();
        for (Object o : bank.getJSONArray("subjects")) {
            JSONObject s = (JSONObject) o;
            if (!s.getString("parent").equals(p.getString("grouptypeid"))) continue;
            JSONObject row = new JSONObject();
            row.put("subid", s.getString("id"));
            row.put("subtitle", s.getString("subjectname"));
            subjects.add(row);
        }
        JSONObject out = new JSONObject();
        out.put("myscore", points(user.getString("username")));
        out.put("0", subjects);
        return withMacid(StubServer.answer("1", "成功", out), user);
    }

    private static JSONObject withMacid(JSONObject answer, JSONObject user) {
        answer.put("macid", user.getString("macid"));
        return answer;
    }

    private int points(String username) {
        synchronized (data) {
            return data.getJSONObject("points").getIntValue(username);
        }
    }

    private String subjectName(String id) {
        for (Object o : bank.getJSONArray("subjects")) {
            if (((JSONObject) o).getString("id").equals(id)) return ((JSONObject) o).getString("subjectname");
        }
        return null;
    }

    /** The user's question of this id, or null. */
    private JSONObject question(String username, String id) {
        for (Object o : data.getJSONArray("questions")) {
            JSONObject q = (JSONObject) o;
            if (q.getString("id").equals(id) && q.getString("username").equals(username)) return q;
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * dayi_sub: a new question (a subject of the bank, title and text, the points offered, at
     * most the user's, which are spent, and pictures uploaded before), or with questionid and
     * xianshi_id a follow-up to that answer of the user's question.
     */
    private JSONObject ask(JSONObject p) {
        String username = p.getString("username");
        String detail = p.getString("detail");
        if (server.user(username) == null) return fail("请先登录");
        if (detail == null || detail.trim().isEmpty()) return fail("内容不能为空");
        synchronized (data) {
            if (p.getString("questionid") != null && !p.getString("questionid").isEmpty()) {
                JSONObject q = question(username, p.getString("questionid"));
                if (q == null) return fail("没有这个问题");
                for (Object o : q.getJSONArray("answer_arr")) {
                    JSONObject a = (JSONObject) o;
                    if (!a.getString("id").equals(p.getString("xianshi_id"))) continue;
                    JSONObject add = new JSONObject();
                    add.put("id", String.valueOf(a.getJSONArray("answer_arr2").size() + 1));
                    add.put("answerid", a.getString("id"));
                    add.put("content", detail.trim());
                    add.put("answerdate", now());
                    add.put("xyname", username);
                    add.put("xyid", username);
                    add.put("answer_arr3", new JSONArray());
                    a.getJSONArray("answer_arr2").add(add);
                    q.put("status", "2");
                    return StubServer.answer("1", "追问成功", null);
                }
                return fail("没有这条回复");
            }
            String name = subjectName(p.getString("subjectid"));
            String title = p.getString("questiontitle");
            if (name == null) return fail("没有这个科目");
            if (title == null || title.trim().isEmpty()) return fail("标题不能为空");
            int cent;
            try {
                cent = Integer.parseInt(p.getString("cent"));
            } catch (RuntimeException e) {
                return fail("积分不对");
            }
            if (cent < 0 || cent > points(username)) return fail("积分不足");
            String pictures = p.getString("picname") == null ? "" : p.getString("picname");
            JSONArray uploads = server.store.getJSONArray("uploads");
            for (String picture : pictures.split(",")) {
                if (!picture.isEmpty() && (uploads == null || !uploads.contains(picture))) return fail("图片不存在: " + picture);
            }
            data.getJSONObject("points").put(username, points(username) - cent);
            JSONObject q = new JSONObject();
            q.put("id", String.valueOf(data.getJSONArray("questions").size() + 1));
            q.put("username", username);
            q.put("subjectid", p.getString("subjectid"));
            q.put("subjectname", name);
            q.put("questiontitle", title.trim());
            q.put("question", detail.trim());
            q.put("creatdate", now());
            q.put("pjscore", "0");
            q.put("status", "1");
            q.put("point", String.valueOf(cent));
            q.put("picname", pictures);
            q.put("answer_arr", new JSONArray());
            data.getJSONArray("questions").add(q);
        }
        return StubServer.answer("1", "提问成功", null);
    }

    /** dayi_list: the user's questions, newest first, with their subject names. */
    private JSONObject questions(JSONObject p) {
        JSONObject user = server.user(p.getString("username"));
        if (user == null) return fail("请先登录");
        JSONArray rows = new JSONArray();
        synchronized (data) {
            for (Object o : data.getJSONArray("questions")) {
                JSONObject q = (JSONObject) ((JSONObject) o).clone();
                if (!q.getString("username").equals(user.getString("username"))) continue;
                q.put("subjectname", subjectName(q.getString("subjectid")));
                rows.add(0, JSON.parseObject(q.toJSONString()));
            }
        }
        return withMacid(StubServer.answer("1", "成功", rows), user);
    }

    /** questionstatus: an answered question the user opened is read (3). */
    private JSONObject seen(JSONObject p) {
        synchronized (data) {
            JSONObject q = question(p.getString("username"), p.getString("questionid"));
            if (q == null) return fail("没有这个问题");
            if (!q.getJSONArray("answer_arr").isEmpty() && "1".equals(q.getString("status"))) q.put("status", "3");
        }
        return StubServer.answer("1", "成功", null);
    }

    /** pjanswer: rates an answered question once, 1 very satisfied, 2 satisfied, 3 not satisfied. */
    private JSONObject rate(JSONObject p) {
        String pj = p.getString("pj");
        if (!"1".equals(pj) && !"2".equals(pj) && !"3".equals(pj)) return fail("评价不对");
        synchronized (data) {
            for (Object o : data.getJSONArray("questions")) {
                JSONObject q = (JSONObject) o;
                if (!q.getString("id").equals(p.getString("questionid"))) continue;
                if (q.getJSONArray("answer_arr").isEmpty()) return fail("老师还没有回答");
                if (!"0".equals(q.getString("pjscore"))) return fail("已经评价过了");
                q.put("pjscore", pj);
                return StubServer.answer("1", "评价成功", null);
            }
        }
        return fail("没有这个问题");
    }
}
