/*
 * A plain holder for a user's profile strings: face, name, birthday, sex, mobile, QQ, email and
 * address, each starting empty.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class UserInfoBean {
    public String face = "";
    public String reusername = "";
    public String birthday = "";
    public String sex = "";
    public String mobile = "";
    public String qq = "";
    public String email = "";
    public String address = "";
}
