/*
 * Carries one int of paging data. With no setter it holds the default 0 unless something sets the
 * private field by reflection.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.studyhistory;

/**
 * The paging of the video study history (the answer's data1): the number of its last page (pages count from 0).
 */
public class PageInfoBean {
    private int alllength;

    public int getAlllength() {
        return alllength;
    }
}
