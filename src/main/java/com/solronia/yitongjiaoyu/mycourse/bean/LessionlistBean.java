/*
 * Serializable response model whose data list holds one entry per lesson: titles, URLs, video ids,
 * two selection flags and two status ints. Every string defaults to "" and the list starts empty.
 * The outer toString describes only the first entry, or returns "" when there is none.
 */
package com.solronia.yitongjiaoyu.mycourse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessionlistBean implements Serializable {
    public String code = "";
    public String message = "";

    public List<Data> data = new ArrayList<>();

    public static class Data implements Serializable {

        public String title = "";
        public String imgurl = "";
        public String content = "";
        public String uid = "";

        public String id = "";// 课程cid
        public String detailTitle = "";
        public String jiangyiurl = "";
        public String vidold = "";
        public int is_add_logo = 0;

        public String vid = ""; // 阿里短视频id

        public String voiceurl2 = "";

        /**
         * The selection flags start false and the status ints start at 0. No code in this class
         * changes them.
         */
        public boolean isVideoChooes = false;
        public boolean isAudioChooes = false;
        public int VedioStatus;
        public int AudioStatus;

        @Override
        public String toString() {
            return "Data [ title=" + title + ", uid=" + uid + ", cid=" + id +
                     ", detailTitle=" + detailTitle
                     + ", jiangyiurl=" + jiangyiurl
                    + ", vidold=" + vidold + ", vid=" + vid + ", voiceurl2=" + voiceurl2 +
                    ", isVideoChooes=" + isVideoChooes
                    + ", isAudioChooes=" + isAudioChooes + ", VedioStatus="
                    + VedioStatus + ", AudioStatus=" + AudioStatus + "]";
        }

    }

    @Override
    public String toString() {
        // With two entries only data.get(0) is printed, and an empty list gives "".
        return  data.size() > 0 ? data.get(0).toString() : "";
    }

    /**
     * Returns a new Data with all defaults on each call. It is not added to data.
     */
    public Data getinstatce(){
        return new Data();
    }

}
