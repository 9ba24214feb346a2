/*
 * Makes one blocking GET for aliyunAccess.php. When the result's code is "1", it parses the data
 * as an STSBean and copies the key id, secret and token into the static fields. Any other code, or
 * any exception such as a network failure, returns false and leaves the fields as they were.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.util;

import com.google.gson.Gson;
import com.solronia.yitongjiaoyu.baselibrary.bean.STSBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonApi;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;

/**
 * Fetches STS credentials on the calling (background) thread and keeps the last ones in its
 * static fields.
 */
public class StsAuthHelper {
    public static String sAccessKeyId;
    public static String sAccessKeySecret;
    public static String sSecurityToken;

    /** True when the server handed out credentials; they are then in the static fields. */
    public static boolean requestStsAuth() {
        try {
            CommonResult result = HttpUtils.getRetrofitInstance().create(CommonApi.class)
                    .noParamGetByRxJava("wodekecheng3.0.0/aliyunAccess.php").blockingFirst();
            // Comparing with "1".equals also treats a null code as failure.
            if (!"1".equals(result.getCode())) {
                return false;
            }
            STSBean sts = new Gson().fromJson(result.getData(), STSBean.class);
            // All three fields come from the same response, so after a true return they belong
            // together.
            sAccessKeyId = sts.getAccessKeyId();
            sAccessKeySecret = sts.getAccessKeySecret();
            sSecurityToken = sts.getSecurityToken();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
