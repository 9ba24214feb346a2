/*
 * Stand-in for LoadSir's hook (com.kingja.loadsir) that changes a state page's views, for example
 * to put an error message on the error page.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
