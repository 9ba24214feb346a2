/*
 * Stand-in for LoadSir's state page (com.kingja.loadsir), which no registry serves: a subclass
 * gives the view of one state (loading, empty, error...), as a layout or built in code.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of the state page; used when onBuildView gives no view. */
    protected abstract int onCreateView();

    /** The state page built in code; null to inflate onCreateView's layout. */
    protected View onBuildView(Context context) {
        return null;
    }

    /** The page of this state, made by the subclass. */
    public View getView(Context context) {
        View view = onBuildView(context);
        return view != null ? view : View.inflate(context, onCreateView(), null);
    }
}
