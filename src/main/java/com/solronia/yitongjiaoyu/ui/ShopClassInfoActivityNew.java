/*
 * Shows the details of one course or book, identified by the "clsid" and "typeid" intent extras,
 * and runs its purchase flow. Data comes back through getCommonResult, where the token suffix
 * picks the branch: the bare TAG for course details, TAG+3 for book details, TAG+4 for the user
 * profile and TAG+1 for the order. A course purchase chains profile fetch, order creation and an
 * order-confirmation screen. Local broadcasts then restart the flow or start a WeChat or Alipay
 * payment with the order number kept from the order step. Books go to BookBuyOrderInfoActivity
 * instead.
 */
package com.solronia.yitongjiaoyu.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.ClassInformationBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.UserInfoBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.pay.AliPay;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.WeixinPay;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.ui.setting.UserInfoActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import superdialog.SuperDialog;

public class ShopClassInfoActivityNew extends BaseActivity implements HttpUtils.ICommonResult {

    /**
     * The millisecond suffix makes the token unique to this instance, so getCommonResult can drop
     * responses meant for other screens. Every request token starts with this value, and the
     * numeric suffixes (1 to 4) pick the response branch.
     */
    private String TAG = "com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNewNew" + System.currentTimeMillis();
    private String classid = "";
    /**
     * "1" selects the course flow and "2" the book flow; onCreate reads it with equals, so the
     * extra must be present.
     */
    private String typeid = "";
    /**
     * Stays null until a details response parses, and several actions check it before they act.
     */
    private ClassInformationBean classInfoBean = null;

    /**
     * Both are filled by the TAG+1 order response. out_trade_no is later sent with either payment
     * request.
     */
    private String total_fee = "", out_trade_no = "";

