// Stands in for the Theme of the Aliyun player demo layer (not served): the player's colour theme.
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme {
    /**
     * Only Red exists here, while the player demo's Theme also has Blue, Green and Orange.
     */
    Red
}
