/*
 * Only onFail carries text, the description of the error.
 */
package com.solronia.yitongjiaoyu.baselibrary.listener;

/** The outcome of a share. */
public interface OnResponseListener {

    void onSuccess();

    void onCancel();

    void onFail(String error);
}
