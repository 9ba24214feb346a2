/*
 * Declares an empty utility class with no fields or methods.
 */
package com.solronia.yitongjiaoyu.mycourse.util;

public class DownloadUtils {
}
