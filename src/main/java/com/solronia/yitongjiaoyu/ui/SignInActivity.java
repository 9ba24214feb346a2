/*
 * Runs the registration screen. A tap on sign_in validates the user name, password, repeated
 * password and phone number locally. It then shows a progress dialog and sends the request through
 * HttpUtils, with this activity as the result listener and its class name as the request tag. The
 * answer arrives in getCommonResult, which ignores other tags. On code 1 it broadcasts a local
 * signin.success intent, stores the returned credentials and closes; codes 2 to 5 show a message
 * instead. The dialog is dismissed for every result whose tag matches.
 */
package com.solronia.yitongjiaoyu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

public class SignInActivity extends BaseActivity implements HttpUtils.ICommonResult {

    @BindView(R.id.toolbar_title)
    TextView tollbar_title;

    @BindView(R.id.username)
    EditText username;

    @BindView(R.id.psw)
    EditText psw;

    @BindView(R.id.repsw)
    EditText repsw;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.privary_view)
    View privary_view;

    @BindView(R.id.sign_in)
    Button sign_in;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        ButterKnife.bind(this);
        tollbar_title.setText("注册");
    }


    /**
     * One handler serves all four views and branches on the clicked view's ID. privary_view opens
     * PrivaryActivity without a key extra.
     */
    @OnClick({R.id.back_iv,R.id.back_tv,R.id.privary_view,R.id.sign_in})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.privary_view:
                Intent it = new Intent(this, PrivaryActivity.class);
                startActivity(it);
                break;
            case R.id.back_iv:
            case R.id.back_tv:
                this.finish();
                break;
            case R.id.sign_in:
                toSignIn();
                break;
            default:
                break;
        }
    }

    public void toSignIn(){
        if(!checkInput()){
            return;
        }
        // The dialog shown here is closed only in getCommonResult, after a reply with this class's
        // tag.
        showProDialog();
        // The listener is registered before the request starts, so the reply can reach this
        // activity.
        HttpUtils.setICommonResult(this);
        HttpUtils.signin(getClass().getName(), username.getText().toString(), psw.getText().toString(), phone.getText().toString());
    }
    /**
     * Checks run in field order and stop at the first failure with one toast. For example, name
     * abcdef, password 123456 and repeat 123457 pass every length check (six is not below six) but
     * fail the equality test, which moves focus to repsw.
     */
    public boolean checkInput(){
        if(username ==null || TextUtils.isEmpty(username.getText())){
            username.requestFocus();
            showToast("请输入用户名");
            return false;
        }else if(username.getText().length()<6){
            showToast("用户名长度不小于6");
            return false;
        }
        if(psw ==null || TextUtils.isEmpty(psw.getText())){
            psw.requestFocus();
            showToast("请输入密码");
            return false;
        }else if (psw.getText().length()<6){
            showToast("密码长度不小于6");
            return false;
        }
        if(repsw ==null || TextUtils.isEmpty(repsw.getText())){
            repsw.requestFocus();
            showToast("请输入确认密码");
            return false;
        }else if (repsw.getText().length()<6){
            showToast("确认密码长度不小于6");
            return false;
        }else if(!repsw.getText().toString().equals(psw.getText().toString())){
            repsw.requestFocus();
            showToast("两次输入密码不一致");
            return false;
        }

        if(phone ==null || TextUtils.isEmpty(phone.getText())){
            phone.requestFocus();
            showToast("请输入手机号");
            return false;
        }else if (!CommonUtils.checkPhoneNum(phone.getText().toString())){
            showToast("手机号格式不正确");
            return false;
        }
        return true;
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult result) {
        // A result tagged by another class returns before dismissProDialog, so this screen's
        // dialog stays up.
        if(!requestTag.equals(getClass().getName())){
            return ;
        }
        if(result!=null){
            String code =result.getCode();

            // Credentials come from the data keys usernameet and password. If data parses to null,
            // both stay empty and those empty values are what get saved.
            JSONObject obj =JSONObject.parseObject(result.getData());
            String username = "";
            String password ="";
            if(obj!=null){
                username = obj.getString("usernameet");
                password = obj.getString("password");
            }
            // Code 1 is the only success. A code outside 1 to 5 shows nothing and only closes the
            // dialog.
            if(code.equals("1")){
                // The button is disabled before the activity finishes, so it cannot trigger a
                // second registration.
                sign_in.setEnabled(false);
                final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
                // Only receivers in this app registered with LocalBroadcastManager for the
                // signin.success action get this notice.
                Intent intent = new Intent("signin.success");
                broadcastManager.sendBroadcast(intent);
                sign_in.setText("注册成功");
                SharedpreferencesUtil.saveUserName(this,username);
                SharedpreferencesUtil.savePassword(this,password);
                SignInActivity.this.finish();
            }else if(code.equals("2")){
                showToast("失败");
            }else if(code.equals("3")){
                showToast("已经存在");
            }else if(code.equals("4")){
                showToast("用户名不合法：长度大于20或者小于6");
            }else if(code.equals("5")){
                showToast("密码不合法：长度大于20或者小于6");
            }
        }
        dismissProDialog();
    }
}
