/*
 * Base activity that screens extend for shared setup: custom enter transitions on create, stored
 * exit transitions on finish, a transparent status bar, and a font configuration reset to defaults
 * on every getResources call. It also provides helpers for progress dialogs, snackbar-style
 * toasts, the soft keyboard and login prompts. Permission requests go through the
 * PermissionsManager singleton, and results are forwarded to it from onRequestPermissionsResult. A
 * denied first result there, or a denial inside getPermission, finishes the activity. The
 * application context is cached in mcontext during onCreate and reused by showToast.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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

public class BaseActivity extends AppCompatActivity {

    /**
     * Transition passed to overridePendingTransition inside finish; setAnimInResourceId replaces
     * both values.
     */
    private int animInResourceId = R.anim.activity_left_in;     // finish时的动画
    private int animOutResourceId = R.anim.activity_right_out;

    public static String BACKHOME = "back_to_home_from_mycourselibrary";
    // 是否显示自定义的actionbar，为true时设置透明状态栏
    public boolean isShowMyActionBarHideView = true;
    /**
     * 全局context,便于使用
     * 尤其是展示界面的时候不用每次每个地方都要getApplicationContext(),直接拿这个字段来使用
     */
    private Context mcontext;
    /**
     * Holds only the most recently shown ProgressView. Each showProDialog call replaces it, so
     * dismissProDialog closes only that latest one.
     */
    private ProgressView dialog = null;
    private boolean isHasSetBottom = false;                               // 是否已经设置底部

    /**
     * Returns the bytes of the string KeySoUtil.getDes yields for the shown arguments, encoded
     * with the platform default charset. Returns an empty array when the application instance has
     * no context yet.
     */
    public static byte[] getKeyBytes() {
        if(StudioUnitcornApplication.getInstance().getApplicationContext()==null){
            return "".getBytes();
        }else{
            return KeySoUtil.getDes("3", StudioUnitcornApplication.getInstance().getApplicationContext()).getBytes();
        }
    }

    /**
     * Matches Build.DEVICE case-insensitively against a fixed list. Because && binds tighter than
     * ||, the last two entries also require the listed Build.MANUFACTURER, while the first five
     * match on device name alone.
     */
    protected boolean isStrangePhone() {
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)
                || "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER)
                ;
    }


    public void showHaveExitDialog(final boolean isFinish) {

        // Order matters: the logout request is built from the stored user name and password before
        // deletePassword removes the password below.
        HttpUtils.logout("", SharedpreferencesUtil.getUserName(this), SharedpreferencesUtil.getPassword(this),
                CommonUtils.getImei(this));

        // Clears the saved password and resets the stored nickname to the placeholder text, so
        // later screens see a logged-out user.
        SharedpreferencesUtil.deletePassword(this);
        SharedpreferencesUtil.saveSurname(this,"暂无昵称");

        // The dialog cannot be cancelled, so the user must pick one of the two buttons; each
        // finishes this activity only when isFinish is true.
        SuperDialog.Builder builder = new SuperDialog.Builder(BaseActivity.this)
                .setMessage("登录已过期，请重新登录!");
        builder.setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen through an implicit intent whose action is that screen's
                // class name, so a matching intent filter must be declared for it to resolve.
                Intent intent = new Intent(
                        "com.solronia.yitongjiaoyu.ui.LoginActivity");
                startActivity(intent);
                if (isFinish) {
                    finish();
                }
            }
        });

        builder.setNegativeButton("随便看看", v -> {
            if (isFinish) {
                finish();
            }
        }).setCancelable(false).build();
    }

    /**
     * 方便修改跳转动画,在activity之间跳转的时候作用
     *
     * @param in  进入的动画
     * @param out 退出的动画
     */
    public void setAnimInResourceId(int in, int out) {
        animInResourceId = in;
        animOutResourceId = out;
    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftWare() {

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        boolean isActive = inputMethodManager.isActive();
        if (isActive && inputMethodManager != null) {
            try {
                // If no view has focus, getCurrentFocus() returns null; the resulting exception is
                // caught and printed, and the keyboard stays as it is.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 显示软键盘
     *
     * @param edittext
     */
    public void showSoftWare(View edittext) {
        if (edittext == null) {
            return;
        }
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(edittext, 0);

    }

    /**
     * Creates a new cancelable ProgressView on each call and stores it in dialog for
     * dismissProDialog.
     */
    public void showProDialog() {
        dialog = new ProgressView(this);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Does nothing when no dialog was shown or it is already closed.
     */
    public void dismissProDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition and the transparent status bar are set up before super.onCreate.
        // The application context is cached for showToast's margins.
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);

        CommonUtils.transparencyBar(this);
        mcontext = getApplicationContext();

        super.onCreate(savedInstanceState);

    }

    /**
     * Variant for subclasses that pass false to keep the normal status bar: the transparent bar is
     * applied only when the flag is true, and the flag is stored in the public field.
     */
    protected void onCreate(Bundle savedInstanceState, boolean isShowMyActionBarHideView) {
        this.isShowMyActionBarHideView = isShowMyActionBarHideView;
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        //设置全局
        mcontext = getApplicationContext();
        if (isShowMyActionBarHideView) {
            CommonUtils.transparencyBar(this);
        }

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Refills the cached context if it is null at this point, so showToast still has one.
        if(mcontext==null){
            mcontext = getApplicationContext();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Cancelable prompt. Both buttons finish this activity; the positive one first starts the
     * login screen by its action string.
     */
    public void showToLoginTipDialog() {
        new SuperDialog.Builder(this).setMessage(
                "是否去登陆？").setCancelable(true)
                .setPositiveButton("去登陆", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(
                                "com.solronia.yitongjiaoyu.ui.LoginActivity");
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("随便看看", new SuperDialog.OnClickNegativeListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();

    }


    /**
     * Non-cancelable notice whose only button dismisses the dialog without any further action.
     */
    private void exitLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的账号已在其它设备上登录，请重新登录");

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();


                    }
                });
        builder.setCancelable(false);

        builder.create().show();
        return;
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so the stored exit animation replaces the default close
        // transition; setAnimInResourceId changes which one plays.
        overridePendingTransition(animInResourceId, animOutResourceId);

    }

    @Override
    public Resources getResources() {

        Resources res = super.getResources();

        Configuration config = new Configuration();

        // setToDefaults sets fontScale to 1 among other fields, and updateConfiguration writes
        // that into the resources on every call. As a result, sp text sizes do not follow the
        // system font-size setting.
        config.setToDefaults();

        res.updateConfiguration(config, res.getDisplayMetrics());

        return res;
    }

    /**
     * 显示提示消息类型的show
     *
     * @param content
     */
    public void showToast(String content) {
        // Shows a short white snackbar with gray centered text on the decor view, with a bottom
        // margin of 20 passed to margins. Needs mcontext to be set, which onCreate and onResume
        // handle.
        SnackbarUtils.Short(getWindow().getDecorView(), content).margins(mcontext, 0, 0, 0, 20).backColor(Color.WHITE).radius(7, 10, Color.WHITE).messageColor(Color.GRAY).messageCenter().show();
    }

    // 重写onRequestPermissionsResult()
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 将结果转发给PermissionsManager
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        // Only the first result is checked: if grantResults[0] was denied the activity finishes,
        // even when later permissions were granted. An empty array, as after a cancelled request,
        // leaves it open.
        if (grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    /**
     * 调用 该方法可在应用程序开始时请求所有需要的权限。
     * 之后再使用权限就不会弹出提示框
     */
    public void getAllPermission() {
        // Requests every manifest-declared permission that is not yet granted; onGranted does
        // nothing here.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
                // Each denial except MOUNT_UNMOUNT_FILESYSTEMS shows a toast naming the
                // permission.
                if (!permission.equals(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS))
                    showToast(permission + " 权限拒绝，该功能不能使用");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 调用该方法可以请求摄像机、相册等权限
     *
     * @param activity
     * @param permissions
     */
    public void getPermission(Activity activity, String[] permissions) {

        // Below Android 6.0 permissions are granted at install time, so nothing is requested. From
        // 6.0 on, any denied permission in the set finishes this activity, whatever activity was
        // passed in.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 低版本android 直接不做改变
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied(String permission) {
                    // 如果权限请求被拒绝，直接退出界面
                    finish();
                }
            });
        }
    }

    /**
     * 判断是否有权限
     *
     * @param permissions
     * @return
     */
    public boolean isHasPermission(String permissions) {
        // Delegates the check for one permission name to PermissionsManager, with this activity as
        // context.
        return PermissionsManager.getInstance().hasPermission(this, permissions);
    }
}
