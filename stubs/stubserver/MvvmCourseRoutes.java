// Stand-in for the school's MVVM course API (the server cannot be had): chapter lists with the
// last-studied lesson, a course's catalogue, its lessons' videos (files at /vod/VID.mp4, covers at /uploads/cover/VID.png) with
// the saved progress, study history, notes and questions of the session's user, over an in-memory
// store seeded from mvvm-courses.json (held by MvvmApi); the my-course rows' learning and last
// lesson come from the same saved progress.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

class MvvmCourseRoutes {
    private final MvvmApi api;
    private final JsonObject seed;

    MvvmCourseRoutes(StubServer server) {
        api = server.mvvm;
        seed = api.catalogue;
        api.studied = this::studied;
        api.commodityOf = this::commodityOf;
        for (JsonElement lesson : seed.getAsJsonArray("lessons")) { // the lessons' video and cover files
            String vid = lesson.getAsJsonObject().get("vid").getAsString();
            int length = lesson.getAsJsonObject().get("length").getAsInt(); // the video_duration_time of course/video
            server.route("/vod/" + vid + ".mp4", e -> StubServer.sendBytes(e, "video/mp4", DownloadRoutes.video(vid, length)));
            server.route("/uploads/cover/" + vid + ".png", e -> StubServer.sendBytes(e, "image/png", COVER));
        }
        route("course/list", (user, body) -> chapters(user, body, "categories"));
        route("course/freeList", (user, body) -> chapters(user, body, "free"));
        route("course/history", this::history);
        route("note/list", this::notes);
        route("note/update", this::updateNote);
        route("note/delete", this::deleteNote);
        route("question/mine", this::myQuestions);
        route("course/detail", this::catalogue);
        route("note/course", this::lessonNotes);
        route("note/save", this::saveNote);
        route("question/list", this::lessonQuestions);
        route("question/ask", this::ask);
        route("course/saveVideo", this::saveProgress);
        api.route("course/video", (exchange, body) -> {
            String user = api.sessionUser(exchange);
            if (user == null) return MvvmApi.result(0, "请先登录", JsonNull.INSTANCE);
            synchronized (seed) {
                return video(user, body, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            }
        });
    }

    /** A 1x1 grey PNG. */
    static final byte[] COVER = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    /** A route of a logged-in user: the handler gets the user name and the body. */
    private void route(String path, BiFunction<String, JsonObject, JsonObject> handler) {
        api.route(path, (HttpExchange exchange, JsonObject body) -> {
            String user = api.sessionUser(exchange);
            if (user == null) return MvvmApi.result(0, "请先登录", JsonNull.INSTANCE);
            synchronized (seed) {
                return handler.apply(user, body);
            }
        });
    }

    private JsonObject chapters(String user, JsonObject body, String kind) {
        JsonObject commodity = byId("commodities", MvvmApi.text(body, "id"));
        if (commodity == null) return MvvmApi.result(0, "没有该课程", JsonNull.INSTANCE);
        JsonArray categories = new JsonArray();
        for (JsonElement category : commodity.getAsJsonArray(kind)) {
            JsonArray list = new JsonArray();
            for (JsonElement id : category.getAsJsonObject().getAsJsonArray("courses")) {
                JsonObject course = byId("courses", id.getAsString());
                JsonArray lessons = lessons(course);
                JsonObject last = lastProgress(user, commodity, course);
                JsonObject row = new JsonObject();
                row.addProperty("id", course.get("id").getAsInt());
                row.add("subject_id", course.get("subject_id"));
                row.add("title", course.get("title"));
                row.add("complete", course.get("complete"));
                row.add("live_topic_id", course.get("live_topic_id"));
                row.addProperty("courseware", lessons.size());
                row.addProperty("coursewareId", last != null ? last.get("lesson").getAsInt()
                        : lessons.size() > 0 ? lessons.get(0).getAsInt() : 0);
                row.addProperty("video_duration", String.format("%.1f", totalLength(lessons) / 3600.0));
                row.addProperty("study", String.format("%.2f", learning(user, course)));
                list.add(row);
            }
            JsonObject group = new JsonObject();
            group.add("cate_name", category.getAsJsonObject().get("cate_name"));
            group.add("data", list);
            categories.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("data", categories);
        JsonObject last = lastProgress(user, commodity, null);
        if (last != null) {
            JsonObject course = courseOf(last.get("lesson").getAsInt());
            JsonObject lastStudy = new JsonObject();
            lastStudy.add("classid", course.get("id"));
            lastStudy.addProperty("lessionid", last.get("lesson").getAsString());
            lastStudy.add("topclassid", commodity.get("id"));
            lastStudy.add("title", course.get("title"));
            lastStudy.add("video_title", byId("lessons", last.get("lesson").getAsString()).get("title"));
            data.add("lastStudy", lastStudy);
        }
        return MvvmApi.result(1, "ok", data);
    }

    /** Courses with progress: type "1" those still being studied, "2" the finished ones. */
    private JsonObject history(String user, JsonObject body) {
        boolean finished = "2".equals(MvvmApi.text(body, "type"));
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonElement p : seed.getAsJsonArray("progress")) {
            JsonObject progress = p.getAsJsonObject();
            if (!progress.get("user").getAsString().equals(user)) continue;
            JsonObject course = courseOf(progress.get("lesson").getAsInt());
            String key = progress.get("commodity").getAsString() + "/" + course.get("id").getAsString();
            latest.remove(key);
            latest.put(key, progress);
        }
        JsonArray list = new JsonArray();
        for (JsonObject progress : latest.values()) {
            JsonObject course = courseOf(progress.get("lesson").getAsInt());
            double learning = learning(user, course);
            if (finished != learning >= 100) continue;
            JsonObject lesson = byId("lessons", progress.get("lesson").getAsString());
            JsonObject row = new JsonObject();
            row.add("commodityId", progress.get("commodity"));
            row.add("courseId", course.get("id"));
            row.add("id", course.get("id"));
            row.addProperty("coursewareId", progress.get("lesson").getAsString());
            row.add("title", course.get("title"));
            row.add("kaike_time", course.get("kaike_time"));
            row.addProperty("learning", learning);
            row.addProperty("photopath", "");
            row.add("video_title", lesson.get("title"));
            list.add(row);
        }
        return MvvmApi.result(1, "ok", list);
    }

    /** The user's notes by course. */
    private JsonObject notes(String user, JsonObject body) {
        Map<Integer, JsonArray> byCourse = new LinkedHashMap<>();
        for (JsonElement n : seed.getAsJsonArray("notes")) {
            JsonObject note = n.getAsJsonObject();
            if (!note.get("user").getAsString().equals(user)) continue;
            int course = courseOf(note.get("lesson").getAsInt()).get("id").getAsInt();
            byCourse.computeIfAbsent(course, k -> new JsonArray()).add(noteRow(note, user));
        }
        JsonArray list = new JsonArray();
        byCourse.forEach((course, notes) -> {
            JsonObject group = new JsonObject();
            group.addProperty("id", course);
            group.add("cate_name", byId("courses", String.valueOf(course)).get("title"));
            group.add("data", notes);
            list.add(group);
        });
        return MvvmApi.result(1, "ok", list);
    }

    private JsonObject updateNote(String user, JsonObject body) {
        JsonObject note = ownNote(user, MvvmApi.text(body, "id"));
        if (note == null) return MvvmApi.result(0, "没有该笔记", JsonNull.INSTANCE);
        if (MvvmApi.text(body, "content").isEmpty()) return MvvmApi.result(0, "内容为空！", JsonNull.INSTANCE);
        note.addProperty("content", MvvmApi.text(body, "content"));
        note.addProperty("public", "1".equals(MvvmApi.text(body, "checked")));
        JsonArray list = new JsonArray();
        list.add(noteRow(note, user));
        return MvvmApi.result(1, "修改成功", list);
    }

    private JsonObject deleteNote(String user, JsonObject body) {
        JsonObject note = ownNote(user, MvvmApi.text(body, "id"));
        if (note == null) return MvvmApi.result(0, "没有该笔记", JsonNull.INSTANCE);
        seed.getAsJsonArray("notes").remove(note);
        return MvvmApi.result(1, "删除成功", new JsonObject());
    }

    /** The user's questions: type 0 the answered ones, 1 those still waiting. */
    private JsonObject myQuestions(String user, JsonObject body) {
        boolean answered = "0".equals(MvvmApi.text(body, "type"));
        JsonArray list = new JsonArray();
        for (JsonElement q : seed.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            if (question.get("user").getAsString().equals(user) && answered == !question.get("reply").isJsonNull()) {
                list.add(questionRow(question));
            }
        }
        return MvvmApi.result(1, "ok", list);
    }

    /** A course's chapters and lessons, each lesson with the user's saved second. */
    private JsonObject catalogue(String user, JsonObject body) {
        JsonObject course = byId("courses", MvvmApi.text(body, "id"));
        if (course == null) return MvvmApi.result(0, "没有该课程", JsonNull.INSTANCE);
        JsonArray chapters = new JsonArray();
        int order = 0;
        for (JsonElement c : course.getAsJsonArray("chapters")) {
            JsonArray lessons = new JsonArray();
            for (JsonElement id : c.getAsJsonObject().getAsJsonArray("lessons")) {
                JsonObject lesson = byId("lessons", id.getAsString());
                int length = lesson.get("length").getAsInt();
                JsonObject row = new JsonObject();
                row.add("id", lesson.get("id"));
                row.add("video_title", lesson.get("title"));
                row.addProperty("photopath", "");
                row.addProperty("studyDuration", String.valueOf(seconds(user, id.getAsInt())));
                row.addProperty("test_paper_id", 0);
                row.addProperty("time", clock(length));
                row.addProperty("video_duration", clock(length));
                row.addProperty("video_duration2", length);
                lessons.add(row);
            }
            JsonObject chapter = new JsonObject();
            chapter.add("cate_name", c.getAsJsonObject().get("cate_name"));
            chapter.addProperty("orderby", ++order);
            chapter.addProperty("testPaperStatus", false);
            chapter.add("data", lessons);
            chapters.add(chapter);
        }
        JsonObject data = new JsonObject();
        data.add("courseware", new JsonObject());
        data.add("data", chapters);
        data.add("title", course.get("title"));
        data.addProperty("desc", "");
        data.addProperty("logo", "");
        data.addProperty("type", true);
        return MvvmApi.result(1, "ok", data);
    }

    /** A lesson's video at the address setting, from the second the user saved last. */
    private JsonObject video(String user, JsonObject body, String base) {
        JsonObject lesson = byId("lessons", MvvmApi.text(body, "id"));
        if (lesson == null) return MvvmApi.result(0, "没有该视频", JsonNull.INSTANCE);
        JsonObject course = courseOf(lesson.get("id").getAsInt());
        JsonObject data = new JsonObject();
        data.add("id", lesson.get("id"));
        data.add("course_id", course.get("id"));
        data.addProperty("cate_id", course.getAsJsonArray("chapters").size());
        data.add("subject_id", course.get("subject_id"));
        data.add("video_title", lesson.get("title"));
        data.addProperty("url", base + "vod/" + lesson.get("vid").getAsString() + ".mp4");
        data.addProperty("CoverURL", base + "uploads/cover/" + lesson.get("vid").getAsString() + ".png");
        data.addProperty("logo", "");
        data.addProperty("video_duration", seconds(user, lesson.get("id").getAsInt()));
        data.addProperty("video_duration_time", String.valueOf(lesson.get("length").getAsInt()));
        return MvvmApi.result(1, "ok", data);
    }

    /** Keeps the second the user reached in a lesson; it becomes the user's latest study. */
    private JsonObject saveProgress(String user, JsonObject body) {
        JsonObject lesson = byId("lessons", MvvmApi.text(body, "id"));
        JsonObject commodity = byId("commodities", MvvmApi.text(body, "commodity_id"));
        if (lesson == null || commodity == null) return MvvmApi.result(0, "没有该视频", JsonNull.INSTANCE);
        int second = (int) Double.parseDouble(MvvmApi.text(body, "duration").isEmpty() ? "0" : MvvmApi.text(body, "duration"));
        JsonArray progress = seed.getAsJsonArray("progress");
        for (int i = progress.size() - 1; i >= 0; i--) {
            JsonObject p = progress.get(i).getAsJsonObject();
            if (p.get("user").getAsString().equals(user) && p.get("lesson").equals(lesson.get("id"))) progress.remove(i);
        }
        JsonObject p = new JsonObject();
        p.addProperty("user", user);
        p.add("commodity", commodity.get("id"));
        p.add("lesson", lesson.get("id"));
        p.addProperty("seconds", Math.min(second, lesson.get("length").getAsInt()));
        progress.add(p);
        JsonObject data = new JsonObject();
        data.addProperty("studyDuration", String.format("%.2f", learning(user, courseOf(lesson.get("id").getAsInt()))));
        return MvvmApi.result(1, "ok", data);
    }

    /** A lesson's notes: the user's own and the others' public ones. */
    private JsonObject lessonNotes(String user, JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement n : seed.getAsJsonArray("notes")) {
            JsonObject note = n.getAsJsonObject();
            if (note.get("lesson").getAsString().equals(MvvmApi.text(body, "coursewareId"))
                    && (note.get("user").getAsString().equals(user) || note.get("public").getAsBoolean())) {
                list.add(noteRow(note, user));
            }
        }
        return MvvmApi.result(1, "ok", list);
    }

