// Stand-in for the school's MVVM JSON API (the server cannot be had): whether a downloaded lesson
// may still be watched, and the user's orders (unpaid ones can be cancelled; nothing pays an order).
// Data: mvvm-downloads.json (orders, an expired course), the courses of mvvm-seed.json and the
// catalogue of mvvm-courses.json (both held by MvvmApi): a lesson's course is the bought course
// (commodity) whose catalogue holds the lesson.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

class MvvmDownloadRoutes {

    private final StubServer server;
    private final JsonObject data;
    /** The courses by id: MvvmApi's (mvvm-seed.json) and this area's own. */
    private final JsonObject courses = new JsonObject();

    MvvmDownloadRoutes(StubServer server) {
        this.server = server;
        data = json("/stubserver/mvvm-downloads.json");
        for (JsonElement c : server.mvvm.courses) {
            courses.add(c.getAsJsonObject().get("id").getAsString(), c);
        }
        for (JsonElement c : data.getAsJsonArray("courses")) {
            courses.add(c.getAsJsonObject().get("id").getAsString(), c);
        }
        server.mvvm.route("course/videoStatus", this::videoStatus);
        server.mvvm.route("order/list", this::orders);
        server.mvvm.route("order/close", this::close);
    }

    private static JsonObject json(String name) {
        try (InputStream in = MvvmDownloadRoutes.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** status true while the lesson's course is the user's and not past its finish date. */
    private synchronized JsonObject videoStatus(HttpExchange exchange, JsonObject body) {
        String username = server.mvvm.sessionUser(exchange);
        if (username == null) return MvvmApi.result(0, "请先登录", JsonNull.INSTANCE);
        String commodity = server.mvvm.commodityOf.apply(MvvmApi.text(body, "coursewareId"));
        if (commodity != null && courses.has(commodity)) {
            JsonObject course = courses.getAsJsonObject(commodity);
            boolean valid = course.getAsJsonArray("owners").contains(new com.google.gson.JsonPrimitive(username))
                    && !LocalDate.parse(course.get("finishtime").getAsString()).isBefore(LocalDate.now());
            JsonObject answer = new JsonObject();
            answer.addProperty("status", valid);
            return MvvmApi.result(1, "ok", answer);
        }
        return MvvmApi.result(0, "没有该课程", JsonNull.INSTANCE);
    }

    /** The user's orders: type "1" the unpaid, "2" the paid ones. */
    private synchronized JsonObject orders(HttpExchange exchange, JsonObject body) {
        String username = server.mvvm.sessionUser(exchange);
        if (username == null) return MvvmApi.result(0, "请先登录", JsonNull.INSTANCE);
        boolean paid = MvvmApi.text(body, "type").equals("2");
        JsonArray list = new JsonArray();
        for (JsonElement o : data.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            if (order.get("owner").getAsString().equals(username) && order.get("status").getAsBoolean() == paid) {
                JsonObject item = order.deepCopy();
                item.remove("owner");
                list.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("info", data.get("info"));
        answer.add("list", list);
        return MvvmApi.result(1, "ok", answer);
    }

    /** Cancels (removes) one of the user's unpaid orders. */
    private synchronized JsonObject close(HttpExchange exchange, JsonObject body) {
        String username = server.mvvm.sessionUser(exchange);
        if (username == null) return MvvmApi.result(0, "请先登录", JsonNull.INSTANCE);
        JsonArray orders = data.getAsJsonArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            JsonObject order = orders.get(i).getAsJsonObject();
            if (!order.get("oid").getAsString().equals(MvvmApi.text(body, "id")) || !order.get("owner").getAsString().equals(username)) continue;
            if (order.get("status").getAsBoolean()) return MvvmApi.result(0, "已支付的订单不能取消", JsonNull.INSTANCE);
            orders.remove(i);
            return MvvmApi.result(1, "取消成功", new JsonObject());
        }
        return MvvmApi.result(0, "订单不存在", JsonNull.INSTANCE);
    }
}
