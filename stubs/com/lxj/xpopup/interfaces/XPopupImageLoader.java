/*
 * Stand-in for XPopup's image loader interface (com.lxj.xpopup): the app loads the image of the
 * image viewer through it.
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** Gives the image as a file, for saving; the stand-in's viewer has no save button. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
