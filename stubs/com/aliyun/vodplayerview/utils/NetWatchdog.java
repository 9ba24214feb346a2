// Stands in for NetWatchdog of the old Aliyun player view demo (not served): the network watcher.
// The download service only declares a field of this type.
package com.aliyun.vodplayerview.utils;

public class NetWatchdog {
}
