/*
 * Part of the stand-in server (see StubServer): offline downloads of the classic app. The lesson
 * videos of the player's chapters (store "player") below /vod/VID.mp4, and whether the courses of
 * the user's downloads may still be studied: bought by the user and not past their finish date.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

class DownloadRoutes {

    private final StubServer server;

    DownloadRoutes(StubServer server) {
        this.server = server;
        server.api("api_new/download.php", this::valid);
        for (Object c : player("chapters")) {
            for (Object l : ((JSONObject) c).getJSONArray("class")) {
                String vid = ((JSONObject) l).getString("vid");
                byte[] video = video(vid);
                server.route("/vod/" + vid + ".mp4", exchange -> StubServer.sendBytes(exchange, "video/mp4", video));
            }
        }
    }

    private JSONArray player(String name) {
        return server.store.getJSONObject("player").getJSONArray(name);
    }

    /** Stands for the video file of a lesson: 256 KiB that name it. */
    static byte[] video(String vid) {
        byte[] name = ("video " + vid + "\n").getBytes();
        byte[] video = new byte[256 * 1024];
        for (int i = 0; i < video.length; i++) {
            video[i] = name[i % name.length];
        }
        return video;
    }

    /** HttpUtils.checkValid: for each course title, is_study 1 while the user may study it. */
    private JSONObject valid(JSONObject p) {
        String user = p.getString("username");
        JSONArray titles = p.getJSONArray("title");
        if (server.user(user) == null || titles == null) {
            return StubServer.answer("0", "请先登录", null);
        }
        JSONArray found = new JSONArray();
        for (Object title : titles) {
            int study = 0;
            for (Object o : player("courses")) {
                JSONObject course = (JSONObject) o;
                if (course.getString("title").equals(title) && course.getJSONArray("users").contains(user)
                        && !LocalDate.parse(course.getString("finishtime")).isBefore(LocalDate.now())) {
                    study = 1;
                }
            }
            JSONObject item = new JSONObject();
            item.put("title", title);
            item.put("is_study", study);
            found.add(item);
        }
        return StubServer.answer("1", "", found);
    }
}
