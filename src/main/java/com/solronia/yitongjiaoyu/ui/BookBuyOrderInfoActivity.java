/*
 * Drives the checkout form for buying one book: it shows the book passed in the launching intent,
 * loads the user's saved shipping address from the server, recomputes shipping fee and total when
 * the address or delivery type changes, and submits the order. Submission chains through HttpUtils
 * callbacks: an optional address update (tag TAG+"2") leads to the order request (tag TAG+"1"),
 * whose order number and amount open BookOrderInfoSureActivity. That screen answers with a local
 * broadcast, which starts a WeChat or Alipay payment here using the stored out_trade_no and
 * pricecount. Payment success or cancel closes this screen after a short delay.
 */
package com.solronia.yitongjiaoyu.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.BookBuyAddressBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.pay.AliPay;
import com.solronia.yitongjiaoyu.baselibrary.pay.wx.WxPayCallBackListener;
import com.solronia.yitongjiaoyu.baselibrary.pay.wx.WxPayCallBackListenerManager;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.BookOrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.ui.WeixinPay;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.setting.UserInfoActivity;
import com.solronia.yitongjiaoyu.widge.CitySelector2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import superdialog.SuperDialog;

/**
 * Acts as the HttpUtils result listener and the WeChat pay listener at once, so every response and
 * pay callback for this screen lands on this instance.
 */
