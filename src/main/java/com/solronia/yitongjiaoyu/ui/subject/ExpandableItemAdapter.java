/*
 * Tree adapter with one node provider per depth, registered in level 0, 1, 2 order. getItemType
 * maps each node to a view type by its class: FirstNode gives 0, SecondNode 1 and ThirdNode 2. The
 * library uses that number to pick the provider that draws the row.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.solronia.yitongjiaoyu.adapter.bean.Level0Item;
import com.solronia.yitongjiaoyu.adapter.bean.Level1Item;
import com.solronia.yitongjiaoyu.adapter.bean.Level2Item;

import java.util.List;

public class ExpandableItemAdapter extends BaseNodeAdapter {

    public ExpandableItemAdapter(Level0Item level0Item, Level1Item level1Item, Level2Item level2Item) {
        addNodeProvider(level0Item);
        addNodeProvider(level1Item);
        addNodeProvider(level2Item);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof Level0Item.FirstNode) {
            return 0;
        } else if (node instanceof Level1Item.SecondNode) {
            return 1;
        } else if (node instanceof Level2Item.ThirdNode) {
            return 2;
        }
        // Any other node class gets -1, which matches none of the three types above.
        return -1;
    }
}
