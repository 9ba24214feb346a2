// Stands in for com.alivc.player.VcPlayerLog of the Aliyun player SDK (not served): its debug log.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
