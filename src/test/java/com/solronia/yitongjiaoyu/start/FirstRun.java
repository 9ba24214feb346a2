/*
 * Walks through the app's first launch from an already started splash, the way a user would, and
 * returns the MainActivity it ends on. It accepts the consent dialog, moves the welcome pager to
 * its last page and taps that page's visible button, then picks a subject on
 * SubjectSelectActivity. Each step relies on the previous activity having started the next one,
 * which next reads off the shadow and builds. The caller must start the splash so that its consent
 * dialog is the latest dialog.
 */
package com.solronia.yitongjiaoyu.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.WelComeActivity;
import com.solronia.yitongjiaoyu.ui.SubjectSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TestServer;

/**
 * The classic app's first start as a user goes through it, from the started SplashActivity: agrees
 * the consent dialog, leaves the welcome pages by the last page's button, picks the first subject of
 * the first project group and confirms it; ends on MainActivity.
 */
public final class FirstRun {

    /**
     * Not meant to be instantiated; only the static steps are used.
     */
    private FirstRun() {
    }

    public static MainActivity walk(Activity splash) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WelComeActivity welcome = next(splash, WelComeActivity.class);
        ((ViewPager) welcome.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager also keeps fragments for neighbouring pages, so only a resumed page whose
        // button is visible gets tapped.
        for (Fragment page : welcome.getSupportFragmentManager().getFragments()) {
            View button = page.getView().findViewById(R.id.button);
            if (page.isResumed() && button.getVisibility() == View.VISIBLE) {
                TestServer.assertShown(button);
                button.performClick();
            }
        }
        SubjectSelectActivity select = next(welcome, SubjectSelectActivity.class);
        choose(select, 1);
        return next(select, MainActivity.class);
    }

    /** Picks the first subject of the project group at the position and confirms the choice. */
    public static void choose(SubjectSelectActivity select, int group) {
        RecyclerView groups = select.findViewById(R.id.recycler);
        // group is a 0-based row index, and walk passes 1; the wait lasts until that row exists
        // and its flow list shows at least one subject.
        TestServer.waitFor("projects", () -> groups.getChildCount() > group
                && ((RecyclerView) groups.getChildAt(group).findViewById(R.id.flow)).getChildCount() > 0);
        ((RecyclerView) groups.getChildAt(group).findViewById(R.id.flow)).getChildAt(0).findViewById(R.id.name).performClick();
        // The confirm view must be shown once a subject is picked.
        TestServer.assertShown(select.findViewById(R.id.edit));
        select.findViewById(R.id.edit).performClick();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent, fails if it targets another class, and otherwise builds
        // that activity from the same intent so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
