/*
 * Stand-in for LoadSir's service (com.kingja.loadsir): shows either the registered content or the
 * page of one of the callbacks in its place.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final View content;
    private final FrameLayout frame;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(View content, Callback.OnReloadListener onReloadListener) {
        this.content = content;
        this.onReloadListener = onReloadListener;
        frame = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(frame, index, params);
        }
        frame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showSuccess() {
        show(content);
    }

    public void showCallback(Class<? extends Callback> callback) {
        show(page(callback));
    }

    /** Lets transport change the views of the callback's page. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(frame.getContext(), page(callback));
        return this;
    }

    private View page(Class<? extends Callback> callback) {
        View page = pages.get(callback);
        if (page == null) {
            try {
                // The page is built the first time it is asked for, from the class by reflection,
                // so any Callback with a public no-argument constructor can be shown. LoadSir
                // instead shows only callbacks added to its builder as instances.
                page = callback.getDeclaredConstructor().newInstance().getView(frame.getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Callback without a public no-argument constructor: " + callback, e);
            }
            // Every click on the page reaches the reload listener. In LoadSir, a callback's
            // onReloadEvent can take the click first.
            page.setOnClickListener(v -> {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            page.setVisibility(View.GONE);
            frame.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.put(callback, page);
        }
        return page;
    }

    private void show(View shown) {
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
