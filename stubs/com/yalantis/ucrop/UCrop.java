/*
 * Stand-in for uCrop (com.yalantis.ucrop.UCrop), the image crop library: the served 2.2.0 is built
 * on the old support library, which no registry serves. Only what PersonalInfoActivity calls: a
 * source and a destination address, the aspect ratio, and the start of the crop screen
 * (UCropActivity) for request code 69.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {

    static final String SOURCE = "com.yalantis.ucrop.Source";
    static final String RATIO_X = "com.yalantis.ucrop.RatioX";
    static final String RATIO_Y = "com.yalantis.ucrop.RatioY";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        // The destination goes in as the intent data, where uCrop passes both addresses as extras.
        intent.putExtra(SOURCE, source).setData(destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(RATIO_X, x).putExtra(RATIO_Y, y);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), 69);
    }
}
