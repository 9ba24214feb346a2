/*
 * Part of the stand-in server (see StubServer): offline downloads of the classic app. The lesson
 * videos of the player's chapters (store "player") below /vod/VID.mp4, and whether the courses of
 * the user's downloads may still be studied: bought by the user and not past their finish date.
 * A video's information (the lesson's title) is at /vod/GetPlayInfo?VideoId=VID, as the video
 * service gives it to the player SDK.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.LocalDate;

class DownloadRoutes {

    private final StubServer server;

    DownloadRoutes(StubServer server) {
        this.server = server;
        server.api("api_new/download.php", this::valid);
        server.route("/vod/GetPlayInfo", this::playInfo);
        for (Object c : player("chapters")) {
            for (Object l : ((JSONObject) c).getJSONArray("class")) {
                String vid = ((JSONObject) l).getString("vid");
                String[] length = ((JSONObject) l).getString("timelength").split(":"); // minutes:seconds
                byte[] video = video(vid, Integer.parseInt(length[0]) * 60 + Integer.parseInt(length[1]));
                server.route("/vod/" + vid + ".mp4", exchange -> StubServer.sendBytes(exchange, "video/mp4", video));
            }
        }
    }

    private JSONArray player(String name) {
        return server.store.getJSONObject("player").getJSONArray(name);
    }

    /**
     * Stands for the video file of a lesson: 256 KiB that begin as an MP4 does, with the movie
     * header (moov/mvhd) that gives its length in seconds, and name it in the rest (a free box).
     */
    static byte[] video(String vid, int seconds) {
        byte[] name = ("video " + vid + "\n").getBytes();
        ByteBuffer video = ByteBuffer.allocate(256 * 1024);
        video.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        video.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(seconds * 1000).putInt(0x10000).putShort((short) 0x100).put(new byte[70]).putInt(2);
        video.putInt(video.remaining()).put("free".getBytes());
        while (video.hasRemaining()) {
            video.put(name[video.position() % name.length]);
        }
        return video.array();
    }

    /** The video service's information of the lesson whose vid is VideoId: its title; 404 for an unknown vid. */
    private void playInfo(HttpExchange exchange) throws IOException {
        String vid = StubServer.form(exchange).get("VideoId");
        for (Object c : player("chapters")) {
            for (Object l : ((JSONObject) c).getJSONArray("class")) {
                if (((JSONObject) l).getString("vid").equals(vid)) {
                    StubServer.send(exchange, 200, new JSONObject().fluentPut("VideoBase", new JSONObject()
                            .fluentPut("VideoId", vid).fluentPut("Title", ((JSONObject) l).getString("title"))));
                    return;
                }
            }
        }
        StubServer.send(exchange, 404, new JSONObject().fluentPut("Code", "InvalidVideo.NotFound"));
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
