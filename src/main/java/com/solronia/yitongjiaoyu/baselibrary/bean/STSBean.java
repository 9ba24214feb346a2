/*
 * There are no setters or constructor, so the three private fields stay null unless written
 * directly, as field-based JSON parsers do.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

/** Temporary access credentials for the video service, as the server gives them. */
public class STSBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }
}
