/*
 * Two string keys naming the login-success and sign-in-success broadcasts.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

public class BroadcastConfig {
	public static final String LOGIN_SUCCESS = "login.success";
	public static final String SIGNIN_SUCCESS = "signin.success";
	
}
