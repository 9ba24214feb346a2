/*
 * Renders and handles taps for the first level of an expandable node list from the BRVAH library,
 * whose nodes are SecondNode objects with an optional child list. A row's look depends on the Type
 * given to the constructor and on whether the node has children. A leaf shows the iv view and the
 * point image, while a parent hides iv and shows point_d. Tapping a parent expands or collapses it
 * through the hosting adapter, tapping a leaf goes to the ClickCallback, and Level2Item renders
 * the children that parents expand into.
 */
package com.solronia.yitongjiaoyu.adapter.bean;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solronia.yitongjiaoyu.R;

import java.util.List;

public class Level1Item extends BaseNodeProvider {
    /**
     * Null until setOnClickCallback is called; taps still expand and collapse without it.
     */
    private ClickCallback clickCallback;
    /**
     * Set once in the constructor; it chooses the branch taken in convert.
     */
    private Type type;

    /**
     * onClick reports a leaf node and its position; getTitle reports the title of a parent that
     * was just expanded.
     */
    public interface ClickCallback{
        void onClick(BaseNode data,int pos);
        void getTitle(String title);
    }

    public Level1Item(Type type) {
        this.type = type;
    }

    public void setOnClickCallback(ClickCallback callback) {
        clickCallback = callback;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // Throws ClassCastException if a node of any other class is routed to this provider.
        SecondNode title = (SecondNode) baseNode;
        switch (type) {
            // Begin and Favorite share one look and never touch the content view, so it stays as
            // the layout defines it.
            case Begin:
            case Favorite:
                baseViewHolder
                        .setText(R.id.title, title.title)
                        .setVisible(R.id.iv, title.getChildNode() == null ? true : false)
                        .setImageResource(R.id.image_center, title.getChildNode() == null ? R.drawable.point : R.drawable.point_d);
                break;
            case Error:
                // A null child list marks a leaf, while an empty but non-null list counts as a
                // parent. Both branches set the content view, so a recycled row does not keep the
                // other branch's state.
                if (title.getChildNode() == null) {
                    // For example, content X and num 3 give "时间:X  错题数:3": the time and the number
                    // of wrong questions.
                    baseViewHolder.setVisible(R.id.content, true)
                            .setText(R.id.title, title.title)
                            .setText(R.id.content, "时间:" + title.content + "  错题数:" + title.num)
                            .setVisible(R.id.iv, true)
                            .setImageResource(R.id.image_center, R.drawable.point);
                } else {
                    baseViewHolder
                            .setGone(R.id.content, true)
                            .setText(R.id.title, title.title)
                            .setVisible(R.id.iv, false)
                            .setImageResource(R.id.image_center, R.drawable.point_d);
                }
                break;
            case Test:
                if (title.getChildNode() == null) {
                    // The same as Error, except that num is labelled as a score (分数).
                    baseViewHolder.setVisible(R.id.content, true)
                            .setText(R.id.title, title.title)
                            .setText(R.id.content, "时间:" + title.content + "  分数:" + title.num)
                            .setVisible(R.id.iv, true)
                            .setImageResource(R.id.image_center, R.drawable.point);
                } else {
                    baseViewHolder
                            .setGone(R.id.content, true)
                            .setText(R.id.title, title.title)
                            .setVisible(R.id.iv, false)
                            .setImageResource(R.id.image_center, R.drawable.point_d);
                }
                break;
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        SecondNode firstNode = (SecondNode) data;
        // Any tap on an expanded node collapses it and calls no callback.
        if (firstNode.isExpanded()) {
            if (getAdapter() != null) {
                getAdapter().collapse(position);
            }
        } else {
            // Expanding needs both a child list and an attached adapter, and the title is reported
            // only after expand has been requested.
            if (firstNode.getChildNode() != null && getAdapter() != null) {
                getAdapter().expand(position);
                if (clickCallback != null) {
                    clickCallback.getTitle(firstNode.title);
                }
            } else {
                // Also reached when there is no adapter, so in that case a node with children is
                // reported through onClick as if it were a leaf.
                if (clickCallback != null) {
                    clickCallback.onClick(data,position);
                }
            }
        }
    }

    /**
     * 1 here and 2 in Level2Item keep the two levels' view types apart.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_lv1;
    }

    public static class SecondNode extends BaseExpandNode {
        /**
         * Null for a leaf. getChildNode returns it unchanged, and convert and onClick test it.
         */
        private List<BaseNode> childNode;

        public String title;
        public String content;
        public String id;
        public String num;

        /**
         * Both constructors start the node collapsed. This one leaves num and content null, which
         * Error and Test leaves would print as "null".
         */
        public SecondNode(List<BaseNode> childNode, String title, String id) {
            this.childNode = childNode;
            this.id = id;
            this.title = title;
            setExpanded(false);
        }

        public SecondNode(List<BaseNode> childNode, String title, String id,String num,String content) {
            this.childNode = childNode;
            this.id = id;
            this.title = title;
            this.num = num;
            this.content = content;
            setExpanded(false);
        }

        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }
    }

}
