/*
 * Shows a purchase dialog for one class and leads the user to an order confirmation screen. On
 * creation it asks HttpUtils for the class details and the user profile. It tags the two requests
 * TAG and TAG + "1", and the order request is tagged TAG + "2". getCommonResult handles each reply
 * by its exact tag. The buy button needs a profile with a valid mobile number and a real name. If
 * the user was sent to edit the profile, the profile is fetched again first, through
 * updateUserInfo and a GetData callback. On Lollipop and later the dialog's container morphs in
 * and out with shared-element transitions.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.transition.ArcMotion;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.baselibrary.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.ClassInformationBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.UserInfoBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

import superdialog.SuperDialog;

public class LiveClassDialogActivity extends BaseActivity implements HttpUtils.ICommonResult {

    /**
     * Every request is tagged with this prefix. getCommonResult ignores any reply whose tag does
     * not contain it, then branches on the exact suffix: none, "1" or "2".
     */
    public String TAG = "com.solronia.yitongjiaoyu.baselibrary.ui.LiveClassDialogActivity";
    private ViewGroup container;
    private TextView class_title;
    private TextView tv_class_yuanjia;
    private TextView tv_class_xianjia;
    private TextView class_feature;
    private TextView class_addservice;
    private Button sub_buy_live_class;
    private Button cacel_buy_live_class;
    private String classid = "";
    private ClassInformationBean classInfoBean = null;
    private String type = "";
    private UserInfoBean userInfoBean = null;
    /**
     * Set only after the profile editor is launched, and cleared by a successful profile reply.
     * While it is true, the buy button fetches the profile again before checking it.
     */
    private boolean isJump;

    /**
     * Strips each "<...>" and then each "&...;" span, always cutting from the first opener to the
     * first closer after it. An opener with no later closer stops its loop and is left in place.
     * For example, "a<b>c&amp;d" becomes "acd". A null argument throws.
     */
    public static String removeAllTag(String content) {
        // only strip a "<...>" / "&...;" pair when the closing character follows the opening one
        while (content.contains("<") && content.indexOf(">", content.indexOf("<")) != -1) {
            content = content.substring(0, content.indexOf("<")) + content.substring(content.indexOf(">", content.indexOf("<")) + 1, content.length());
        }
        // Entities are stripped only after every tag is gone, so escaped markup loses all of its
        // entity text. For example, "&lt;b&gt;" becomes "b&gt;" and then "b".
        while (content.contains("&") && content.indexOf(";", content.indexOf("&")) != -1) {
            content = content.substring(0, content.indexOf("&")) + content.substring(content.indexOf(";", content.indexOf("&")) + 1, content.length());
        }
        return content;
    }

    /**
     * Callback for updateUserInfo. success runs after a profile reply with code "1", and failed
     * runs for any other code.
     */
    interface GetData {
        void failed();

        void success();
    }

    /**
     * Holds the last callback passed to updateUserInfo. Nothing clears it, so every later profile
     * reply calls it again. It is null during the first profile request made in onCreate.
     */
    private GetData getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        // A missing or empty type, or "1", selects activity_live_buy_dialog, and any other value
        // selects the second layout. The same type is later forwarded to the order screen.
        if(!TextUtils.isEmpty(type)&&!type.equals("1")){
            setContentView(R.layout.activity_live_buy_dialog2);
        }else {
            setContentView(R.layout.activity_live_buy_dialog);
        }
        container = findViewById(R.id.container);
        sub_buy_live_class = findViewById(R.id.sub_buy_live_class);
        cacel_buy_live_class = findViewById(R.id.cacel_buy_live_class);
        class_title = findViewById(R.id.class_title);
        tv_class_yuanjia = findViewById(R.id.tv_class_yuanjia);
        tv_class_xianjia = findViewById(R.id.tv_class_xianjia);
        class_feature = findViewById(R.id.class_feature);
        class_addservice = findViewById(R.id.class_addservice);
        // Lets long feature text scroll inside the fixed-size dialog.
        class_feature.setMovementMethod(new ScrollingMovementMethod());
        // Runs after container is looked up, because the transitions target that view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setupSharedEelementTransitions1();
        }
        cacel_buy_live_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sub_buy_live_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a trip to the profile editor the cached userInfoBean may be stale, so it
                // is fetched again before the check. A failed reply shows a network error toast
                // instead.
                if (isJump) {
                    updateUserInfo(new GetData() {
                        @Override
                        public void success() {
                            checkUserInfo();
                        }

                        @Override
                        public void failed() {
                            showToast("网络错误!");
                        }
                    });
                } else {
                    checkUserInfo();
                }
            }
        });
        classid = getIntent().getStringExtra("classid");
        showProDialog();
        // Each request registers this activity as the shared listener. The two replies are told
        // apart only by their tags.
        HttpUtils.setICommonResult(this);
        HttpUtils.getTuijianClassDetailInfo(TAG, classid);
        HttpUtils.setICommonResult(this);
        HttpUtils.getUserInfo(TAG + "1", SharedpreferencesUtil.getUserName(this));
        sub_buy_live_class.postDelayed(new Runnable() {
            @Override
            public void run() {
                sub_buy_live_class.setGravity(Gravity.CENTER);
                cacel_buy_live_class.setGravity(Gravity.CENTER);
            }
        }, 500);
    }

    /**
     * Requires a loaded profile, a mobile number that passes CommonUtils.checkPhoneNum and a
     * non-empty real name. If any is missing, it prompts the user to complete the profile.
     * Otherwise it requests an order with the username, mobile, QQ and real name, and the reply
     * arrives tagged TAG + "2".
     */
    private void checkUserInfo() {
        if (userInfoBean == null || !CommonUtils.checkPhoneNum(userInfoBean.mobile) || TextUtils.isEmpty(userInfoBean.reusername)) {
            new SuperDialog.Builder(this)
                    .setMessage("请完善个人信息中的真实姓名（称呼）以及联系手机号")
                    .setPositiveButton("前往完善", new SuperDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The profile editor is opened by action string. Any Throwable,
                                // such as no matching activity, is swallowed, and isJump is set
                                // only if startActivity returns.
                                Intent intent = new Intent("com.solronia.yitongjiaoyu.ui.UserInfoActivity");
                                startActivity(intent);
                                isJump = true;
                            } catch (Throwable e) {

                            }
                        }
                    })
                    .setNegativeButton("取消", null).setCancelable(true).build();
        } else {
            showProDialog();
            HttpUtils.setICommonResult(LiveClassDialogActivity.this);
            HttpUtils.getPayOrderInfo(TAG + "2", classid, SharedpreferencesUtil.getUserName(LiveClassDialogActivity.this), userInfoBean.mobile, userInfoBean.qq, userInfoBean.reusername);
        }
    }

    private void updateUserInfo(GetData getData) {
        this.getData = getData;
        HttpUtils.setICommonResult(LiveClassDialogActivity.this);
        HttpUtils.getUserInfo(TAG + "1", SharedpreferencesUtil.getUserName(this));
    }

    /**
     * Both directions share one ArcMotion with 50-degree minimum angles and the fast_out_slow_in
     * interpolator. Enter morphs fab to dialog and return morphs dialog to fab. Any Throwable is
     * ignored, which leaves the window's default transitions.
     */
    public void setupSharedEelementTransitions1() {
        try {
            final ArcMotion arcMotion = new ArcMotion();
            final float minArcAngle = 50f;
            arcMotion.setMinimumHorizontalAngle(minArcAngle);
            arcMotion.setMinimumVerticalAngle(minArcAngle);
            Interpolator interpolator = AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in);
            MorphFabToDialog fabToDialog = new MorphFabToDialog();
            fabToDialog.setPathMotion(arcMotion);
            fabToDialog.setInterpolator(interpolator);
            MorphDialogToFab dialogToFab = new MorphDialogToFab();
            dialogToFab.setPathMotion(arcMotion);
            dialogToFab.setInterpolator(interpolator);
            if (container != null) {
                fabToDialog.addTarget(container);
                dialogToFab.addTarget(container);
            }
            getWindow().setSharedElementEnterTransition(fabToDialog);
            getWindow().setSharedElementReturnTransition(dialogToFab);
        } catch (Throwable e) {

        }

    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * On Lollipop and later, finishAfterTransition plays the MorphDialogToFab return transition
     * before the activity closes.
     */
    public void dismiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        if (!requestTag.contains(TAG)) {
            return;
        }
        // A null result ends the request with a server error toast, whatever its tag.
        if (commonResult == null) {
            dismissProDialog();
            showToast("请求失败，服务器异常");
            return;
        }
        String code = commonResult.getCode();
        String data = commonResult.getData();
        commonResult.getMessage();
        if (requestTag.equals(TAG)) {
            if (!TextUtils.isEmpty(data)) {
                // Drops the first and last character so the rest parses as one object; for
                // example, [{"a":1}] becomes {"a":1}. The curly-quote entities are then removed
                // from the text.
                data = data.substring(1, data.length() - 1);
                data = data.replace("&ldquo;", "");
                data = data.replace("&rdquo;", "");
            }
            dismissProDialog();
            if (code.equals("1")) {
                classInfoBean = JSONObject.parseObject(data, ClassInformationBean.class);
                if (classInfoBean != null) {
                    class_title.setText(classInfoBean.title);
                    tv_class_yuanjia.setText("原价:￥" + classInfoBean.pastprice);
                    // Strikes through the original price so that it reads as the pre-discount
                    // price.
                    tv_class_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_class_xianjia.setText("￥" + classInfoBean.price);
                    class_feature.setText(removeAllTag(classInfoBean.feature));
                    // The extra-service line is shown only when it is non-empty and does not
                    // contain "送0积". Otherwise it keeps the visibility set in the layout.
                    if (!TextUtils.isEmpty(classInfoBean.addservice) && !classInfoBean.addservice.contains("送0积")) {
                        class_addservice.setVisibility(View.VISIBLE);
                        class_addservice.setText(removeAllTag(classInfoBean.addservice));
                    }
                }
            } else {
                dismissProDialog();
                showToast("获取数据出错");
            }
        } else if (requestTag.equals(TAG + "1")) {
            if (code.equals("1")) {
                isJump = false;
                // Removes every square bracket, including any inside values, so the array-wrapped
                // reply parses as a single UserInfoBean.
                data = data.replace("[", "");
                data = data.replace("]", "");
                userInfoBean = JSONObject.parseObject(data, UserInfoBean.class);
                if (getData != null) {
                    getData.success();
                }
            } else {
                if (getData != null) {
                    getData.failed();
                }
            }
        } else if (requestTag.equals(TAG + "2")) {
            // Order reply: pricecount and ordernum must both be non-empty. They are stored in
            // total_fee and out_trade_no for the delayed launch below.
            if (code.equals("1")) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                total_fee = jsonObject.getString("pricecount");
                out_trade_no = jsonObject.getString("ordernum");
                final String claTitle = jsonObject.getString("title");
                if (!TextUtils.isEmpty(total_fee) && !TextUtils.isEmpty(out_trade_no)) {
                    // The confirmation screen opens after 500 ms, and the progress dialog stays
                    // visible until then.
                    class_title.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProDialog();
                            Intent intent = new Intent(LiveClassDialogActivity.this, OrderInfoSureActivity.class);
                            intent.putExtra("name", userInfoBean.reusername);
                            intent.putExtra("qq_num", userInfoBean.qq);

                            intent.putExtra("type", type);
                            intent.putExtra("phone", userInfoBean.mobile);
                            intent.putExtra("order_id", out_trade_no);
                            intent.putExtra("class_title", claTitle);
                            // the order total is lower than the list price when a discount applies
                            boolean isDimingPrice = false;
                            try {
                                // If parsing fails, or classInfoBean is null, the exception is
                                // caught and the flag stays false. For example, a total of "80"
                                // against a price of "100" sends true_price "100" and
                                // old_student_price "80". A total of "100" sends only true_price
                                // "100".
                                isDimingPrice = Float.parseFloat(total_fee) < Float.parseFloat(classInfoBean.price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isDimingPrice) {
                                intent.putExtra("true_price", classInfoBean.price);
                                intent.putExtra("old_student_price", total_fee);
                            } else {
                                intent.putExtra("true_price", total_fee);
                            }
                            startActivity(intent);
                            // The dialog closes once the order screen has been started.
                            dismiss();
                        }
                    }, 500);
                } else {
                    showToast("数据错误");
                    dismissProDialog();
                }
            } else {
                dismissProDialog();
            }
        }
    }

    /**
     * Written by the order reply and read by the delayed runnable that starts the confirmation
     * screen.
     */
    private String total_fee = "";
    private String out_trade_no;

}
