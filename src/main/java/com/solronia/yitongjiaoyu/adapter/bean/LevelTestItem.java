/*
 * Holds one level-test entry's title, id, date and score as plain strings, as a row in a
 * multi-type list whose view type is fixed at 1.
 */
package com.solronia.yitongjiaoyu.adapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LevelTestItem implements MultiItemEntity {
    public String score;
    public String id;
    public String title;
    public String date;

    /**
     * The arguments come in the order title, id, date, score, which is not the field order.
     */
    public LevelTestItem(String title,String id,String date,String score) {
        this.id=id;
        this.title = title;
        this.date=date;
        this.score=score;

    }
    public int getItemType() {
        return 1;
    }


}
