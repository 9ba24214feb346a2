package com.solronia.yitongjiaoyu.baselibrary.util;

/** A screen's immersive status bar settings; destroy() lets them go with the screen. */
public class ImmersionBar {

    /**
     * Has no state; destroy() has an empty body, so calling it changes nothing.
     */
    public void destroy() {
    }
}
