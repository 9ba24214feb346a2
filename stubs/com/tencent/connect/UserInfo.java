/*
 * Stand-in for the QQ SDK's user info request (com.tencent.connect), which no registry serves:
 * QQ sign-in is not rebuilt, so the request reports cancel.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        // Cancels at once, where the QQ SDK fetches the profile and reports it through onComplete.
        listener.onCancel();
    }
}