    private JsonObject saveNote(String user, JsonObject body) {
        JsonObject lesson = byId("lessons", MvvmApi.text(body, "courseWareId"));
        if (lesson == null) return MvvmApi.result(0, "没有该视频", JsonNull.INSTANCE);
        if (MvvmApi.text(body, "content").isEmpty()) return MvvmApi.result(0, "内容为空！", JsonNull.INSTANCE);
        JsonObject note = new JsonObject();
        note.addProperty("id", nextId("notes"));
        note.addProperty("user", user);
        note.addProperty("commodity", (int) Double.parseDouble(MvvmApi.text(body, "commodityId")));
        note.add("lesson", lesson.get("id"));
        note.addProperty("content", MvvmApi.text(body, "content"));
        note.addProperty("public", "1".equals(MvvmApi.text(body, "checked")));
        note.addProperty("second", (int) Double.parseDouble(MvvmApi.text(body, "currentTime")));
        note.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        seed.getAsJsonArray("notes").add(note);
        JsonArray list = new JsonArray();
        list.add(noteRow(note, user));
        return MvvmApi.result(1, "添加成功", list);
    }

    /** The questions about a lesson, with their answers. */
    private JsonObject lessonQuestions(String user, JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement q : seed.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("lesson").getAsString().equals(MvvmApi.text(body, "coursewareId"))) {
                list.add(questionRow(q.getAsJsonObject()));
            }
        }
        return MvvmApi.result(1, "ok", list);
    }

    private JsonObject ask(String user, JsonObject body) {
        JsonObject lesson = byId("lessons", MvvmApi.text(body, "courseWareId"));
        if (lesson == null) return MvvmApi.result(0, "没有该视频", JsonNull.INSTANCE);
        if (MvvmApi.text(body, "content").isEmpty()) return MvvmApi.result(0, "内容为空！", JsonNull.INSTANCE);
        JsonObject question = new JsonObject();
        question.addProperty("id", nextId("questions"));
        question.addProperty("user", user);
        question.addProperty("commodity", (int) Double.parseDouble(MvvmApi.text(body, "commodityId")));
        question.add("lesson", lesson.get("id"));
        question.addProperty("title", MvvmApi.text(body, "content"));
        question.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        question.add("reply", JsonNull.INSTANCE);
        seed.getAsJsonArray("questions").add(question);
        return MvvmApi.result(1, "提问成功", JsonNull.INSTANCE);
    }

    private int seconds(String user, int lesson) {
        for (JsonElement p : seed.getAsJsonArray("progress")) {
            JsonObject progress = p.getAsJsonObject();
            if (progress.get("user").getAsString().equals(user) && progress.get("lesson").getAsInt() == lesson) {
                return progress.get("seconds").getAsInt();
            }
        }
        return 0;
    }

    private int nextId(String table) {
        int id = 0;
        for (JsonElement item : seed.getAsJsonArray(table)) id = Math.max(id, item.getAsJsonObject().get("id").getAsInt());
        return id + 1;
    }

    private static String clock(int second) {
        return String.format("%02d:%02d", second / 60, second % 60);
    }

    private JsonObject noteRow(JsonObject note, String user) {
        JsonObject lesson = byId("lessons", note.get("lesson").getAsString());
        JsonObject course = courseOf(lesson.get("id").getAsInt());
        int second = note.get("second").getAsInt();
        JsonObject row = new JsonObject();
        row.add("id", note.get("id"));
        row.add("title", note.get("content"));
        row.addProperty("type", note.get("public").getAsBoolean() ? "公开笔记" : "非公开笔记");
        row.addProperty("is_type", note.get("user").getAsString().equals(user) ? 1 : 0);
        row.add("username", note.get("user"));
        row.add("create_time", note.get("time"));
        row.addProperty("stage_title", chapterOf(course, lesson.get("id").getAsInt()));
        row.addProperty("video_duration", clock(second));
        row.addProperty("video_duration2", String.valueOf(second));
        row.add("video_title", lesson.get("title"));
        row.add("commodityId", note.get("commodity"));
        row.add("courseId", course.get("id"));
        row.add("coursewareId", lesson.get("id"));
        return row;
    }

    private JsonObject questionRow(JsonObject question) {
        JsonObject lesson = byId("lessons", question.get("lesson").getAsString());
        JsonObject row = new JsonObject();
        row.add("id", question.get("id"));
        row.add("title", question.get("title"));
        row.add("username", question.get("user"));
        row.add("create_time", question.get("time"));
        row.addProperty("source", "APP");
        row.add("cate_name", courseOf(lesson.get("id").getAsInt()).get("title"));
        row.add("video_title", lesson.get("title"));
        row.addProperty("is_reply", question.get("reply").isJsonNull() ? 0 : 1);
        if (!question.get("reply").isJsonNull()) {
            JsonObject reply = question.getAsJsonObject("reply");
            JsonObject children = new JsonObject();
            children.add("id", reply.get("id"));
            children.add("title", reply.get("title"));
            children.add("real_name", reply.get("real_name"));
            children.add("create_time", reply.get("time"));
            row.add("children", children);
        }
        return row;
    }

    private JsonObject ownNote(String user, String id) {
        JsonObject note = byId("notes", id);
        return note != null && note.get("user").getAsString().equals(user) ? note : null;
    }

    /** The user's latest progress in the commodity (in one course of it when course is given). */
    private JsonObject lastProgress(String user, JsonObject commodity, JsonObject course) {
        JsonObject last = null;
        for (JsonElement p : seed.getAsJsonArray("progress")) {
            JsonObject progress = p.getAsJsonObject();
            if (progress.get("user").getAsString().equals(user) && progress.get("commodity").equals(commodity.get("id"))
                    && (course == null || courseOf(progress.get("lesson").getAsInt()) == course)) {
                last = progress;
            }
        }
        return last;
    }

    /** A bought commodity's row of my courses: the share watched of all its lessons and the lesson studied last. */
    private void studied(String user, JsonObject row) {
        synchronized (seed) {
            JsonObject commodity = byId("commodities", row.get("id").getAsString());
            JsonArray lessons = commodity == null ? new JsonArray() : lessonsOf(commodity);
            JsonObject last = commodity == null ? null : lastProgress(user, commodity, null);
            row.addProperty("learning", learning(user, lessons));
            row.addProperty("video_title", last == null ? "" : byId("lessons", last.get("lesson").getAsString()).get("title").getAsString());
        }
    }

    /** The lessons of all the courses that a commodity serves. */
    private JsonArray lessonsOf(JsonObject commodity) {
        JsonArray lessons = new JsonArray();
        for (String kind : new String[] {"categories", "free"}) {
            for (JsonElement category : commodity.getAsJsonArray(kind)) {
                for (JsonElement id : category.getAsJsonObject().getAsJsonArray("courses")) {
                    lessons.addAll(lessons(byId("courses", id.getAsString())));
                }
            }
        }
        return lessons;
    }

    /** The catalogue's commodity whose courses hold the lesson, or null (MvvmDownloadRoutes' videoStatus). */
    private String commodityOf(String lesson) {
        synchronized (seed) {
            for (JsonElement commodity : seed.getAsJsonArray("commodities")) {
                for (JsonElement id : lessonsOf(commodity.getAsJsonObject())) {
                    if (id.getAsString().equals(lesson)) return commodity.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        return null;
    }

    /** The share of the course's video time that the user has watched, in percent. */
    private double learning(String user, JsonObject course) {
        return learning(user, lessons(course));
    }

    private double learning(String user, JsonArray lessons) {
        int total = totalLength(lessons);
        if (total == 0) return 0;
        int watched = 0;
        for (JsonElement id : lessons) {
            int length = byId("lessons", id.getAsString()).get("length").getAsInt();
            int seconds = 0;
            for (JsonElement p : seed.getAsJsonArray("progress")) {
                JsonObject progress = p.getAsJsonObject();
                if (progress.get("user").getAsString().equals(user) && progress.get("lesson").equals(id)) {
                    seconds = Math.max(seconds, progress.get("seconds").getAsInt());
                }
            }
            watched += Math.min(seconds, length);
        }
        return Math.round(watched * 10000.0 / total) / 100.0;
    }

    private JsonArray lessons(JsonObject course) {
        JsonArray lessons = new JsonArray();
        for (JsonElement chapter : course.getAsJsonArray("chapters")) {
            lessons.addAll(chapter.getAsJsonObject().getAsJsonArray("lessons"));
        }
        return lessons;
    }

    private int totalLength(JsonArray lessons) {
        int total = 0;
        for (JsonElement id : lessons) total += byId("lessons", id.getAsString()).get("length").getAsInt();
        return total;
    }

    private JsonObject courseOf(int lesson) {
        for (JsonElement c : seed.getAsJsonArray("courses")) {
            for (JsonElement id : lessons(c.getAsJsonObject())) {
                if (id.getAsInt() == lesson) return c.getAsJsonObject();
            }
        }
        throw new IllegalStateException("lesson " + lesson + " in no course");
    }

    private String chapterOf(JsonObject course, int lesson) {
        for (JsonElement chapter : course.getAsJsonArray("chapters")) {
            for (JsonElement id : chapter.getAsJsonObject().getAsJsonArray("lessons")) {
                if (id.getAsInt() == lesson) return chapter.getAsJsonObject().get("cate_name").getAsString();
            }
        }
        return "";
    }

    private JsonObject byId(String table, String id) {
        for (JsonElement item : seed.getAsJsonArray(table)) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }
}
