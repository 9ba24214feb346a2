package com.solronia.yitongjiaoyu.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.TestServer;

/** The live class detail: booking a live class that starts later, kept on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    @Test
    public void bookingALaterLiveClass() throws Exception {
        SharedpreferencesUtil.saveUserName(RuntimeEnvironment.getApplication(), "13800000001");
        SharedpreferencesUtil.savePassword(RuntimeEnvironment.getApplication(), "yt123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("id", "301").putExtra("title", "法硕刑法直播课").putExtra("videotype", "1").putExtra("typeid", "1")
                .putExtra("reserve", "0").putExtra("starttime", "2030-06-01 19:00:00").putExtra("endtime", "2030-06-01 21:00:00")
                .putExtra("teacher", "张老师").putExtra("jianjie", "刑法总论").putExtra("body", "").putExtra("price", "0");
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        TextView state = detail.findViewById(R.id.state_btn);
        assertEquals("立即预约", state.getText().toString());
        TestServer.assertShown(state, detail.findViewById(R.id.live_title), detail.findViewById(R.id.viewPager));

        state.performClick();
        QuestionFragmentTest.await(() -> "已预约".equals(state.getText().toString()));
        assertEquals("已预约", state.getText().toString());
        assertTrue(server.store.getJSONArray("liveClasses").getJSONObject(0).getJSONArray("reserved").contains("13800000001"));
    }
}
