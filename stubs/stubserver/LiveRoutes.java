/*
 * Part of the stand-in server (see StubServer): the live classes. Classic API: booking a live
 * class, its questions before class (list, ask). Chat host: the room's log (live/saveLog),
 * picture upload (common/upload, served back at the answered address), and the chat rooms of the
 * WebSocket. Seed data: stubserver/live.json; its classes start startsIn minutes from the server's
 * start and last minutes, so one is on air whenever the server runs. The home tab lists them too.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import org.java_websocket.WebSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class LiveRoutes implements StubServer.ChatRooms {

    private final StubServer server;
    /** The store, with live.json's liveClasses (and who booked them), liveQuestions and liveLogs. */
    private final JSONObject live;
    /** The members of the rooms: the "channel" message each client joined with. */
    private final Map<WebSocket, JSONObject> members = new ConcurrentHashMap<>();
    /** Forbid ends by room and nick name, in milliseconds; Long.MAX_VALUE: for ever. */
    private final Map<String, Long> forbidden = new ConcurrentHashMap<>();

    LiveRoutes(StubServer server) {
        this.server = server;
        live = server.store;
        live.putAll(JSON.parseObject(StubServer.read(LiveRoutes.class.getResourceAsStream("live.json"))));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (Object item : live.getJSONArray("liveClasses")) {
            JSONObject lesson = (JSONObject) item;
            long start = System.currentTimeMillis() + lesson.getLongValue("startsIn") * 60_000;
            lesson.put("starttime", format.format(new Date(start)));
            lesson.put("endtime", format.format(new Date(start + lesson.getLongValue("minutes") * 60_000)));
        }
        server.api("zhibo/livelist_yy.php", this::subscribe);
        server.api("yijianfankui/zb_tw_nei.php", this::questions);
        server.api("yijianfankui/zb_tw.php", this::ask);
        server.route("/live/saveLog", this::saveLog);
        server.route("/common/upload", this::upload);
        server.chatRooms(this);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private JSONObject find(String list, String key, Object value) {
        for (Object item : live.getJSONArray(list)) {
            if (String.valueOf(value).equals(((JSONObject) item).getString(key))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** HttpUtils.liveSubscrib: books the live class for the user, once. */
    private synchronized JSONObject subscribe(JSONObject p) {
        JSONObject lesson = find("liveClasses", "id", p.getString("videoid"));
        if (lesson == null || server.user(p.getString("username")) == null) {
            return StubServer.answer("0", "没有这个直播", null);
        }
        JSONArray reserved = lesson.getJSONArray("reserved");
        if (reserved.contains(p.getString("username"))) {
            return StubServer.answer("2", "已预约", null);
        }
        reserved.add(p.getString("username"));
        return StubServer.answer("1", "预约成功", null);
    }

    /** HttpUtils.getLiveComments: the user's questions on the live class with their answers. */
    private synchronized JSONObject questions(JSONObject p) {
        JSONObject user = server.user(p.getString("userName"));
        if (user == null || !user.getString("passwd").equals(p.getString("passWord"))) {
            return StubServer.answer("0", "请先登录", null);
        }
        JSONArray mine = new JSONArray();
        for (Object item : live.getJSONArray("liveQuestions")) {
            JSONObject q = (JSONObject) item;
            if (q.getString("video").equals(p.getString("zhiboid")) && q.getString("username").equals(user.getString("username"))) {
                mine.add(q);
            }
        }
        return StubServer.answer("1", "", mine.isEmpty() ? "" : mine.toJSONString());
    }

    /** HttpUtils.postLiveQuestion: a question of the user on a live class, without answer yet. */
    private synchronized JSONObject ask(JSONObject p) {
        String content = p.getString("content");
        if (server.user(p.getString("username")) == null || find("liveClasses", "id", p.getString("zhiboid")) == null
                || content == null || content.trim().isEmpty()) {
            return StubServer.answer("0", "提交失败", null);
        }
        JSONArray all = live.getJSONArray("liveQuestions");
        JSONObject q = new JSONObject();
        q.put("id", all.size() + 1);
        q.put("video", p.getString("zhiboid"));
        q.put("username", p.getString("username"));
        q.put("content", content);
        q.put("createtime", now());
        q.put("answer", "");
        q.put("admin_id", "");
        q.put("huitime", "");
        all.add(q);
        return StubServer.answer("1", "提交成功", null);
    }

    /** An answer of the chat host: {code, msg, body}; code "0" is success. */
    private static void chatAnswer(HttpExchange exchange, String code, String msg, String body) throws IOException {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("body", body);
        StubServer.send(exchange, 200, answer);
    }

    /**
     * HttpUtils.chatRoomSaveLog: without id a visit of the room starts and its id is the body;
     * with the id of a visit, the visit ends.
     */
    private synchronized void saveLog(HttpExchange exchange) throws IOException {
        JSONObject p = JSON.parseObject(StubServer.read(exchange.getRequestBody()));
        JSONArray logs = live.getJSONArray("liveLogs");
        if (p.getString("id") == null || p.getString("id").isEmpty()) {
            JSONObject log = new JSONObject();
            log.put("id", String.valueOf(logs.size() + 1));
            log.put("userId", p.getString("userId"));
            log.put("liveId", p.getString("liveId"));
            log.put("liveName", p.getString("liveName"));
            log.put("intime", now());
            logs.add(log);
            chatAnswer(exchange, "0", "ok", log.getString("id"));
            return;
        }
        JSONObject log = find("liveLogs", "id", p.getString("id"));
        if (log == null) {
            chatAnswer(exchange, "1", "没有这条记录", null);
            return;
        }
        log.put("outtime", now());
        chatAnswer(exchange, "0", "ok", log.getString("id"));
    }

    /**
     * HttpUtils.uploadPic: the multipart field "file" with "type" chartImage; the body is the
     * address where the picture is then served.
     */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9);
        String body = new String(StubServer.readBytes(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        String file = null, name = null, kind = null;
        for (String part : boundary == null ? new String[0] : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split), content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (head.contains("name=\"file\"") && head.contains("filename=\"")) {
                int at = head.indexOf("filename=\"") + 10;
                name = head.substring(at, head.indexOf('"', at)).replaceAll("[^A-Za-z0-9._-]", "_");
                file = content;
            } else if (head.contains("name=\"type\"")) {
                kind = content;
            }
        }
        if (file == null || file.isEmpty() || !"chartImage".equals(kind)) {
            chatAnswer(exchange, "1", "上传失败", null);
            return;
        }
        String path = "/uploads/chat/" + System.nanoTime() + "_" + name;
        byte[] bytes = file.getBytes(StandardCharsets.ISO_8859_1);
        server.route(path, get -> {
            get.getResponseHeaders().set("Content-Type", "image/*");
            get.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = get.getResponseBody()) {
                out.write(bytes);
            }
        });
        chatAnswer(exchange, "0", "ok", server.url() + path.substring(1));
    }

    private void send(WebSocket conn, JSONObject message) {
        if (conn.isOpen()) {
            conn.send(message.toJSONString());
        }
    }

    private void toRoom(String channel, WebSocket except, JSONObject message) {
        members.forEach((conn, member) -> {
            if (conn != except && channel.equals(member.getString("channel"))) {
                send(conn, message);
            }
        });
    }

    private void size(String channel) {
        JSONObject size = new JSONObject();
        size.put("type", "size");
        size.put("size", members.values().stream().filter(m -> channel.equals(m.getString("channel"))).count());
        toRoom(channel, null, size);
    }

    private boolean isForbidden(String channel, String nickName) {
        Long end = forbidden.get(channel + "\n" + nickName);
        return end != null && System.currentTimeMillis() <= end;
    }

    /**
     * The chat room: "channel" joins a room (the member hears whether it is forbidden, the room
     * its size); "msg" goes to the others of the room under the sender's name and type, unless
     * the sender is forbidden; "forbid" (time in ms, 999999999 and more: for ever) and "unforbid"
     * of a teacher (1), an administrator (3) or a super administrator (10) go to the whole room.
     */
    @Override
    public void message(WebSocket conn, String text) {
        JSONObject in = JSON.parseObject(text);
        JSONObject member = members.get(conn);
        String type = in.getString("type");
        if ("channel".equals(type)) {
            members.put(conn, in);
            JSONObject status = new JSONObject();
            status.put("type", "status");
            status.put("forbidden", isForbidden(in.getString("channel"), in.getString("nickName")));
            send(conn, status);
            size(in.getString("channel"));
            return;
        }
        if (member == null) {
            return;
        }
        String channel = member.getString("channel");
        JSONObject out = new JSONObject();
        out.put("type", type);
        if ("msg".equals(type)) {
            if (isForbidden(channel, member.getString("nickName"))) {
                out.put("type", "status");
                out.put("forbidden", true);
                send(conn, out);
                return;
            }
            out.put("msg", in.getString("msg"));
            out.put("nickName", member.getString("nickName"));
            out.put("userType", member.getIntValue("userType"));
            toRoom(channel, conn, out);
        } else if (("forbid".equals(type) || "unforbid".equals(type)) && Arrays.asList(1, 3, 10).contains(member.getIntValue("userType"))) {
            long time = in.getLongValue("time");
            String key = channel + "\n" + in.getString("nickName");
            if ("forbid".equals(type)) {
                forbidden.put(key, time >= 999999999 ? Long.MAX_VALUE : System.currentTimeMillis() + time);
            } else {
                forbidden.remove(key);
            }
            out.put("nickName", in.getString("nickName"));
            out.put("time", time);
            toRoom(channel, null, out);
        }
    }

    @Override
    public void leave(WebSocket conn) {
        JSONObject member = members.remove(conn);
        if (member != null) {
            size(member.getString("channel"));
        }
    }
}