public class BookBuyOrderInfoActivity extends BaseActivity implements HttpUtils.ICommonResult,
        WxPayCallBackListener {

    /**
     * Prefix of every request tag issued here; getCommonResult matches TAG, TAG+"1", TAG+"2" and
     * TAG+"3" exactly to route each response.
     */
    private String TAG = "com.solronia.yitongjiaoyu.ui.BookBuyOrderInfoSureActivity";

    @BindView(R.id.toolbar_title)
    TextView tollbar_title;
    @BindView(R.id.book_img_1)
    ImageView book_img_1;
    @BindView(R.id.book_name)
    TextView book_name;
    @BindView(R.id.book_price)
    TextView book_price;
    @BindView(R.id.consignee)
    EditText consignee;
    @BindView(R.id.al1)
    View al1;
    @BindView(R.id.al2)
    View al2;
    @BindView(R.id.address1)
    EditText address1;
    @BindView(R.id.address2)
    EditText address2;
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.zip)
    EditText zip;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.send_type1)
    View send_type1;
    @BindView(R.id.send_type2)
    View send_type2;
    @BindView(R.id.finally_yunfei)
    TextView finally_yunfei;
    @BindView(R.id.finally_book_price)
    TextView finally_book_price;
    @BindView(R.id.finally_total_price)
    TextView finally_total_price;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.sub_book_order)
    Button sub_book_order;
    @BindView(R.id.send_type_iv1)
    ImageView send_type_iv1;
    @BindView(R.id.send_type_iv2)
    ImageView send_type_iv2;
    @BindView(R.id.tip)
    TextView tip;

    /**
     * Book data copied from the launching intent in onCreate; any of these may be null if the
     * extra is absent.
     */
    private String bookid = "";
    private String bookname = "";
    private String imgurl = "";
    private String price = "";
    private String oldprice = "";
    private String checked_sendType = "6";//(6快递,7自取)

    /**
     * Form values captured on submit and sent both to the address update and to the order request,
     * so both calls carry identical data.
     */
    private String consigneeStr = "";
    private String phonenumberStr = "";
    private String qqStr = "";
    private String dpriceStr = "";
    private String remarkStr = "";
    private String cartcountStr = "1";
    /**
     * addressStr1 holds the region in display form "A - B - C", addressStr2 the street part, and
     * addressStr their server form "A|B|C|street".
     */
    private String addressStr = "";
    private String addressStr1 = "";
    private String addressStr2 = "";
    private String pid = "";
    private String zipStr = "";
    private String emailStr = "";
    private String telStr = "";
    /**
     * Unit price actually charged, chosen in the address response from oldprice or price by
     * IsPayUser; stays "" until that response arrives.
     */
    private String realPrice = "";
    /**
     * Empty until an order exists; set either by the intent when reopening a submitted order or by
     * the order response, and then used by both payment paths.
     */
    private String out_trade_no = "";
    private String pricecount = "";

    /**
     * Alipay builder created in the broadcast receiver; the TAG+"3" response only pays when this
     * is already set.
     */
    private AliPay.Builder builder = null;
    private String sign = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against this
        // layout.
        setContentView(R.layout.activity_book_buy_order_info_sure);
        ButterKnife.bind(this);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        tollbar_title.setText("填写/核对订单信息");
        bookid = getIntent().getStringExtra("bookid");
        bookname = getIntent().getStringExtra("bookname");

        imgurl = getIntent().getStringExtra("imgurl");
        pid = getIntent().getStringExtra("pid");
        // An empty imgurl falls back to the last saved one, and a present one is saved, so
        // reopening without the extra still shows the same cover.
        if (TextUtils.isEmpty(imgurl)) {
            imgurl = SharedpreferencesUtil.getBookImgUrl(this);
        } else {
            SharedpreferencesUtil.saveBookImgUrl(this, imgurl);
        }
        price = getIntent().getStringExtra("price");
        oldprice = getIntent().getStringExtra("oldprice");

        out_trade_no = getIntent().getStringExtra("out_trade_no");
        pricecount = getIntent().getStringExtra("pricecount");

        // A non-empty out_trade_no means the order was already submitted: delivery type is
        // restored from pid and the inputs are made read-only so the submitted data cannot drift
        // from what is shown.
        if (!TextUtils.isEmpty(out_trade_no)) {
            if (!TextUtils.isEmpty(pid)) {
                // Only "6" and "7" change the selection; any other pid leaves checked_sendType at
                // its default "6".
                if (pid.equals("6")) {
                    send_type_iv1.setImageResource(R.drawable.checked);
                    send_type_iv2.setImageResource(R.drawable.unchecked);
                } else if (pid.equals("7")) {
                    checked_sendType = "7";
                    send_type_iv2.setImageResource(R.drawable.checked);
                    send_type_iv1.setImageResource(R.drawable.unchecked);
                }
            }
            tip.setVisibility(View.VISIBLE);
            consignee.setFocusable(false);

            address1.setFocusable(false);
            address2.setFocusable(false);
            zip.setFocusable(false);
            mobile.setFocusable(false);
            tel.setFocusable(false);
            email.setFocusable(false);
            remark_et.setFocusable(false);

            address1.setEnabled(false);
            send_type1.setEnabled(false);
            send_type2.setEnabled(false);
            al1.setVisibility(View.GONE);
            al2.setVisibility(View.GONE);
            finally_total_price.setText(pricecount);
            book_price.setText(pricecount);
        }

        // Registers this activity as the result listener before the request, so the address
        // response comes back to getCommonResult with the plain TAG.
        HttpUtils.setICommonResult(this);
        HttpUtils.getBuyBookAddressInfo(TAG, SharedpreferencesUtil.getUserName(this));

        Glide.with(this).load(Constants.URL_BASE_HEAD + imgurl).into(book_img_1);
        book_name.setText(bookname);
        // Runs after the read-only block, so book_price ends up showing the unit price here; the
        // address response later overwrites it with pricecount when one was passed in.
        book_price.setText("价格：￥" + price);
        finally_book_price.setText(price);

        // The receiver waits for the confirmation screen's SURE_INFO_SUCCESS broadcast to start
        // payment; it and the WeChat listener are both released in onDestroy.
        myBookOrderInfoSureReceiver = new MyBookOrderInfoSureReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(SURE_INFO_SUCCESS);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(myBookOrderInfoSureReceiver, filter);
        WxPayCallBackListenerManager.registListener(this);

    }

    private MyBookOrderInfoSureReceiver myBookOrderInfoSureReceiver = null;
    /**
     * Action shared with the screen that sends the pay-info broadcast; the receiver ignores
     * intents with any other action.
     */
    public static String SURE_INFO_SUCCESS = "com.solronia.yitongjiaoyu.ui.BookBuyOrderInfoSureActivity1";

    @Override
    protected void onDestroy() {
        // Unregisters the same receiver instance and WeChat listener registered in onCreate,
        // before the superclass tears the activity down.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(myBookOrderInfoSureReceiver);
        WxPayCallBackListenerManager.unregisterListener(this);
        super.onDestroy();
    }

    @OnClick({R.id.back_iv, R.id.back_tv, R.id.send_type1, R.id.send_type2, R.id.sub_book_order, R.id.address1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.back_tv:
                finish();
                break;
            // address1 opens the region picker; the picked value arrives as a " - " separated
            // string.
            case R.id.address1:
                CitySelector2 picker = new CitySelector2(BookBuyOrderInfoActivity.this, new CitySelector2.ResultHandler() {
                    @Override
                    public void handle(String address) {
                        addressStr1 = address;
                        address1.setText(addressStr1);
                        // The fee applies only when the first region segment is in the server's
                        // pros; e.g. dprice_1 "10" and realPrice "50" show a fee of 10 and a total
                        // of 60, otherwise fee 0 and total 50.
                        if (bookBuyAddressBean != null && bookBuyAddressBean.pros.contains(addressStr1.split(" - ")[0])) {
                            finally_yunfei.setText(bookBuyAddressBean.dprice_1);
                            String priceFinal = "" + (Integer.parseInt(bookBuyAddressBean.dprice_1) + Integer.parseInt(realPrice));
                            finally_total_price.setText(priceFinal);
                        } else {
                            finally_yunfei.setText("0");
                            finally_total_price.setText(realPrice);
                        }
                    }
                });
                picker.show();
                break;
            case R.id.send_type1:
                // Re-selecting the already checked type does nothing; switching back to "6"
                // re-derives the fee from the address text currently in address1, using the same
                // rule as the picker.
                if (!checked_sendType.equals("6")) {
                    checked_sendType = "6";
                    send_type_iv1.setImageResource(R.drawable.checked);
                    send_type_iv2.setImageResource(R.drawable.unchecked);
                    String addressam = address1.getText().toString();
                    if (bookBuyAddressBean != null && bookBuyAddressBean.pros.contains(addressam.split(" - ")[0])) {
                        finally_yunfei.setText(bookBuyAddressBean.dprice_1);
                        String priceFinal = "" + (Integer.parseInt(bookBuyAddressBean.dprice_1) + Integer.parseInt(realPrice));
                        finally_total_price.setText(priceFinal);
                    } else {
                        finally_yunfei.setText("0");
                        finally_total_price.setText(realPrice);
                    }
                }
                break;
            case R.id.send_type2:
                // Type "7" always carries no shipping fee, so the total falls back to realPrice
                // alone.
                if (!checked_sendType.equals("7")) {
                    checked_sendType = "7";
                    send_type_iv2.setImageResource(R.drawable.checked);
                    send_type_iv1.setImageResource(R.drawable.unchecked);
                    finally_yunfei.setText("0");
                    finally_total_price.setText(realPrice);
                }
                break;
            case R.id.sub_book_order:
                consigneeStr = consignee.getText().toString();
                phonenumberStr = mobile.getText().toString();
                qqStr = "";
                // Spaces are stripped before splitting on "-", so "A - B - C" yields ["A","B","C"]
                // and addressArr[0] is the region checked against pros.
                String[] addressArr = addressStr1.replace(" ", "").split("-");
                // The fee defaults to "0" and becomes dprice_1 only for type "6" in a listed
                // region; any exception while checking leaves it at "0".
                dpriceStr = "0";
                try {
                    if ((bookBuyAddressBean != null )&& checked_sendType.equals("6") && bookBuyAddressBean.pros.contains(addressArr[0])) {
                        dpriceStr = bookBuyAddressBean.dprice_1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                remarkStr = remark_et.getText().toString();
                cartcountStr = "1";
                addressStr2 = address2.getText().toString();
                // Rebuilds the server form from the two parts, e.g. "A - B - C" and "Street"
                // become "A|B|C|Street", the same layout the address response is split from.
                addressStr = addressStr1.replace(" - ", "|") + "|" + addressStr2;
                // The chosen delivery type is sent as pid.
                pid = checked_sendType;
                zipStr = zip.getText().toString();
                emailStr = email.getText().toString();
                telStr = tel.getText().toString();

                // Checks run in this order and stop at the first failure, each offering to open
                // the profile screen to fix that field.
                if (TextUtils.isEmpty(consigneeStr)) {
                    showToast("联系人不能为空");
                    toEditInfo("真实姓名");
                    return;
                }
                // A region of only spaces and dashes, such as " - ", also counts as empty.
                if (TextUtils.isEmpty(addressStr1) || TextUtils.isEmpty(addressStr1.replace(" ", "").replace("-", ""))) {
                    showToast("地址信息不能为空");
                    toEditInfo("地址信息");
                    return;
                }
                if (TextUtils.isEmpty(phonenumberStr)) {
                    showToast("手机号不能为空");
                    toEditInfo("手机号");
                    return;
                }

                //地址信息未改动则跳过更新地址这一步
                if (!(bookBuyAddressBean != null && consigneeStr.equals(bookBuyAddressBean.consignee)
                        && phonenumberStr.equals(bookBuyAddressBean.mobile)
                        && dpriceStr.equals(bookBuyAddressBean.dprice)
                        && addressStr.equals(bookBuyAddressBean.address)
                        && zipStr.equals(bookBuyAddressBean.zip)
                        && emailStr.equals(bookBuyAddressBean.email)
                )) {
                    // Re-registers as listener so the update's TAG+"2" response reaches
                    // getCommonResult, which then requests the order.
                    HttpUtils.setICommonResult(this);
                    // tel is read into telStr but is not part of this request or of the
                    // unchanged-address check.
                    HttpUtils.updateBookBuyAddressInfo(TAG + "2", SharedpreferencesUtil.getUserName(this),
                            bookid, consigneeStr, phonenumberStr, qqStr, dpriceStr, remarkStr, cartcountStr, addressStr, pid, zipStr, emailStr);
                } else {
                    if (!TextUtils.isEmpty(out_trade_no)) {
                        //已经提交过订单
                        tollbar_title.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reopens the confirmation screen for the existing order with its
                                // stored number and amount after 500 ms, without any request.
                                Intent intent6 = new Intent(BookBuyOrderInfoActivity.this, BookOrderInfoSureActivity.class);
                                intent6.putExtra("order_id", out_trade_no);
                                intent6.putExtra("true_price", pricecount);
                                startActivity(intent6);
                            }
                        }, 500);
                    } else {
                        //获取订单信息
                        HttpUtils.setICommonResult(this);
                        // Address is unchanged, so the order is requested directly; the TAG+"1"
                        // response supplies the order number.
                        HttpUtils.getBookOrderInfo(TAG + "1", SharedpreferencesUtil.getUserName(this),
                                bookid, consigneeStr, phonenumberStr, qqStr, dpriceStr, remarkStr, cartcountStr, addressStr, pid, zipStr, emailStr);
                    }
                }
                break;
        }
    }

    /**
     * Saved address returned by the server; null until the first response arrives, and every fee
     * check tests for null first.
     */
    private BookBuyAddressBean bookBuyAddressBean = null;

    /**
     * Builds a confirm dialog naming the field; choosing the positive button opens
     * UserInfoActivity and closes this screen, so the form state is lost.
     */
    public void toEditInfo(String tip) {

        new SuperDialog.Builder(this)
                .setMessage("是否前往修改" + tip)
                .setPositiveButton("前往", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(BookBuyOrderInfoActivity.this, UserInfoActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("取消", null)
                .setCancelable(true)
                .build();

    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // Responses whose tag lacks TAG are dropped, since the same listener slot may carry
        // results meant for other screens.
        if (!requestTag.contains(TAG)) {
            return;
        }
        if (commonResult != null) {
            if (requestTag.equals(TAG)) {
                if (commonResult.code.equals("1")) {
                    String dataStr = commonResult.data;
                    // Drops the first and last characters of the payload, so a wrapper like
                    // "[{...}]" becomes "{...}" for parsing, then removes the quote entities
                    // before fastjson reads it.
                    dataStr = dataStr.substring(1, dataStr.length() - 1);
                    dataStr = dataStr.replace("&ldquo;", "").replace("&rdquo;", "");
                    bookBuyAddressBean = JSONObject.parseObject(dataStr, BookBuyAddressBean.class);
                    if (bookBuyAddressBean != null) {
                        consignee.setText(bookBuyAddressBean.consignee);
                        // "|" is turned into "_" before splitting, so "A|B|C|Street" gives four
                        // parts: the first three form addressStr1, the fourth addressStr2; fewer
                        // than three parts leaves addressStr1 unchanged.
                        String[] addressArr = bookBuyAddressBean.address.replace("|", "_").split("_");
                        if (addressArr.length > 2) {
                            addressStr1 = addressArr[0] + " - " + addressArr[1] + " - " + addressArr[2];
                        }
                        if (addressArr.length > 3) {
                            addressStr2 = addressArr[3];
                        }
                        if (!TextUtils.isEmpty(addressStr1)) {
                            address1.setText(addressStr1);
                        }
                        if (!TextUtils.isEmpty(addressStr2)) {
                            address2.setText(addressStr2);
                        }
                        if (!TextUtils.isEmpty(bookBuyAddressBean.value1)) {
                            value1.setText(bookBuyAddressBean.value1);
                        }
                        if (!TextUtils.isEmpty(bookBuyAddressBean.value2)) {
                            value2.setText(bookBuyAddressBean.value2);
                        }
                        if (!TextUtils.isEmpty(bookBuyAddressBean.zip)) {
                            zip.setText(bookBuyAddressBean.zip);
                        }
                        if (!TextUtils.isEmpty(bookBuyAddressBean.mobile)) {
                            mobile.setText(bookBuyAddressBean.mobile);
                        }
                        if (!TextUtils.isEmpty(bookBuyAddressBean.tel)) {
                            tel.setText(bookBuyAddressBean.tel);
                        }
                        if (!TextUtils.isEmpty(bookBuyAddressBean.email)) {
                            email.setText(bookBuyAddressBean.email);
                        }
                        if (!TextUtils.isEmpty(bookBuyAddressBean.dprice)) {
                            finally_yunfei.setText(bookBuyAddressBean.dprice);
                        }

                        // IsPayUser "1" selects oldprice as the charged price, anything else
                        // selects price.
                        if (bookBuyAddressBean.IsPayUser.equals("1")) {
                            realPrice = oldprice;
                        } else {
                            realPrice = price;
                        }
                        String priceFinal = "";
                        // Total is realPrice plus the saved fee, e.g. 50 + 10 = 60; if either is
                        // not an integer the total text stays "".
                        try {
                            priceFinal = "" + (Integer.parseInt(realPrice) + Integer.parseInt(bookBuyAddressBean.dprice));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // When an amount came with the intent it is shown as both total and price
                        // instead of the computed values.
                        if (!TextUtils.isEmpty(pricecount)) {
                            if (!TextUtils.isEmpty(pricecount))
                                finally_total_price.setText(pricecount);//数量*价格+运费
                            if (!TextUtils.isEmpty(pricecount))
                                book_price.setText("价格：￥" + pricecount);
                        } else {
                            if (!TextUtils.isEmpty(realPrice))
                                finally_book_price.setText(realPrice);
                            finally_total_price.setText(priceFinal);//数量*价格+运费
                            if (!TextUtils.isEmpty(realPrice))
                                book_price.setText("价格：￥" + realPrice);
                        }


                    }
                } else {
                    showToast("获取地址信息失败");
                }
            } else if (requestTag.equals(TAG + "1")) {
                if (commonResult.code.equals("1")) {
                    // A new order takes its number and amount from the response; both fields are
                    // then read by the confirmation intent and later by the payment code.
                    if (TextUtils.isEmpty(out_trade_no)) {
                        JSONObject jsonObject = JSON.parseObject(commonResult.data);
                        out_trade_no = jsonObject.getString("ordernum");
                        pricecount = jsonObject.getString("pricecount");
                        // Delays the launch by 500 ms, posting on the title view so it runs on the
                        // UI thread.
                        tollbar_title.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Intent intent6 = new Intent(BookBuyOrderInfoActivity.this, BookOrderInfoSureActivity.class);
                                intent6.putExtra("order_id", out_trade_no);
                                intent6.putExtra("true_price", pricecount);
                                startActivity(intent6);
                            }
                        }, 500);
                    } else {
                        tollbar_title.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent6 = new Intent(BookBuyOrderInfoActivity.this, BookOrderInfoSureActivity.class);
                                intent6.putExtra("order_id", out_trade_no);
                                intent6.putExtra("true_price", pricecount);
                                startActivity(intent6);
                            }
                        }, 500);
                    }

                } else {
                    showToast("提交订单失败");
                }
            } else if (requestTag.equals(TAG + "2")) {
                // A successful address update immediately chains into the order request with the
                // same captured form values.
                if (commonResult.code.equals("1")) {
                    //获取订单信息
                    HttpUtils.setICommonResult(this);
                    HttpUtils.getBookOrderInfo(TAG + "1", SharedpreferencesUtil.getUserName(this),
                            bookid, consigneeStr, phonenumberStr, qqStr, dpriceStr, remarkStr, cartcountStr, addressStr, pid, zipStr, emailStr);
                } else {
                    showToast("更新地址信息失败");
                }
            } else if (requestTag.equals(TAG + "3")) {
                // The progress dialog is closed before checking the result; payment proceeds only
                // on code "1" with a builder present, any other case shows the failure toast.
                dismissProDialog();
                if (commonResult.code.equals("1")) {
                    if (builder != null) {
                        builder.pay();
                        return;
                    }
                }
                showToast("提交失败");
            }
        } else {
            // A null result for one of this screen's tags is reported as a request error.
            showToast("请求出错");
        }
    }

    @Override
    public void OnWxPaySuccess() {
        // Closes the screen one second after WeChat reports success, leaving time for any message
        // to be seen.
        tollbar_title.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void OnWxPayCancel() {
        // Cancel closes the screen the same way as success.
        tollbar_title.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void OnWxPayError() {

    }

    private class MyBookOrderInfoSureReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter only admits SURE_INFO_SUCCESS.
            if (intent != null && SURE_INFO_SUCCESS.equals(intent.getAction())) {
                // "zhifutype" equal to "weixin" selects WeChat; every other value, including a
                // different spelling, goes to Alipay.
                if (intent.getStringExtra("zhifutype").equals("weixin")) {
                    // Creates and registers a WeChat API instance with the broadcast's appid, then
                    // sends a pay request for the stored order number and amount; the result
                    // returns through the WxPayCallBackListener methods.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(BookBuyOrderInfoActivity.this, null);
                    wxapi.registerApp(intent.getStringExtra("appid")); //微信注册
                    PayReq payReq = new PayReq(); //微信支付
                    new WeixinPay(payReq, wxapi, BookBuyOrderInfoActivity.this, pricecount,
                            intent.getStringExtra("notify_url"), out_trade_no, intent.getStringExtra("mch_id"), intent.getStringExtra("api_key"), intent.getStringExtra("appid")).sendWeixinPayRequest();
                } else {
                    showProDialog();
                    // The Alipay order is built from the broadcast's merchant fields plus this
                    // screen's book name, pricecount and out_trade_no, so those must be set before
                    // the broadcast arrives.
                    builder = new AliPay.Builder(BookBuyOrderInfoActivity.this);
                    builder.setSELLER(intent.getStringExtra("seller"))
                            .setNotifyURL(intent.getStringExtra("notify_url"))
                            .setAppid(intent.getStringExtra("appid"))
                            .setPARTNER(intent.getStringExtra("mch_id"))
                            .setRSA_PRIVATE(intent.getStringExtra("rsaPrivate"))
                            .setOrderTitle(bookname)
                            .setPrice(pricecount)
                            .setOutTradeNo(out_trade_no)
                            .generateBuild().setPayCallBackListener(new AliPay.Builder.PayCallBackListener() {
                        @Override
                        public void onPayCallBack(int resultCode, String resultStatus, String result) {
                            // Only "9000" and "8000" close the screen after one second; the other
                            // listed statuses just show a message and keep the form open, and
                            // unlisted statuses do nothing.
                            if (resultStatus.equals("9000")) {
                                showToast("订单支付成功");
                                tollbar_title.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else if (resultStatus.equals("8000")) {
                                showToast("正在处理中");
                                tollbar_title.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                            } else if (resultStatus.equals("4000")) {
                                showToast("订单支付失败");
                            } else if (resultStatus.equals("5000")) {
                                showToast("重复请求");
                            } else if (resultStatus.equals("6001")) {
                                showToast("用户中途取消");
                            } else if (resultStatus.equals("6002")) {
                                showToast("网络连接出错");
                            } else if (resultStatus.equals("6004")) {
                                showToast("支付结果未知");
                            }
                        }
                    });
                    // The progress dialog shown above is dismissed right before pay() starts, so
                    // it covers only the builder setup.
                    dismissProDialog();
                    builder.pay();
                }
            }
        }
    }
}
