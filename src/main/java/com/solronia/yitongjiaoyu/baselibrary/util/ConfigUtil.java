/*
 * An empty class: it declares no fields, methods or state.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

public class ConfigUtil {
}
