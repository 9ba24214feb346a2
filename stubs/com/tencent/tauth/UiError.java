/*
 * Stand-in for the QQ SDK's error report (com.tencent.tauth), which no registry serves.
 */
package com.tencent.tauth;

/**
 * Carries no error code, message or detail, unlike the QQ SDK's UiError.
 */
public class UiError {
}
