/*
 * Opens the share sheet for a live class and taps its WeChat and QQ targets. The WeChat SDK cannot
 * hand the request to an app here. The test therefore checks the SDK's failure log, the failure
 * toast, and that the sheet finishes. The QQ tap must close its sheet too.
 */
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a live class: the WeChat SDK's request, refused here (no WeChat app), and the QQ stand-in's cancel reach the screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    /**
     * Each tap finishes the sheet it was made on, so every target gets a fresh sheet from this
     * helper.
     */
    private static ShareDialogActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity.class)
                .putExtra("type", "2").putExtra("url", "zhibo/301").putExtra("title", "张老师").putExtra("summary", "法硕刑法直播课");
        return Robolectric.buildActivity(ShareDialogActivity.class, intent).setup().get();
    }

    @Test
    public void weChatRequestRefusedWithoutItsAppFailsAndQqCancelsBothClosingTheSheet() {
        ShareDialogActivity weChat = open();
        weChat.findViewById(R.id.iv2).performClick();
        // The failure is posted to the main looper, so the looper must run before the log and the
        // toast are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(weChat.isFinishing());

        ShareDialogActivity qq = open();
        qq.findViewById(R.id.iv4).performClick();
        assertTrue(qq.isFinishing());
    }
}
