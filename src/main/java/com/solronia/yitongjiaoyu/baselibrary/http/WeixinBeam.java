/*
 * Thirteen public text fields named like the keys of the sign-in answers; even expires_in and sex
 * are text, and every field is null until set.
 */
package com.solronia.yitongjiaoyu.baselibrary.http;

/** The WeChat sign-in token and user info that LoginActivity keeps. */
public class WeixinBeam {
    public String access_token;
    public String expires_in;
    public String openid;
    public String refresh_token;
    public String scope;
    public String unionid;
    public String nickname;
    public String sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
}
