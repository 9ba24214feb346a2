/*
 * The content and the window background are set in onCreate, which the dialog runs before it is
 * first shown.
 */
package com.solronia.yitongjiaoyu.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

/** The waiting dialog of the screens: a spinning progress bar on a clear background. */
public class ProgressView extends Dialog {

    public ProgressView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar is built in code, with no layout file, and uses its default indeterminate
        // spinner.
        setContentView(new ProgressBar(getContext()));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
