/*
 * Connects KechengListFragment's annotated view fields to views found by id under a given root, in
 * the ButterKnife Unbinder style. The constructor fills every field and fails through
 * findRequiredView when an id is missing, and unbind sets them all back to null.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solronia.yitongjiaoyu.R;

public class KechengListFragment_ViewBinding implements Unbinder {
    private KechengListFragment target;

    /**
     * Each lookup passes the field name, so a missing view or one of the wrong type is reported by
     * that name.
     */
    public KechengListFragment_ViewBinding(KechengListFragment target, View source) {
        this.target = target;
        target.tollbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tollbar_title'", TextView.class);
        target.toolbar_main = Utils.findRequiredView(source, R.id.toolbar_main, "field 'toolbar_main'");
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.courselist_rl = Utils.findRequiredViewAsType(source, R.id.courselist_rl, "field 'courselist_rl'", RecyclerView.class);
        target.swipe_refresh_courselist = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_courselist, "field 'swipe_refresh_courselist'", SwipeRefreshLayout.class);
        target.rg_reg = Utils.findRequiredViewAsType(source, R.id.rg_reg, "field 'rg_reg'", RadioGroup.class);
        target.rb_bd = Utils.findRequiredViewAsType(source, R.id.rb_bd, "field 'rb_bd'", RadioButton.class);
        target.rb_doc = Utils.findRequiredViewAsType(source, R.id.rb_doc, "field 'rb_doc'", RadioButton.class);
        target.rb_regandbd = Utils.findRequiredViewAsType(source, R.id.rb_regandbd, "field 'rb_regandbd'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are, so a second unbind throws IllegalStateException
        // instead of running again.
        KechengListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tollbar_title = null;
        target.toolbar_main = null;
        target.content = null;
        target.courselist_rl = null;
        target.swipe_refresh_courselist = null;
        target.rg_reg = null;
        target.rb_bd = null;
        target.rb_doc = null;
        target.rb_regandbd = null;
    }
}
