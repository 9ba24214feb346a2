/*
 * Robolectric tests of the home tab's live classes against the shared StubServer. fromHome hosts
 * HomeFragment in a bare AppCompatActivity and waits for three live rows. It lays each row out in
 * turn to read its button label, clicks the matching one, and builds LiveDetailActivity from the
 * intent that click started. The tests then either book and ask about a later class or enter the
 * room of the class on air. Results are checked in the server store's liveClasses, liveQuestions
 * and liveLogs arrays.
 */
package com.solronia.yitongjiaoyu.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.fragment.HomeFragment;
import com.solronia.yitongjiaoyu.mycourse.liveplay.LiveWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TestServer;

/** The home tab's live classes: booking a later one and asking before it, and entering the room of the one on air. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    /** Opens the home tab and taps the live class whose row's button reads the label; answers its detail. */
    private static LiveDetailActivity fromHome(String label) {
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferencesUtil.saveUserName(context, "13800000001");
        SharedpreferencesUtil.savePassword(context, "yt123456");
        SharedpreferencesUtil.saveSubjectID(context, "1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist for the lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance(null)).commitNow();
        RecyclerView lives = host.findViewById(R.id.home_content).findViewById(R.id.recycler_view);
        // The wait ends only when the adapter reports exactly three rows.
        TestServer.waitFor("home lives", () -> lives.getAdapter() != null && lives.getAdapter().getItemCount() == 3);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < 3; i++) { // a row fills the list's width: one row at a time
            // Each position is scrolled to, then the list is measured and laid out by hand at 1000
            // by 1000 pixels, so the row at that position has a view holder to read.
            lives.scrollToPosition(i);
            lives.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            lives.layout(0, 0, 1000, 1000);
            View row = lives.findViewHolderForAdapterPosition(i).itemView;
            String shown = ((TextView) row.findViewById(R.id.button)).getText().toString();
            labels.append(shown).append(' ');
            // Every row is still read after a match, so a failure can list all the labels seen.
            if (label.equals(shown)) {
                row.performClick();
            }
        }
        Intent detail = shadowOf(host).getNextStartedActivity();
        // detail is null when no row's label matched.
        assertTrue("no live class labelled " + label + " among " + labels, detail != null);
        return Robolectric.buildActivity(LiveDetailActivity.class, detail).setup().get();
    }

    private static JSONObject live(String id) {
        // Searches the stored live classes by id and returns null when none matches, so a chained
        // call on the result would then throw.
        for (Object o : server.store.getJSONArray("liveClasses")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void aLaterLiveClassOfTheHomeTabIsBookedAndAskedAbout() {
        // Removing the user first makes the button start from 立即预约, whatever ran earlier.
        live("301").getJSONArray("reserved").remove("13800000001"); // OlderListsTest books it in the same run
        LiveDetailActivity detail = fromHome("预约");
        TextView state = detail.findViewById(R.id.state_btn);
        assertEquals("立即预约", state.getText().toString());
        TestServer.assertShown(state, detail.findViewById(R.id.live_title), detail.findViewById(R.id.viewPager));

        state.performClick();
        // The label changes to 已预约 only after the server accepts the booking; the store is then
        // checked directly.
        TestServer.waitFor("booked", () -> "已预约".equals(state.getText().toString()));
        assertTrue(live("301").getJSONArray("reserved").contains("13800000001"));

        ((ViewPager2) detail.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The question page's view appears later, so the fragments are searched again on each
        // poll.
        View[] ask = new View[1];
        TestServer.waitFor("the question tab", () -> {
            for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
                if (page instanceof QuestionFragment && page.getView() != null) {
                    ask[0] = page.getView().findViewById(R.id.ask);
                }
            }
            return ask[0] != null;
        });
        ask[0].performClick();
        // The ask dialog is reached through the latest dialog, and its root view supplies both the
        // text field and the send button.
        View popup = ShadowDialog.getLatestDialog().findViewById(R.id.editTextTextMultiLine).getRootView();
        ((EditText) popup.findViewById(R.id.editTextTextMultiLine)).setText("开课前要预习哪些内容？");
        popup.findViewById(R.id.button).performClick();
        TestServer.waitFor("asked", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The question must be stored for video 301 with exactly the text typed.
        assertTrue(server.store.getJSONArray("liveQuestions").stream().anyMatch(q -> "301".equals(((JSONObject) q).getString("video"))
                && "开课前要预习哪些内容？".equals(((JSONObject) q).getString("content"))));
    }

    @Test
    public void theLiveClassOnAirOpensItsRoom() {
        LiveDetailActivity detail = fromHome("直播中");
        TextView state = detail.findViewById(R.id.state_btn);
        // On the detail screen the on-air label has trailing dots, unlike the 直播中 label on the
        // home row.
        assertEquals("直播中...", state.getText().toString());
        state.performClick();
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveWebActivity.class.getName(), room.getComponent().getClassName());
        ActivityController<LiveWebActivity> controller = Robolectric.buildActivity(LiveWebActivity.class, room).setup();
        // Entering the room must add a visit log for live 501 to the server's store.
        TestServer.waitFor("the room's visit", () -> server.store.getJSONArray("liveLogs").stream()
                .anyMatch(log -> "501".equals(((JSONObject) log).getString("liveId"))));
        shadowOf(Looper.getMainLooper()).idle();
        // The controller takes the room through pause, stop and destroy, so its lifecycle ends
        // within the test.
        controller.pause().stop().destroy();
    }
}
