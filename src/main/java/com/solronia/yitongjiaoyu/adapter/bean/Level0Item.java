/*
 * Serves view type 0 of a node tree. convert draws a FirstNode's title and an arrow chosen from
 * its expanded state. A tap collapses or expands the node through the owning adapter, and only an
 * expand passes the title to the ClickCallback set through setOnClickCallback. FirstNode holds its
 * child list and starts collapsed.
 */
package com.solronia.yitongjiaoyu.adapter.bean;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solronia.yitongjiaoyu.R;

import java.util.List;

/**
 * Provides the top level of the tree (a subject) for the four list kinds in Type: its name and
 * an arrow; a tap expands or collapses it and, on expanding, reports the subject's name.
 */
public class Level0Item extends BaseNodeProvider {
    private ClickCallback clickCallback;
    private Type type;

    public interface ClickCallback {
        void onClick(String title);
    }

    public Level0Item(Type type) {
        this.type = type;
    }

    public void setOnClickCallback(ClickCallback callback) {
        clickCallback = callback;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast holds only if every node the adapter routes to type 0 is a FirstNode; any other
        // node class throws ClassCastException here.
        FirstNode node = (FirstNode) baseNode;
        baseViewHolder.setText(R.id.title, node.title)
                .setImageResource(R.id.iv, node.isExpanded() ? R.drawable.arrow_up : R.drawable.arrow_down);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        FirstNode node = (FirstNode) data;
        // Without an attached adapter the tap ends after the base handling.
        if (getAdapter() == null) {
            return;
        }
        if (node.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            // The title is reported only on expanding, after expand(position) has run; a collapse
            // reports nothing.
            getAdapter().expand(position);
            if (clickCallback != null) {
                clickCallback.onClick(node.title);
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter sends nodes whose item type is 0 to this provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_lv0;
    }

    public static class FirstNode extends BaseExpandNode {
        private List<BaseNode> childNode;

        public String title;
        public String id;

        public FirstNode(List<BaseNode> childNode, String title, String id) {
            this.childNode = childNode;
            this.title = title;
            this.id = id;
            // New nodes start collapsed, so their first tap expands them and reports the title.
            setExpanded(false);
        }

        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }
    }
}
