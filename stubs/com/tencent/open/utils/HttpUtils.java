/*
 * Stand-in for the QQ SDK's HTTP helper (com.tencent.open.utils), which no registry serves: the
 * two failures that the request listener names.
 */
package com.tencent.open.utils;

public class HttpUtils {

    public static class NetworkUnavailableException extends Exception {
    }

    public static class HttpStatusException extends Exception {
    }
}
