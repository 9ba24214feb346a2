/*
 * Stand-in for GSYVideoPlayer's engine choice (com.shuyu.gsyvideoplayer), which no registry
 * serves; the stand-in player has no engine, so there is nothing to choose.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    public static void setPlayManager(Class<?> manager) {
    }
}
