/*
 * Builds one or two form pages in a ViewPager and keeps a pair of radio buttons in step with the
 * page shown. The submit button validates the checked page and sends a bind or register request
 * tagged with TAG plus a digit. All results arrive in getCommonResult, which ignores other tags
 * and sorts the rest by suffix and result code. The captcha returned by a successful captcha
 * request is stored and later compared with what the user typed.
 */
package com.solronia.yitongjiaoyu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.databinding.ActivitySignin2Binding;
import com.solronia.yitongjiaoyu.fragment.WXBindAndRegFragment;
import com.solronia.yitongjiaoyu.fragment.WXBindFragment;
import com.solronia.yitongjiaoyu.mycourse.liveplay.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration opened from the login screen: "intentType" "1" registers a new account, "0"
 * binds a WeChat ("unionid") or QQ ("unionid1") sign-in to an account. Its form pages
 * (WXBindAndRegFragment, WXBindFragment) send their requests under {@link #TAG}: "1" register,
 * "2" bind, "3" captcha. On success LoginActivity gets "signin.success" with the account.
 */
public class SignInActivity2 extends BaseActivity implements HttpUtils.ICommonResult {
    public static final String TAG = "com.solronia.yitongjiaoyu.ui.SignInActivity2";

    private ActivitySignin2Binding binding;
    private final WXBindAndRegFragment regFragment = WXBindAndRegFragment.newInstance();
    /**
     * Stays null unless the intent asks for bind mode.
     */
    private WXBindFragment bindFragment;
    /**
     * These start empty rather than null, so the requests never receive null when the extras are
     * absent.
     */
    private String unionid = "";
    private String unionid1 = "";
    /**
     * Stays null until a captcha request succeeds. Until then the comparison in toSignIn() fails
     * for any typed code.
     */
    private String captchaSent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignin2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binding an outside sign-in offers both "bind" and "register and bind"; a plain
        // registration only the latter.
        boolean bind = "0".equals(getIntent().getStringExtra("intentType"));
        binding.rbBd.setVisibility(bind ? View.VISIBLE : View.GONE);
        if (getIntent().getStringExtra("unionid") != null) {
            unionid = getIntent().getStringExtra("unionid");
        }
        if (getIntent().getStringExtra("unionid1") != null) {
            unionid1 = getIntent().getStringExtra("unionid1");
        }
        List<Fragment> pages = new ArrayList<>();
        // The bind page, when present, is always at index 0.
        if (bind) {
            bindFragment = WXBindFragment.newInstance();
            pages.add(bindFragment);
        }
        // The register page is always last: index 1 in bind mode and index 0 otherwise. This is
        // what pages.size() - 1 relies on.
        pages.add(regFragment);
        binding.regViewpager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), pages));
        binding.rgReg.setOnCheckedChangeListener((group, checkedId) ->
                binding.regViewpager.setCurrentItem(checkedId == binding.rbBd.getId() ? 0 : pages.size() - 1));
        // Keeps the radio buttons right when the user swipes. With bindFragment null, every page
        // checks rbRegandbd.
        binding.regViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (pages.get(position) == bindFragment ? binding.rbBd : binding.rbRegandbd).setChecked(true);
            }
        });
        // This is set after both listeners are installed, so it also moves the pager to the
        // register page.
        binding.rbRegandbd.setChecked(true);
        binding.backIv.setOnClickListener(v -> finish());
        binding.privaryView.setOnClickListener(v -> startActivity(new Intent(this, PrivaryActivity.class)));
        binding.signIn.setOnClickListener(v -> toSignIn());
        // Makes this activity the static receiver for request results.
        HttpUtils.setICommonResult(this);
    }

    private void toSignIn() {
        // The activity registers again before each request, so results still come here if another
        // screen took the receiver after onCreate.
        HttpUtils.setICommonResult(this);
        // rbBd is visible only in bind mode, so bindFragment is set whenever this branch runs.
        if (binding.rbBd.isChecked()) {
            if (TextUtils.isEmpty(bindFragment.getUserName())) {
                showToast("请输入用户名");
            } else if (TextUtils.isEmpty(bindFragment.getPsw())) {
                showToast("请输入密码");
            } else {
                showProDialog();
                // The suffix "2" marks a bind request for getCommonResult.
                HttpUtils.wxloginInfo(TAG + "2", bindFragment.getUserName(), bindFragment.getPsw(), unionid, unionid1, "", CommonUtils.getImei(this));
            }
            return;
        }
        // The checks run in order, and only the first one that fails is shown.
        String phone = regFragment.getUserName();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!CommonUtils.checkPhoneNum(phone)) {
            showToast("手机号格式不正确");
        } else if (!regFragment.getRePsw().equals(regFragment.getPsw())) {
            showToast("两次输入密码不一致");
        } else if (TextUtils.isEmpty(regFragment.getCaptcha())) {
            showToast("请输入验证码");
        } else if (!regFragment.getCaptcha().equals(captchaSent)) {
            showToast("验证码不正确");
        } else {
            showProDialog();
            // The suffix "1" marks a register request.
            HttpUtils.wxreg_gong(TAG + "1", phone, regFragment.getPsw(), regFragment.getQQ(), unionid, unionid1, "", CommonUtils.getImei(this), SharedpreferencesUtil.getBranchID(this));
        }
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult result) {
        // Results for other screens' tags are ignored, and so is their progress dialog.
        if (!requestTag.startsWith(TAG)) {
            return;
        }
        dismissProDialog();
        // Captcha results are handled before the null check, so a null result simply counts as a
        // failed send.
        if (requestTag.equals(TAG + "3")) {
            if (result != null && "1".equals(result.getCode())) {
                captchaSent = result.getData();
                regFragment.sendSuccess();
            } else {
                regFragment.sendFail();
            }
            return;
        }
        // A null result on register or bind means the request itself failed.
        if (result == null) {
            showToast("请求失败,请检查网络");
            return;
        }
        String code = result.getCode();
        if ("1".equals(code)) {
            // The data is parsed as a JSON object. Its "usernameet" and "password" values go into
            // the broadcast.
            JSONObject obj = JSONObject.parseObject(result.getData());
            Intent intent = new Intent("signin.success");
            intent.putExtra("usernameet", obj.getString("usernameet"));
            intent.putExtra("pswet", obj.getString("password"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        } else if ("3".equals(code)) {
            showToast(requestTag.equals(TAG + "1") ? "已经存在" : "密码不正确");
        } else if ("2".equals(code)) {
            showToast(requestTag.equals(TAG + "1") ? "失败" : "用户不存在");
        } else if ("4".equals(code)) {
            showToast("用户名不合法：长度大于20或者小于6");
        } else if ("5".equals(code)) {
            showToast("密码不合法：长度大于20或者小于6");
        }
    }
}
