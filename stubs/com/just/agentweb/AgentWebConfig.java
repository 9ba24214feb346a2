/*
 * Stand-in for AgentWeb's settings (com.just.agentweb), which no registry serves.
 */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebConfig {

    /** Drops the web views' disk cache, so pages load fresh. */
    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
    }
}
