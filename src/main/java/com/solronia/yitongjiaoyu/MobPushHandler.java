/*
 * playload takes a context and the extras of an opening intent and returns without reading them,
 * so calling it has no effect.
 */
package com.solronia.yitongjiaoyu;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the handler of MobPush's notification payloads, which MainActivity hands the
 * extras of the intent that opened it. There is no push service on this host, so no extras ever
 * carry a push payload and nothing is opened from them.
 */
public class MobPushHandler {
    public void playload(Context context, Bundle extras) {
    }
}
