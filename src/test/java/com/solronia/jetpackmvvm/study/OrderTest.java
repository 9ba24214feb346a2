/*
 * Logs in through MainActivity, opens my orders from the me tab, cancels the one unpaid order and
 * then reads the paid list. logIn, page and pause are package-visible and reused by
 * MyDownloadTest. logIn returns the navigation host, and tests read the current screen from its
 * primary navigation fragment. The cancel is checked on the page's view model LiveData rather than
 * only on the list's rows.
 */
package com.solronia.jetpackmvvm.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solronia.jetpackmvvm.state.ResultState;
import com.solronia.jetpackmvvm.study.data.model.newbean.OrderResponse;
import com.solronia.jetpackmvvm.study.databinding.FragmentLoginBindingImpl;
import com.solronia.jetpackmvvm.study.databinding.FragmentMeBindingImpl;
import com.solronia.jetpackmvvm.study.ui.activity.MainActivity;
import com.solronia.jetpackmvvm.study.ui.fragment.MainFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.me.MeFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.me.MyOrderFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.pay.NoPayFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.pay.PayFragment;
import com.solronia.yitongjiaoyu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.TestServer;

/** My orders (MVVM app): the unpaid order is cancelled on the stand-in, the paid ones are listed. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    @Test
    public void unpaidOrderIsCancelledAndPaidOrderIsListed() {
        NavHostFragment host = logIn("student", "123456");
        Fragment main = host.getChildFragmentManager().getPrimaryNavigationFragment();
        ((MainFragment) main).getMDatabind().navigation.setSelectedItemId(R.id.menu_me);
        TestServer.waitFor("me page", () -> page(main, MeFragment.class) != null);
        // The tap below navigates right after the tab switch, so the interval is waited out first.
        pause();
        ((FragmentMeBindingImpl) page(main, MeFragment.class).getMDatabind()).secondItemLayout.performClick();
        TestServer.waitFor("orders", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MyOrderFragment);
        MyOrderFragment orders = (MyOrderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        TestServer.waitFor("unpaid list", () -> page(orders, NoPayFragment.class) != null);
        NoPayFragment unpaid = page(orders, NoPayFragment.class);
        RecyclerView list = unpaid.getBinding().recyclerView;
        // The unpaid order fills three rows: its number is read from the first, the course title
        // from the second, and the cancel button from the third.
        TestServer.waitFor("unpaid order", () -> list.getChildCount() == 3);
        assertEquals("订单号：YT20261201007", text(list.getChildAt(0), R.id.order_number));
        assertEquals("一建法规冲刺班", text(list.getChildAt(1), R.id.title));
        list.getChildAt(2).findViewById(R.id.cancel).performClick();
        // The close request has answered once closeLiveData holds any value.
        TestServer.waitFor("cancelled", () -> unpaid.getMViewModel().getCloseLiveData().getValue() != null);
        // The class must be exactly ResultState.Success, not an error state.
        assertEquals(ResultState.Success.class, unpaid.getMViewModel().getCloseLiveData().getValue().getClass());
        // the list is asked again: the stand-in has no unpaid order left (the page shows its empty state)
        TestServer.waitFor("no unpaid order", () -> unpaid.getMViewModel().getOrderLiveData().getValue() instanceof ResultState.Success
                && ((ResultState.Success<OrderResponse>) unpaid.getMViewModel().getOrderLiveData().getValue()).getData().getList().isEmpty());

        // Page 1 of the orders pager holds the paid orders.
        orders.getBinding().viewpagerBinding.viewPager.setCurrentItem(1);
        TestServer.waitFor("paid list", () -> page(orders, PayFragment.class) != null
                && page(orders, PayFragment.class).getBinding().recyclerView.getChildCount() == 3);
        RecyclerView paid = page(orders, PayFragment.class).getBinding().recyclerView;
        assertEquals("订单号：YT20260301001", text(paid.getChildAt(0), R.id.order_number));
        // As with the unpaid order, the number is read from the first row and the price from the
        // third.
        assertEquals("实付：¥2980", text(paid.getChildAt(2), R.id.price));
    }

    /** The main screen after logging in. */
    static NavHostFragment logIn(String account, String password) {
        // Waits out the double-tap interval first, so the login's navigation cannot fall within
        // the interval of one just made.
        pause();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs every pending main-looper task, so the start destination's fragment is primary
        // before it is cast.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        FragmentLoginBindingImpl login = (FragmentLoginBindingImpl) ((LoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getMDatabind();
        login.firstEditText.setText(account);
        login.secondEditText.setText(password);
        login.loginText.performClick();
        // The login's server round trip is awaited here; callers get the host already showing
        // MainFragment.
        TestServer.waitFor("logged in", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MainFragment);
        // A short idle after the switch lets MainFragment's pages attach before callers look them
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return host;
    }

    static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        // Checks only parent's direct children, so a fragment nested one level deeper is not
        // found; null lets waits keep polling.
        for (Fragment page : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits out the navigation's double-tap interval. */
    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
