/*
 * Drives LiveWebActivity for room 301 against the shared test server, with extra WebSocket clients
 * joining the same chat channel to send and record messages. join opens a raw client that
 * announces itself on the channel, and enter saves the login user in SharedpreferencesUtil and
 * launches the activity. await polls a condition while draining the main looper, so callbacks the
 * activity posts from its network threads actually run. lines and collect read the chat list back
 * as rendered text, and say types a message and presses send. After each test, leave closes every
 * client and destroys the activity unless the test already did.
 */
package com.solronia.yitongjiaoyu.mycourse.liveplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.TestServer;

/** The live room: its log, the chat between two clients of the room, forbid, and a picture. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * Shared by all tests of the class; its store is read to check the visit log, and its url to
     * check where uploaded pictures are served from.
     */
    private static StubServer server;
    /**
     * Every client opened by join in the current test; leave closes them all so no leftover
     * channel member raises the member count another test waits for.
     */
    private final List<WebSocketClient> clients = new ArrayList<>();
    /**
     * Set only by enter, and leave dereferences it without a null check, so every test must call
     * enter.
     */
    private ActivityController<LiveWebActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    @After
    public void leave() throws Exception {
        clients.forEach(WebSocketClient::close);
        // The first test destroys the activity itself so the server records the exit, and a second
        // destroy is skipped here.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 seconds; on timeout it returns quietly, so a
        // timeout surfaces as the caller's following assertion failing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Another client of room 301; what it hears goes into heard. */
    private WebSocketClient join(String nickName, int userType, List<JSONObject> heard) throws Exception {
        // The client announces itself on channel 301 with the given userType and nickName as soon
        // as it opens; students join with -1, and the forbid test joins with 1.
        WebSocketClient client = new WebSocketClient(new URI(Constants.URL_CHAT_WS)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                send("{\"type\":\"channel\",\"channel\":\"301\",\"userType\":" + userType + ",\"nickName\":\"" + nickName + "\"}");
            }

            @Override
            public void onMessage(String message) {
                // onMessage runs on the client's own thread, which is why every caller passes a
                // CopyOnWriteArrayList that the test thread can stream over safely.
                heard.add(JSON.parseObject(message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        clients.add(client);
        // Blocks until the handshake completes, so the client is open before the activity is
        // launched.
        client.connectBlocking();
        return client;
    }

    private LiveWebActivity enter(String surname) {
        // This phone number is what the server records as userId in the visit log, as the first
        // test asserts.
        SharedpreferencesUtil.saveUserName(RuntimeEnvironment.getApplication(), "13800000001");
        // The surname extra is the nickname the activity uses in the channel; the id picks room
        // 301.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWebActivity.class)
                .putExtra("id", "301").putExtra("title", "法硕刑法直播课").putExtra("type", "localSource")
                .putExtra("playurl", "live/301.m3u8").putExtra("surname", surname);
        // setup runs create, start, resume and visible, so the activity's chat connection and
        // visit log request begin here.
        controller = Robolectric.buildActivity(LiveWebActivity.class, intent).setup();
        return controller.get();
    }

    /** The lines of the chat list as shown: name and text. */
    private static List<String> lines(Activity room) {
        RecyclerView list = room.findViewById(R.id.recycler_view);
        // Without an exact measure and layout the RecyclerView attaches no rows, and getChildCount
        // would stay 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<String> lines = new ArrayList<>();
        // Only rows the layout attached are read, so items beyond the 3000-pixel height would be
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder line = new StringBuilder();
            collect(list.getChildAt(i), line);
            lines.add(line.toString());
        }
        return lines;
    }

    /**
     * Depth-first, appending every TextView's text with no separator, so any separator in a line
     * must come from the views themselves.
     */
    private static void collect(View view, StringBuilder line) {
        if (view instanceof TextView) {
            line.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }

    private static void say(Activity room, String text) {
        ((EditText) room.findViewById(R.id.edit_text)).setText(text);
        room.findViewById(R.id.emotion_send).performClick();
    }

    @Test
    public void twoClientsOfTheRoomSeeEachOthersMessagesAndTheVisitIsLogged() throws Exception {
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        WebSocketClient classmate = join("李同学", -1, heard);
        LiveWebActivity room = enter("王同学");
        TextView chatTab = room.findViewById(R.id.chat);
        // The chat tab shows the channel's member count; 2 means both the classmate and the
        // activity have joined before anyone speaks.
        await(() -> "聊天(2)".equals(chatTab.getText().toString()));
        assertEquals("聊天(2)", chatTab.getText().toString());

        say(room, "大家好");
        // The classmate also hears size and other frames, so only a type msg frame counts.
        await(() -> heard.stream().anyMatch(m -> "msg".equals(m.getString("type"))));
        JSONObject got = heard.stream().filter(m -> "msg".equals(m.getString("type"))).findFirst().get();
        assertEquals("大家好", got.getString("msg"));
        // The relayed message carries the surname extra as nickName, so the sender's joined name
        // is attached to it.
        assertEquals("王同学", got.getString("nickName"));

        // Sent with no nickName; the room still shows the name the classmate joined with. The
        // room's own message appears under a fixed label instead of its surname.
        classmate.send("{\"type\":\"msg\",\"msg\":\"你好[微笑]\"}");
        await(() -> lines(room).size() > 1);
        assertEquals(List.of("我:大家好", "李同学:你好[微笑]"), lines(room));

        JSONArray logs = server.store.getJSONArray("liveLogs");
        JSONObject log = logs.getJSONObject(logs.size() - 1); // this visit: other tests of the run visit rooms too
        assertEquals("301", log.getString("liveId"));
        assertEquals("13800000001", log.getString("userId"));
        // The test relies on log being the live object in the server's store, so the outtime key
        // written when the activity leaves shows up on it while polling.
        controller.pause().stop().destroy();
        await(() -> log.containsKey("outtime"));
        assertTrue(log.containsKey("outtime"));
    }

    @Test
    public void backLeavesTheRoom() {
        LiveWebActivity room = enter("王同学");
        // A full press, down then up, as a device delivers it.
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aForbiddenSpeakerIsRefused() throws Exception {
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        WebSocketClient teacher = join("张老师", 1, heard);
        LiveWebActivity room = enter("赵同学");
        // Waits for a size frame reporting 2 so the student is in the channel before the forbid
        // naming them is sent.
        await(() -> heard.stream().anyMatch(m -> "size".equals(m.getString("type")) && m.getIntValue("size") == 2));

        // time is in milliseconds: 600000 / 60000 = 10, the minute count in the notice line the
        // room is expected to show.
        teacher.send("{\"type\":\"forbid\",\"nickName\":\"赵同学\",\"time\":600000}");
        await(() -> lines(room).contains("您被禁言10分钟"));
        // The notice is the only chat line; the forbid itself adds no other row.
        assertEquals(List.of("您被禁言10分钟"), lines(room));

        say(room, "我能说话吗");
        // The refusal happens in the activity with a toast giving the time left.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您被禁言,还有"));
        // An absence can't be polled for, so a fixed 300 ms gives any relayed message time to
        // arrive before noneMatch is checked.
        Thread.sleep(300);
        assertTrue(heard.stream().noneMatch(m -> "msg".equals(m.getString("type"))));
    }

    @Test
    public void aPictureGoesUpToTheChatHostAndToTheRoom() throws Exception {
        List<JSONObject> heard = new CopyOnWriteArrayList<>();
        join("李同学", -1, heard);
        LiveWebActivity room = enter("王同学");
        await(() -> heard.stream().anyMatch(m -> "size".equals(m.getString("type")) && m.getIntValue("size") == 2));

        // A real 40x30 PNG in the cache directory, so the upload has actual bytes to send.
        File picture = new File(room.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatRoomFragment chat = (ChatRoomFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChatRoomFragment).findFirst().get();
        // Delivered straight to the chat fragment as if a picker had returned this file's URI with
        // RESULT_OK.
        chat.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> heard.stream().anyMatch(m -> "msg".equals(m.getString("type"))));
        String msg = heard.stream().filter(m -> "msg".equals(m.getString("type"))).findFirst().get().getString("msg");
        // The message has the form [image:URL]; the URL must point under the server's
        // uploads/chat/ path.
        assertTrue(msg, msg.startsWith("[image:" + server.url() + "uploads/chat/"));
        // substring(7, length - 1) drops the 7 characters of "[image:" and the closing bracket,
        // leaving only the URL.
        URL served = new URL(msg.substring(7, msg.length() - 1));
        // Fetching the URL proves the file was stored and served, not only named.
        assertTrue(served.openStream().readAllBytes().length > 0);
    }
}
