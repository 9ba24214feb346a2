/*
 * A Builder collects the order's values through chained setters. generateBuild joins them into one
 * query-style order text, and pay posts a fixed status and that text to the listener on the main
 * thread. generateBuild must run before pay, or the reported text has null in place of the order.
 * The listener must be set before the posted task runs.
 */
package com.solronia.yitongjiaoyu.baselibrary.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Alipay payment of an order. The Alipay SDK is not served and payment is not rebuilt: the order
 * is made up from what the server gave, and paying answers unpaid ("6001", cancelled) to the
 * listener on the main thread.
 */
public class AliPay {

    public static class Builder {

        public interface PayCallBackListener {
            void onPayCallBack(int requestCode, String resultStatus, String result);
        }

        private final Activity activity;
        /**
         * Each value stays null until its setter runs, and generateBuild writes a missing one as
         * the text null.
         */
        private String seller, notifyURL, appid, partner, rsaPrivate, orderTitle, price, outTradeNo;
        private String orderInfo;
        private PayCallBackListener payCallBackListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setSELLER(String seller) {
            this.seller = seller;
            return this;
        }

        public Builder setNotifyURL(String notifyURL) {
            this.notifyURL = notifyURL;
            return this;
        }

        public Builder setAppid(String appid) {
            this.appid = appid;
            return this;
        }

        public Builder setPARTNER(String partner) {
            this.partner = partner;
            return this;
        }

        public Builder setRSA_PRIVATE(String rsaPrivate) {
            this.rsaPrivate = rsaPrivate;
            return this;
        }

        public Builder setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
            return this;
        }

        /** Makes the order text that the payment would sign and send. */
        public Builder generateBuild() {
            // Values are joined as given, in this fixed order and without encoding; for example
            // appid a1 and price 9.9 give app_id=a1&…&total_amount=9.9&notify_url=….
            orderInfo = "app_id=" + appid + "&partner=" + partner + "&seller_id=" + seller + "&out_trade_no=" + outTradeNo
                    + "&subject=" + orderTitle + "&total_amount=" + price + "&notify_url=" + notifyURL;
            return this;
        }

        public void setPayCallBackListener(PayCallBackListener payCallBackListener) {
            this.payCallBackListener = payCallBackListener;
        }

        /** Pays the order: answers the stand-in's status (unpaid) to the listener. */
        public void pay() {
            final String resultStatus = "6001";
            final String result = "resultStatus={" + resultStatus + "};result={" + orderInfo + "}";
            // Posting to the main looper runs the callback after pay has returned, even when pay
            // is called on the main thread, so a listener set right after pay still hears the
            // result.
            new Handler(Looper.getMainLooper()).post(() -> {
                // A finishing activity gets no callback, and the request code is always 0.
                if (payCallBackListener != null && !activity.isFinishing()) {
                    payCallBackListener.onPayCallBack(0, resultStatus, result);
                }
            });
        }
    }
}
