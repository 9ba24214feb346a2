/*
 * Shows the order from the intent extras and, on submit, asks HttpUtils for payment data. This
 * activity is set as HttpUtils' shared result listener. Replies arrive in getCommonResult tagged
 * TAG or TAG plus "H5". That method ignores other screens' replies, closes the progress dialog and
 * builds the broadcast: an H5 reply always goes to one fixed action with only a URL, and any other
 * reply goes to the action chosen by payAction with the payment fields. A successful reply
 * finishes the screen; an error shows a toast and leaves it open.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.solronia.yitongjiaoyu.baselibrary.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;

/**
 * Confirms an order (extras: order_id, class_title, name, phone, qq_num, true_price, optional
 * old_student_price, type of the screen that ordered, lid of a course) and asks the server for the
 * payment data of the chosen way. The data goes back by a local broadcast to the screen that
 * ordered (chosen by type), which pays. A course paid by WeChat without the WeChat app is paid on
 * WeChat's H5 page (the broadcast carries its url).
 */
public class OrderInfoSureActivity extends BaseActivity implements HttpUtils.ICommonResult {

    /**
     * Used as the request tag. Replies whose tag does not start with it belong to other screens
     * and are ignored.
     */
    private final String TAG = "com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity";
    private RadioButton payTypeWeixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinfo);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.order_class_title)).setText(intent.getStringExtra("class_title"));
        ((TextView) findViewById(R.id.order_name)).setText("姓名：" + intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.order_phone)).setText("手机：" + intent.getStringExtra("phone"));
        ((TextView) findViewById(R.id.order_qq)).setText("QQ：" + intent.getStringExtra("qq_num"));
        ((TextView) findViewById(R.id.order_price)).setText("¥" + intent.getStringExtra("true_price"));
        TextView oldStudentPrice = findViewById(R.id.order_old_student_price);
        // An absent or empty old price hides its line. realyPrice uses the same test, so the shown
        // price and the sent price agree.
        if (TextUtils.isEmpty(intent.getStringExtra("old_student_price"))) {
            oldStudentPrice.setVisibility(View.GONE);
        } else {
            oldStudentPrice.setText("老学员价：¥" + intent.getStringExtra("old_student_price"));
        }
        payTypeWeixin = findViewById(R.id.pay_type_weixin);
        findViewById(R.id.cacel_sureinfo).setOnClickListener(v -> finish());
        // Choosing the request: WeChat not checked goes to getAlipayData; WeChat for a course (lid
        // present) without the app goes to the H5 request tagged TAG + "H5"; every other WeChat
        // case goes to getWeixinData.
        findViewById(R.id.sub_sureinfo).setOnClickListener(v -> {
            showProDialog();
            // The listener is static on HttpUtils, so it is set again on every submit. The last
            // screen to set it receives all replies, which is why the tag is checked.
            HttpUtils.setICommonResult(OrderInfoSureActivity.this);
            String orderId = getIntent().getStringExtra("order_id");
            if (!payTypeWeixin.isChecked()) {
                HttpUtils.getAlipayData(TAG, orderId);
            } else if (getIntent().getStringExtra("lid") != null
                    && !weixinInstalled()) {
                HttpUtils.getWeixinH5(TAG + "H5", realyPrice(), getIntent().getStringExtra("lid"),
                        SharedpreferencesUtil.getUserName(this));
            } else {
                HttpUtils.getWeixinData(TAG, orderId);
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent; that exception is
     * the only signal used.
     */
    private boolean weixinInstalled() {
        try {
            getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The price to pay: the old student's price when there is one. */
    private String realyPrice() {
        String oldStudentPrice = getIntent().getStringExtra("old_student_price");
        // Example: old_student_price "88" with true_price "100" gives "88"; an empty or absent old
        // price gives "100".
        return TextUtils.isEmpty(oldStudentPrice) ? getIntent().getStringExtra("true_price") : oldStudentPrice;
    }

    /** The broadcast action that the ordering screen listens to. */
    private String payAction() {
        // Any type other than "3", "5" or "6", null included, falls through to the last action.
        String type = getIntent().getStringExtra("type");
        if ("3".equals(type)) {
            return "com.solronia.yitongjiaoyu.ui.OrderListActivity1";
        } else if ("5".equals(type)) {
            return "com.solronia.yitongjiaoyu.ui.live.LiveDetailActivity.appzhifu";
        } else if ("6".equals(type)) {
            return "ClassDetailActivity_pay";
        }
        return "com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew1";
    }

    @Override
    public void getCommonResult(String tag, CommonResult result) {
        // startsWith, not equals, so both TAG and TAG + "H5" pass.
        if (!tag.startsWith(TAG)) {
            return;
        }
        dismissProDialog();
        // A null result stands for a network or server failure. A code other than "1" shows the
        // server's own message instead.
        if (result == null) {
            showToast("网络或者服务器错误");
            return;
        }
        if (!"1".equals(result.getCode())) {
            showToast(result.getMessage());
            return;
        }
        Intent intent;
        // The H5 reply's data is the page URL itself, not JSON.
        if (tag.equals(TAG + "H5")) {
            intent = new Intent("ClassDetailActivity_pay_H5");
            intent.putExtra("url", result.getData());
        } else {
            JSONObject data = JSONObject.parseObject(result.getData());
            intent = new Intent(payAction());
            // The radio button is read when the reply arrives and decides which extras are filled.
            // WeChat uses mch_id and api_key; the other way uses partner (put under mch_id),
            // seller and rsaPrivate.
            if (payTypeWeixin.isChecked()) {
                intent.putExtra("zhifutype", "weixin");
                intent.putExtra("mch_id", data.getString("mch_id"));
                intent.putExtra("api_key", data.getString("api_key"));
            } else {
                intent.putExtra("zhifutype", "zhifubao");
                intent.putExtra("mch_id", data.getString("partner"));
                intent.putExtra("seller", data.getString("seller"));
                intent.putExtra("rsaPrivate", data.getString("rsaPrivate"));
            }
            // Extras common to both ways; out_trade_no is the order id from this screen's extras.
            intent.putExtra("appid", data.getString("appid"));
            intent.putExtra("notify_url", data.getString("notifyurl"));
            intent.putExtra("out_trade_no", getIntent().getStringExtra("order_id"));
            intent.putExtra("class_title", getIntent().getStringExtra("class_title"));
            intent.putExtra("realyPrice", realyPrice());
        }
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
