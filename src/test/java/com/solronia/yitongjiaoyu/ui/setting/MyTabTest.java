/*
 * Robolectric tests for the activities reached from the my tab: password change, profile and head
 * picture, user info, feedback, about and contact, book order payment and video clearing. Each
 * test builds its activity, drives its views, dialogs and for-result intents by hand, and then
 * checks both the screen and the server's JSON store (its users and uploads lists). logIn stores
 * the credentials the app's requests read and sets the user's macid on the server to the device id
 * the app computes. Picture tests chain the intents themselves: a picked URI or a camera photo is
 * fed back, crop() runs the crop activity, and its result goes back to the caller. The store lasts
 * for the whole class, so tests that change a user add their own user first.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.DownloadVideoInfo;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BookOrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.youth.banner.Banner;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.net.URL;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import stubserver.StubServer;
import stubserver.TestCamera;
import stubserver.TestServer;
import static stubserver.TestServer.assertShown;
import static stubserver.TestServer.waitFor;

/** The my tab's screens, each from its intent through HttpUtils to the stand-in server and back. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Set once before the tests. Its store is read and changed directly by the tests.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void logIn(String username, String password) {
        SharedpreferencesUtil.saveUserName(app(), username);
        SharedpreferencesUtil.savePassword(app(), password);
        // Fixes the device's ANDROID_ID before CommonUtils.getImei is read below.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "my-tab-test-device");
        // The server's record for the user takes the same device id that login() passes to
        // HttpUtils.login.
        server.user(username).put("macid", CommonUtils.getImei(app()));
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click queued on the main looper, such as dialogs and posted results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a view below root shows the text. */
    private static boolean shows(View root, String text) {
        // Uses contains, not equality, so a partial text matches too.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        // Walks the children depth first. The loop stops at once for a root that is not a
        // ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static CommonResult login(String username, String password) throws InterruptedException {
        // A one-element array, because the lambda cannot assign to a local variable.
        CommonResult[] answer = new CommonResult[1];
        // Only the answer tagged MyTabTestLogin is kept. Answers to other requests leave the slot
        // as it is.
        HttpUtils.ICommonResult callback = (tag, result) -> answer[0] = "MyTabTestLogin".equals(tag) ? result : answer[0];
        // This replaces whatever callback HttpUtils held, so it must be set before the request.
        HttpUtils.setICommonResult(callback);
        HttpUtils.login("MyTabTestLogin", username, password, CommonUtils.getImei(app()));
        waitFor("the login answer", () -> answer[0] != null);
        Reference.reachabilityFence(callback); // HttpUtils holds its callback softly
        return answer[0];
    }

    @Test
    public void passwordChangeChecksTheOldOneAndTheNewOneLogsIn() throws Exception {
        JSONObject user = new JSONObject();
        // A user of its own, because this test changes the stored password.
        user.put("username", "13800000009");
        user.put("passwd", "old12345");
        user.put("macid", "");
        user.put("head", "");
        user.put("truename", "赵同学");
        server.store.getJSONArray("users").add(user);
        logIn("13800000009", "old12345");
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        EditText old = activity.findViewById(R.id.old_psw), fresh = activity.findViewById(R.id.new_psw),
                again = activity.findViewById(R.id.sure_new_psw);
        assertShown(old, fresh, again, activity.findViewById(R.id.button));
        fresh.setText("new12345");
        // The new password and its repeat differ.
        again.setText("new54321");
        old.setText("wrong-old");
        // The mismatch is reported before anything is sent, so the toast can be checked right
        // after the click.
        click(activity.findViewById(R.id.button));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        again.setText("new12345");
        click(activity.findViewById(R.id.button));
        // Now the repeat matches, but the old password is wrong, so the refusal comes from the
        // server and is awaited.
        waitFor("the refusal", () -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));

        old.setText("old12345");
        click(activity.findViewById(R.id.button));
        // The activity finishes only after the server accepts the change.
        waitFor("the change", activity::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new12345", SharedpreferencesUtil.getPassword(app())); // what later requests send
        // Logging in with the old password now gives code 3, and logging in with the new one gives
        // code 1.
        assertEquals("3", login("13800000009", "old12345").getCode());
        assertEquals("1", login("13800000009", "new12345").getCode());
    }

    @Test
    public void personalInfoShowsTheProfileAndSavesAnEdit() throws Exception {
        logIn("13800000002", "study2024"); // a user without a saved profile yet
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler);
        // The profile rows fill with the user's name and phone number after the request answers.
        waitFor("the profile", () -> shows(rows, "李同学") && shows(rows, "13800000002"));
        // Runs the layout so the rows below can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(rows, activity.findViewById(R.id.save), rows.getChildAt(2).findViewById(R.id.content)); // 性别, empty: still tappable

        // The gender row's content opens a choice dialog, and item 1 is picked.
        click(rows.getChildAt(2).findViewById(R.id.content));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.save));
        // Saving sends the profile, and the activity finishes when the server answers.
        waitFor("the save", activity::isFinishing);
        assertEquals("李同学", SharedpreferencesUtil.getSurname(app()));
        // With no picture of its own, the user is given the default touxiang.jpg. Only the end is
        // checked because a server address precedes it.
        assertTrue(SharedpreferencesUtil.getUserPhoto(app()).endsWith("/uploads/userIcons/touxiang.jpg"));

        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        RecyclerView saved = again.findViewById(R.id.recycler);
        // A new activity loads the saved profile, which now shows the gender picked earlier.
        waitFor("the saved profile", () -> shows(saved, "女"));
    }

    /** Runs the crop screen that the activity started for request 69 and hands its result back; the cropped file. */
    private static File crop(Activity activity) throws ClassNotFoundException {
        // The crop screen the activity started, with its intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69, started.requestCode);
        // Builds whichever activity class the intent names, with that same intent.
        Class<? extends Activity> screen = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity crop = Robolectric.buildActivity(screen, started.intent).setup().get();
        // The crop screen sets RESULT_OK during setup.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Hands the crop screen's result intent back to the caller, as the system would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The result data is a file URI, and its path is the cropped picture.
        File cropped = new File(shadowOf(crop).getResultIntent().getData().getPath());
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        // The crop is 30 by 30.
        assertEquals(30, square.getWidth());
        assertEquals(30, square.getHeight());
        return cropped;
    }

    /** Whether the picture shows the green of the photo's centre (top left: Robolectric's canvas draws unscaled). */
    private static boolean green(Bitmap bitmap) {
        // Reads pixel (1, 1) near the top left.
        int pixel = bitmap.getPixel(1, 1);
        // Counts as green only with a strong green channel and little red. For example, rgb(20,
        // 230, 20) passes and rgb(230, 230, 20) fails.
        return Color.green(pixel) > 200 && Color.red(pixel) < 60;
    }

    @Test
    public void aPickedHeadPictureIsCroppedSquareUploadedSavedAndShownOnTheMyTab() throws Exception {
        // A new user whose head picture is already set on the server.
        server.store.getJSONArray("users").add(JSONObject.parseObject("{\"username\": \"13800000008\", \"passwd\": \"head1234\", \"macid\": \"\","
                + " \"head\": \"../uploads/userIcons/touxiang.jpg\", \"truename\": \"周同学\", \"branch\": \"1\"}")); // a head picture of its own
        logIn("13800000008", "head1234");
        SharedpreferencesUtil.saveSubjectID(app(), "1"); // the exam chosen on the device, which the home tab adds for the new user
        SharedpreferencesUtil.saveSubjectIDName(app(), "法律硕士");
        // The whole app, so the test can check the my tab's head picture.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getFragmentList().get(0).getView(); // its chain of requests ends with the exam countdown
        // Waits until the home tab's banner has items, so its requests have finished before the
        // tab changes.
        waitFor("the home tab", () -> ((Banner<?, ?>) home.findViewById(R.id.marqueeBanner)).getRealCount() > 0);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_my);
        // Attaches the my tab after the selection.
        shadowOf(Looper.getMainLooper()).idle();
        // Page 4 of the fragment list is the my tab.
        View my = main.getFragmentList().get(4).getView();
        // Clicking the user info area starts PersonalInfoActivity.
        click(my.findViewById(R.id.userinfo));
        // Builds the started activity with the intent the my tab sent.
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("the profile", () -> shows(activity.findViewById(R.id.recycler), "周同学"));
        Uri picked = Uri.parse("content://media/external/images/media/41");
        // The picker returns this content URI, and the resolver serves the test photo's bytes for
        // it.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(TestCamera.photo()));
        // The avatar opens a dialog whose positive button chooses the album.
        click(activity.findViewById(R.id.avatar));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)); // 相册
        // The picker intent the activity started, which the next line answers with the URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Gets the name of the cropped file, which the upload uses.
        String name = crop(activity).getName();
        waitFor("the upload's answer", () -> !ShadowDialog.getLatestDialog().isShowing()); // the loading view goes
        // The server recorded the upload under the crop's file name.
        assertTrue(server.store.getJSONArray("uploads").contains(name));

        // Saving the profile sends the new picture's name with it.
        click(activity.findViewById(R.id.save));
        waitFor("the save", activity::isFinishing);
        // The server stores the picture as a relative path under userIcons.
        assertEquals("../uploads/userIcons/" + name, server.user("13800000008").getString("head"));
        ImageView head = my.findViewById(R.id.iv_icon2);
        // The my tab reloads the icon, and the new green crop replaces the earlier picture.
        waitFor("the new head picture", () -> head.getDrawable() instanceof BitmapDrawable && green(((BitmapDrawable) head.getDrawable()).getBitmap()));
        assertShown(head);
    }

    @Test
    public void aCameraPhotoOfTheHeadPictureIsCroppedAndUploaded() throws Exception {
        logIn("13800000001", "yt123456");
        // The camera is installed before the activity is built and the photo is taken.
        TestCamera.install();
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor("the profile", () -> shows(activity.findViewById(R.id.recycler), "王同学"));
        click(activity.findViewById(R.id.avatar));
        // In this activity the negative button chooses the camera.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)); // 拍照
        // Answers the camera intent with the test photo.
        TestCamera.takePhoto(activity);
        String name = crop(activity).getName();
        // The crop's file reaches the uploads list.
        waitFor("the upload", () -> server.store.getJSONArray("uploads").contains(name));
    }

    @Test
    public void userInfoHandsTheCameraPhotoToTheCropAndShowsTheCroppedOne() throws Exception {
        // Another user of its own whose head picture is already set, because this test replaces
        // it.
        server.store.getJSONArray("users").add(JSONObject.parseObject("{\"username\": \"13800000007\", \"passwd\": \"head5678\", \"macid\": \"\","
                + " \"head\": \"../uploads/userIcons/touxiang.jpg\", \"truename\": \"赵同学\", \"branch\": \"1\"}")); // a head picture of its own
        logIn("13800000007", "head5678");
        TestCamera.install();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The name field fills once the profile request answers.
        waitFor("the profile", () -> "赵同学".equals(((EditText) activity.findViewById(R.id.reusername_et)).getText().toString()));
        // Editing must be switched on before the photo can be tapped.
        click(activity.findViewById(R.id.edit_btn));
        click(activity.findViewById(R.id.photo_img));
        // Item 0 of the photo dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        Uri photo = TestCamera.takePhoto(activity);
        // the system's crop app reads the photo where the camera wrote it and writes its crop
        Intent zoom = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop intent reads the same URI the camera wrote.
        assertEquals(photo, zoom.getData());
        // The crop must write to the URI in EXTRA_OUTPUT.
        Uri output = zoom.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = app().getContentResolver().openInputStream(photo);
             OutputStream out = app().getContentResolver().openOutputStream(output)) {
            // Writes a 30 by 30 crop of the photo, from x 30 to 59 and y 0 to 29, as a JPEG at
            // quality 90.
            Bitmap.createBitmap(BitmapFactory.decodeStream(in), 30, 0, 30, 30).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result has no data, so the activity must read the picture from the output URI
        // itself.
        shadowOf(activity).receiveResult(zoom, Activity.RESULT_OK, null);
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photo_img)).getDrawable()).getBitmap();
        // The photo view shows the green crop.
        assertTrue(green(shown));

        // 更新: the profile names the new picture first, then the picture is uploaded; the looper's tasks
        // one at a time, as the upload's 提交成功 takes the place of the first message at once
        activity.findViewById(R.id.update_btn).performClick();
        // The dialogs' texts are searched under the window's root view.
        View screen = activity.getWindow().getDecorView();
        // Gives up after 10 s. Each pass either runs one looper task or sleeps 5 ms while a
        // background answer is pending.
        for (long end = System.currentTimeMillis() + 10_000; !shows(screen, "更新成功，上传图片..."); ) {
            // Fails once the deadline passes before the message shows.
            assertTrue("the profile saved", System.currentTimeMillis() < end);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // After the upload, the activity finishes and 提交成功 shows.
        waitFor("the picture uploaded", () -> activity.isFinishing() && shows(screen, "提交成功"));
        // The uploaded picture is named after the last segment of the output URI.
        String name = output.getLastPathSegment();
        assertEquals("../uploads/userIcons/" + name, server.user("13800000007").getString("head"));
        assertTrue(SharedpreferencesUtil.getUserPhoto(app()).endsWith("/uploads/userIcons/" + name));
        // Downloads the stored photo URL to check that the uploaded file is the green crop.
        try (InputStream in = new URL(SharedpreferencesUtil.getUserPhoto(app())).openStream()) {
            assertTrue(green(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void userInfoEditsTheProfileWithTheCitySelector() throws Exception {
        logIn("13800000001", "yt123456");
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText qq = activity.findViewById(R.id.qq_et), address = activity.findViewById(R.id.address_et);
        waitFor("the profile", () -> "王同学".equals(((EditText) activity.findViewById(R.id.reusername_et)).getText().toString()));
        // The username shows as the phone number with its middle four digits masked.
        assertEquals("138****0001", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        assertShown(qq, address, activity.findViewById(R.id.edit_btn), activity.findViewById(R.id.update_btn));

        click(activity.findViewById(R.id.edit_btn));
        // The address field opens the city dialog, and tv_select confirms the city it offers
        // first.
        click(address);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        // The field shows province and city joined by " - ".
        assertEquals("北京 - 东城", address.getText().toString());
        qq.setText("20002");
        click(activity.findViewById(R.id.update_btn));
        // The activity finishes once the update is answered.
        waitFor("the update", activity::isFinishing);

        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A new activity loads the saved values from the server.
        waitFor("the saved profile", () -> "20002".equals(((EditText) again.findViewById(R.id.qq_et)).getText().toString()));
        assertEquals("北京 - 东城", ((EditText) again.findViewById(R.id.address_et)).getText().toString());
    }

    @Test
    public void feedbackWithAPictureIsPostedAndTheRepliesAreListed() throws Exception {
        logIn("13800000001", "yt123456");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A small file in the cache directory that the album answer points to.
        File picture = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        click(activity.findViewById(R.id.imageView));
        // Item 1 picks from the album, and the answer is the file's URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选择
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        // The camera is installed before the second picture is taken.
        TestCamera.install();
        // imageView1 is the second picture slot.
        click(activity.findViewById(R.id.imageView1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
        TestCamera.takePhoto(activity);
        // The uploads list size before the submit. The two pictures are appended after it.
        int uploads = server.store.getJSONArray("uploads").size();
        ((EditText) activity.findViewById(R.id.editTextPhone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.editText)).setText("讲义能否下载？");
        click(activity.findViewById(R.id.button));
        waitFor("the feedback", activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String photo = server.store.getJSONArray("uploads").getString(uploads + 1); // the camera's, after the picked one
        // Feedback pictures are served under uploads/dayi/.
        try (InputStream in = new URL(server.url() + "uploads/dayi/" + photo).openStream()) {
            // The uploaded camera photo is 90 px wide.
            assertEquals(90, BitmapFactory.decodeStream(in).getWidth());
        }

        // A new activity lists the replies.
        FeedBackActivity replies = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ViewPager2 pager = replies.findViewById(R.id.viewpager);
        // Page 1 holds the earlier feedback and its replies.
        pager.setCurrentItem(1, false);
        View root = replies.getWindow().getDecorView();
        // the view pager's pages are laid out by hand: no layout pass reaches them here
        waitFor("the replies", () -> {
            // Measures and lays out the window at 320 by 470 on every poll, so pages loaded later
            // also get views.
            root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 320, 470);
            // Needs both a reply from the server's data and the feedback posted above.
            return shows(root, "已支持倍速播放") && shows(root, "讲义能否下载？");
        });
    }

    @Test
    public void aboutAndContactShowTheBranch() {
        // The company, details and mobile number stored in the preferences are what both screens
        // display.
        SharedpreferencesUtil.saveBranchCompany(app(), "易通教育");
        SharedpreferencesUtil.saveBranchDetails(app(), "考试培训");
        SharedpreferencesUtil.saveBranchMobile(app(), "400-000-0000");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // About shows the stored details.
        assertEquals("考试培训", ((TextView) about.findViewById(R.id.about_content)).getText().toString());
        assertShown(about.findViewById(R.id.about_content));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("400-000-0000", ((TextView) contact.findViewById(R.id.phone)).getText().toString());
        // Contact shows the stored mobile number and company.
        assertEquals("易通教育", ((TextView) contact.findViewById(R.id.about_content_title)).getText().toString());
        assertShown(contact.findViewById(R.id.phone), contact.findViewById(R.id.about_content_title));
    }

    @Test
    public void bookOrderPaymentChoiceGetsThePaymentDataOfAnUnpaidOrder() throws Exception {
        Intent[] sent = new Intent[1];
        // Stores any local broadcast with the payment action, so the test can read what was sent.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent[0] = intent;
            }
        }, new IntentFilter("com.solronia.yitongjiaoyu.ui.BookBuyOrderInfoSureActivity1"));
        // The server treats this order as paid or unknown.
        Intent paid = new Intent(app(), BookOrderInfoSureActivity.class).putExtra("order_id", "MT20240302001");
        BookOrderInfoSureActivity refused = Robolectric.buildActivity(BookOrderInfoSureActivity.class, paid).setup().get();
        click(refused.findViewById(R.id.sub_sureinfo));
        // The refusal shows as text on the screen, not as a broadcast.
        waitFor("the refusal", () -> shows(refused.getWindow().getDecorView(), "订单不存在或已支付"));

        Intent open = new Intent(app(), BookOrderInfoSureActivity.class).putExtra("order_id", "M_20240301001");
        // An unpaid order.
        BookOrderInfoSureActivity activity = Robolectric.buildActivity(BookOrderInfoSureActivity.class, open).setup().get();
        // Chooses Alipay before confirming.
        click(activity.findViewById(R.id.pay_type_alipay));
        click(activity.findViewById(R.id.sub_sureinfo));
        waitFor("the payment data", () -> sent[0] != null);
        // The broadcast carries the payment type, the order number as out_trade_no and a non-empty
        // appid.
        assertEquals("zhifubao", sent[0].getStringExtra("zhifutype"));
        assertEquals("M_20240301001", sent[0].getStringExtra("out_trade_no"));
        assertFalse(sent[0].getStringExtra("appid").isEmpty());
    }

    @Test
    public void fileClearDeletesTheVideosAndTheirRecords() throws Exception {
        // A 2048-byte video under the external cache's tempVideo directory.
        File video = new File(app().getExternalCacheDir(), "tempVideo/lesson.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        // A Realm record for the same video, with id and videoId both set to v1.
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.videoId = "v1";
        info.id = "v1";
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // insertOrUpdate inside a transaction, committed so the activity's own Realm can see it.
        realm.insertOrUpdate(Collections.singletonList(info));
        realm.commitTransaction();
        File volume = app().getExternalFilesDir(null);
        // Registers the external files directory with StorageManager as a mounted volume.
        shadowOf(app().getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "internal", volume, "内置", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).build());
        FileClearActivity activity = Robolectric.buildActivity(FileClearActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.video_size_tv);
        // 2048 bytes is 2 KiB, so the shown size begins with 2. The text serves as the failure
        // message.
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("2"));
        assertShown(size, activity.findViewById(R.id.clear_all_vedios));

        click(activity.findViewById(R.id.clear_all_vedios));
        // Confirms the clearing dialog.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Polls the test's Realm until every DownloadVideoInfo has been deleted.
        waitFor("the records to go", () -> realm.where(DownloadVideoInfo.class).findAll().isEmpty());
        // The video file is deleted too.
        assertFalse(video.exists());
        // The shown size drops to a value that begins with 0.
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("0"));
    }
}
