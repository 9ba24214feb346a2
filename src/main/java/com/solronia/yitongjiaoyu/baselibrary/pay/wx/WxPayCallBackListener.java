/*
 * Three outcomes, each a call without arguments, so the listener learns no order or error detail.
 */
package com.solronia.yitongjiaoyu.baselibrary.pay.wx;

/**
 * A screen told of the outcome of a WeChat payment.
 */
public interface WxPayCallBackListener {
    void OnWxPaySuccess();

    void OnWxPayCancel();

    void OnWxPayError();
}
