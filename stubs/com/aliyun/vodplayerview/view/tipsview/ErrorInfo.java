// Stands in for ErrorInfo of the old Aliyun player view demo (not served): the error shown in the player.
package com.aliyun.vodplayerview.view.tipsview;

public enum ErrorInfo {
    Normal, UnConnectInternet
}
