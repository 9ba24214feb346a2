/*
 * Four constants selecting which system bars to hide or show.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

public enum BarHide {
	FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR,
	FLAG_HIDE_BAR, FLAG_SHOW_BAR

}
