/*
 * Serializable response model with a code, a message and a list of Data entries, each made of
 * string ids and names that default to "". Unlike FreeCourseBean and LessionlistBean, data starts
 * as null, so callers must check it before use.
 */
package com.solronia.yitongjiaoyu.mycourse.bean;

import java.io.Serializable;
import java.util.List;

public class CoursegrouptypeBean implements Serializable{
    public String code = "";
    public String message = "";
    public List<Data> data ;

    public static class Data implements Serializable{
        public String grouptypeid = "";
        public String grouptypename = "";
        public String id = "";
        public String title = "";
        public String grouptyid = "";
        public String examtypeid = "";
        public String classexamid = "";
        public String subjectexamid = "";
        public String yearexamid = "";

        @Override
        public String toString() {
            // Joins each label straight to its value with only spaces between pairs; for example,
            // grouptypeid "7" prints as grouptypeid7.
            return  "grouptypeid" + grouptypeid +
                    "      grouptypename" + grouptypename +
                    "      id" + id +
                    "      title" + title +
                    "       grouptyid" + grouptyid +
                    "       examTypeID" + examtypeid +
                    "     classExamID" + classexamid +
                    "         subjectExamID" + subjectexamid +
                    "          yearExamID" + yearexamid ;
        }
    }
}
