/*
 * A serializable record of one subject's exam entries. exam starts as an empty list, so it is
 * non-null unless reassigned.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordBean implements Serializable {
    public String subjectid;
    public String subjectname;
    public List<BeginExerBean> exam = new ArrayList<>();
}
