/*
 * Tests buying a course with Robolectric against the shared StubServer, checking both the screens
 * and the server's stored orders. The transfer test opens BuyClassActivity and compares the order
 * number it shows with the last stored order. The in-app tests create an order through HttpUtils
 * and confirm it on OrderInfoSureActivity. A local broadcast receiver catches the payment intent
 * in paid, and the tests check its extras and that the stored order stays unpaid.
 */
package com.solronia.yitongjiaoyu.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubserver.StubServer;
import stubserver.TestServer;
import static stubserver.TestServer.assertShown;
import static stubserver.TestServer.waitFor;

import java.lang.ref.Reference;

/** Buying a course: by bank transfer, and in the app (order confirmed, payment data, unpaid). */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {

    private static final String USER = "13800000001";
    private static StubServer server;
    /**
     * paid holds the last broadcast caught by confirm. JUnit makes a new instance for each test
     * method, so paid starts null and the wait in confirm waits for this test's broadcast.
     */
    private Intent paid;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is kept in a static field because lastOrder and the URL check read its store
        // and address.
        server = TestServer.get();
    }

    @Before
    public void logIn() {
        // The user name is saved before each test so the screens act as that user; the stored
        // orders are expected to carry the same name.
        SharedpreferencesUtil.saveUserName(RuntimeEnvironment.getApplication(), USER);
    }

    /**
     * Returns the most recently appended order. It must follow an order's creation: with an empty
     * list the index is -1 and the lookup fails.
     */
    private static JSONObject lastOrder() {
        JSONArray orders = server.store.getJSONArray("orders");
        return orders.getJSONObject(orders.size() - 1);
    }

    @Test
    public void transferOrderShowsTheNewOrderNumber() {
        Activity activity = Robolectric.buildActivity(BuyClassActivity.class,
                new Intent().putExtra("lid", "502").putExtra("price", "¥980")).setup().get();
        TextView orderNumber = activity.findViewById(R.id.order_number);
        // The order number is filled in once the server replies, so the test polls until the text
        // is non-empty.
        waitFor(() -> orderNumber.getText().length() > 0);
        JSONObject order = lastOrder();
        assertEquals(order.getString("orderid"), orderNumber.getText().toString());
        assertEquals("法硕冲刺密训班", ((TextView) activity.findViewById(R.id.class_info)).getText().toString());
        assertEquals("¥980", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertEquals(USER, order.getString("username"));
        assertEquals("0", order.getString("state"));
        // Idling lets layout finish before assertShown checks visibility.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(orderNumber, activity.findViewById(R.id.class_info), activity.findViewById(R.id.money),
                activity.findViewById(R.id.wechat_pay), activity.findViewById(R.id.zhifubao_pay));
    }

    /** The order as the course detail makes it, confirmed on the order screen of the course (type 6). */
    private Activity confirm(String payAction, boolean alipay) {
        // A one-element array lets the lambda write the order number out of the callback.
        String[] ordernum = new String[1];
        HttpUtils.ICommonResult callback = (tag, result) -> ordernum[0] = JSONObject.parseObject(result.getData()).getString("ordernum");
        HttpUtils.setICommonResult(callback);
        // Requests an order for course 501 with the user in both account arguments; the callback
        // above records the ordernum of the reply.
        HttpUtils.getPayOrderInfo("order", "501", USER, USER, "", "王同学");
        waitFor(() -> ordernum[0] != null);
        // The fence keeps callback strongly reachable until after the wait, so it cannot be
        // cleared before the reply arrives.
        Reference.reachabilityFence(callback); // HttpUtils holds its callback softly
        // The receiver is registered before the confirm click, so the broadcast for payAction
        // cannot be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                paid = intent;
            }
        }, new IntentFilter(payAction));
        // order_id carries the number just created; true_price 1980 is the value later expected
        // back as realyPrice.
        Activity activity = Robolectric.buildActivity(OrderInfoSureActivity.class, new Intent()
                .putExtra("type", "6").putExtra("order_id", ordernum[0]).putExtra("class_title", "法硕联考全程班")
                .putExtra("lid", "501").putExtra("true_price", "1980")).setup().get();
        ((RadioButton) activity.findViewById(alipay ? R.id.pay_type_alipay : R.id.pay_type_weixin)).setChecked(true);
        activity.findViewById(R.id.sub_sureinfo).performClick();
        // confirm returns only after the broadcast has arrived and paid is set.
        waitFor(() -> paid != null);
        return activity;
    }

    @Test
    public void alipayGetsThePaymentDataAndTheOrderStaysUnpaid() {
        Activity activity = confirm("ClassDetailActivity_pay", true);
        assertEquals("zhifubao", paid.getStringExtra("zhifutype"));
        assertEquals(lastOrder().getString("orderid"), paid.getStringExtra("out_trade_no"));
        assertEquals("stand-in-partner", paid.getStringExtra("mch_id"));
        assertEquals("1980", paid.getStringExtra("realyPrice"));
        // The screen finishes once it has handed off the payment data, while the stored order
        // keeps state 0.
        assertTrue(activity.isFinishing());
        assertEquals("0", lastOrder().getString("state"));
    }

    @Test
    public void weChatWithoutTheAppOpensTheH5PageOfTheOrder() {
        confirm("ClassDetailActivity_pay_H5", false);
        String url = paid.getStringExtra("url");
        // The expected address is the server's url() followed by "h5pay?ordernum=" and the new
        // order's id.
        assertEquals(server.url() + "h5pay?ordernum=" + lastOrder().getString("orderid"), url);
        Activity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("title", "微信支付").putExtra("url", url)).setup().get();
        assertEquals("微信支付", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The WebView shadow records the last URL passed to loadUrl, so this shows the page was
        // loaded with the order's address.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
