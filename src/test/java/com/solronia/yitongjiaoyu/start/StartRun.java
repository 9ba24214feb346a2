/*
 * Runs under Robolectric as a single test. It finds the activity named by start.launcher among
 * this app's MAIN/LAUNCHER activities and builds it with setup(). After draining the main looper,
 * it prints the decor view tree and any dialog still showing. When the activity is the
 * SplashActivity, FirstRun.walk carries it on to a later activity, whose tree is printed too. A
 * name that is not a launcher, or cannot be loaded, ends the test early with a message and no
 * failure.
 */
package com.solronia.yitongjiaoyu.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Run by {@link Start}: resolves the launch intent, starts the launcher and prints its view tree
 * (each view with its place in the window and its size in pixels); the
 * classic launcher is then taken through its first start ({@link FirstRun}) to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() throws Exception {
        String launcher = System.getProperty("start.launcher");
        // a phone has an Android id (CommonUtils.getImei reads it); Robolectric's device has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        // Restricting the intent to this app's package keeps the query to its own manifest
        // entries.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        ResolveInfo found = null;
        // The loop does not break, so if two entries share the name, the last one wins.
        for (ResolveInfo info : launchers) {
            if (info.activityInfo.name.equals(launcher)) {
                found = info;
            }
        }
        if (found == null) {
            System.out.println(launcher + " is not a launcher of the manifest; it stays out of the build "
                    + "until it compiles (build/out-of-build.txt lists what is still out)");
            return;
        }
        Class<? extends Activity> type;
        try {
            // Only ClassNotFoundException becomes a message; a class that loads but is not an
            // Activity makes asSubclass throw ClassCastException.
            type = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(launcher + " is not in the build: see build/out-of-build.txt");
            return;
        }
        intent.setClassName(found.activityInfo.packageName, launcher);
        // setup() drives create, start, resume and visible, so the views are laid out before they
        // are printed.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the tasks already due on the main looper, so views and dialogs they create
        // show up in the dump.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
        // getLatestDialog gives the most recently created dialog; the isShowing check skips one
        // that has already been dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog shown over it:");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (activity instanceof com.solronia.yitongjiaoyu.SplashActivity) {
            // the classic first start: consent agreed, welcome pages, a subject chosen, the main screen
            Activity main = FirstRun.walk(activity);
            // Two seconds of simulated time let the main screen's delayed work run before its tree
            // is printed.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            System.out.println("after consent, the welcome pages and the subject choice: " + main.getClass().getName());
            print(main.getWindow().getDecorView(), "");
        }
    }

    /**
     * Prints one line per view, depth first, and indents each level of children by two more
     * spaces. A line holds the simple class name, the id, the position in the window and the size,
     * the text when non-empty, and gone or invisible when not visible. For example, a 300 by 48
     * button at (20, 100) prints as "Button id=login_btn [20,100 300x48]".
     */
    public static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // A generated id such as 5 shifts to a zero top byte and prints as the number 5; any other
        // id prints as its resource entry name.
        if (view.getId() != View.NO_ID) {
            // ids made at run time (View.generateViewId) have no package byte and no name
            line.append(" id=").append((view.getId() >>> 24) == 0 ? String.valueOf(view.getId())
                    : view.getResources().getResourceEntryName(view.getId()));
        }
        int[] at = new int[2];
        // The coordinates are relative to the window, not the parent, so nested views show
        // absolute offsets.
        view.getLocationInWindow(at);
        line.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        System.out.println(line);
        // The recursion ends at views that are not ViewGroups.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
