/*
 * Holds app-wide colour and screen metrics in static fields; they stay 0 until set, and
 * setColorConfig replaces all three colours together.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

public class CommonConfig {
    public static int colorBackground=0;//背景
    public static int colorTitlebar=0;//标题栏
    public static int colorTextColor=0;//字体颜色

    public static int screenWidth;//屏幕宽度
    public static int screenHeight;//屏幕高度
    public static int screenDensityDpi;
    public static float screenDensity;

    public static void setColorConfig(int colorBK, int colorTL, int colorTC){
        colorBackground=colorBK;
        colorTitlebar=colorTL;
        colorTextColor=colorTC;
    }
}
