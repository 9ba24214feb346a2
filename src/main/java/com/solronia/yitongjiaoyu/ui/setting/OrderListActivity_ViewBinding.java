/*
 * Connects OrderListActivity's toolbar title and order list to their views and sends clicks on
 * both back views to its OnClick method through DebouncingOnClickListener. Construction does all
 * the lookups and fails if a required view is absent; unbind reverses it by clearing the fields
 * and the listeners.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    /**
     * The back views are kept here only so unbind can remove their click listeners.
     */
    private View view7f0900be;
    private View view7f0900bd;

    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // With no view given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
        target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'order_recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
        view7f0900bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tollbar_title = null;
        target.order_recyclerview = null;

        // Removing the listeners stops the back views from calling the released activity.
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
    }
}
