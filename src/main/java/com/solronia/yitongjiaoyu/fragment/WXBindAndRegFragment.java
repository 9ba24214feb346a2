/*
 * Screen fragment with text fields for a phone number, passwords, an optional invitation code and
 * an SMS code, plus a button that requests the code. Tapping the button checks the number,
 * disables the button and sends the request. The host then calls sendSuccess to start a one-second
 * countdown driven by retryHandler, or sendFail to restore the button. The countdown,
 * resetGetCaptcha and onDestroyView all share the time field, and each of them clears queued
 * Handler messages so that only one countdown runs.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.ui.SignInActivity2;

public class WXBindAndRegFragment extends BaseFragment {
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.repsw)
    EditText repsw;
    @BindView(R.id.qq_et)
    EditText qq_et;
    @BindView(R.id.invitation_vi)
    RelativeLayout autoRelativeLayout;
    @BindView(R.id.psw)
    EditText psw;
    @BindView(R.id.captcha)
    EditText captcha;
    @BindView(R.id.getcaptcha)
    Button getcaptcha;
    /**
     * Set to true by sendSuccess and to false by sendFail.
     */
    private boolean isSenSmsSuccess = false;
    /**
     * Seconds left on the countdown. resetGetCaptcha and onDestroyView both put it back to its
     * starting value of 300.
     */
    private int time = 300;

    /**
     * Each getter turns null or empty field text into "", so callers never get null. They read
     * bound views, so call them only while the view exists.
     */
    public String getUserName() {
        return TextUtils.isEmpty(username.getText()) ? "" : username.getText().toString();
    }

    public String getRePsw() {
        return TextUtils.isEmpty(repsw.getText()) ? "" : repsw.getText().toString();
    }

    public String getQQ() {
        return TextUtils.isEmpty(qq_et.getText()) ? "" : qq_et.getText().toString();
    }


    public String getPsw() {
        return TextUtils.isEmpty(psw.getText()) ? "" : psw.getText().toString();
    }

    public String getCaptcha() {
        return TextUtils.isEmpty(captcha.getText()) ? "" : captcha.getText().toString();
    }

    public static WXBindAndRegFragment newInstance() {
        WXBindAndRegFragment fragment = new WXBindAndRegFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId",R.layout.fragment_wxbind_reg);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run after super.onCreateView, because qq_et is used here and has to be ready by the
        // time that call returns.
        qq_et.setHint("邀请码（非必填)");
        return rootView;
    }

    @OnClick({R.id.getcaptcha})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.getcaptcha:
                // An invalid number shows a toast and returns before the button is disabled, so no
                // request goes out and the user can tap again.
                if (!CommonUtils.checkPhoneNum(getUserName())) {
                    showToast("手机号格式不正确");
                    return;
                }
                // Disabled before the request so repeated taps cannot send twice. Only
                // resetGetCaptcha turns it back on, and it is reached through sendFail or the end
                // of the countdown.
                getcaptcha.setEnabled(false);
                HttpUtils.verification(SignInActivity2.TAG+"3", getUserName());
                break;
        }
    }

    public void resetGetCaptcha(){
        time = 300;
        // Clearing queued ticks first stops a pending countdown message from overwriting the reset
        // label a second later.
        retryHandler.removeCallbacksAndMessages(null);
        getcaptcha.setText("重新发送");
        getcaptcha.setEnabled(true);
        captcha.setText("");
    }

    public void sendSuccess() {
        isSenSmsSuccess = true;
        getcaptcha.setEnabled(false);
        getcaptcha.setText("剩余："+time+"s");
        // Starts the countdown. The first tick arrives one second later and lowers time from 300
        // to 299.
        retryHandler.sendEmptyMessageDelayed(1, 1000);
    }

    public void sendFail() {
        showToast("发送失败");
        isSenSmsSuccess = false;
        getcaptcha.setText("重新发送");
        resetGetCaptcha();
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed before the view goes away so none of them touches getcaptcha
        // afterwards. Resetting time lets a new view start again from 300.
        retryHandler.removeCallbacksAndMessages(null);
        time = 300;
        super.onDestroyView();
    }

    private Handler retryHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            getcaptcha.setText("剩余："+time+"s");
            // Starting from 300, ticking continues while time stays above -1, which makes 301
            // ticks. The last one drops time to -1 and calls resetGetCaptcha, which restores 300
            // and the resend label.
            if (time>-1){
                retryHandler.sendEmptyMessageDelayed(1, 1000);
            }else {
                retryHandler.removeCallbacksAndMessages(null);
                resetGetCaptcha();
            }
        }
    };
}
