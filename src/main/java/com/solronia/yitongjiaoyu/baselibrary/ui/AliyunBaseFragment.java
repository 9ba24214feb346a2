/*
 * Acts as a base fragment whose layout resource id arrives in the arguments under LAYOUT_ID.
 * onCreate reads the id, and onCreateView inflates it, paints the background and binds ButterKnife
 * views. It adds progress dialogs (some closed later by a main-thread Handler), status-bar strips
 * prepended to rootView, login and message dialogs, and permission helpers built on
 * PermissionsManager. showToast and permission denial cast the host to AliYunBaseActivity, so the
 * fragment must sit in that activity or a subclass of it.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsManager;
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsResultAction;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.OsUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.widget.ProgressView;

import superdialog.SuperDialog;

public class AliyunBaseFragment extends Fragment {
    /**
     * Stays 0 when no arguments are set, and inflating id 0 fails, so callers must pass LAYOUT_ID.
     */
    private int layoutId = 0;
    public static final String LAYOUT_ID = "layoutId";
    private boolean isGetPermissisonSuccess = false;
    /**
     * Set in onCreateView; the resizeTollbar methods cast it to LinearLayout, so the inflated root
     * must be one.
     */
    public View rootView = null;
    private ProgressView dialog = null;

    public AliyunBaseFragment() {
        // Required empty public constructor
    }

    public void showToLoginTipDialog(final boolean isNeedFinish) {
        new SuperDialog.Builder(getActivity())
                .setMessage("是否去登陆？")
                .setCancelable(true)
                .setPositiveButton("去登陆", new SuperDialog.OnClickPositiveListener() {

                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent("com.solronia.yitongjiaoyu.ui.LoginActivity");
                        startActivity(it);
                        if (isNeedFinish)
                            getActivity().finish();
                    }
                }).setNegativeButton("随便看看", new SuperDialog.OnClickNegativeListener() {

                    @Override
                    public void onClick(View view) {
                        if (isNeedFinish)
                            getActivity().finish();
                    }
                }).build();
    }

    /**
     * The button's listener does nothing itself, and the dialog is built as cancelable.
     */
    public void showSingleDialog( String message){
        new SuperDialog.Builder(getActivity()).setMessage(message).setCancelable(true).setNegativeButton("确定", new SuperDialog.OnClickNegativeListener() {
            @Override
            public void onClick(View view) {

            }
        }).build();
    }


    protected String preCn_Com = "";

    /**
     * True until the first onResume clears it, letting subclasses tell the first display from
     * later ones.
     */
    protected boolean isFirstStartThisTime = true;

    /**
     * Inserts a full-width view of status-bar height in the title-bar color at index 0 of
     * rootView. Call it only after onCreateView; each call adds another strip.
     */
    public void resizeTollbar() {
        View v = new View(getContext());
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.getStatusBarHeight(getContext())));
        v.requestLayout();
        v.setBackgroundColor(CommonConfig.colorTitlebar);
        ((LinearLayout) rootView).addView(v, 0);

    }

    /**
     * Same as resizeTollbar() but fills the strip with the drawable stretched by FIT_XY.
     */
    public void resizeTollbar(Drawable drawable) {
        ImageView imgView = new ImageView(getContext());
        imgView.setScaleType(ImageView.ScaleType.FIT_XY); // 设置图片缩放方式
        imgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.getStatusBarHeight(getContext())));
        imgView.setImageDrawable(drawable);
        ((LinearLayout) rootView).addView(imgView, 0);

    }

    /**
     * Exceptions from building or showing the dialog are printed instead of thrown.
     */
    public void showProDialog() {
        try {
            dialog = new ProgressView(getActivity());
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread whatever thread
     * scheduled it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void showProDialog(int mills) {
        try {
            dialog = new ProgressView(getActivity());
            dialog.setCancelable(true);
            dialog.show();
            // The shared runnable dismisses whatever dialog the field holds when it fires. With
            // mills 3000, a newer dialog shown 2 seconds later would be closed 1 second after it
            // appeared.
            handler.postDelayed(runnable,mills); //使用handler的postDelayed延时关闭对话框
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    public void showProDialog(boolean cancelable) {
       try {
           dialog = new ProgressView(getActivity());
           dialog.setCancelable(cancelable);
           dialog.show();
       } catch (Exception e) {
           e.printStackTrace();
       }
       
    }

    /**
     * Unlike the other variants it has no try block, so exceptions from creating or showing the
     * dialog reach the caller.
     */
    public void showProDialog(int mills, boolean cancelable) {
        dialog = new ProgressView(getActivity());
        dialog.setCancelable(cancelable);
        dialog.show();
        handler.postDelayed(runnable,mills); //使用handler的postDelayed延时关闭对话框
    }


    public void dismissProDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            layoutId = getArguments().getInt(LAYOUT_ID);
        }

    }

    /**
     * Null or empty text, or a detached fragment, returns without showing anything.
     */
    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (getActivity() == null) {
            return;
        }
        ((AliYunBaseActivity) getActivity()).showToast(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout parameters are not resolved against
        // the container; rootView is replaced on every view creation.
        rootView = inflater.inflate(layoutId, null);
        rootView.setBackgroundColor(CommonConfig.colorBackground);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * Makes the status bar translucent, then asks for dark icons only when dark is true and the
     * system is API 23+ or one of the two systems OsUtil checks for.
     */
    public void setImmersiveStatusBar(boolean dark, int barColor) {
        CommonUtils.setTranslucentStatus(getActivity());
        if (dark) {
            if (Build.VERSION.SDK_INT >= 23 || OsUtil.isMIUI() || OsUtil.isFlyme()) {
                CommonUtils.setStatusBarFontIconDark(true, getActivity());
            }
        }
    }

    protected String preUsername = "";

    @Override
    public void onResume() {
        super.onResume();

        if (isFirstStartThisTime) {

            isFirstStartThisTime = false;
        }

        // Refreshed on every resume, so preUsername holds the stored user name as of the last
        // resume.
        preUsername = SharedpreferencesUtil.getUserName(getActivity());

    }

    public void isNeedRefresh() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only forwards results; unlike the activity version, a denial here does not finish
        // anything.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
    /**
     * 获取该权限
     */
    public boolean getPermission(Fragment fragment, String[] perssion) {
        // Returns true below API 23 without a request. Otherwise it returns the flag right after
        // issuing the request, which is true only if onGranted has already run by then.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            isGetPermissisonSuccess = false;
            // 请求尚未获得的权限
            PermissionsManager.getInstance()
                    .requestPermissionsIfNecessaryForResult(fragment, perssion,
                            new PermissionsResultAction() {

                                @Override
                                public void onGranted() {
                                    isGetPermissisonSuccess = true;
                                }

                                @Override
                                public void onDenied(String permission) {
                                    isGetPermissisonSuccess = false;
                                    ((AliYunBaseActivity) getActivity()).showToast("权限拒绝，该功能不能使用");
                                }
                            });
        }

        return isGetPermissisonSuccess;
    }

    /**
     * 是否有该权限
     */
    public boolean isHasPermission(String permissison) {
        return PermissionsManager.getInstance().hasPermission(getActivity(), permissison);
    }

    /**
     * A null view is ignored; the token comes from the view's window, so any view attached to that
     * window can be passed.
     */
    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
