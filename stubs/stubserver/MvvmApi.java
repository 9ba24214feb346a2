// Stand-in for the school's MVVM JSON API (the server cannot be had): the routes of the MVVM app
// over an in-memory store seeded from mvvm-seed.json. Mounted at /mvvm/ by the stand-in server.
// The course catalogue of mvvm-courses.json is held here too, for the areas that join it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public class MvvmApi implements HttpHandler {

    private static final String SESSION = "MVVMSESSION";

    /** Accounts by user name: each holds its password and user info. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Session id -> user name. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Token -> user name. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The branches (banners, shortcuts, WeChat page), projects, goods, lives and courses of the seed. */
    private final JsonObject branches;
    private final JsonArray projects;
    private final JsonArray goods;
    /** The live tabs and lives (mvvm-seed.json). */
    final JsonObject lives;
    /** The bought and free courses (commodities) of the users. */
    final JsonArray courses;
    /** The catalogue (mvvm-courses.json: commodities, their courses and lessons, progress, notes, questions). */
    final JsonObject catalogue;
    /** Fills a course row's learning and last-studied lesson from the user's saved progress (MvvmCourseRoutes). */
    BiConsumer<String, JsonObject> studied = (user, row) -> { };
    /** The catalogue's commodity whose courses hold a lesson, or null (MvvmCourseRoutes). */
    Function<String, String> commodityOf = lesson -> null;
    /** The routes that the areas' own classes add, by path below /mvvm/. */
    private final Map<String, BiFunction<HttpExchange, JsonObject, JsonObject>> routes = new ConcurrentHashMap<>();

    public MvvmApi() {
        try (InputStream in = MvvmApi.class.getResourceAsStream("/stubserver/mvvm-seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement user : seed.getAsJsonArray("users")) {
                users.put(user.getAsJsonObject().get("username").getAsString(), user.getAsJsonObject());
            }
            branches = seed.getAsJsonObject("branches");
            projects = seed.getAsJsonArray("projects");
            goods = seed.getAsJsonArray("goods");
            lives = seed.getAsJsonObject("lives");
            courses = seed.getAsJsonArray("courses");
        } catch (IOException e) {
            throw new IllegalStateException("mvvm-seed.json", e);
        }
        try (InputStream in = MvvmApi.class.getResourceAsStream("/stubserver/mvvm-courses.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("mvvm-courses.json", e);
        }
    }

    /** Adds a route below /mvvm/: the handler gets the exchange and the JSON body, answers the JSON. */
    public void route(String path, BiFunction<HttpExchange, JsonObject, JsonObject> handler) {
        routes.put(path, handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.substring(path.indexOf("/mvvm/") + "/mvvm/".length());
        JsonObject body = readBody(exchange);
        JsonObject answer;
        synchronized (this) {
            switch (path) {
                case "user/login":
                    answer = login(exchange, body);
                    break;
                case "user/auth":
                case "user/schedule":
                    answer = auth(exchange);
                    break;
                case "user/subject":
                    answer = subject(exchange);
                    break;
                case "user/register":
                    answer = register(exchange, body);
                    break;
                case "project/list":
                    answer = projectList(body);
                    break;
                case "user/selectSubject":
                    answer = selectSubject(exchange, body);
                    break;
                case "branch/info":
                    answer = branchInfo(body);
                    break;
                case "user/integral":
                    answer = integral(exchange);
                    break;
                case "user/updatePwd":
                    answer = updatePwd(exchange, body);
                    break;
                case "home/banner":
                    answer = banner(body);
                    break;
                case "home/classTime":
                    answer = classTime(body);
                    break;
                case "home/goods":
                    answer = goods(body);
                    break;
                case "home/subscribeWx":
                    answer = subscribeWx(body);
                    break;
                case "live/list":
                    answer = liveList(body);
                    break;
                case "course/my":
                    answer = courses(exchange, false);
                    break;
                case "course/free":
                    answer = courses(exchange, true);
                    break;
                default:
                    answer = routes.containsKey(path) ? routes.get(path).apply(exchange, body) : null;
            }
        }
        byte[] bytes = (answer == null ? "{\"code\":404,\"msg\":\"no such route\"}" : new Gson().toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Checks the password; answers the user and a token, and starts a session (a cookie). */
    private JsonObject login(HttpExchange exchange, JsonObject body) {
        String username = text(body, "username");
        JsonObject user = users.get(username);
        if (user == null || !user.get("password").getAsString().equals(text(body, "pwd"))) {
            return result(0, "账号或密码错误", JsonNull.INSTANCE);
        }
        return result(1, "登录成功", startSession(exchange, username));
    }

    /** A token and a session (a cookie) for [username]; answers the token and the user. */
    private JsonObject startSession(HttpExchange exchange, String username) {
        String token = UUID.randomUUID().toString();
        String session = UUID.randomUUID().toString();
        tokens.put(token, username);
        sessions.put(session, username);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION + "=" + session + "; Path=/");
        JsonObject data = new JsonObject();
        data.addProperty("jwt", token);
        data.add("userInfo", userInfo(users.get(username)));
        return data;
    }

    /** Creates an account of a branch without a project, and logs it in. */
    private JsonObject register(HttpExchange exchange, JsonObject body) {
        String username = text(body, "username");
        String pwd = text(body, "pwd");
        if (username.isEmpty() || pwd.isEmpty()) return result(0, "请填写账号和密码", JsonNull.INSTANCE);
        if (users.containsKey(username)) return result(0, "该账号已注册", JsonNull.INSTANCE);
        if (!pwd.equals(text(body, "pwd2"))) return result(0, "两次密码不一致", JsonNull.INSTANCE);
        if (pwd.length() < 6) return result(0, "密码最少6位", JsonNull.INSTANCE);
        if (!branches.has(text(body, "branchId"))) return result(0, "没有该分校", JsonNull.INSTANCE);
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("password", pwd);
        user.addProperty("branchId", Integer.parseInt(text(body, "branchId")));
        for (String key : new String[] {"groupId", "subjectId", "title", "headPortrait", "groupTitle", "subjectTitle"}) {
            user.addProperty(key, "");
        }
        user.addProperty("adminId", 0);
        user.add("reusername", JsonNull.INSTANCE);
        user.addProperty("integral", 0);
        users.put(username, user);
        return result(1, "注册成功", startSession(exchange, username));
    }

    /** The projects that a branch offers, each a category with its subjects. */
    private JsonObject projectList(JsonObject body) {
        String branch = text(body, "branchId");
        if (!branches.has(branch)) return result(0, "没有该分校", JsonNull.INSTANCE);
        JsonArray list = new JsonArray();
        for (JsonElement item : projects) {
            JsonObject project = item.getAsJsonObject();
            if (!project.getAsJsonArray("branches").contains(new JsonPrimitive(branch))) continue;
            JsonObject category = new JsonObject();
            category.addProperty("id", project.get("groupId").getAsInt());
            category.addProperty("cate_name", project.get("title").getAsString());
            category.add("data", project.get("subjects"));
            list.add(category);
        }
        return result(1, "ok", list);
    }

    /** Saves the session user's project and subject (the subject must be one of the project's). */
    private JsonObject selectSubject(HttpExchange exchange, JsonObject body) {
        String username = sessionUser(exchange);
        if (username == null) return result(0, "请先登录", JsonNull.INSTANCE);
        JsonObject project = project(text(body, "groupId"));
        JsonObject subject = null;
        for (JsonElement item : project == null ? new JsonArray() : project.getAsJsonArray("subjects")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(text(body, "subjectId"))) subject = item.getAsJsonObject();
        }
        if (subject == null) return result(0, "没有该科目", JsonNull.INSTANCE);
        JsonObject user = users.get(username);
        user.addProperty("groupId", project.get("groupId").getAsString());
        user.addProperty("subjectId", subject.get("id").getAsString());
        user.addProperty("title", project.get("title").getAsString());
        user.addProperty("groupTitle", project.get("title").getAsString());
        user.addProperty("subjectTitle", subject.get("title").getAsString());
        JsonObject chosen = new JsonObject();
        chosen.addProperty("groupId", user.get("groupId").getAsString());
        chosen.addProperty("subjectId", user.get("subjectId").getAsString());
        JsonArray data = new JsonArray();
        data.add(chosen);
        return result(1, "ok", data);
    }

    /** The details of a branch. */
    private JsonObject branchInfo(JsonObject body) {
        JsonObject branch = branches.getAsJsonObject(text(body, "branchId"));
        if (branch == null) return result(0, "没有该分校", JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.add("data", branch.get("info"));
        return result(1, "ok", data);
    }

    /** The session user's points and rank among all users (1 = the most points). */
    private JsonObject integral(HttpExchange exchange) {
        String username = sessionUser(exchange);
        if (username == null) return result(0, "请先登录", JsonNull.INSTANCE);
        int points = users.get(username).get("integral").getAsInt();
        int id = 0;
        int ranking = 1;
        int index = 0;
        for (Map.Entry<String, JsonObject> entry : users.entrySet()) {
            index++;
            if (entry.getKey().equals(username)) id = index;
            if (entry.getValue().get("integral").getAsInt() > points) ranking++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("ranking", ranking);
        data.addProperty("integral", points);
        return result(1, "ok", data);
    }

    /** Changes the session user's password once the old one is right and the new ones agree. */
    private JsonObject updatePwd(HttpExchange exchange, JsonObject body) {
        String username = sessionUser(exchange);
        if (username == null) return result(0, "请先登录", JsonNull.INSTANCE);
        JsonObject user = users.get(username);
        if (!user.get("password").getAsString().equals(text(body, "original_password"))) {
            return result(0, "原密码错误", JsonNull.INSTANCE);
        }
        String pwd = text(body, "pwd");
        if (pwd.length() < 6 || !pwd.equals(text(body, "pwd2"))) return result(0, "新密码不一致或少于6位", JsonNull.INSTANCE);
        user.addProperty("password", pwd);
        return result(1, "修改成功", new JsonObject());
    }

    /** Confirms the session that the login started. */
    private JsonObject auth(HttpExchange exchange) {
        return sessionUser(exchange) == null ? result(0, "请先登录", JsonNull.INSTANCE) : result(1, "ok", JsonNull.INSTANCE);
    }

    /** The project and subject that the session's user chose. */
    private JsonObject subject(HttpExchange exchange) {
        String username = sessionUser(exchange);
        if (username == null) return result(0, "请先登录", JsonNull.INSTANCE);
        JsonObject user = users.get(username);
        JsonObject group = new JsonObject();
        group.addProperty("groupName", user.get("title").getAsString());
        group.addProperty("select_group", user.get("groupId").getAsString());
        group.addProperty("select_subject", user.get("subjectId").getAsString());
        JsonObject data = new JsonObject();
        data.add("groupData", group);
        return result(1, "ok", data);
    }

    /** The banners and the four shortcuts of a branch. */
    private JsonObject banner(JsonObject body) {
        JsonObject branch = branches.getAsJsonObject(text(body, "branch"));
        if (branch == null) return result(0, "没有该分校", JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.add("bannerList", branch.get("banners"));
        data.add("cateList", branch.get("cates"));
        return result(1, "ok", data);
    }

    /** The days until the exam of a project, counted from today. */
    private JsonObject classTime(JsonObject body) {
        JsonObject project = project(text(body, "groupId"));
        if (project == null) return result(0, "请先选择项目", JsonNull.INSTANCE);
        LocalDate exam = LocalDate.parse(project.get("examDate").getAsString());
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), exam));
        JsonObject data = new JsonObject();
        data.addProperty("time", days);
        data.addProperty("title", "距离" + exam.getYear() + "年" + project.get("title").getAsString() + "考试还有" + days + "天");
        return result(1, "ok", data);
    }

    /** The goods of a project that the branch sells. */
    private JsonObject goods(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement item : goods) {
            JsonObject g = item.getAsJsonObject();
            if (g.get("groupId").getAsString().equals(text(body, "groupId"))
                    && g.get("branch").getAsString().equals(text(body, "branch"))) {
                list.add(g);
            }
        }
        return result(1, "ok", list);
    }

    /** The WeChat page of a branch's subscription. */
    private JsonObject subscribeWx(JsonObject body) {
        JsonObject branch = branches.getAsJsonObject(text(body, "branchId"));
        if (branch == null) return result(0, "没有该分校", JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.addProperty("url", "");
        data.add("data", branch.get("wx"));
        return result(1, "ok", data);
    }

    /** The live tabs of a project and its lives of one tab (live_type 0: every tab). */
    private JsonObject liveList(JsonObject body) {
        String group = text(body, "group_id");
        String type = text(body, "live_type");
        JsonArray tabs = new JsonArray();
        for (JsonElement tab : lives.getAsJsonArray("tabs")) {
            if (tab.getAsJsonObject().get("groupId").getAsString().equals(group)) tabs.add(tab);
        }
        JsonArray list = new JsonArray();
        for (JsonElement live : lives.getAsJsonArray("list")) {
            JsonObject l = live.getAsJsonObject();
            if (l.get("groupId").getAsString().equals(group) && ("0".equals(type) || l.get("tab").getAsString().equals(type))) {
                list.add(l);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("tabList", tabs);
        return result(1, "ok", data);
    }

    /** The session user's courses: the bought ones, or the free ones of the user's project. */
    private JsonObject courses(HttpExchange exchange, boolean free) {
        String username = sessionUser(exchange);
        if (username == null) return result(0, "请先登录", JsonNull.INSTANCE);
        String group = users.get(username).get("groupId").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement course : courses) {
            JsonObject c = course.getAsJsonObject();
            boolean mine = free ? c.get("free").getAsBoolean() && c.get("groupid").getAsString().equals(group)
                    : !c.get("free").getAsBoolean() && c.getAsJsonArray("owners").contains(new JsonPrimitive(username));
            if (mine) {
                JsonObject row = c.deepCopy();
                studied.accept(username, row);
                list.add(row);
            }
        }
        return result(1, "ok", list);
    }

    private JsonObject project(String groupId) {
        for (JsonElement project : projects) {
            if (project.getAsJsonObject().get("groupId").getAsString().equals(groupId)) return project.getAsJsonObject();
        }
        return null;
    }

    String sessionUser(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION)) return sessions.get(kv[1]);
        }
        return null;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        result.addProperty("status", code);
        return result;
    }

    static String text(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (bytes.length == 0) return new JsonObject();
        JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }
}
