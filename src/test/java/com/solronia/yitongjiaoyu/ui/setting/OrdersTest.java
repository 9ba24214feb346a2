/*
 * Drives the order screens and the video study history under Robolectric against the StubServer
 * from TestServer.get(). Each test checks both what the screens show and what the server's JSON
 * store records. Before each test, logIn saves the login in shared preferences and gives the
 * server user the macid the app computes on this device. Tests start screens with
 * Robolectric.buildActivity, take the intents the app launches through nextStarted, and read
 * orders back from the store through order. TestServer.waitFor polls until asynchronous replies
 * have reached the views.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.ui.BookOrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AliVideoPlayerActivity;
import com.solronia.yitongjiaoyu.mycourse.ui.studyhistory.HistoryOfVideoStudy;
import com.solronia.yitongjiaoyu.ui.BookBuyOrderInfoActivity;
import com.solronia.yitongjiaoyu.ui.course.ClassDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.TestServer;

/** The orders screens of the my tab and the video study history, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The server user that logIn saves before every test; the video history test then switches the
     * saved name to a different user.
     */
    private static final String USER = "13800000001";
    private static StubServer server;
    /**
     * A field rather than a local because the waitFor lambda in nextStarted assigns it on every
     * poll.
     */
    private Intent started;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    @Before
    public void logIn() {
        Context app = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(app, USER);
        SharedpreferencesUtil.savePassword(app, "yt123456");
        // The device id is fixed before CommonUtils.getImei runs, so the macid stored on the
        // server comes from the same settings the app reads later in the test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "orders-test-device");
        server.user(USER).put("macid", CommonUtils.getImei(app));
    }

    private Intent nextStarted(Class<?> screen) {
        // getNextStartedActivity removes each intent it returns, so intents for other screens are
        // consumed and dropped until one names the wanted class. It returns null while nothing new
        // has started, which keeps the wait polling.
        TestServer.waitFor(screen.getSimpleName() + " started", () -> {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && screen.getName().equals(started.getComponent().getClassName());
        });
        return started;
    }

    private static JSONObject order(String orderid) {
        // A linear search of the server's "orders" array. It returns null when no order has that
        // id.
        for (Object o : server.store.getJSONArray("orders")) {
            if (orderid.equals(((JSONObject) o).getString("orderid"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The order list's row of the order, once the list shows it, scrolled to as a user does. */
    private static View row(RecyclerView list, String orderid) {
        // A one-element array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        TestServer.waitFor("the row of " + orderid, () -> {
            // Only the children attached at this moment are checked. Off-screen rows are recycled
            // and have no view to match.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView id = list.getChildAt(i).findViewById(R.id.orderid_tv);
                if (orderid.equals(id.getText().toString())) {
                    found[0] = list.getChildAt(i);
                }
            }
            // If the row is missing and the list can still scroll down, each poll moves half a
            // list height. For a list 800 px high that is 400 px. At the bottom the list jumps
            // back to the top, so the next poll searches again from the start until the row
            // appears.
            if (found[0] == null && list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else if (found[0] == null) {
                list.scrollToPosition(0);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void coursesBoughtInTheCourseTabAreListedOneCancelledTheOtherPaidAgainUnpaid() {
        // The branch id is saved before the course detail screen is built.
        SharedpreferencesUtil.saveBranchID(RuntimeEnvironment.getApplication(), "1");
        String[] bought = new String[2];
        // Buying lesson 501 twice creates two separate orders, one for each half of the test.
        for (int i = 0; i < 2; i++) {
            Activity detail = Robolectric.buildActivity(ClassDetailActivity.class, new Intent().putExtra("lid", "501")).setup().get();
            TextView title = detail.findViewById(R.id.title);
            // Buy is clicked only after the course title has loaded.
            TestServer.waitFor("the course", () -> title.getText().length() > 0);
            detail.findViewById(R.id.buy).performClick();
            bought[i] = nextStarted(OrderInfoSureActivity.class).getStringExtra("order_id");
        }
        // Both order ids carry the M_ prefix the server gives course orders.
        assertTrue(bought[0].startsWith("M_") && bought[1].startsWith("M_"));
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.order_recyclerview);
        TestServer.assertShown(row(list, bought[0]).findViewById(R.id.cancel_btn));
        row(list, bought[0]).findViewById(R.id.cancel_btn).performClick();
        // The row is looked up again on every poll because the list may rebind its views after the
        // cancel reply.
        TestServer.waitFor("the cancelled order", () ->
                "已取消".equals(((TextView) row(list, bought[0]).findViewById(R.id.state_btn)).getText().toString()));
        // The server marks the cancelled order with state "-1".
        assertEquals("-1", order(bought[0]).getString("state"));

        TestServer.assertShown(row(list, bought[1]).findViewById(R.id.goumai_btn));
        row(list, bought[1]).findViewById(R.id.goumai_btn).performClick();
        Intent confirm = nextStarted(OrderInfoSureActivity.class);
        assertEquals("法硕联考全程班", confirm.getStringExtra("class_title"));
        Intent[] paid = new Intent[1];
        // The receiver is registered before the submit click so that the SURE_INFO_SUCCESS
        // broadcast cannot be missed.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                paid[0] = intent;
            }
        }, new IntentFilter(activity.SURE_INFO_SUCCESS));
        // The shadow only records the confirm intent, so the confirm screen is built here from
        // that intent.
        Activity sure = Robolectric.buildActivity(OrderInfoSureActivity.class, confirm).setup().get();
        ((RadioButton) sure.findViewById(R.id.pay_type_alipay)).setChecked(true);
        sure.findViewById(R.id.sub_sureinfo).performClick();
        TestServer.waitFor("the payment data", () -> paid[0] != null);
        // The payment data names the second order as out_trade_no, while the store still holds
        // that order at state "0", unpaid.
        assertEquals(bought[1], paid[0].getStringExtra("out_trade_no"));
        assertEquals("0", order(bought[1]).getString("state"));
    }

    @Test
    public void bookOrderShowsTheAddressAndSavesAnEdit() {
        // price is 88 and oldprice is 78. The assertion on priceCount below shows which of the two
        // the order records.
        Activity activity = Robolectric.buildActivity(BookBuyOrderInfoActivity.class, new Intent()
                .putExtra("bookid", "5").putExtra("bookname", "法硕联考教材").putExtra("price", "88").putExtra("oldprice", "78"))
                .setup().get();
        EditText street = activity.findViewById(R.id.address2);
        // The wait ends once the saved street has been loaded into the form.
        TestServer.waitFor("the address", () -> "学院路1号".equals(street.getText().toString()));
        assertEquals("王同学", ((EditText) activity.findViewById(R.id.consignee)).getText().toString());
        TestServer.assertShown(street, activity.findViewById(R.id.consignee), activity.findViewById(R.id.sub_book_order));
        street.setText("学院路2号");
        activity.findViewById(R.id.sub_book_order).performClick();

        Intent sure = nextStarted(BookOrderInfoSureActivity.class);
        // The saved address is province, city, district and the edited street, joined with '|'.
        assertEquals("北京市|北京市|海淀区|学院路2号", server.store.getJSONArray("bookAddresses").getJSONObject(0).getString("address"));
        JSONObject order = order(sure.getStringExtra("order_id"));
        // priceCount is 78, the value passed as oldprice, not price.
        assertEquals("78", order.getString("priceCount"));
        assertEquals("0", order.getString("state"));
    }

    @Test
    public void videoHistoryPagesAndOpensTheLessonPlayer() {
        // A second server user, whose history is long enough to span two pages.
        SharedpreferencesUtil.saveUserName(RuntimeEnvironment.getApplication(), "13800000002");
        Activity activity = Robolectric.buildActivity(HistoryOfVideoStudy.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds 21 rows. Scrolling far past the end loads the next page, bringing
        // the count to 23.
        TestServer.waitFor("the first page", () -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100_000);
        TestServer.waitFor("the second page", () -> list.getAdapter().getItemCount() == 23);

        // Scrolling back makes position 0 bound again, so its view holder can be read.
        list.scrollToPosition(0);
        TestServer.waitFor("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("标题：第三讲 物权变动", ((TextView) first.findViewById(R.id.title)).getText().toString());
        first.findViewById(R.id.card_view).performClick();
        Intent player = nextStarted(AliVideoPlayerActivity.class);
        assertEquals("501", player.getStringExtra("classid"));
        // The player receives the lesson's class id and the stored progress value "1650" as
        // strings.
        assertEquals("1650", player.getStringExtra("percent"));
    }
}
