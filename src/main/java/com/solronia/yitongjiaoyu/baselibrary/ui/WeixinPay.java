/*
 * Fills a PayReq supplied by the caller from the constructor's values and sends it through the
 * given IWXAPI. The request is filled only after the WeChat app check passes; otherwise a toast is
 * shown and nothing is sent.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat payment of an order through the WeChat app. Payment is not rebuilt: no prepay order is
 * asked of WeChat's servers; the request is filled from what the server gave and handed to the
 * WeChat app, which (absent, or without a prepay id) leaves the order unpaid.
 */
public class WeixinPay {

    private final PayReq request;
    private final IWXAPI api;
    private final Context context;
    private final String price, outTradeNo, mchId, appid;

    public WeixinPay(PayReq request, IWXAPI api, Context context, String price, String notifyUrl,
                     String outTradeNo, String mchId, String apiKey, String appid) {
        this.request = request;
        this.api = api;
        this.context = context;
        this.price = price;
        this.outTradeNo = outTradeNo;
        this.mchId = mchId;
        this.appid = appid;
    }

    /**
     * Each call overwrites the request's fields and stamps a new time, so the same instance can
     * send again.
     */
    public void sendWeixinPayRequest() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        request.appId = appid;
        request.partnerId = mchId;
        request.nonceStr = outTradeNo;
        // Whole seconds since the epoch: 1700000000123 ms becomes "1700000000".
        request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        request.packageValue = "Sign=WXPay";
        request.extData = price;
        api.sendReq(request);
    }
}