    /**
     * Kept so the TAG+2 response can call pay again on the last Alipay builder.
     */
    private AliPay.Builder builder = null;
    /**
     * ButterKnife fills these views in onCreate, so they must not be used before bind runs.
     */
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.back_al)
    View back_al;
    @BindView(R.id.class_title)
    TextView class_title;
    @BindView(R.id.xianjia)
    TextView xianjia;
    @BindView(R.id.xianjia_title)
    TextView xianjia_title;
    @BindView(R.id.yuanjia)
    TextView yuanjia;
    @BindView(R.id.old_price)
    TextView old_price;
    @BindView(R.id.old_price_title)
    TextView old_price_title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.feature_content)
    TextView feature_content;
    @BindView(R.id.addservice_content)
    TextView addservice_content;
    @BindView(R.id.consult)
    TextView consult;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.img_loading)
    ImageView img_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class_info_new);
        CommonUtils.setStatusBarFontIconDark(true, this);
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        ButterKnife.bind(this);
        // Both extras come from the launching intent; typeid drives every branch below.
        classid = getIntent().getStringExtra("clsid");
        typeid = getIntent().getStringExtra("typeid");


        // Registers this activity as the HttpUtils result callback before the first request is
        // sent.
        HttpUtils.setICommonResult(this);
        showProDialog();
        // A missing stored password counts as logged out, so no details are requested and a login
        // prompt appears instead.
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))){
            showToLoginTipDialog();
        }else {
            // Books use a different endpoint that also needs the user name, and their token ends
            // with 3.
            if (typeid.equals("1")){
                HttpUtils.getTuijianClassDetailInfo(TAG, classid);
            }else if (typeid.equals("2")){
                HttpUtils.getBookInfo(TAG+3,SharedpreferencesUtil.getUserName(this),classid);
            }
        }
        // The receiver listens for the two actions declared below and stays registered until
        // onDestroy.
        myGetUserinfoReceiver = new MyGetUserinfoReceiver();
        IntentFilter getFilter = new IntentFilter();
        getFilter.addAction(GET_INFO_SUCCESS);
        getFilter.addAction(SURE_INFO_SUCCESS);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(myGetUserinfoReceiver, getFilter);

        // Pulses the back button's alpha between 0 and 1, reversing forever, so one full fade out
        // and in takes 2 seconds.
        objectAnimator = ObjectAnimator.ofFloat(back_al, "alpha",
                0F, 1F);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);//表示循环次数
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setDuration(1000L);
        objectAnimator.start();
    }

    @OnClick({R.id.consult, R.id.buy, R.id.back_al})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.consult:
                // Index 0 opens the QQ chat and index 1 places a phone call; the listener tests
                // those positions.
                String[] mItems = {"在线QQ客服", "电话客服"};
                new SuperDialog.Builder(this)
                        .setItems(mItems, getResources().getColor(R.color.textcolor_blue), Color.WHITE, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int postion) {
                                if (postion == 0) {
                                    // The chat is not opened until the details have loaded.
                                    if (classInfoBean == null) {
                                        return;
                                    }
                                    try {
                                        // The VIEW intent needs an app that handles the mqqwpa
                                        // scheme; if launching throws, a toast is shown instead.
                                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                                    } catch (Exception e) {
                                        Toast.makeText(ShopClassInfoActivityNew.this, "您拒绝了请求或未安装QQ、TIM,启动失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (postion == 1) {
                                    // The dialed number comes from the consult_number string
                                    // resource.
                                    CommonUtils.callPhoneNumber(ShopClassInfoActivityNew.this, getResources().getString(R.string.consult_number));
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(true)
                        .build();

                break;
            case R.id.buy:
                // Buying also needs a stored password; otherwise the same login prompt as onCreate
                // is shown.
                if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))) {
                    showToLoginTipDialog();
                } else {
                    getUserInfo();
                    // typeid "1" gives "buy_class" and any other value gives "buy_book", and the
                    // key is saved to shared preferences.
                    String buy_type_key = "buy_"+(typeid.equals("1")?"class":"book");
                    SharedpreferencesUtil.saveBuyType(this,buy_type_key);
                }
                break;
            case R.id.back_al:
                finish();
                break;
        }
    }

    /**
     * Despite its name, this only fetches the user profile for courses, through sendPayReq. Books
     * skip the profile step and go straight to BookBuyOrderInfoActivity once their details have
     * loaded. Any other typeid does nothing.
     */
    public void getUserInfo() {
        if (typeid.equals("1")){
            sendPayReq();
        }else if (typeid.equals("2") && classInfoBean != null){
            // The "oldprice" extra carries the discount field, not pastprice.
            Intent intent = new Intent(this, BookBuyOrderInfoActivity.class);
            intent.putExtra("bookid", classid);
            intent.putExtra("bookname", classInfoBean != null ? classInfoBean.title : "");
            intent.putExtra("imgurl", classInfoBean != null ? classInfoBean.imgurl : "");
            intent.putExtra("price", classInfoBean != null ? classInfoBean.price : "");
            intent.putExtra("oldprice", classInfoBean != null ? classInfoBean.discount : "");
            startActivity(intent);
        }

    }

    /**
     * Action of the broadcast that carries the payment channel and its parameters, handled in
     * MyGetUserinfoReceiver.
     */
    public static String SURE_INFO_SUCCESS = "com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew1";
    /**
     * Action of the broadcast whose boolean "completion" extra says whether the profile is
     * complete; true restarts the purchase.
     */
    public static String GET_INFO_SUCCESS = "com.solronia.yitongjiaoyu.ui.ShopClassInfoActivityNew";
    private ShopClassInfoActivityNew.MyGetUserinfoReceiver myGetUserinfoReceiver = null;

    /**
     * Set by the TAG+4 response and read later by the delayed runnable that opens the
     * order-confirmation screen.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * Starts the course purchase chain: a TAG+4 profile request whose response, if it passes,
     * sends the TAG+1 order request.
     */
    public void sendPayReq() {
        showProDialog();
        // The callback is set again before each request this screen makes.
        HttpUtils.setICommonResult(this);
        HttpUtils.getUserInfo(TAG + 4, SharedpreferencesUtil.getUserName(this));
    }

    /**
     * objectAnimator drives the back-button pulse. loadingAnimatorSet keeps startAnim's loop so
     * onDestroy can stop it.
     */
    private ObjectAnimator objectAnimator = null;
    private AnimatorSet loadingAnimatorSet = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        // Listeners are removed before cancel, since the end listener from startAnim would
        // otherwise start the set again.
        if (loadingAnimatorSet != null) {
            loadingAnimatorSet.removeAllListeners();
            loadingAnimatorSet.cancel();
        }
        // Matches the registration in onCreate, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(myGetUserinfoReceiver);
    }
    /**
     * Handles both local broadcasts. It either reruns the profile check or turns the payment
     * parameters in the intent extras into a WeChat or Alipay request.
     */
    private class MyGetUserinfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // If completion is missing or false, the flow stops with a toast.
            if (ShopClassInfoActivityNew.GET_INFO_SUCCESS.equals(intent.getAction())) {
                if (intent != null && intent.getBooleanExtra("completion", false)) {
                    sendPayReq();
                } else {
                    showToast("信息填写不完整");
                }
            } else {
                if (ShopClassInfoActivityNew.SURE_INFO_SUCCESS.equals(intent.getAction())) {
                    // "weixin" selects WeChat Pay and any other value selects Alipay; the extra
                    // must be present because equals is called on it.
                    if (intent.getStringExtra("zhifutype").equals("weixin")) {
                        // The API object is made without an app id, then registered with the appid
                        // extra before the request is built.
                        IWXAPI api = WXAPIFactory.createWXAPI(ShopClassInfoActivityNew.this, null);
                        api.registerApp(intent.getStringExtra("appid"));
                        PayReq request = new PayReq();
                        // Sends the price from the broadcast, not total_fee, along with the order
                        // number from the TAG+1 response.
                        new WeixinPay(request, api, ShopClassInfoActivityNew.this, intent.getStringExtra("realyPrice"),
                                intent.getStringExtra("notify_url"), out_trade_no, intent.getStringExtra("mch_id"),
                                intent.getStringExtra("api_key"), intent.getStringExtra("appid")).sendWeixinPayRequest();
                    } else {
                        showProDialog();

                        // The order title comes from the loaded details, and the trade number from
                        // the order response.
                        builder = new AliPay.Builder(ShopClassInfoActivityNew.this);
                        builder.setSELLER(intent.getStringExtra("seller"))
                                .setNotifyURL(intent.getStringExtra("notify_url"))
                                .setAppid(intent.getStringExtra("appid"))
                                .setPARTNER(intent.getStringExtra("mch_id"))
                                .setRSA_PRIVATE(intent.getStringExtra("rsaPrivate"))
                                .setOrderTitle(classInfoBean.title)
                                .setPrice(intent.getStringExtra("realyPrice"))
                                .setOutTradeNo(out_trade_no).generateBuild().setPayCallBackListener(new AliPay.Builder.PayCallBackListener() {
                            @Override
                            public void onPayCallBack(int which, String resultStatus, String result) {
                                // Each listed Alipay status shows its own toast; 9000 and 8000
                                // also close the screen after one second. Any other status is
                                // ignored.
                                if (resultStatus.equals("9000")) {
                                    showToast("订单支付成功");
                                    // The delay leaves time for the toast to appear before finish.
                                    img_top.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 1000);
                                } else if (resultStatus.equals("8000")) {
                                    showToast("正在处理中");
                                    img_top.postDelayed(new Runnable() {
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
                        // The progress dialog is closed before pay starts, because the pay call
                        // gets no progress callback here.
                        dismissProDialog();
                        builder.pay();
                    }
                }
            }
        }
    }
    /**
     * Shows a pulsing placeholder while the header image loads from URL_BASE_HEAD plus the bean's
     * imgurl. Once the image is ready, it stops the pulse and tints the status bar from the image.
     * It must run only after classInfoBean is set.
     */
    public void startAnim() {
        img_loading.setVisibility(View.VISIBLE);
        // Four 1-second linear steps run in sequence: X shrinks from 1.0 to 0.3 and grows back,
        // then Y does the same, so one cycle lasts 4 seconds.
        ObjectAnimator animatorScaleXShrink = ObjectAnimator.ofFloat(img_loading, "scaleX", 1.0F, 0.3F);
        animatorScaleXShrink.setInterpolator(new LinearInterpolator());
        animatorScaleXShrink.setDuration(1000);

        ObjectAnimator animatorScaleXGrow = ObjectAnimator.ofFloat(img_loading, "scaleX", 0.3F, 1.0F);
        animatorScaleXGrow.setInterpolator(new LinearInterpolator());
        animatorScaleXGrow.setDuration(1000);

        ObjectAnimator animatorScaleYShrink = ObjectAnimator.ofFloat(img_loading, "scaleY", 1.0F, 0.3F);
        animatorScaleYShrink.setInterpolator(new LinearInterpolator());
        animatorScaleYShrink.setDuration(1000);

        ObjectAnimator animatorScaleYGrow = ObjectAnimator.ofFloat(img_loading, "scaleY", 0.3F, 1.0F);
        animatorScaleYGrow.setInterpolator(new LinearInterpolator());
        animatorScaleYGrow.setDuration(1000);
        final AnimatorSet animatorSet = new AnimatorSet();
        // Stored so onDestroy can stop the loop if the image never arrives.
        loadingAnimatorSet = animatorSet;
        animatorSet.playSequentially(animatorScaleXShrink, animatorScaleXGrow, animatorScaleYShrink, animatorScaleYGrow);

        // restart the set each time it ends so the loading pulse loops, until its listener is
        // removed to stop it (cancel also ends the set)
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSet.start();
            }
        });
        animatorSet.start();
        // The SimpleTarget gets the Drawable directly and sets it as the background, not through
        // Glide's usual ImageView target.
        Glide.with(this).load(Constants.URL_BASE_HEAD + classInfoBean.imgurl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                img_top.setBackground(resource);
                // The same remove-then-cancel order as onDestroy keeps the loop from restarting.
                animatorSet.removeAllListeners();
                animatorSet.cancel();
                img_loading.setVisibility(View.GONE);
                // Copies the drawable into a bitmap at its intrinsic size. It uses ARGB_8888 if
                // the drawable reports any transparency, otherwise the smaller RGB_565.
                Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                resource.draw(canvas);
                // The colour taken from the bitmap replaces the default title-bar colour set in
                // onCreate.
                int color = CommonUtils.colorFromBitmap(bitmap);
                CommonUtils.setColor(ShopClassInfoActivityNew.this, color);
            }
        });
    }

    /**
     * Receives every HttpUtils response and routes it by exact token. TAG, TAG+1, TAG+2, TAG+3 and
     * TAG+4 are all different strings that start with TAG. For example, if TAG were "X123", TAG+1
     * would be "X1231".
     */
    @Override
    public void getCommonResult(String token, CommonResult result) {
        // Tokens that do not contain this instance's TAG belong to other screens and are ignored.
        if (!token.contains(TAG)) {
            return;
        }
        if (result == null) {
            return;
        }
        // Any response for this screen closes the progress dialog first. Some branches open it
        // again for the next request.
        dismissProDialog();
        String code = result.getCode();
        String data = result.getData();
        String message = result.getMessage();
        if (token.equals(TAG)) {
            if (!TextUtils.isEmpty(data)) {
                // Drops the first and last characters and the &ldquo;/&rdquo; entities. For
                // example, [{"title":"A"}] becomes {"title":"A"}, which parses as a single object.
                data = data.substring(1, data.length() - 1).replace("&ldquo;", "").replace("&rdquo;", "");
            }
            // A code other than "1" leaves the screen unfilled and shows no message.
            if (code.equals("1")) {
                classInfoBean = JSONObject.parseObject(data, ClassInformationBean.class);
                if (classInfoBean == null) {
                    return;
                }
                startAnim();
                class_title.setText(classInfoBean.title);
                // An original price that is empty or "0" hides the struck-through line.
                if (TextUtil.isEmpty(classInfoBean.pastprice) || classInfoBean.pastprice.equals("0")) {
                    yuanjia.setVisibility(View.GONE);
                }
                yuanjia.setText("原价:￥" + classInfoBean.pastprice);
                yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                xianjia.setText("￥" + classInfoBean.price);
                price.setText("￥" + classInfoBean.price);
                // For courses, the discount row shows only when discount is non-empty and not "0".
                if (!TextUtils.isEmpty(classInfoBean.discount) && !classInfoBean.discount.equals("0")) {
                    old_price.setVisibility(View.VISIBLE);
                    old_price_title.setVisibility(View.VISIBLE);
                } else {
                    old_price.setVisibility(View.GONE);
                    old_price_title.setVisibility(View.GONE);
                }
                old_price.setText("￥" + classInfoBean.discount);
                // && binds tighter than ||, so the row is hidden when price equals discount or
                // discount is empty. For example, price "199" and discount "199" hide it; "199"
                // and "149" keep it.
                if (!TextUtils.isEmpty(classInfoBean.price) && !TextUtils.isEmpty(classInfoBean.discount) && classInfoBean.price.equals(classInfoBean.discount) || TextUtils.isEmpty(classInfoBean.discount)) {
                    old_price.setVisibility(View.GONE);
                    old_price_title.setVisibility(View.GONE);
                }
                // removeAllTag is applied to both feature and addservice text before display.
                feature_content.setText(CommonUtils.removeAllTag(classInfoBean.feature));
                // Extra services are shown only when they are present and do not contain "送0积".
                if (!TextUtils.isEmpty(classInfoBean.addservice) && !classInfoBean.addservice.contains("送0积")){
                    addservice_content.setVisibility(View.VISIBLE);
                    addservice_content.setText(CommonUtils.removeAllTag(classInfoBean.addservice));
                }
            }
        } else if (token.equals(TAG + 1)) {
            // The order response must carry both pricecount and ordernum; either one missing stops
            // the flow with a toast.
            if (code.equals("1")) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                total_fee = jsonObject.getString("pricecount");
                out_trade_no = jsonObject.getString("ordernum");
                if (TextUtils.isEmpty(total_fee) || TextUtils.isEmpty(out_trade_no)) {
                    showToast("数据错误");
                    dismissProDialog();
                    return;
                }
                // After 500 ms, opens the confirmation screen with the profile from TAG+4 and the
                // order from this response.
                class_title.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(ShopClassInfoActivityNew.this, OrderInfoSureActivity.class);
                        intent.putExtra("name", userInfoBean.reusername);
                        intent.putExtra("qq_num", userInfoBean.qq);
                        intent.putExtra("phone", userInfoBean.mobile);
                        intent.putExtra("order_id", out_trade_no);
                        intent.putExtra("class_title", classInfoBean.title);
                        boolean isOldStudent = false;
                        try {
                            // A charged total below the list price marks the buyer as an old
                            // student. For example, total 150 against price 199 sends true_price
                            // 199 and old_student_price 150. An equal or higher total, or a number
                            // that fails to parse, sends only true_price = total_fee.
                            if (Float.parseFloat(total_fee) < Float.parseFloat(classInfoBean.price)) {
                                isOldStudent = true;
                            } else {
                                isOldStudent = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (isOldStudent) {
                            intent.putExtra("true_price", classInfoBean.price);
                            intent.putExtra("old_student_price", total_fee);
                        } else {
                            intent.putExtra("true_price", total_fee);

                        }
                        startActivity(intent);
                        dismissProDialog();
                    }
                }, 500);
            }
        } else if (token.equals(TAG + 2)) {
            dismissProDialog();
            if (code.equals("1")) {
                // Success with a saved Alipay builder pays again. Any other outcome, including
                // success without a builder, shows a failure toast.
                if (builder != null) {
                    builder.pay();
                    return;
                }
            }
            showToast("提交失败");

        } else if (token.equals(TAG + 3)) {
            // Book details follow the course parsing, but the dialog is closed again and failure
            // gives a toast.
            dismissProDialog();
            if (code.equals("1")) {
                // Same trimming as the course branch, so the payload has to be wrapped by one
                // character on each side.
                data = data.substring(1, data.length() - 1).replace("&ldquo;", "").replace("&rdquo;", "");
                if (code.equals("1")) {
                    classInfoBean = JSONObject.parseObject(data, ClassInformationBean.class);
                    if (classInfoBean == null) {
                        return;
                    }
                    startAnim();
                    class_title.setText(classInfoBean.title);
                    if (TextUtil.isEmpty(classInfoBean.pastprice) || classInfoBean.pastprice.equals("0")) {
                        yuanjia.setVisibility(View.GONE);
                    }
                    yuanjia.setText("原价:￥" + classInfoBean.pastprice);
                    yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    xianjia.setText("￥" + classInfoBean.price);
                    price.setText("￥" + classInfoBean.price);
                    // Unlike courses, a discount of "0" still shows the row here, unless the hide
                    // check below removes it.
                    if (!TextUtils.isEmpty(classInfoBean.discount)) {
                        old_price.setVisibility(View.VISIBLE);
                        old_price_title.setVisibility(View.VISIBLE);
                    } else {
                        old_price.setVisibility(View.GONE);
                        old_price_title.setVisibility(View.GONE);
                    }
                    old_price.setText("￥" + classInfoBean.discount);
                    // Same precedence as the course branch: hidden when price equals discount, or
                    // discount is empty.
                    if (!TextUtils.isEmpty(classInfoBean.price) && !TextUtils.isEmpty(classInfoBean.discount) && classInfoBean.price.equals(classInfoBean.discount) || TextUtils.isEmpty(classInfoBean.discount)) {
                        old_price.setVisibility(View.GONE);
                        old_price_title.setVisibility(View.GONE);
                    }
                    feature_content.setText(CommonUtils.removeAllTag(classInfoBean.feature));
                    if (!TextUtils.isEmpty(classInfoBean.addservice) && !classInfoBean.addservice.contains("送0积")){
                        addservice_content.setVisibility(View.VISIBLE);
                        addservice_content.setText(CommonUtils.removeAllTag(classInfoBean.addservice));
                    }
                }
            } else {
                showToast("获取信息失败");
            }
        } else if (token.equals(TAG + 4)) {
            if (code.equals("1")) {
                // Every square bracket is removed, not just the outer pair, so a nested array in
                // the profile would be flattened too.
                data = data.replace("[", "").replace("]", "");
                userInfoBean = JSONObject.parseObject(data, UserInfoBean.class);
                // The order is created only when the profile has a mobile number that passes
                // checkPhoneNum and a non-empty reusername; the qq value is sent unchecked.
                if (userInfoBean != null &&
                        CommonUtils.checkPhoneNum(userInfoBean.mobile) &&
                        !TextUtils.isEmpty(userInfoBean.reusername)) {
                    // Chains into the TAG+1 order request with the profile fields.
                    HttpUtils.setICommonResult(this);
                    showProDialog();
                    HttpUtils.getPayOrderInfo(TAG + 1, classid, SharedpreferencesUtil.getUserName(this),
                            userInfoBean.mobile, userInfoBean.qq, userInfoBean.reusername);
                } else {
                    dismissProDialog();
                    // An incomplete profile opens a dialog that leads to UserInfoActivity.
                    new SuperDialog.Builder(ShopClassInfoActivityNew.this)
                            .setMessage("请完善个人信息中的真实姓名（称呼）以及联系手机号")
                            .setPositiveButton("前往完善", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ShopClassInfoActivityNew.this, UserInfoActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setCancelable(true)
                            .build();
                }

            } else {
                // A failed profile request closes the dialog and ends the purchase with a toast.
                dismissProDialog();
                showToast("获取数据失败");
            }
        }
    }
}
