/*
 * Base fragment that inflates the layout whose id arrives in its arguments under LAYOUT_ID, tints
 * the root with CommonConfig.colorBackground and binds views with ButterKnife. rootView, set in
 * onCreateView, is the container the resizeTollbar methods insert a status-bar-height view into.
 * Those calls therefore need the root to be a LinearLayout and onCreateView to have run. Progress
 * dialogs share one field and can be auto-dismissed by a runnable posted to a main-thread handler
 * after a given delay. Toasts and permission denials are routed to the host, which must be a
 * BaseActivity for the casts to succeed.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsManager;
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsResultAction;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.OsUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.widget.ProgressView;

import superdialog.SuperDialog;

public class BaseFragment extends Fragment {

    /**
     * Argument key for the layout id. A fragment created without it keeps layoutId 0, which
     * inflate cannot resolve, so callers must put a layout id here.
     */
    public static final String LAYOUT_ID = "layoutId";
    protected String preCn_Com = "";
    private int layoutId = 0;
    /**
     * Written by the getPermission callbacks and read back as that method's return value.
     */
    private boolean isGetPermissisonSuccess = false;                        // 记录是否获取权限成功
    public View rootView = null;
    /**
     * Latest progress dialog. Both dismissProDialog and the delayed runnable close whichever
     * dialog is stored here when they run.
     */
    private ProgressView dialog = null;

    //主线程的hanlder
    private Handler handler=new Handler(Looper.getMainLooper());
    //dialog runnable
    private Runnable runnable=()->{
        // Runs on the main thread via handler. The isShowing check means a dialog already closed
        // by hand is not dismissed again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    };

    /**
     * Same prompt as in BaseActivity, but each button finishes the host activity only when
     * isFinish is true.
     */
    public void showToLoginTipDialog(final boolean isFinish) {
        new SuperDialog.Builder(getActivity()).setMessage(
                "是否去登陆？").setCancelable(true)
                .setPositiveButton("去登陆", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(
                                "com.solronia.yitongjiaoyu.ui.LoginActivity");
                        startActivity(intent);
                        if (isFinish) {
                            getActivity().finish();
                        }
                    }
                }).setNegativeButton("随便看看", new SuperDialog.OnClickNegativeListener() {

            @Override
            public void onClick(View v) {
                if (isFinish) {
                    getActivity().finish();
                }
            }
        }).build();

    }

    /**
     * One-button cancelable message; the button's own handler does nothing.
     */
    public void showSingleDialog(String content) {
        new SuperDialog.Builder(getActivity()).setMessage(content).setCancelable(true)
                .setNegativeButton("确定", new SuperDialog.OnClickNegativeListener() {

            @Override
            public void onClick(View v) {
            }
        }).build();
    }

    /**
     * 自定义actionbar 调用了CommonUtils.transparencyBar
     * 但是因为第一个view 是全屏view 图片背景
     * 所以重新动态增加一个view.
     */
    public void resizeTollbar() {
        View view = new View(getContext());
        // Height is the status bar height from CommonUtils, so the colored strip fills the area
        // under a transparent status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getStatusBarHeight(getContext()));
        view.setLayoutParams(layoutParams);
        view.requestLayout();
        view.setBackgroundColor(CommonConfig.colorTitlebar);
        // Casts rootView, so the inflated layout's root must be a LinearLayout; index 0 puts the
        // strip above all existing children.
        LinearLayout linearLayout = (LinearLayout) rootView;
        linearLayout.addView(view, 0);
    }

    /**
     * 在顶部加入一个状态栏高度的图片view
     *
     * @param drawable
     */
    public void resizeTollbar(Drawable drawable) {
        // Drawable variant: stretches the image with FIT_XY to full width and status bar height,
        // then inserts it at the top of rootView like the color strip.
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getStatusBarHeight(getContext()));
        view.setLayoutParams(layoutParams);
        view.setImageDrawable(drawable);
        LinearLayout linearLayout = (LinearLayout) rootView;
        linearLayout.addView(view, 0);
    }

    /**
     * Any exception from creating or showing the dialog is caught and printed.
     */
    public void showProDialog() {
        try {
            dialog = new ProgressView(getActivity());
            dialog.setCancelable(true);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *
     * @param time 自己设置显示dialog的时间,单位:毫秒
     */
    public void showProDialog(int time) {
        // Example: showProDialog(2000) shows the dialog and posts runnable, which dismisses
        // whatever dialog is stored at that moment about 2000 ms later.
        try {
            dialog = new ProgressView(getActivity());
            dialog.setCancelable(true);
            dialog.show();

//            开启定时器消除dialog
            handler.postDelayed(runnable,time);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as the first variant, but the caller decides whether the user can cancel it.
     */
    public void showProDialog(boolean isCancelable) {
        try {
            dialog = new ProgressView(getActivity());
            dialog.setCancelable(isCancelable);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     *
     * @param time 自己设置显示dialog的时间,单位:毫秒
     * @param isCancelable 点击屏幕是否可以关闭dialog
     */
    public void showProDialog(int time,boolean isCancelable) {
        // Unlike the other variants, this one has no try/catch, so an exception from creating or
        // showing the dialog reaches the caller.
        dialog = new ProgressView(getActivity());
        dialog.setCancelable(isCancelable);
        dialog.show();
//            开启定时器消除dialog
        handler.postDelayed(runnable,time);
    }

    public void dismissProDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId stays 0 when no arguments were set.
        if (getArguments() != null) {
            layoutId = getArguments().getInt(LAYOUT_ID);
        }
    }

    public void showToast(String content) {
        // Skips empty text and a detached fragment; the cast requires the host to be a
        // BaseActivity.
        if (!TextUtils.isEmpty(content) && getActivity() != null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showToast(content);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params declared on the XML root are not applied to
        // it. The result is stored for resizeTollbar.
        rootView = inflater.inflate(layoutId, null);
        rootView.setBackgroundColor(CommonConfig.colorBackground);
        // Binding must come after inflation because ButterKnife looks up the annotated views
        // inside rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void setImmersiveStatusBar(boolean fontIconDark, @ColorInt int statusBarPlaceColor) {
        CommonUtils.setTranslucentStatus(getActivity());
        if (fontIconDark) {
            // Dark status bar icons are requested only on Android 6.0 and later, or when one of
            // the OsUtil checks matches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || OsUtil.isMIUI() || OsUtil.isFlyme()) {
                //6.0及以上 修改状态栏字体颜色 黑色
                CommonUtils.setStatusBarFontIconDark(true, getActivity());
            }
        }
    }

    public void isNeedRefresh() {

    }

    /**
     * User name read from shared preferences on each onResume.
     */
    protected String preUsername = "";
    /**
     * True until the first onResume, which clears it.
     */
    protected boolean isFirstStartThisTime = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstStartThisTime) {
            //标记已不是第一次进入
            isFirstStartThisTime = false;
        }
        // Refreshed on every resume, so it reflects the user saved at the most recent one.
        preUsername = SharedpreferencesUtil.getUserName(getActivity());
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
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
     * @param fragment
     * @param permissions
     */
    public boolean getPermission(final Fragment fragment, String[] permissions) {

        // Below Android 6.0, returns true at once without requesting anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 低版本android 直接不做改变
            return true;
        } else {
            // Reset before the request so a result left from an earlier call is not returned.
            isGetPermissisonSuccess = false;
            // onGranted sets the flag; onDenied clears it and shows a toast through the host
            // BaseActivity.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(fragment, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    isGetPermissisonSuccess = true;
                }

                @Override
                public void onDenied(String permission) {
                    isGetPermissisonSuccess = false;
                    BaseActivity baseActivity = (BaseActivity) getActivity();
                    baseActivity.showToast("权限拒绝，该功能不能使用");
                }
            });
            // Returns the flag as it stands once the request call returns; it is true only if
            // onGranted has already run by then.
            return isGetPermissisonSuccess;
        }
    }

    /**
     * 判断是否有权限
     * @param permissions
     * @return
     */
    public boolean isHasPermiss(String permissions) {
        // Checks one permission name against the host activity.
        return PermissionsManager.getInstance().hasPermission(getActivity(),permissions);
    }
}
