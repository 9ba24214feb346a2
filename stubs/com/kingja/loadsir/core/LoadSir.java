/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: registering a view puts it
 * in a frame where the state pages of the callbacks can take its place.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import android.view.View;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /** target is the content view; a tap on a state page calls onReloadListener. */
    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener) {
        // Only a View target works here, since target is cast to View; LoadSir itself also accepts
        // an Activity.
        return new LoadService<>((View) target, onReloadListener);
    }
}
