/*
 * Stand-in for MobSDK (com.mob), the share SDK's start-up, which no registry serves: share is not
 * rebuilt, so there is nothing to start.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
