/*
 * Stand-in for the QQ SDK's token (com.tencent.connect.auth), which no registry serves.
 */
package com.tencent.connect.auth;

public class QQToken {
}
