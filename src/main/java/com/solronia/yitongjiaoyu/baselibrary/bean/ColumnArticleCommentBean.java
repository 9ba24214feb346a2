/*
 * Serializable comment record whose mdata list holds further comments of the same type, forming a
 * reply tree that starts empty.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 专栏文章评论数据
 */
public class ColumnArticleCommentBean implements Serializable,
        Comparable<ColumnArticleCommentBean> {

    public String id = "";
    public String wid = "";
    public String username = "";
    public String text = "";
    public String num = "";
    public String pid = "";
    public String createtime = "";
    public String face = "";
    public List<ColumnArticleCommentBean> mdata = new ArrayList<ColumnArticleCommentBean>();

    @Override
    public int compareTo(ColumnArticleCommentBean another) {
        // A new formatter on every call; the order is ascending, oldest createtime first, and a
        // null or malformed time on either side makes the pair compare as 0.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(createtime);
            Date dt2 = df.parse(another.createtime);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }
}
