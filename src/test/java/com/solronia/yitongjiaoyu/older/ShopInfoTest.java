/*
 * Opens the shop info, buy dialog and buyer dialog screens with ids the test server knows, and
 * follows each purchase to where it leads. A course ends in an order with state "0" shown on
 * OrderInfoSureActivity, a book goes to BookBuyOrderInfoActivity, and the buyer dialog sends a
 * local broadcast. Before each test, logIn turns ButterKnife's click debounce back on and pauses
 * the choreographer, so animation frames advance only with the clock. next polls for the activity
 * a screen starts, and assertUnpaidOrderOnTheOrderScreen matches that intent against the newest
 * order in the server's store.
 */
package com.solronia.yitongjiaoyu.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.DialogActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.LiveClassDialogActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.BookBuyOrderInfoActivity;
import com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew;

import org.junit.Before;
import java.lang.reflect.Field;
import butterknife.internal.DebouncingOnClickListener;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import stubserver.TestServer;

/** Course and book shop info, the buy dialog: buying goes to an unpaid order on the order screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest {

    /**
     * The saved user name, and also the phone the buyer dialog test enters.
     */
    private static final String USER = "13800000001";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    @Before
    public void logIn() throws ReflectiveOperationException {
        // ButterKnife's click debounce is one static flag, switched on again by a post to the main
        // looper; a click at the end of an earlier test can leave it off for this one
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // animations take their time and frames come with the clock, as on a device: the shop
        // info's alpha blink repeats for ever and its loading pulse restarts itself when it ends
        ValueAnimator.setDurationScale(1f);
        // With frames paused, idle() does not keep stepping the endless animations; they advance
        // only as idleFor moves the clock, as the course test's 100 ms does.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, USER);
        SharedpreferencesUtil.savePassword(context, "yt123456");
    }

    private static Intent next(Activity activity) {
        // A one-element array lets the lambda keep what it found; getNextStartedActivity removes
        // the intent it returns, so one call both tests and captures it.
        Intent[] started = new Intent[1];
        TestServer.waitFor("next screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void assertUnpaidOrderOnTheOrderScreen(Intent order, String classid) {
        JSONArray orders = server.store.getJSONArray("orders");
        // The newest order is taken to be the one just placed; orders from earlier tests stay in
        // the store.
        JSONObject last = orders.getJSONObject(orders.size() - 1);
        assertEquals(OrderInfoSureActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(last.getString("orderid"), order.getStringExtra("order_id"));
        assertEquals(classid, last.getString("classid"));
        // State "0" marks the order unpaid.
        assertEquals("0", last.getString("state"));
        assertEquals("王同学", order.getStringExtra("name"));
    }

    @Test
    public void courseInfoOfCourse501ShowsTheOldStudentPriceAndBuysToAnUnpaidOrder() {
        Activity shop = Robolectric.buildActivity(ShopClassInfoActivityNew.class,
                new Intent().putExtra("clsid", "501").putExtra("typeid", "1")).setup().get();
        TextView title = shop.findViewById(R.id.class_title);
        TestServer.waitFor("course info", () -> title.getText().length() > 0);
        assertEquals("法硕联考全程班", title.getText().toString());
        // Current price 1980 and old-student price 1780 come from course 501's record on the
        // server.
        assertEquals("￥1980", ((TextView) shop.findViewById(R.id.xianjia)).getText().toString());
        assertEquals("￥1780", ((TextView) shop.findViewById(R.id.old_price)).getText().toString());
        // 100 ms of clock lets the paused choreographer deliver frames, so the animated views are
        // drawn before assertShown checks them.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        TestServer.assertShown(title, shop.findViewById(R.id.xianjia), shop.findViewById(R.id.old_price_title), shop.findViewById(R.id.old_price),
                shop.findViewById(R.id.consult), shop.findViewById(R.id.buy));
        shop.findViewById(R.id.buy).performClick();
        assertUnpaidOrderOnTheOrderScreen(next(shop), "501");
    }

    @Test
    public void bookInfoGoesToTheBookOrder() {
        // clsid 6 with typeid 2 makes the same screen show a book instead of a course.
        Activity shop = Robolectric.buildActivity(ShopClassInfoActivityNew.class,
                new Intent().putExtra("clsid", "6").putExtra("typeid", "2")).setup().get();
        TextView title = shop.findViewById(R.id.class_title);
        TestServer.waitFor("book info", () -> title.getText().length() > 0);
        shop.findViewById(R.id.buy).performClick();
        // lets ButterKnife's click debounce enable clicks again
        shadowOf(Looper.getMainLooper()).idle();
        Intent book = shadowOf(shop).getNextStartedActivity();
        assertEquals(BookBuyOrderInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("法硕真题解析", book.getStringExtra("bookname"));
        // The old price is handed on as a string extra.
        assertEquals("48", book.getStringExtra("oldprice"));
    }

    @Test
    public void buyDialogOrdersTheClass() {
        Activity dialog = Robolectric.buildActivity(LiveClassDialogActivity.class, new Intent().putExtra("classid", "501")).setup().get();
        TextView title = dialog.findViewById(R.id.class_title);
        TestServer.waitFor("class info", () -> title.getText().length() > 0);
        // the buyer's details come in an answer of their own, which the buy button checks
        TestServer.waitFor("buyer's details", () -> ReflectionHelpers.getField(dialog, "userInfoBean") != null);
        assertEquals("课程介绍", ((TextView) dialog.findViewById(R.id.class_feature)).getText().toString());
        dialog.findViewById(R.id.sub_buy_live_class).performClick();
        assertUnpaidOrderOnTheOrderScreen(next(dialog), "501");
    }

    @Test
    public void buyerDialogHandsTheBuyerToTheShopInfo() {
        Intent[] got = new Intent[1];
        // Registered before the dialog is built, so the broadcast can't be sent before anyone
        // listens.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0] = intent;
            }
        }, new IntentFilter(ShopClassInfoActivityNew.GET_INFO_SUCCESS));
        Activity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        ((EditText) dialog.findViewById(R.id.et_username)).setText("王同学");
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(USER);
        dialog.findViewById(R.id.sub_userinfo).performClick();
        TestServer.waitFor("buyer", () -> got[0] != null);
        // completion true and the phone number tell the shop info that the buyer's details are
        // complete; the phone is also saved as the buy user phone.
        assertTrue(got[0].getBooleanExtra("completion", false));
        assertEquals(USER, got[0].getStringExtra("phonenumber"));
        assertEquals(USER, SharedpreferencesUtil.getBuyUserPhone(dialog));
    }
}
