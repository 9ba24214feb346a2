/*
 * Calls HttpUtils.login the way the login screen does and checks the CommonResult returned for a
 * right password, a wrong one and an unknown user. The login helper installs a callback that keeps
 * only the answer tagged LoginActivity1. It then starts the request and polls, running the main
 * looper, until that answer arrives. Codes 1, 3 and 2 mark success, wrong password and unknown
 * user, as the assertions show.
 */
package com.solronia.yitongjiaoyu.baselibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.TestServer;

import java.lang.ref.Reference;

/** Logging in through HttpUtils.login as LoginActivity calls it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    private static CommonResult login(String username, String password) throws InterruptedException {
        // One-element arrays let the lambda store its results while the captured variables stay
        // effectively final.
        final CommonResult[] answer = new CommonResult[1];
        final boolean[] done = new boolean[1];
        HttpUtils.ICommonResult callback = (tag, result) -> {
            // Answers carrying any other tag are ignored.
            if (tag.equals("LoginActivity1")) {
                answer[0] = result;
                done[0] = true;
            }
        };
        HttpUtils.setICommonResult(callback);
        HttpUtils.login("LoginActivity1", username, password, CommonUtils.getImei(RuntimeEnvironment.getApplication()));
        // Waits up to 500 rounds of 20 ms, about 10 seconds, idling the main looper each round so
        // a result posted to it reaches the callback.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Reference.reachabilityFence(callback); // HttpUtils holds its callback softly
        // A timeout leaves answer[0] null and fails here, rather than later on a null result.
        assertNotNull("no answer from the server", answer[0]);
        return answer[0];
    }

    @Test
    public void rightPasswordGivesTheUserWrongOneTheServersMessage() throws Exception {
        CommonResult ok = login("13800000001", "yt123456");
        assertEquals("1", ok.getCode());
        assertEquals("王同学", ok.getData1());
        assertEquals("../uploads/userIcons/touxiang.jpg", ok.getData());
        // The server echoes the device id sent with the login back as macid.
        assertEquals(CommonUtils.getImei(RuntimeEnvironment.getApplication()), ok.getMacid());

        CommonResult wrong = login("13800000001", "wrong-password");
        assertEquals("3", wrong.getCode());
        assertEquals("密码不正确", wrong.getMessage());
    }

    @Test
    public void unknownUserIsRefused() throws Exception {
        CommonResult refused = login("13899999999", "yt123456");
        assertEquals("2", refused.getCode());
        assertEquals("用户不存在", refused.getMessage());
    }
}
