/*
 * Models an asked question with a reply tree three levels deep: the question holds Answer replies,
 * each Answer holds Answer1 replies, and each Answer1 holds Answer2 replies, with every list
 * starting empty rather than null. The nested classes are non-static inner classes, so each
 * instance must be created through an enclosing instance and carries a hidden reference to it.
 * Serializing a reply therefore also serializes its parents up to the question.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AskQuestionBean implements Serializable {
    /**
     * Only the outer class fixes its serial version; the inner classes get computed ones, so
     * changing their fields breaks reading older serialized data.
     */
    private static final long serialVersionUID = 6918728607756214157L;
    public String username;
    public String creatdate;
    public String subjectname;
    public String questiontitle;
    public String question;// 提问内容
    public String subjectid;
    public String pjscore;
    public String point;
    public String id;
    public String status;
    public List<Answer> answer_arr = new ArrayList<Answer>();

    /**
     * 当个问题的回复
     */
    public class Answer implements Serializable {
        public String answerid; // 该回复所属问题的id
        public String id; // 该问题回复的id
        public String content; // 回复的内容
        public String answerdate; // 该回复的回复时间
        public String teachername;
        public String teacherid;

        public List<Answer1> answer_arr2 = new ArrayList<Answer1>();

        /**
         * 回复：教师
         */
        public class Answer1 implements Serializable {
            public String answerid;
            public String id;
            public String content;
            public String answerdate;
            public String xyname;
            public String xyid;

            public List<Answer2> answer_arr3 = new ArrayList<Answer2>();

            /**
             * 回复：助教或者老师
             */
            public class Answer2 implements Serializable {
                public String answerid;
                public String id;
                public String content;
                public String answerdate;
                public String teacherid;
                public String teachername;
            }

        }
    }

}
