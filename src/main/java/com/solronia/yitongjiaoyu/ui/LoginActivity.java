/*
 * Runs the sign-in screen, where a user logs in with an account and password, through WeChat
 * authorization or through QQ authorization. Every server call goes through HttpUtils with a tag
 * built from TAG plus a digit, and all replies come back to getCommonResult, which branches on
 * that digit. The WeChat path runs as a chain: toWeixin, then a WXRESULTSET broadcast carrying the
 * code, then tag 2 (token), tag 3 (user info), tag 4 (app login) and tag 6 (branch info). The QQ
 * path joins that chain at tag 4. Each successful path ends with a local "login.success"
 * broadcast, and the activity's own receiver turns that broadcast into navigation and finish. The
 * steps share state through the weixinBeam, qqopenID, code and toFindData fields.
 */
package com.solronia.yitongjiaoyu.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.http.WeixinBeam;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.setting.FindHaveDownDataActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import superdialog.SuperDialog;

/**
 * Implements HttpUtils.ICommonResult, so getCommonResult is the single entry point for every reply
 * this screen requests.
 */
public class LoginActivity extends BaseActivity implements HttpUtils.ICommonResult {

    /**
     * Local broadcast action whose "code" extra holds the WeChat authorization code; the receiver
     * copies that extra into code and calls doWXLogin.
     */
    public static String WXRESULTSET = "com.solronia.yitongjiaoyu.ui.LoginActivity.wxresultset";

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Root layout, also used by finishDelayed as the view whose message queue delays finish.
     */
    @BindView(R.id.mcontent)
    RelativeLayout mcontent;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sign_in)
    TextView sign_in;
    @BindView(R.id.login_btn)
    Button login_btn;

    @BindView(R.id.username)
    EditText usernameet;
    @BindView(R.id.psw)
    EditText pswet;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.dsf_wx)
    ImageView dsf_wx;
    @BindView(R.id.dsf_qq)
    ImageView dsf_qq;
    @BindView(R.id.dsf_wb)
    ImageView dsf_wb;
    @BindView(R.id.find_password)
    TextView find_password;

    /**
     * Scope and state values placed on the SendAuth request in toWeixin.
     */
    private String sScope = "snsapi_userinfo";
    private String sState = "wechat_sdk_login";
    /**
     * WeChat authorization code, written by the WXRESULTSET receiver branch; doWXLogin does
     * nothing while it is empty.
     */
    public String code = "";

    private IWXAPI mWXApi;
    /**
     * Stays null until the tag 2 reply creates it; tag 2 fills the token fields and tag 3 adds
     * profile fields. A non-empty unionid makes tag 4 code "0" and signin.success take the WeChat
     * route.
     */
    private WeixinBeam weixinBeam = null;
    /**
     * Prefix for every request tag; getCommonResult drops any reply whose tag does not contain it.
     */
    private String TAG = "com.solronia.yitongjiaoyu.ui.LoginActivity";


    /**
     * Read from the "toFindData" intent extra. When true, a successful login offers
     * FindHaveDownDataActivity in a dialog and skips the tag 6 branch request.
     */
    private boolean toFindData = false;

    /**
     * Views must be bound before the title is set. The receiver and the result listener are
     * registered before the tag 5 course-tab request, so its reply lands here. The Tencent
     * instance is created for qqLogin, and saved credentials pre-fill the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, Color.parseColor("#f6f6f6"));
        ButterKnife.bind(this);
        // The title shows the stored custom channel name.
        String name = SharedpreferencesUtil.getChannelCustom(this);
        title.setText(name);

        toFindData = getIntent().getBooleanExtra("toFindData", false);
        intiMyReceiver();
        HttpUtils.setICommonResult(this);
        // The tag 5 reply only sets the KechengIsShowFashuo flag, according to whether the
        // returned list is empty.
        HttpUtils.getCourseTabList(TAG+"5", "0", "1", "4");

        mIUiListener = new BaseUiListener();
        mTencent = Tencent.createInstance(AppId, this.getApplicationContext());
        if(!TextUtils.isEmpty(SharedpreferencesUtil.getUserName(this))) {
            usernameet.setText(SharedpreferencesUtil.getUserName(this));
        }
        if(!TextUtils.isEmpty(SharedpreferencesUtil.getmPassword(this))) {
            pswet.setText(SharedpreferencesUtil.getmPassword(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts finish 500 ms later on mcontent's queue; the View argument is never read.
     */
    private void finishDelayed(View v) {
        mcontent.postDelayed(() -> LoginActivity.this.finish(), 500);
    }

    /**
     * The soft keyboard is hidden before any handling, so even the dsf_wb case, which does nothing
     * else, closes it.
     */
    @OnClick({R.id.back_iv, R.id.sign_in, R.id.login_btn, R.id.dsf_wx, R.id.dsf_qq, R.id.dsf_wb, R.id.find_password})
    public void OnClick(View view) {
        hideSoftWare();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sign_in:
                toSignIn();
                break;
            case R.id.login_btn:
                toLogin();
                break;
            case R.id.dsf_wx:
                toWeixin();
                break;
            case R.id.dsf_qq:
                qqLogin();
                break;
            case R.id.dsf_wb:

                break;
            case R.id.find_password:
                // startActivity throws when no installed app handles the mqqwpa URI; the catch
                // turns that into a toast instead of a crash.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000001"));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "您拒绝了请求或未安装QQ、TIM,启动失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //==============================================QQ登录
    private static String AppId = "YOUR_QQ_APP_ID";
    /**
     * Created in onCreate; qqLogin and BaseUiListener rely on it being set.
     */
    private Tencent mTencent = null;
    private IUiListener mIUiListener;
    /**
     * Receives QQ authorization results, delivered through onActivityResult. On success it expects
     * an org.json object with openid, access_token and expires_in, stores the openid in qqopenID,
     * and sends the tag 4 login with the openid as the second argument. The WeChat path passes its
     * unionid as the first argument instead.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            // A missing key makes getString throw a JSONException; the catch below prints it, and
            // no login request is sent.
            org.json.JSONObject object = (org.json.JSONObject) o;
            try {
                qqopenID = object.getString("openid");
                String accessToken = object.getString("access_token");
                String expires = object.getString("expires_in");
                mTencent.setOpenId(qqopenID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                final UserInfo info = new UserInfo(LoginActivity.this.getApplicationContext(), qqToken);

                // With an empty openid the method returns before any login request or user-info
                // fetch.
                if(!TextUtils.isEmpty(qqopenID)) {
                    HttpUtils.setICommonResult(LoginActivity.this);
                    HttpUtils.wxlogin_gong(TAG+"4", "", qqopenID, "", CommonUtils.getImei(LoginActivity.this));
                } else {
                    return;
                }
                info.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        String s = response.toString();

                    }

                    @Override
                    public void onError(UiError uiError) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError v) {
            showToast("用户取消了授权登录");
        }

        @Override
        public void onCancel() {
        }
    }
    /**
     * Empty until QQ authorization completes. Tag 4 code "0" and signin.success check it only
     * after weixinBeam's unionid, so a WeChat unionid wins when both are set.
     */
    public String qqopenID = "";

    /**
     * Starts QQ authorization with scope "all"; the result returns through onActivityResult to
     * mIUiListener.
     */
    private void qqLogin() {
        mTencent.login(this, "all", mIUiListener);
    }
    //==============================================QQ登录


    public void doWXLogin() {
        if(TextUtils.isEmpty(code)) {//获取用户openid的令牌
            return;
        }
        HttpUtils.setICommonResult(this);
        HttpUtils.wxlogin_getTokenAndOpenid(TAG+"2", code);
    }

    /**
     * Registers one receiver for three actions on the application-context LocalBroadcastManager.
     * onDestroy unregisters the same instance.
     */
    private void intiMyReceiver() {
        mySignInSuccessReceiver = new MySignInSuccessReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("signin.success");
        intentFilter.addAction("login.success");
        intentFilter.addAction(WXRESULTSET);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mySignInSuccessReceiver, intentFilter);
    }

    /**
     * The progress dialog shown here stays up through the whole token, user-info and login chain
     * until a later result dismisses it. sendReq hands control to WeChat, and the code comes back
     * through the WXRESULTSET broadcast.
     */
    private void toWeixin() {
        showProDialog();
        mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWXApi.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = sScope;
        req.state = sState;
        mWXApi.sendReq(req);
    }

    /**
     * Appends the current millisecond count to type: "text" gives "text" followed by the count,
     * and null gives the count alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Opens registration with intentType "1"; the unbound third-party path in tag 4 uses "0".
     */
    private void toSignIn() {
        Intent intent = new Intent(this, SignInActivity2.class);
        intent.putExtra("intentType", "1");
        startActivity(intent);
    }
    private void toPrivary() {
        Intent intent = new Intent(this, PrivaryActivity.class);
        startActivity(intent);
    }

    /**
     * Every space is stripped from both fields and written back, so the request and the
     * credentials saved on success use the same text; " ab c " becomes "abc". replaceAll matches
     * only the space character, so tabs stay. An empty field shows a toast and returns before the
     * progress dialog appears.
     */
    private void toLogin() {
        if(usernameet != null && !TextUtils.isEmpty(usernameet.getText())) {
            String u1 = usernameet.getText().toString();
            if(u1.contains(" ")) {
                u1 = u1.replaceAll(" ", "");
                usernameet.setText(u1);
            }
        } else {
            showToast("请输入用户名");
            return;
        }

        if(pswet != null && !TextUtils.isEmpty(pswet.getText())) {
            String u2 = pswet.getText().toString();
            if(u2.contains(" ")) {
                u2 = u2.replaceAll(" ", "");
                pswet.setText(u2);
            }
        } else {
            showToast("请输入密码");
            return;
        }
        showProDialog();
        HttpUtils.setICommonResult(this);
        HttpUtils.login(TAG+"1", usernameet.getText().toString(), pswet.getText().toString(), CommonUtils.getImei(this));
    }

    @Override
    public void getCommonResult(String tag, CommonResult commonResult) {
        if(!tag.contains(TAG)) {
            return;
        }
        if (commonResult != null) {
            // Codes "1" and "4" both mean success; every other known code maps to its own toast,
            // and unknown codes fall to the generic failure toast.
            if (tag.equals(TAG + "1")) {
                switch (commonResult.getCode()) {
                    case "1":
                    case "4":
                        String head = commonResult.data;
                        String truename = commonResult.data1;
                        // substring(3) drops the first three characters of the server's avatar
                        // path before appending it to URL_BASE_HEAD, so "../uploads/a.jpg" becomes
                        // URL_BASE_HEAD plus "uploads/a.jpg". An empty path uses the default
                        // touxiang.jpg.
                        SharedpreferencesUtil.saveUserPhoto(this, !TextUtils.isEmpty(head) ? Constants.URL_BASE_HEAD + head.substring(3, head.length()) : Constants.URL_BASE_HEAD + "uploads/userIcons/touxiang.jpg");
                        if(!TextUtils.isEmpty(truename)) {
                            SharedpreferencesUtil.saveSurname(this, truename);
                        }

                        SharedpreferencesUtil.saveUserName(this, usernameet.getText().toString());
                        SharedpreferencesUtil.savePassword(this, pswet.getText().toString());
                        // Disabling the button keeps it from sending a second login while the next
                        // steps run.
                        login_btn.setText("登录成功");
                        login_btn.setEnabled(false);
                        CrashReport.setUserId(SharedpreferencesUtil.getUserName(this));
                        // Both branches end in a "login.success" broadcast: the dialog's confirm
                        // button sends it directly, and the tag 6 reply sends it after saving
                        // branch data. If the dialog is cancelled, the broadcast is never sent.
                        if(toFindData) {
                            new SuperDialog.Builder(this)
                                    .setMessage(  "是否启动视频找回程序？" + "\n")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("启动", new SuperDialog.OnClickPositiveListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(LoginActivity.this, FindHaveDownDataActivity.class);
                                            LoginActivity.this.startActivity(intent);
                                            LocalBroadcastManager.getInstance(LoginActivity.this.getApplicationContext()).sendBroadcast(new Intent("login.success"));
                                        }
                                    })
                                    .build();
                        } else {
                            HttpUtils.setICommonResult(this);
                            HttpUtils.login_branch(TAG+"6", usernameet.getText().toString());
                        }
                        break;
                    case "2":
                        showToast("用户不存在");
                        break;
                    case "3":
                        showToast("密码不正确");
                        break;
                    case "5":
                        showToast("不允许多台设备同时登录");
                        break;
                    case "8":
                        showToast("管理员账号不允许登录");
                        break;
                    case "6":
                        showToast("注册设备超限，同一系统设备最多只允许两台。");
                        break;
                    case "10":
                        showToast("用户已锁定设备");
                        break;
                    case "7":
                        showToast("请尝试在手机设置中，忽略wifi网络，重新选择wifi输入密码连接网络");
                        break;
                    default:
                        showToast("登录失败");
                }
            } else if(tag.equals(TAG + "2")) {
                // Token reply. The chain continues to tag 3 only when both access_token and openid
                // are non-empty; otherwise it stops, and the final dismiss closes the dialog.
                JSONObject jsonObject = JSONObject.parseObject(commonResult.data);
                weixinBeam = new WeixinBeam();
                weixinBeam.access_token = jsonObject.getString("access_token");
                weixinBeam.expires_in = jsonObject.getString("expires_in");
                weixinBeam.openid = jsonObject.getString("openid");
                weixinBeam.refresh_token = jsonObject.getString("refresh_token");
                weixinBeam.scope = jsonObject.getString("scope");
                weixinBeam.unionid = jsonObject.getString("unionid");

                if(!TextUtils.isEmpty(weixinBeam.access_token) && !TextUtils.isEmpty(weixinBeam.openid)) {
                    HttpUtils.setICommonResult(this);
                    HttpUtils.wxlogin_getUserInfo(TAG+"3", weixinBeam.access_token, weixinBeam.openid);
                }
            } else if(tag.equals(TAG + "3")) { //获取微信用户信息成功
                JSONObject jsonObject = JSONObject.parseObject(commonResult.data);

                // weixinBeam comes from the tag 2 reply; without it the profile fields have
                // nowhere to go.
                if(weixinBeam == null) {
                    return;
                }
                weixinBeam.nickname =jsonObject.getString("nickname");
                weixinBeam.sex =jsonObject.getString("sex");
                weixinBeam.language =jsonObject.getString("language");
                weixinBeam.city =jsonObject.getString("city");
                weixinBeam.province =jsonObject.getString("province");
                weixinBeam.country =jsonObject.getString("country");
                weixinBeam.headimgurl =jsonObject.getString("headimgurl");

                // The head image URL is written only when it differs from the stored one.
                if(!SharedpreferencesUtil.getHeadImageUrl(this).equals(weixinBeam.headimgurl)) {
                    SharedpreferencesUtil.saveHeadImageUrl(this, weixinBeam.headimgurl);
                }

                // The app login for WeChat needs the unionid; without it the chain ends here with
                // no login.
                if(!TextUtils.isEmpty(weixinBeam.unionid)) {
                    HttpUtils.setICommonResult(this);
                    HttpUtils.wxlogin_gong(TAG+"4", weixinBeam.unionid, "", "", CommonUtils.getImei(this));
                } else {
                    dismissProDialog();
                }
            } else if(tag.equals(TAG + "4")) { //登录
                dismissProDialog();
                String code = commonResult.getCode();
                // Code "0" means no app account matches the third-party id, so registration opens
                // with intentType "0", passing the WeChat unionid as "unionid" or the QQ openid as
                // "unionid1".
                if (code.equals("0")) {
                    Intent intent = new Intent(this, SignInActivity2.class);
                    intent.putExtra("intentType", "0");
                    if(weixinBeam != null && !TextUtils.isEmpty(weixinBeam.unionid)) {
                        intent.putExtra("unionid", weixinBeam.unionid);
                    } else if(!TextUtils.isEmpty(qqopenID)) {
                        intent.putExtra("unionid1", qqopenID);
                    }
                    startActivity(intent);
                } else if (code.equals("1") || code.equals("4")) {//登录成功
                    String username = "";
                    String password = "";
                    JSONObject jsonObject = JSONObject.parseObject(commonResult.getData());
                    if (jsonObject != null) {
                        username = jsonObject.getString("username");
                        password = jsonObject.getString("password");
                    }
                    String head = jsonObject != null ? jsonObject.getString("face") : null;
                    SharedpreferencesUtil.saveUserPhoto(this,
                            !TextUtils.isEmpty(head) ?
                                    Constants.URL_BASE_HEAD + head.substring(3, head.length()) :
                                    !TextUtils.isEmpty(SharedpreferencesUtil.getHeadImageUrl(this))? SharedpreferencesUtil.getHeadImageUrl(this): Constants.URL_BASE_HEAD + "uploads/userIcons/touxiang.jpg");

                    if (TextUtils.isEmpty(username)) {
                        SharedpreferencesUtil.saveUserName(this, usernameet.getText().toString());
                        SharedpreferencesUtil.savePassword(this, pswet.getText().toString());
                        SharedpreferencesUtil.deletemPassword(LoginActivity.this);
                    } else {
                        SharedpreferencesUtil.saveUserName(this, username);
                        SharedpreferencesUtil.savePassword(this, password);
                        SharedpreferencesUtil.deletemPassword(LoginActivity.this);

                        // The WeChat user name is saved only when the server supplied a username.
                        SharedpreferencesUtil.saveWXUserName(this, username);
                    }

                    login_btn.setText("登录成功");
                    login_btn.setEnabled(false);
                    CrashReport.setUserId(SharedpreferencesUtil.getUserName(this));
                    if (toFindData) {
                        new SuperDialog.Builder(this)
                                .setMessage(  "是否启动视频找回程序？" + "\n")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("启动", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(LoginActivity.this, FindHaveDownDataActivity.class);
                                        LoginActivity.this.startActivity(intent);
                                        // The WeChat head URL, when there is one, travels with the
                                        // broadcast as "headimgurl".
                                        Intent intent1 = new Intent("login.success");
                                        if(weixinBeam != null && !TextUtils.isEmpty(weixinBeam.headimgurl)) {
                                            intent1.putExtra("headimgurl", weixinBeam.headimgurl);
                                        }
                                        LocalBroadcastManager.getInstance(LoginActivity.this.getApplicationContext()).sendBroadcast(intent1);
                                    }
                                })
                                .build();
                    } else {
                        HttpUtils.setICommonResult(this);
                        // Uses the username from the reply, not the field text used by the tag 1
                        // path.
                        HttpUtils.login_branch(TAG+"6", username);
                    }
                } else if (code.equals("5")) {
                    showToast("不允许多台设备同时登录");
                } else if (code.equals("6")) {
                    showToast("注册设备超限，同一系统设备最多只允许两台。");
                } else if (code.equals("7")) {
                    showToast("请尝试在手机设置中，忽略wifi网络，重新选择wifi输入密码连接网络");
                } else if (code.equals("8")) {
                    showToast("请尝试在手机设置中，忽略wifi网络，重新选择wifi输入密码连接网络");
                }
            } else if(tag.equals(TAG + "5")) {
                // The flag is left unchanged when the code is not "1" or the data is empty.
                // Otherwise it is true for a non-empty array and false for an empty one.
                if(!TextUtils.isEmpty(commonResult.code) && commonResult.code.equals("1")) {
                    if(!TextUtils.isEmpty(commonResult.data)) {
                        JSONArray jsonArray = JSON.parseArray(commonResult.data);
                        if(jsonArray != null && jsonArray.size() != 0) {
                            SharedpreferencesUtil.saveKechengIsShowFashuo(getApplicationContext(), true);
                        } else {
                            SharedpreferencesUtil.saveKechengIsShowFashuo(getApplicationContext(), false);
                        }
                    }
                }
            } else if(tag.equals(TAG + "6")) {
                // Branch fields are saved only for code "1" with non-empty data. The
                // "login.success" broadcast below is sent whatever the code, so a failed branch
                // lookup still completes the login and navigation.
                if(!TextUtils.isEmpty(commonResult.code) && commonResult.code.equals("1")) {
                    if(!TextUtils.isEmpty(commonResult.data)) {
                        JSONObject jsonObject = JSON.parseObject(commonResult.data);
                        if(jsonObject != null) {
                            SharedpreferencesUtil.saveBranchID(getApplicationContext(), jsonObject.getString("id"));
                            SharedpreferencesUtil.saveBranchName(getApplicationContext(), jsonObject.getString("name"));
                            SharedpreferencesUtil.saveBranchCompetence(getApplicationContext(), jsonObject.getString("competence"));
                            SharedpreferencesUtil.saveBranchCompany(getApplicationContext(), jsonObject.getString("company"));

                            SharedpreferencesUtil.saveBranchAppLogo(getApplicationContext(), jsonObject.getString("app_logo"));
                            SharedpreferencesUtil.saveBranchDetails(getApplicationContext(), jsonObject.getString("details"));
                            SharedpreferencesUtil.saveBranchCode(getApplicationContext(), jsonObject.getString("code"));
                            SharedpreferencesUtil.saveBranchQQ(getApplicationContext(), firstOf(jsonObject, "qq"));
                            SharedpreferencesUtil.saveBranchMobile(getApplicationContext(), firstOf(jsonObject, "mobile"));
                            SharedpreferencesUtil.saveBranchMobile2(getApplicationContext(), firstOf(jsonObject, "mobile2"));
                            SharedpreferencesUtil.saveBranchLogo(getApplicationContext(), jsonObject.getString("logo"));
                        }
                    }
                }
                Intent intent = new Intent("login.success");
                if(weixinBeam != null && !TextUtils.isEmpty(weixinBeam.headimgurl)) {
                    intent.putExtra("headimgurl", weixinBeam.headimgurl);
                }
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        } else {
            showToast("请求失败,请检查网络");
        }
        dismissProDialog();
    }

    /**
     * Returns the first element of the array under key, or "" when the array is missing or empty;
     * {"qq":["123","456"]} gives "123".
     */
    private String firstOf(JSONObject obj, String key) {
        JSONArray arr = obj.getJSONArray(key);
        return arr != null && !arr.isEmpty() ? arr.getString(0) : "";
    }

    private MySignInSuccessReceiver mySignInSuccessReceiver = null;
    /**
     * login.success leads to SubjectSelectActivity (id "0", empty selection) when getIsShowSubject
     * is set, and to MainActivity otherwise; both finish this screen. signin.success retries the
     * third-party login, or logs in with the "usernameet"/"pswet" extras. WXRESULTSET continues
     * the WeChat chain.
     */
    private class MySignInSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null) {
                return;
            }
            if("login.success".equals(intent.getAction())) {
                if(SharedpreferencesUtil.getIsShowSubject(LoginActivity.this)) {
                    Intent intent1 = new Intent(LoginActivity.this, SubjectSelectActivity.class);
                    String[] selected = {};
                    intent1.putExtra("id", "0");
                    intent1.putExtra("selected", selected);
                    startActivity(intent1);
                    finish();
                } else {
                    Intent intent1 = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent1);
                    finish();
                }
                return;
            }
            if("signin.success".equals(intent.getAction())) {//注册成功
                HttpUtils.setICommonResult(LoginActivity.this);
                // After registration the third-party id is retried under tag 4, WeChat before QQ,
                // and the method returns so the password path below is skipped.
                if(weixinBeam != null && !TextUtils.isEmpty(weixinBeam.unionid)) {
                    HttpUtils.wxlogin_gong(TAG+"4", weixinBeam.unionid, "", "", CommonUtils.getImei(LoginActivity.this));
                    return;
                } else if(!TextUtils.isEmpty(qqopenID)) {
                    HttpUtils.wxlogin_gong(TAG+"4", "", qqopenID, "", CommonUtils.getImei(LoginActivity.this));
                    return;
                }

                String username = intent.getStringExtra("usernameet");
                String password = intent.getStringExtra("pswet");

                // Both credentials are required; if either is missing, the broadcast is ignored.
                if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    return;
                }
                // The fields are filled first so a tag 1 success saves these credentials from the
                // fields.
                usernameet.setText(username);
                pswet.setText(password);
                showProDialog();
                HttpUtils.setICommonResult(LoginActivity.this);
                HttpUtils.login(TAG+"1", username, password, CommonUtils.getImei(LoginActivity.this));
                return;
            }
            if(WXRESULTSET.equals(intent.getAction())) {
                LoginActivity.this.code = intent.getStringExtra("code");
                LoginActivity.this.doWXLogin();
                return;
            }

        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in intiMyReceiver before the activity is torn down.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mySignInSuccessReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code of the QQ login page
        if (requestCode == 11101) {
            // Passes the QQ result to the SDK with mIUiListener so BaseUiListener's callbacks run;
            // other request codes go only to super.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
