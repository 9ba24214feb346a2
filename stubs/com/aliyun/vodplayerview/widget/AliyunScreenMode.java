// Stands in for AliyunScreenMode of the old Aliyun player view demo (not served): small or full screen.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
