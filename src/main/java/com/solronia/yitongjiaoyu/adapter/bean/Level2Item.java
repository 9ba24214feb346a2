/*
 * Renders and handles taps for the second level of the expandable node list, whose nodes are
 * ThirdNode leaves. The Type given to the constructor chooses the text. Begin and Favorite show
 * only the title, Error adds a line with the time and the wrong-question count, and Test adds the
 * time and the score. Each tap goes to the ClickCallback when one is set.
 */
package com.solronia.yitongjiaoyu.adapter.bean;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solronia.yitongjiaoyu.R;

import java.util.List;

public class Level2Item extends BaseNodeProvider {

    /**
     * Null until setOnClickCallback is called; until then a tap does only what the base class
     * does.
     */
    private ClickCallback clickCallback;

    public interface ClickCallback{
        void onClick(BaseNode data);
    }

    public void setOnClickCallback(ClickCallback callback){
        this.clickCallback=callback;
    }

    private Type type;


    public Level2Item(Type type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // Throws ClassCastException if a node that is not a ThirdNode reaches this provider.
        ThirdNode title = (ThirdNode) baseNode;
        switch (type) {
            case Begin:
            case Favorite:
                baseViewHolder.setText(R.id.title, title.title);
                break;
            case Error:
                // Error and Test make the content line visible; Begin and Favorite leave it as the
                // layout defines it.
                baseViewHolder.setVisible(R.id.content, true)
                        .setText(R.id.title, title.title)
                        .setText(R.id.content, "时间:" + title.content + "  错题数:" + title.num);
                break;
            case Test:
                baseViewHolder.setVisible(R.id.content, true)
                        .setText(R.id.title, title.title)
                        .setText(R.id.content, "时间:" + title.content + "  分数:" + title.num);
                break;
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        // Passes the node without its position, unlike Level1Item's onClick.
        if(clickCallback!=null){
            clickCallback.onClick(data);
        }
    }

    /**
     * Must differ from the 1 that Level1Item returns.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_lv2;
    }

    /**
     * Always a leaf: getChildNode returns null, so these nodes never expand.
     */
    public static class ThirdNode extends BaseNode {
        public String title;
        public String content;
        public String id;
        public String num;

        /**
         * Leaves num and content null, which would print as "null" under Error or Test.
         */
        public ThirdNode(String title, String id) {
            this.id = id;
            this.title = title;
        }

        public ThirdNode(String title, String id, String num, String content) {
            this.id = id;
            this.title = title;
            this.num = num;
            this.content = content;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }

}
