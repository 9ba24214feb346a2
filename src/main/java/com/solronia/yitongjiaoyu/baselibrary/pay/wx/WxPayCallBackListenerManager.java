/*
 * Listeners sit in a static copy-on-write list, so a walk over it sees a fixed snapshot even while
 * listeners are added or removed.
 */
package com.solronia.yitongjiaoyu.baselibrary.pay.wx;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screens waiting for the outcome of a WeChat payment, registered while they show.
 */
public class WxPayCallBackListenerManager {

    private static final List<WxPayCallBackListener> listeners = new CopyOnWriteArrayList<>();

    public static void registListener(WxPayCallBackListener listener) {
        // contains compares with equals, so the same listener is never added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterListener(WxPayCallBackListener listener) {
        listeners.remove(listener);
    }
}
