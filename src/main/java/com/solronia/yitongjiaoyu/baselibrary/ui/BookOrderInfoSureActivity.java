/*
 * Shows an order confirmation dialog where the user picks one of two payment types, fetches that
 * type's payment parameters from the server, and hands them on by local broadcast. The boolean
 * isWeiinZhifu is shared by the two choice listeners, the submit listener and the result callback.
 * The submit button registers this activity with HttpUtils, then requests data tagged with TAG.
 * The answer comes back through getCommonResult, which filters by tag and parses the JSON into the
 * string fields. It then broadcasts an intent carrying those values and the order id, and closes
 * the dialog.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.ArcMotion;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.baselibrary.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;

public class BookOrderInfoSureActivity extends BaseActivity implements HttpUtils.ICommonResult {

    private Button sub_sureinfo, cacel_sureinfo;
    private ViewGroup container;
    /**
     * All start empty and are filled from the server response just before being copied into the
     * broadcast; out_trade_no instead comes from the "order_id" extra of the launching intent.
     */
    private String notify_url = "", out_trade_no = "", mch_id = "", api_key = "", appid = "", seller = "", rsaPrivate = "";
    private View view, pay_type_weixin, pay_type_alipay;
    private ImageView pay_type_weixin_iv, pay_type_alipay_iv;
    /**
     * True selects the weixin branch and false the alipay branch, both when sending the request
     * and when parsing the reply; it starts true, so weixin is the default choice.
     */
    private boolean isWeiinZhifu = true;
    /**
     * Sent with every request and matched against each result's tag, so this screen only reacts to
     * responses to its own requests.
     */
    private String TAG = "com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity";

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinfo3);

        pay_type_weixin = findViewById(R.id.pay_type_weixin);
        pay_type_alipay = findViewById(R.id.pay_type_alipay);
        pay_type_weixin_iv = findViewById(R.id.pay_type_weixin_iv);
        pay_type_alipay_iv = findViewById(R.id.pay_type_alipay_iv);

        pay_type_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Icons are redrawn only when the choice actually changes; tapping the already
                // selected row does nothing.
                if (!isWeiinZhifu) {
                    isWeiinZhifu = true;
                    pay_type_weixin_iv.setImageResource(R.drawable.checked);
                    pay_type_alipay_iv.setImageResource(R.drawable.unchecked);
                }

            }
        });

        pay_type_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWeiinZhifu) {
                    isWeiinZhifu = false;
                    pay_type_weixin_iv.setImageResource(R.drawable.unchecked);
                    pay_type_alipay_iv.setImageResource(R.drawable.checked);
                }

            }
        });

        view = findViewById(R.id.usernamell);
        container = (ViewGroup) findViewById(R.id.container);
        sub_sureinfo = (Button) findViewById(R.id.sub_sureinfo);
        cacel_sureinfo = (Button) findViewById(R.id.cacel_sureinfo);
        out_trade_no = getIntent().getStringExtra("order_id");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupSharedEelementTransitions1();
        }
        cacel_sureinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();//退出该页面，回到之前的页面。

            }
        });
        sub_sureinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog shown here is closed in getCommonResult, and only when the
                // result's tag equals TAG exactly.
                showProDialog();
                // This activity is registered as the result receiver right before each request, so
                // the reply is routed to getCommonResult here.
                HttpUtils.setICommonResult(BookOrderInfoSureActivity.this);
                if (isWeiinZhifu) {
                    HttpUtils.getWeixinData(TAG, getIntent().getStringExtra("order_id"));
                } else {
                    HttpUtils.getAlipayData(TAG, getIntent().getStringExtra("order_id"));
                }


            }
        });


    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setupSharedEelementTransitions1() {
        // Minimum 50 degree angles make the shared element travel on a curve; enter and return use
        // the same motion and interpolator, so closing retraces the opening path.
        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);

        Interpolator interpolator = AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in);

        MorphFabToDialog enterTransition = new MorphFabToDialog();
        enterTransition.setPathMotion(arcMotion);
        enterTransition.setInterpolator(interpolator);

        MorphDialogToFab returnTransition = new MorphDialogToFab();
        returnTransition.setPathMotion(arcMotion);
        returnTransition.setInterpolator(interpolator);

        // If the container is missing, no target is added and the transitions apply to the whole
        // shared element set.
        if (container != null) {
            enterTransition.addTarget(container);
            returnTransition.addTarget(container);
        }
        getWindow().setSharedElementEnterTransition(enterTransition);
        getWindow().setSharedElementReturnTransition(returnTransition);
    }


    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * The result is RESULT_CANCELED even after a successful fetch, because the payment details
     * leave through the broadcast, not through the activity result.
     */
    public void dismiss() {
        //返回码可以自定义，根据返回码，确定用户不同的操作。
        setResult(RESULT_CANCELED);//代表用户取消操作。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    public void getCommonResult(String tag, CommonResult result) {

        // A tag that merely contains TAG passes this check but fails the exact match below, so it
        // is ignored without closing the progress dialog.
        if (!tag.contains(TAG)) {
            return;
        }

        String code = result.getCode();
        String msg = result.getMessage();
        String data = result.getData();

        if (tag.equals(TAG)) {
            dismissProDialog();
            // Only code "1" counts as success; any other code shows the server message and leaves
            // the dialog open, so the user can submit again.
            if (code.equals("1")) {
                JSONObject jsonobject = JSONObject.parseObject(data);
                appid = jsonobject.getString("appid");
                notify_url = jsonobject.getString("notifyurl");
                Intent intent = new Intent("com.solronia.yitongjiaoyu.ui.BookBuyOrderInfoSureActivity1");

                // The branch reads isWeiinZhifu as it is when the response arrives, which decides
                // both the JSON keys read and the "zhifutype" extra.
                if (isWeiinZhifu) {
                    mch_id = jsonobject.getString("mch_id");
                    api_key = jsonobject.getString("api_key");
                    intent.putExtra("zhifutype", "weixin");
                    intent.putExtra("api_key", api_key);
                } else {
                    // On the alipay path mch_id holds the "partner" value, so the receiver reads
                    // the same "mch_id" extra for either type and tells them apart by "zhifutype".
                    mch_id = jsonobject.getString("partner");
                    seller = jsonobject.getString("seller");
                    rsaPrivate = jsonobject.getString("rsaPrivate");
                    intent.putExtra("zhifutype", "zhifubao");
                    intent.putExtra("seller", seller);
                    intent.putExtra("rsaPrivate", rsaPrivate);
                }

                intent.putExtra("mch_id", mch_id);
                intent.putExtra("appid", appid);
                intent.putExtra("notify_url", notify_url);
                intent.putExtra("out_trade_no", out_trade_no);
                intent.putExtra("class_title", getIntent().getStringExtra("class_title"));
                // A local broadcast reaches only receivers inside this app process.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                dismiss();
            } else {
                showToast(msg);
            }
        }

    }
}
