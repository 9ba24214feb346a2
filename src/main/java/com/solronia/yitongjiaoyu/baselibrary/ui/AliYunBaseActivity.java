/*
 * Serves as a base activity for screens. It sets a light status bar on creation, pads the bottom
 * of a subclass-supplied content layout for the navigation bar on API 20 to 22, and applies
 * configurable exit animations in finish. It also offers toasts, progress dialogs, login prompts,
 * soft-keyboard helpers and permission requests through PermissionsManager. Subclasses must assign
 * the public content field before onResume for the bottom spacer to appear. Static helpers read
 * values from KeySoUtil through the application singleton, and mcontext, filled in onCreate or
 * onResume, feeds the toast margins.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.DisplayCutoutCompat;

import com.solronia.yitongjiaoyu.baselibrary.R;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsManager;
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsResultAction;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.SnackbarUtils;
import com.solronia.yitongjiaoyu.baselibrary.widget.ProgressView;
import com.solronia.yitongso.KeySoUtil;

import superdialog.SuperDialog;

public class AliYunBaseActivity extends AppCompatActivity {


    /**
     * Written by the permission callbacks and read back by getPermission, which resets it to false
     * before each request.
     */
    private boolean isGetPermissisonSuccess = false;
    /**
     * Passed to overridePendingTransition in finish; setAnimInResourceId replaces both.
     */
    private int animInResourceId = R.anim.activity_left_in, animOutResourceId = R.anim.activity_right_out;
    public static String BACKHOME = "back_to_home_from_mycourselibrary";
    /**
     * Layout that onResume appends the navigation-bar spacer to; it stays null unless a subclass
     * assigns it.
     */
    public LinearLayout content = null;
    public boolean isShowMyActionBarHideView = true;
    /**
     * Holds only the most recent progress dialog, so dismissProDialog closes that one and not any
     * earlier one still showing.
     */
    private ProgressView dialog = null;
    /**
     * Makes the spacer logic in onResume run at most once per activity instance, even though
     * onResume runs on every return to the screen.
     */
    private boolean isHasSetBottom = false;

    private Context mcontext;

    /**
     * Matches Build.DEVICE case-insensitively against a fixed list; the "V4" and "m1metal" entries
     * also require Build.MANUFACTURER to match, so a device reporting "V4" with a different
     * manufacturer returns false.
     */
    protected boolean isStrangePhone() {

        if ("mx5".equalsIgnoreCase(android.os.Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(android.os.Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(android.os.Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(android.os.Build.DEVICE)
                || "hermes".equalsIgnoreCase(android.os.Build.DEVICE)
                || ("V4".equalsIgnoreCase(android.os.Build.DEVICE) && "Meitu".equalsIgnoreCase(android.os.Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(android.os.Build.DEVICE) && "Meizu".equalsIgnoreCase(android.os.Build.MANUFACTURER))) {
            return true;
        }

        return false;
    }

    /**
     * Returns null below API 28, when the decor view has no root insets yet because it is not
     * attached to a window, or when the display has no cutout. Otherwise it copies the four safe
     * insets into a Rect and pairs them with the cutout's bounding rectangles.
     */
    public static DisplayCutoutCompat getDisplayCutout(View decorView) {
        if (Build.VERSION.SDK_INT >= 28 /* Build.VERSION_CODES.P */) {
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    Rect safeInsets = new Rect(
                            displayCutout.getSafeInsetLeft(),
                            displayCutout.getSafeInsetTop(),
                            displayCutout.getSafeInsetRight(),
                            displayCutout.getSafeInsetBottom());
                    return new DisplayCutoutCompat(safeInsets, displayCutout.getBoundingRects());
                }
            }
        }
        return null;
    }

    /*
     * 获取DES密钥
     */
    public static String getCCDesKeys() {
        // Returns an empty string when the application singleton has no context; otherwise it asks
        // KeySoUtil for the value selected by "1" with that context. getCCFreeDesKeys and
        // getKeyBytes follow the same pattern with "2" and "3".
        if (StudioUnitcornApplication.getInstance().getApplicationContext() == null) {
            return "";
        } else {
            String key = KeySoUtil.getDes("1", StudioUnitcornApplication.getInstance().getApplicationContext());
            return key;
        }

    }

    /*
     * 获取DES密钥
     */
    public static String getCCFreeDesKeys() {
        if (StudioUnitcornApplication.getInstance().getApplicationContext() == null) {
            return "";
        } else {
            String key = KeySoUtil.getDes("2", StudioUnitcornApplication.getInstance().getApplicationContext());
            return key;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /*
     * 获取密钥字节
     */
    public static byte[] getKeyBytes() {
        if (StudioUnitcornApplication.getInstance().getApplicationContext() == null) {
            return "".getBytes();
        } else {
            // Encoded with the platform default charset; with no context the result is a
            // zero-length array.
            byte[] key = KeySoUtil.getDes("3", StudioUnitcornApplication.getInstance().getApplicationContext()).getBytes();
            return key;
        }

    }

    /**
     * Calls HttpUtils.logout with the stored user name, password and IMEI, clears the stored
     * password, then shows the expiry dialog. The confirm button opens the login screen by its
     * action string, and either button finishes this activity only when isNeedFinish is true.
     */
    public void showHaveExitDialog(final boolean isNeedFinish) {

        //清除登陆信息
        HttpUtils.logout("", SharedpreferencesUtil.getUserName(this), SharedpreferencesUtil.getPassword(this), CommonUtils.getImei(this));
        // Must come after the logout call above, whose password argument is read from the same
        // store.
        SharedpreferencesUtil.deletePassword(this);
        SuperDialog.Builder builder = new SuperDialog.Builder(this).setMessage("登录已过期，请重新登录!");
        builder.setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {

            @Override
            public void onClick(View view) {
                Intent it = new Intent("com.solronia.yitongjiaoyu.ui.LoginActivity");
                startActivity(it);
                if (isNeedFinish) {
                    finish();
                }
            }
        });

        builder.setNegativeButton("随便看看", view -> {
            if (isNeedFinish) {
                finish();
            }
        });
        // Not cancelable, so the user must pick one of the two buttons to leave the dialog.
        builder.setCancelable(false).build();
    }

    public void setAnimInResourceId(int in, int out) {
        animInResourceId = in;
        animOutResourceId = out;
    }

    /**
     * When nothing has focus, getCurrentFocus() returns null and the dereference throws; the catch
     * prints the trace, so the call simply has no effect.
     */
    public void hideSoftWare() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            if (inputManager != null) {
                try {
                    inputManager.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null view returns early; flag 0 requests the keyboard with no extra show options.
     */
    public void showSoftWare(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
    }

    /**
     * Each call builds a new cancelable ProgressView and overwrites the field, so an earlier
     * dialog still showing is no longer reachable through dismissProDialog.
     */
    public void showProDialog() {
        dialog = new ProgressView(this);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Does nothing when no dialog was ever shown or the last one is already closed.
     */
    public void dismissProDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {

        // showToast uses this context for the snackbar margins; onResume refills it if it is ever
        // null.
        mcontext = this.getApplicationContext();
        super.onCreate(arg0);
        // On API 23 and up this replaces the decor view's system UI flags with only the
        // light-status-bar flag, which draws dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mcontext == null) {
            mcontext = this.getApplicationContext();
        }

        // If content is still null here, the flag stays false and the check is retried on a later
        // resume, so the spacer is added on the first resume after content is set.
        if (!isHasSetBottom && content != null) {
            isHasSetBottom = true;
            // 底部补充导航栏高度
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && CommonUtils.checkDeviceHasNavigationBar(this)) {
                // Runs only on API 20 to 22 (above KITKAT, below M) with a navigation bar present.
                // The view is full width, as tall as the navigation bar, tinted with the title-bar
                // color, and appended after the last child.
                View v = new View(this);
                v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getNavigationBarHeight(this)));
                v.requestLayout();
                v.setBackgroundColor(CommonConfig.colorTitlebar);
                try {
                    // Failures from addView are printed and swallowed, so the screen still resumes
                    // without the spacer.
                    content.addView(v, content.getChildCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unlike showHaveExitDialog, both buttons always finish this activity, and the dialog is built
     * as cancelable.
     */
    public void showToLoginTipDialog() {
        new SuperDialog.Builder(AliYunBaseActivity.this)
                .setMessage("是否去登陆？")
                .setCancelable(true)
                .setPositiveButton("去登陆", new SuperDialog.OnClickPositiveListener() {

                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent("com.solronia.yitongjiaoyu.ui.LoginActivity");
                        startActivity(it);

                        finish();
                    }
                }).setNegativeButton("随便看看", new SuperDialog.OnClickNegativeListener() {

                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).build();
    }

    /**
     * Non-cancelable notice whose only button just dismisses it; it neither logs out nor opens the
     * login screen.
     */
    private void exitLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的账号已在其它设备上登录，请重新登录");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
            }
        });
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void finish() {
        super.finish();

        // Called after super.finish so the pair from setAnimInResourceId, or the defaults, applies
        // to this closing transition.
        overridePendingTransition(animInResourceId, animOutResourceId);
    }

    /**
     * Applies a freshly defaulted Configuration, font scale 1.0 among the defaults, to the shared
     * Resources on every call, so settings such as the system font size do not change how this
     * activity's resources resolve.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    /**
     * Shows a short snackbar on the decor view with a white rounded background, gray centered text
     * and a bottom margin of 20.
     */
    public void showToast(String s) {
        SnackbarUtils.Short(getWindow().getDecorView(), s).margins(mcontext, 0, 0, 0, 20).backColor(0xffffffff).radius(7, 10, 0xffffffff).messageColor(Color.GRAY)
                .messageCenter().show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        // Only the first result is checked: for grantResults {GRANTED, DENIED} the activity stays
        // open, for {DENIED, GRANTED} it finishes, and an empty array finishes nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    /**
     * Requests every permission declared in the manifest. Each denial clears the success flag and
     * toasts the permission name, except MOUNT_UNMOUNT_FILESYSTEMS, which is denied without a
     * toast.
     */
    public void getAllPermission() {
        PermissionsManager.getInstance()
                .requestAllManifestPermissionsIfNecessary(AliYunBaseActivity.this, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        isGetPermissisonSuccess = true;
                    }

                    @Override
                    public void onDenied(String permission) {
                        isGetPermissisonSuccess = false;
                        if (!permission.equals("android.permission.MOUNT_UNMOUNT_FILESYSTEMS"))
                            showToast(permission + " 权限拒绝，该功能不能使用");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public boolean getPermission(Activity activity, String[] perssion) {
        // Below API 23, permissions are granted at install time, so true is returned without any
        // request.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            isGetPermissisonSuccess = false;
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, perssion, new PermissionsResultAction() {

                @Override
                public void onGranted() {
                    isGetPermissisonSuccess = true;
                }

                @Override
                public void onDenied(String permission) {
                    // Finishes this activity rather than the activity argument, which may be a
                    // different one.
                    AliYunBaseActivity.this.finish();
                }
            });
        }
        // The value comes from the flag that was just reset; onGranted sets it to true, and
        // a denial finishes the activity.
        return isGetPermissisonSuccess;
    }

    /**
     * Checks the current state only and never prompts the user.
     */
    public boolean isHasPermiss(String permanent) {
        return PermissionsManager.getInstance().hasPermission(this, permanent);
    }
}
