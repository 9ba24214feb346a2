package com.solronia.yitongjiaoyu.baselibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solronia.yitongjiaoyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a live class: WeChat and QQ are not rebuilt; their outcome reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private static ShareDialogActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity.class)
                .putExtra("type", "2").putExtra("url", "zhibo/301").putExtra("title", "张老师").putExtra("summary", "法硕刑法直播课");
        return Robolectric.buildActivity(ShareDialogActivity.class, intent).setup().get();
    }

    @Test
    public void weChatWithoutItsAppFailsAndQqCancelsBothClosingTheSheet() {
        ShareDialogActivity weChat = open();
        weChat.findViewById(R.id.iv2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(weChat.isFinishing());

        ShareDialogActivity qq = open();
        qq.findViewById(R.id.iv4).performClick();
        assertTrue(qq.isFinishing());
    }
}
