/*
 * Base fragment activity that wraps every screen in a layout holding a status-bar-height
 * placeholder view above a content frame. onCreate installs that wrapper, so subclasses must call
 * super.onCreate before their own setContentView, which this class redirects into the frame. The
 * placeholder can be colored through setImmersiveStatusBar. On devices below Android 6.0 with a
 * navigation bar, onResume appends one bottom spacer to the public content layout if a subclass
 * has set it. finish and getResources behave as in BaseActivity, and permission results are
 * forwarded to PermissionsManager.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.solronia.yitongjiaoyu.baselibrary.R;
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsManager;
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsResultAction;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.OsUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.SnackbarUtils;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Frame that receives each layout passed to setContentView.
     */
    private FrameLayout mFrameLayoutContent;
    /**
     * Placeholder under the status bar; onCreate sets its height and setImmersiveStatusBar sets
     * its color.
     */
    private View mViewStatusBarPlace;
    /**
     * Set by the getPermission callbacks; getPermission itself returns a separately computed
     * value.
     */
    private boolean isGetPermissisonSuccess = false;                        // 记录是否获取权限成功
    private int animInResourceId = R.anim.activity_left_in;     // finish时的动画
    private int animOutResourceId = R.anim.activity_right_out;
    /**
     * Subclasses assign their content LinearLayout here so onResume can append the navigation-bar
     * spacer; null skips that step.
     */
    public LinearLayout        content = null;
    /**
     * Ensures the spacer is added at most once, even across repeated resumes.
     */
    private boolean isHasSetBottom = false;                          // 是否已经设置底部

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置进入动画
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        super.onCreate(savedInstanceState);

        // Calls super.setContentView directly, because this class's override adds into a frame
        // that is only looked up on the next lines.
        super.setContentView(R.layout.activity_compat_status_bar);
        mViewStatusBarPlace = findViewById(R.id.view_status_bar_place);
        mFrameLayoutContent = findViewById(R.id.frame_layout_content_place);

        // Sizes the placeholder to the status bar height from CommonUtils.
        ViewGroup.LayoutParams layoutParams = mViewStatusBarPlace.getLayoutParams();
        layoutParams.height = CommonUtils.getStatusBarHeight(this);
        mViewStatusBarPlace.setLayoutParams(layoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!isHasSetBottom && content!=null) {
            isHasSetBottom = true;
            // The spacer is added only below Android 6.0 and when CommonUtils reports a navigation
            // bar. isHasSetBottom is set first, so a failing add is not retried.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (CommonUtils.checkDeviceHasNavigationBar(this)) {
                    View view = new View(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getNavigationBarHeight(this));
                    view.setLayoutParams(layoutParams);
                    view.requestLayout();
                    view.setBackgroundColor(CommonConfig.colorTitlebar);
                    try {
                        // Index getChildCount() appends the spacer as the last child, at the
                        // bottom of content.
                        content.addView(view, content.getChildCount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates without a parent and adds the view to the content frame instead of replacing
        // the window content; each call adds another child.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        mFrameLayoutContent.addView(contentView);
    }

    public void setImmersiveStatusBar(boolean fontIconDark, @ColorInt int statusBarPlaceColor) {
        CommonUtils.setTranslucentStatus(this);
        if (fontIconDark) {
            // Where dark icons are not possible, a white placeholder becomes Color.LTGRAY so light
            // icons stay visible on it. For example, Color.WHITE passed in sets LTGRAY, while any
            // other color is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || OsUtil.isMIUI() || OsUtil.isFlyme()) {
                //6.0及以上 修改状态栏字体颜色 黑色
                CommonUtils.setStatusBarFontIconDark(true, this);
            } else {
                //无法修改字体颜色时 白色换成浅灰色
                statusBarPlaceColor = statusBarPlaceColor == Color.WHITE ? Color.LTGRAY : statusBarPlaceColor;
            }
        }
        // Applied in every case, including when fontIconDark is false.
        setStatusBarPlaceColor(statusBarPlaceColor);
    }

    /**
     * Does nothing if onCreate has not located the placeholder yet.
     */
    private void setStatusBarPlaceColor(int statusColor) {
        if (mViewStatusBarPlace != null) {
            mViewStatusBarPlace.setBackgroundColor(statusColor);
        }
    }


    /**
     * Non-cancelable notice whose single button only dismisses it.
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

    /**
     * 重写Finish 方便修改跳转动画
     */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the stored exit animation replaces the default one.
        overridePendingTransition(animInResourceId, animOutResourceId);
    }


    /**
     * Resets the configuration to defaults on every call, as in BaseActivity, so fontScale stays
     * 1.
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
     * 显示提示消息类型的show
     *
     * @param content
     */
    public void showToast(String content) {
        // Short snackbar with a white background and centered gray text on the root view, using
        // this activity for the margins.
        SnackbarUtils.Short(getWindow().getDecorView().getRootView(), content).margins(this, 0, 0, 0, 20).backColor(Color.WHITE).radius(7, 10, Color.WHITE).messageColor(Color.GRAY).messageCenter().show();
    }


    // 重写onRequestPermissionsResult()
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 将结果转发给PermissionsManager
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 调用该方法可以请求摄像机、相册等权限
     *
     * @param activity
     * @param permissions
     */
    public boolean getPermission(Activity activity, String[] permissions) {

        // Below Android 6.0, returns true without requesting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 低版本android 直接不做改变
            return true;
        } else {
            // The result comes back asynchronously; the returned value is whether all permissions
            // are already granted at the time of this call.
            boolean allGranted = true;
            // checkSelfPermission needs API 23, which the branch above guarantees; one ungranted
            // permission makes the result false.
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            // The callbacks only update isGetPermissisonSuccess and, on denial, show a toast; they
            // do not change the value returned below.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    isGetPermissisonSuccess = true;
                }

                @Override
                public void onDenied(String  permission) {
                    // 如果权限请求被拒绝，提示该功能不能使用
                    isGetPermissisonSuccess = false;
                    showToast("权限拒绝，该功能不能使用");
                }
            });
            // Example: with one of two permissions already granted, allGranted ends false and is
            // returned even if the user then grants the other.
            return allGranted;
        }
    }
}
