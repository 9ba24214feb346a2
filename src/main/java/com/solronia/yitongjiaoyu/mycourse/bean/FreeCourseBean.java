/*
 * Serializable response model holding a code, a message and a list of course entries. data starts
 * as an empty list, so it is null only if replaced with null. Both classes print every field
 * quoted in toString, and the outer one prints the entries through the list's own toString.
 */
package com.solronia.yitongjiaoyu.mycourse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreeCourseBean implements Serializable{
    public String code = "";
    public String message = "";
    public List<Data> data =new ArrayList<>();

    public static class Data implements Serializable {
        /**
         * Unlike the outer fields these have no default, so each starts as null and prints as
         * 'null' in toString.
         */
        public String title;
        public String teacher;
        public String duration;
        public String uid;
        public String playid;
        public String handouts;


        @Override
        public String toString() {
            return "Data{" +
                    "title='" + title + '\'' +
                    ", teacher='" + teacher + '\'' +
                    ", duration='" + duration + '\'' +
                    ", uid='" + uid + '\'' +
                    ", playid='" + playid + '\'' +
                    ", handouts='" + handouts + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "FreeCourseBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
